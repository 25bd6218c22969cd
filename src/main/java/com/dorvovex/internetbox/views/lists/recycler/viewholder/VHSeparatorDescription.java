/*
 * Separator row with an optional caption taken from the content label.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class VHSeparatorDescription extends VHBase {

    @BindView(R.id.list_item_label)
    TextView labelView;

    public VHSeparatorDescription(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_separator_item, inflater, parent);
    }

    @Override
    public void updateContent(ListItemContent content) {

        // super.updateContent is not called, so the base-class content handling is skipped for
        // separators.
        String text = content.getLabel();
        labelView.setText(text);
        // Only null hides the caption; an empty string keeps the view visible with no text.
        labelView.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
