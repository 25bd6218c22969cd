/*
 * A section of plain items with neither a header nor a footer separator.
 */
package com.dorvovex.internetbox.model.listitems.group;

import com.dorvovex.internetbox.views.lists.ListItemID;

public class ListItemSectionEmpty extends ListItemSection {
    public ListItemSectionEmpty(ListItemID[] items) {
        super(null, null, null, null, items);
    }
}
