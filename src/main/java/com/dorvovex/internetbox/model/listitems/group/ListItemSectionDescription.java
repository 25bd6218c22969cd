/*
 * A section with no header whose footer is a description separator showing the given text label.
 */
package com.dorvovex.internetbox.model.listitems.group;

import com.dorvovex.internetbox.views.lists.ListItemID;

public class ListItemSectionDescription extends ListItemSection {
    public ListItemSectionDescription(Integer textLabelId, ListItemID[] items) {
        super(null, null, ListItemID.SEPARATOR_DESCRIPTION, textLabelId, items);
    }
}
