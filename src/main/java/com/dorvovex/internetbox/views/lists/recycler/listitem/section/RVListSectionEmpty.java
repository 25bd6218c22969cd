package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

/**
 * This class is implementation of a RV section without header and footer all with given ids for items.
 */
public class RVListSectionEmpty extends RVBaseListSection {

    public RVListSectionEmpty(ListItemID[] items) {
        // No header or footer, so checkSectionVisibility never changes anything for this section.
        super(null, null, null, null, items);
    }
}
