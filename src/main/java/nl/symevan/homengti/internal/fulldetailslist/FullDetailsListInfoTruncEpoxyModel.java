/*
 * Row model that keeps the parent's title-and-text binding, then holds the details text to one
 * line that ends in an ellipsis when it overflows.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelClass;

@EpoxyModelClass
public abstract class FullDetailsListInfoTruncEpoxyModel extends FullDetailsListInfoEpoxyModel {

    @Override
    public void bind(@NonNull FullDetailsInfo holder) {
        super.bind(holder);
        holder.detailsTextView.setSingleLine(true);
        holder.detailsTextView.setEllipsize(TextUtils.TruncateAt.END);
        holder.detailsTextView.setMaxLines(1);
    }
}
