package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

/**
 * This class is implementation of a RV section with empty separators as header and footer, all with given ids for items.
 */
public class RVListSectionHeaderAndFooterEmpty extends RVBaseListSection {

    public RVListSectionHeaderAndFooterEmpty(ListItemID[] items) {
        // Empty separators with no label still hide and show together with the items.
        super(ListItemID.SEPARATOR_EMPTY, null, ListItemID.SEPARATOR_EMPTY, null, items);
    }
}
