/*
 * Shows a single button as a list item. The VHBase constructor inflates list_item_button, and
 * updateContent copies the label and analytics info onto the button. Item clicks go to the button
 * itself rather than to the whole row. Setters let a caller restyle the button or change the row's
 * top and bottom padding after construction, with padding given in dp.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public class VHListItemButton extends VHBase {

    @BindView(R.id.list_item_button)
    protected Button buttonView;

    public VHListItemButton(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_button, inflater, parent);
    }

    @Override
    public void updateContent(ListItemContent content) {
        super.updateContent(content);

        buttonView.setText(content.getLabel());
        // The analytics info is stored as the button's content description.
        buttonView.setContentDescription(content.getAnalyticsInfo());
    }

    @Override
    protected void bindOnItemClickWrapperToTarget(AnalyticsActionsWrapper wrapper) {
        // The analytics click wrapper sits on the button, so only a tap on the button reaches it,
        // not a tap elsewhere in the row.
        buttonView.setOnClickListener(wrapper);
    }

    public void setBackgroundDrawableResId(int bgDrawableResId) {

        Drawable drawable = AppHolder.getDrawable(bgDrawableResId);
        buttonView.setBackground(drawable);
    }

    public void setBackgroundColor(int bgColorId) {
        // Colours the whole row view, not the button, and passes the argument to
        // View.setBackgroundColor unchanged as a colour value.
        itemView.setBackgroundColor(bgColorId);
    }

    public void setBackgroundTintColor(int bgTintColorId) {
        LayoutUtils.setBackgroundTintColor(buttonView, bgTintColorId);
    }

    public void setTextColor(int textColorId) {
        // Unlike setBackgroundColor, this resolves the id through AppHolder.getColor before
        // applying it.
        buttonView.setTextColor(AppHolder.getColor(textColorId));
    }

    public void setEnabled(boolean enable) {
        buttonView.setEnabled(enable);
    }

    /*
     Bottom padding is given in dp and converted to pixels
     */
    public void setBottomPadding(int wantedPadding) {
        // The int cast drops any fraction of the converted pixel value.
        int padding = (int) DpUtils.convertDpToPixel(wantedPadding);

        // Only the bottom padding changes; the left, top and right sides keep their current
        // values.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), padding);
    }

    /*
     Top padding is given in dp and converted to pixels
     */
    public void setTopPadding(int wantedPadding) {
        int padding = (int) DpUtils.convertDpToPixel(wantedPadding);

        // Only the top padding changes; the other three sides keep their current values.
        itemView.setPadding(itemView.getPaddingLeft(), padding, itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
}
