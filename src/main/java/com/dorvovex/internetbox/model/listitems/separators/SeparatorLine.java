package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;

public class SeparatorLine extends BaseListItem {

    @Override
    protected int getLayoutId() {
        return R.layout.list_separator_line;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        // No holder and no holder class: the line layout has nothing to bind.
        return null;
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return null;
    }
}
