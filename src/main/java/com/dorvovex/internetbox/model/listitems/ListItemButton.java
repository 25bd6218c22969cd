/*
 * Shows one list entry as a single button. The label comes from the content, and clicks go to the
 * content's container. An "inner" variant drops the row's left, top and right padding.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class ListItemButton extends BaseListItem {

    /**
     * Defaults to false and is set only by the two-argument constructor.
     */
    private boolean isInner;
    public ListItemButton(ListItemContent content) {
        super(content);
    }

    public ListItemButton(ListItemContent content, boolean isInner) {
        this(content);
        this.isInner = isInner;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_button;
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
     * With no container attached the click is ignored. Otherwise the container gets the content
     * id, so one handler can serve many buttons.
     */
    protected void handledClick(View view) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        if (container != null) {
            container.handleButtonClick(content.getId(), view);
        }
    }

    protected static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.list_item_button) Button buttonView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void init(View itemView) {
            // The cast holds because this holder is only created by
            // ListItemButton.createViewHolder.
            if (((ListItemButton) item).isInner) {
                // Example: padding of (16, 8, 16, 8) becomes (0, 0, 0, 8), so only the bottom
                // spacing stays.
                itemView.setPadding(0,0,0,itemView.getPaddingBottom());
            }
            buttonView.setText(item.getContent().getLabel());
            buttonView.setContentDescription(item.getContent().getAnalyticsInfo());
        }

        @Override
        protected void setListeners(View itemView) {
            // Only the button is clickable, not the whole row; compare ListItemNavigation, which
            // listens on itemView.
            buttonView.setOnClickListener((view) -> ((ListItemButton) item).handledClick(view));
        }
    }
}
