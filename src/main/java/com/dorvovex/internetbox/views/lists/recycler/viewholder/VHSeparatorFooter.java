/*
 * Holds a footer separator row that shows a label in a fixed font and an optional divider, each
 * shown or hidden from the bound ListItemContent. The labelView and divider fields are filled in
 * by VHSeparatorFooter_ViewBinding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class VHSeparatorFooter extends VHBase {

    @BindView(R.id.list_item_label)
    TextView labelView;
    @BindView(R.id.list_item_divider)
    View divider;

    public VHSeparatorFooter(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_separator_description, inflater, parent);
    }

    @Override
    public void init() {
        // Base setup runs first; the font is set here rather than in updateContent, so it is not
        // applied again on every bind.
        super.init();
        labelView.setTypeface(TypefaceUtils.getTypeface(com.dorvovex.internetbox.R.font.the_sans_b5_plain));
    }

    @Override
    public void updateContent(ListItemContent content) {
        String label = content.getLabel();
        labelView.setText(label);
        // A null label hides the text with GONE so it takes no space; an empty string still leaves
        // the view visible.
        labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
        divider.setVisibility(content.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
