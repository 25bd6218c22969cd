/*
 * A plain labelled separator that is also the parent of SeparatorDevice. Its view holder writes
 * the content's label text and shows the label only when that label is non-null.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class SeparatorItem extends BaseListItem {

    public SeparatorItem(ListItemContent listItemContent) {
        super(listItemContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_separator_item;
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
            // A null content gives a null label, which takes the hidden branch below.
            String label = content == null ? null : content.getLabel();
            labelView.setText(label);
            // Only null hides the label; an empty string leaves the TextView VISIBLE with no text.
            labelView.setVisibility(label == null ? View.GONE : View.VISIBLE);
        }
    }
}
