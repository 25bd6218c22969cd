/*
 * A list item that shows one label taken from its content. It supplies its own layout and a view
 * holder whose init writes the label text and hides the label when it is null.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class SeparatorDescription extends BaseListItem {

    public SeparatorDescription(ListItemContent listItemContent) {
        super(listItemContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_separator_description;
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
        /**
         * Filled by SeparatorDescription$ViewHolder_ViewBinding with the required view of this id,
         * and set back to null when that binding is unbound.
         */
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label) TextView labelView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void init(View view) {

            String label = item.getContent().getLabel();
            labelView.setText(label);
            // Only null hides the label; an empty string leaves the TextView VISIBLE but blank.
            labelView.setVisibility(label == null ? View.GONE : View.VISIBLE);
        }
    }
}
