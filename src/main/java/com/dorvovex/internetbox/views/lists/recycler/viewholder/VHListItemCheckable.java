/*
 * Shows a list row with a label, optional state text, an optional extra description line, an
 * optional icon and a check icon. updateContent fills these from a ListItemContent each time the
 * row is reused. setupViewBasedOnCheck separately sets the label colour and shows or hides the
 * check icon, so callers set content and checked state in two calls. The second constructor lets
 * subclasses supply their own layout.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class VHListItemCheckable extends VHBase {

    @BindView(R.id.list_item_label)
    protected TextView labelView;

    @BindView(R.id.list_item_state)
    protected TextView stateView;

    @BindView(R.id.list_item_description)
    protected TextView descriptionView;

    @BindView(R.id.list_item_icon)
    protected ImageView iconView;

    @BindView(R.id.list_item_space_left)
    protected View spaceLeft;

    @BindView(com.dorvovex.internetbox.R.id.list_item_state_icon)
    protected ImageView stateIconView;

    protected int stateIconResId;
    protected int iconOnRightResId;

    public VHListItemCheckable(LayoutInflater inflater, ViewGroup parent) {
        this(inflater, parent, com.dorvovex.internetbox.R.layout.list_item_checkable);
    }

    public VHListItemCheckable(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(layoutId, inflater, parent);
    }

    @Override
    public void updateContent(ListItemContent content) {
        super.updateContent(content);

        labelView.setText(content.getLabel());

        // An empty extra description hides its line with GONE so the row shrinks, while empty
        // state text below uses INVISIBLE and keeps its space.
        if(TextUtils.isEmpty(content.getAdditionalDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(content.getAdditionalDescription());
        }

        if(TextUtils.isEmpty(content.getDescription())) {
            stateView.setVisibility(View.INVISIBLE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(content.getDescription());
        }

        if (content.hasIcon()) {
            // Width and height both get the same dimension, so the icon is square at the big
            // navigation-icon size, whatever the layout declares.
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            int iconSize = (int) AppHolder.getDimension(com.dorvovex.internetbox.R.dimen.list_item_navigation_big_icon_width);
            lp.width = iconSize;
            lp.height = iconSize;
            iconView.setImageResource(content.getIconId());
            // The icon colour id tints the icon, and 0 clears the filter.
            int colorId = content.getIconColorId();
            iconView.setColorFilter(colorId != 0 ? AppHolder.getColor(colorId) : 0);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Runs for every item, so a recycled row takes the left margin of its current content.
        ViewUtils.setLeftMargin(spaceLeft, content.getCustomLeftMargin());
    }


    public void setupViewBasedOnCheck(boolean isChecked) {
        // Checked rows get a jade green label and a visible check icon. Unchecked rows get a gray
        // label and an INVISIBLE icon, which keeps its space so the label does not shift when the
        // state toggles.
        int labelColorResId = isChecked ? com.dorvovex.internetbox.R.color.jade_green : com.dorvovex.internetbox.R.color.main_gray_color;
        int stateIconVisibility = isChecked ? View.VISIBLE : View.INVISIBLE;
        int originalColor = AppHolder.getColor(labelColorResId);

        labelView.setTextColor(originalColor);
        stateIconView.setVisibility(stateIconVisibility);
    }
}
