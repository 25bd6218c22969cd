/*
 * Holds a separator row that shows only a label, which is hidden whenever the bound content has no
 * label.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class VHSeparatorItem extends VHBase {

    @BindView(R.id.list_item_label)
    TextView labelView;

    public VHSeparatorItem(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_separator_item, inflater, parent);
    }

    @Override
    public void updateContent(ListItemContent content) {
        String label = content.getLabel();
        // setText accepts null and just clears the text; visibility is decided on the next line.
        labelView.setText(label);
        // Null hides the label with GONE; any non-null string, even empty, shows it.
        labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
    }


}
