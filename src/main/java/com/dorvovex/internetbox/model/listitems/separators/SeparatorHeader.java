/*
 * A header separator whose row minimum height comes from one of two dimension resources, chosen by
 * the item's thin flag, and whose label is shown only when it is non-empty. The item holds the
 * flag, and its view holder reads it back during init by casting its item to SeparatorHeader.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class SeparatorHeader extends BaseListItem {

    /**
     * Stays false when the one-argument constructor is used, which selects the regular header
     * height.
     */
    private boolean thin;

    public SeparatorHeader(ListItemContent listItemContent) {
        super(listItemContent);
    }

    public SeparatorHeader(ListItemContent listItemContent, boolean thin) {
        super(listItemContent);
        this.thin = thin;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_separator_header;
    }


    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    protected static class ViewHolder extends BaseViewHolder {
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label) TextView labelView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void init(View view) {

            ListItemContent content = item.getContent();
            // The cast needs this holder to be bound only to SeparatorHeader items. The float
            // dimension is truncated by the int cast, so for example 47.6 becomes 47.
            int height = (int) AppHolder.getDimension(((SeparatorHeader) item).thin ?
                    R.dimen.separator_header_thin_height :
                    R.dimen.separator_header_height
            );
            view.setMinimumHeight(height);
            // A null content is handled like a missing label, which hides the view.
            String label = content != null ? content.getLabel() : null;
            // TextUtils.isEmpty is true for both null and "", so an empty label hides the view
            // here, unlike in SeparatorItem.
            if (!TextUtils.isEmpty(label)) {
                labelView.setText(label);
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
            }
        }
    }
}
