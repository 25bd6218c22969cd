/*
 * Row holder for a label, a tintable icon and a description that is shown only when it is
 * non-empty. updateContent applies the base-class content first, then sizes, tints and shows the
 * icon, and finally fills or hides the description. The icon's inflated size is captured on the
 * first update so that later updates can restore it.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class VHListItemTextWithDescription extends VHBase {

    @BindView(R.id.list_item_icon)
    protected ImageView iconView;

    @BindView(R.id.list_item_label)
    protected TextView labelView;

    @BindView(R.id.list_item_description)
    protected TextView descriptionView;

    /**
     * Set on the first updateContent, after the icon's inflated width and height have been copied
     * into the two fields below; nothing here assigns those fields again.
     */
    private boolean defaultIconSizeKnown;
    private int defaultIconWidth;
    private int defaultIconHeight;


    public VHListItemTextWithDescription(final LayoutInflater inflater,
                                         final ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_text_with_description, inflater, parent);
    }

    @Override
    public void updateContent(final ListItemContent content) {
        super.updateContent(content);

        labelView.setText(content.getLabel());

        // The icon is enlarged for big-icon items and put back to its inflated size otherwise, so a
        // recycled holder does not keep the big size.
        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        if (!defaultIconSizeKnown) {
            defaultIconWidth = iconParams.width;
            defaultIconHeight = iconParams.height;
            defaultIconSizeKnown = true;
        }
        if (content.isBigIcon()) {
            ViewUtils.updateViewSize(iconView, AppHolder.getDimensionPixelSize(com.dorvovex.internetbox.R.dimen.big_icon_size));
        } else if (iconParams.width != defaultIconWidth || iconParams.height != defaultIconHeight) {
            iconParams.width = defaultIconWidth;
            iconParams.height = defaultIconHeight;
            iconView.setLayoutParams(iconParams);
        }

        @ColorInt
        int color = 0;
        // A zero colour id means no tint was asked for, so color stays 0 when it is passed to
        // setColorFilter.
        if (content.getIconColorId() != 0) {
            color = AppHolder.getColor(content.getIconColorId());
        }
        iconView.setColorFilter(color);
        iconView.setVisibility(content.hasIcon() ? View.VISIBLE : View.GONE);
        iconView.setImageResource(content.getIconId());

        String description = content.getDescription();
        // TextUtils.isEmpty treats null and "" alike, and hiding the view leaves its old text in
        // place.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }
}
