/*
 * Defines a list row with a label, an optional icon and an on/off switch whose changes are written
 * back to the row's content and passed to its container. As with the other rows, BaseListItem gets
 * the layout and the holder from the overrides here, and init copies the content into the views.
 * The switch listener is detached before the checked state is set from the content, so rebinding
 * does not report the content's own value as a user toggle.
 */
package com.dorvovex.internetbox.model.listitems;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class ListItemToggle extends BaseListItem {
    public ListItemToggle(ListItemContent content) {
        super(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_toggle;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    protected static class ViewHolder extends BaseViewHolder {
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label)
        TextView labelView;
        @BindView(com.dorvovex.internetbox.dev.R.id.toggle_switch)
        SwitchCompat switchButton;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_icon)
        ImageView iconView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_top_line)
        View topLineView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void init(View view) {
            ListItemContent content = item.getContent();

            labelView.setText(content.getLabel());
            switchButton.setContentDescription(content.getAnalyticsInfo());
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(content.isOn());
            switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The content is updated before the container is told, so a handler that reads the
                // content sees the new state. With no container, only the notification is skipped.
                content.setOn(isChecked);
                ListItemContent.ListContainerInterface container = content.getContainer();
                if (container != null) {
                    container.handleToggle(content.getId(), buttonView, isChecked);
                }
            });
            if (content.isBigIcon()) {
                ViewUtils.updateViewSize(iconView, (int) AppHolder.getDimension(R.dimen.big_icon_size));
            }
            // A zero colour id applies a transparent filter, replacing any tint set for an earlier
            // row, instead of leaving the old one in place.
            iconView.setColorFilter(content.getIconColorId() != 0 ? AppHolder.getColor(content.getIconColorId()) : Color.TRANSPARENT);
            iconView.setVisibility(content.hasIcon() ? View.VISIBLE : View.GONE);
            iconView.setImageResource(content.getIconId());
            topLineView.setVisibility(content.isShowTopLine() ? View.VISIBLE : View.GONE);
        }
    }
}
