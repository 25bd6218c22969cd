/*
 * Row model that reuses the parent's binding, then limits the details text to a single line and
 * ends any overflow with an ellipsis.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyModelClass;

@EpoxyModelClass
public abstract class FullDetailsListInfoTruncEpoxyModel extends FullDetailsListInfoEpoxyModel {

    @Override
    public void bind(FullDetailsInfo holder) {
        super.bind(holder);

        holder.detailsTextView.setSingleLine(true);
        holder.detailsTextView.setEllipsize(TextUtils.TruncateAt.END);
        holder.detailsTextView.setMaxLines(1);

    }

}
