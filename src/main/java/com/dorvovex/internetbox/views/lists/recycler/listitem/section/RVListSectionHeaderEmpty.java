package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

/**
 * This class is implementation of a RV section with an empty separator as header and no footer, all with given ids for items.
 */
public class RVListSectionHeaderEmpty extends RVBaseListSection {

    public RVListSectionHeaderEmpty(ListItemID[] items) {
        // The header still follows item visibility, even though it has no label.
        super(ListItemID.SEPARATOR_EMPTY, null, null, null, items);
    }
}
