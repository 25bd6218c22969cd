/*
 * Row holder with a label, an icon, an optional description that can carry a clickable link word,
 * an optional state text and a switch. updateContent redraws every part from a ListItemContent.
 * bindOnItemCheckedChangeWrapperToTarget stores the analytics wrapper that receives switch
 * changes, and updateContent reattaches that stored wrapper after setting the checked state.
 * switchButton is cast to ExSwitch, so the layout's toggle_switch view must be of that type.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class VHListItemToggle extends VHBase {

    @BindView(R.id.list_item_icon)
    protected ImageView iconView;

    @BindView(R.id.list_item_label)
    protected TextView labelView;

    @BindView(R.id.list_item_description)
    protected TextView descriptionView;

    @BindView(R.id.list_item_state)
    protected TextView stateView;

    @BindView(R.id.toggle_switch)
    protected SwitchCompat switchButton;

    /**
     * Kept so that updateContent can put it back after detaching it; null until the bind method
     * has run.
     */
    private AnalyticsActionsWrapper onCheckedChangeAnalyticsActionsWrapper;

    public VHListItemToggle(final LayoutInflater inflater, final ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_toggle, inflater, parent);
    }

    @Override
    public void updateContent(final ListItemContent content) {
        super.updateContent(content);

        labelView.setText(content.getLabel());
        switchButton.setContentDescription(content.getAnalyticsInfo());
        ((ExSwitch) switchButton).setOnCheckedChangeListenerWithWrapper(null);
        switchButton.setChecked(content.isOn());
        ((ExSwitch) switchButton).setOnCheckedChangeListenerWithWrapper(onCheckedChangeAnalyticsActionsWrapper);

        if (content.isBigIcon()) {
            ViewUtils.updateViewSize(iconView, AppHolder.getDimensionPixelSize(com.dorvovex.internetbox.R.dimen.big_icon_size));
        }

        @ColorInt
        int color = 0;
        if (content.getIconColorId() != 0) {
            color = AppHolder.getColor(content.getIconColorId());
        }
        iconView.setColorFilter(color);
        iconView.setVisibility(content.hasIcon() ? View.VISIBLE : View.GONE);
        iconView.setImageResource(content.getIconId());

        final CharSequence description = content.getDescription();
        final String linkText = content.getLinkText();
        final boolean isAvailableLink = !TextUtils.isEmpty(linkText);
        if (!TextUtils.isEmpty(description)) {
            final View.OnClickListener onLinkClickedListener = content.getOnLinkClickedListener();
            // Here the description is used as a format string. Example: description "Read the %s"
            // with link text "terms" shows "Read the terms", and "terms" becomes clickable in
            // water_blue. Without both a link text and a listener, the description is shown as it
            // is.
            if (isAvailableLink && onLinkClickedListener != null) {
                descriptionView.setText(String.format(description.toString(), linkText));
                TextViewUtils.addOnOneWordClickListener(descriptionView, linkText, onLinkClickedListener, true, com.dorvovex.internetbox.R.color.water_blue);
            } else {
                descriptionView.setText(description);
            }
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        final String state = content.getState();
        // The state view is hidden when the state is null or empty, and shown with the text
        // otherwise.
        if (!TextUtils.isEmpty(state)) {
            stateView.setText(state);
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindOnItemCheckedChangeWrapperToTarget(final AnalyticsActionsWrapper analyticsActionsWrapper) {
        onCheckedChangeAnalyticsActionsWrapper = analyticsActionsWrapper;
        ((ExSwitch) switchButton).setOnCheckedChangeListenerWithWrapper(analyticsActionsWrapper);
    }
}
