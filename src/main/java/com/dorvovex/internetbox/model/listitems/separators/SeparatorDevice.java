/*
 * A separator that keeps SeparatorItem's view holder and label handling and changes only the
 * layout, so this layout needs the required list_item_label TextView that the holder's binding
 * looks up.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class SeparatorDevice extends SeparatorItem {

    public SeparatorDevice(ListItemContent listItemContent) {
        super(listItemContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_separator_device;
    }
}
