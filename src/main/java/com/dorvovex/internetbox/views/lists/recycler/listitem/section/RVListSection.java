package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemID;

/**
 * This class is a concrete implementation of a RV section. All unique parameters were eliminated
 * in constructor.
 */
public class RVListSection extends RVBaseListSection {

    public RVListSection(Integer headerLabelId, ListItemID[] items, Integer footerLabelId) {
        // Defaults to a regular header, not the first-section header.
        this(headerLabelId, items, footerLabelId, false);
    }

    /**
     * A footer separator is added only when a footer label is given; with a null label the section
     * ends without a footer.
     */
    public RVListSection(Integer headerLabelId, ListItemID[] items, Integer footerLabelId, boolean firstSection) {
        super(firstSection ? ListItemID.SEPARATOR_HEADER_FIRST: ListItemID.SEPARATOR_HEADER, headerLabelId, footerLabelId != null ? ListItemID.SEPARATOR_FOOTER : null, footerLabelId, items);
    }
}
