/*
 * Holds a header separator row: label and divider visibility follow the bound content, and the
 * row's minimum height switches between a thin and a normal dimension resource.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHSeparatorHeader extends VHBase {

    @BindView(R.id.list_item_label)
    TextView labelView;
    @BindView(R.id.list_item_divider)
    View divider;

    public VHSeparatorHeader(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_separator_header, inflater, parent);
    }

    @Override
    public void updateContent(ListItemContent content) {
        // Runs VHBase's handling of the content before the header-specific updates below.
        super.updateContent(content);

        String label = content.getLabel();
        labelView.setText(label);
        // A null label removes the text from the layout (GONE) rather than leaving blank space.
        labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
        divider.setVisibility(content.isShowDivider() ? View.VISIBLE : View.GONE);
        // isThin selects separator_header_thin_height, otherwise separator_header_height; the int
        // cast drops any fraction, e.g. 40.7 becomes 40.
        int height = (int) AppHolder.getDimension(content.isThin()
                ? com.dorvovex.internetbox.R.dimen.separator_header_thin_height
                : com.dorvovex.internetbox.R.dimen.separator_header_height);
        // Only a minimum, so a taller label can still make the row grow.
        itemView.setMinimumHeight(height);
    }
}
