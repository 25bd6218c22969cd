/*
 * A separator that only supplies a layout. Both view-holder hooks return null, so no views are
 * bound, and the class has only the implicit no-argument constructor, with no list item content.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;

public class SeparatorEmpty extends BaseListItem {

    @Override
    protected int getLayoutId() {
        return R.layout.list_separator_empty;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return null;
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return null;
    }
}
