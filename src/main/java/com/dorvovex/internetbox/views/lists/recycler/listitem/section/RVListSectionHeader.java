package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

/**
 * This class is a concrete implementation of a RV section with a header and no footer.
 */
public class RVListSectionHeader extends RVBaseListSection {

    public RVListSectionHeader(Integer headerLabelId, ListItemID[] items) {
        // Defaults to a regular header, not the first-section header.
        this(headerLabelId, items, false);
    }

    public RVListSectionHeader(Integer headerLabelId, ListItemID[] items, boolean firstSection) {
        // The first section gets its own header separator, so the top of the list can be styled
        // apart from later sections.
        super(firstSection ? ListItemID.SEPARATOR_HEADER_FIRST: ListItemID.SEPARATOR_HEADER, headerLabelId, null, null, items);
    }
}
