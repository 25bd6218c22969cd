/*
 * Defines a list row that shows a label, an optional icon and a state text, and passes taps on the
 * whole row to the row's container as a state change. BaseListItem gets the layout and the holder
 * through the overrides here. The holder's init copies the row's content into the bound views each
 * time it is called, and setListeners routes clicks through the analytics wrapper. Because a
 * holder's views can be recycled, init resets the state colour, the visibilities and the left
 * padding on each call rather than only when the content sets them.
 */
package com.dorvovex.internetbox.model.listitems;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class ListItemState extends BaseListItem {
    public ListItemState(ListItemContent content) {
        super(content);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_state;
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
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_icon)
        ImageView iconView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_state)
        TextView stateView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_divider)
        View dividerView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_top_line)
        View topLineView;

        /**
         * Captured on the first init, before any content colour is applied, so it always holds the
         * layout's own colours.
         */
        private ColorStateList defaultStateColors;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void init(View view) {
            ListItemContent content = item.getContent();

            labelView.setText(content.getLabel());
            iconView.setVisibility(content.hasIcon() ? View.VISIBLE : View.GONE);
            iconView.setImageResource(content.getIconId());
            stateView.setText(content.getState());
            if (defaultStateColors == null) {
                defaultStateColors = stateView.getTextColors();
            }
            // A zero colour id restores the layout's colour, so a recycled view does not keep the
            // colour set for an earlier row.
            if (content.getLabelColorId() != 0) {
                stateView.setTextColor(AppHolder.getColor(content.getLabelColorId()));
            } else {
                stateView.setTextColor(defaultStateColors);
            }
            dividerView.setVisibility(content.isShowDivider() ? View.VISIBLE : View.GONE);
            topLineView.setVisibility(content.isShowTopLine() ? View.VISIBLE : View.GONE);

            // Only the left padding changes; the other three sides are read back from the view, so
            // the layout's values stay.
            int customLeftMargin = content.getCustomLeftMargin();
            view.setPadding(customLeftMargin, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            // Reads the icon's left edge once the pending layout pass has placed the icon.
            iconView.post(() -> {
                // Both lines start at the icon's left edge, so they line up with the icon whatever
                // left padding was set above.
                int lineLeftMargin = iconView.getLeft();
                ViewUtils.setLeftMargin(topLineView, lineLeftMargin);
                ViewUtils.setLeftMargin(dividerView, lineLeftMargin);
            });
        }

        @Override
        protected void setListeners(View view) {
            // The item, its content, its id and its container are looked up when the click
            // happens, not when the listener is set.
            analyticsActionsWrapper.setWrappedOnClickListener((v) ->
                    item.getContent().getContainer().handleStateChange(item.getContent().getId(), v)
            );
            view.setOnClickListener(analyticsActionsWrapper);
        }

        @Override
        public String getAnalyticsInfo() {
            return item.getContent().getAnalyticsInfo();
        }
    }
}
