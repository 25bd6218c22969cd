/*
 * Shows a navigation row with a label, optional description, optional tinted icon, an arrow, a
 * divider and a top line. All of it is set from the item's ListItemContent. Clicks on the whole
 * row pass through the base holder's analytics wrapper to the content's container. Once layout has
 * run, the divider and top line are aligned to the icon's left edge.
 */
package com.dorvovex.internetbox.model.listitems;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class ListItemNavigation extends BaseListItem {

    public ListItemNavigation(ListItemContent content) {
        super(content);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_navigation;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * The container receives the content id, so a single handler can tell rows apart; without a
     * container the tap does nothing.
     */
    protected void handleClick(View view) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        if (container != null) {
            container.handleClick(content.getId(), view);
        }
    }

    protected static class ViewHolder extends BaseViewHolder {

        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label) TextView labelView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_description) TextView descriptionView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_icon) ImageView iconView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_arrow) ImageView arrowView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_divider) View dividerView;
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_top_line) View topLineView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void init(View itemView) {
            ListItemContent content = item.getContent();

            labelView.setText(content.getLabel());
            // TextUtils.isEmpty treats null and "" alike, so both hide the description and free
            // its space with GONE.
            if (TextUtils.isEmpty(content.getAdditionalDescription())) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(content.getAdditionalDescription());
            }

            // Only a big icon changes the size; otherwise the icon keeps the size from the layout.
            if (content.isBigIcon()) {
                ViewUtils.updateViewSize(iconView, (int) AppHolder.getDimension(R.dimen.big_icon_size));
            }

            // Without a colour id the filter colour is 0, which is fully transparent. With the
            // default SRC_ATOP mode the icon then keeps its own colours.
            int color = content.getIconColorId() != 0
                    ? AppHolder.getColor(content.getIconColorId())
                    : 0;
            iconView.setColorFilter(color);
            iconView.setVisibility(content.hasIcon() ? View.VISIBLE : View.GONE);
            // The image is set even when hasIcon is false and the view is GONE.
            iconView.setImageResource(content.getIconId());
            dividerView.setVisibility(content.isShowDivider() ? View.VISIBLE : View.GONE);
            topLineView.setVisibility(content.isShowTopLine() ? View.VISIBLE : View.GONE);

            int paddingStart = content.getCustomLeftMargin();
            // Only the left padding is replaced; the top, right and bottom padding keep their
            // current values.
            itemView.setPadding(paddingStart, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
            // getLeft is read after the next layout pass, once the padding above has taken effect.
            iconView.post(() -> {
                // Example: if the icon's left edge is 72 px inside its parent, the top line and
                // divider both get a 72 px left margin. They then start under the icon rather than
                // at the row edge.
                int marginStart = iconView.getLeft();
                ViewUtils.setLeftMargin(topLineView, marginStart);
                ViewUtils.setLeftMargin(dividerView, marginStart);
            });
        }

        @Override
        protected void setListeners(View itemView) {
            // The row's own click goes through the analytics wrapper, which holds the real
            // handler.
            analyticsActionsWrapper.setWrappedOnClickListener((view) -> ((ListItemNavigation) item).handleClick(view));
            itemView.setOnClickListener(analyticsActionsWrapper);
        }

        @Override
        public String getAnalyticsInfo() {
            // The same analytics text that ListItemButton uses as the button's content
            // description.
            return item.getContent().getAnalyticsInfo();
        }
    }
}
