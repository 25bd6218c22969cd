/*
 * Epoxy model for a row showing one icon image with a click handler. Fields marked @EpoxyAttribute
 * are the values Epoxy sets and compares. The holder's two views are bound by id from the row
 * layout this model returns as its default.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListIconInfoEpoxyModel
        extends EpoxyModelWithHolder<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> {

    @EpoxyAttribute
    int iconResourceId;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_info;
    }

    @Override
    public void bind(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo holder) {
        // Both the listener and the image are set on every bind, with no comparison against a
        // previous model.
        holder.rowView.setOnClickListener(clickListener);
        holder.iconImageView.setImageResource(iconResourceId);
    }

    @Override
    public void unbind(@NonNull FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo holder) {
        // Only the click listener is dropped, so a recycled row keeps no handler from this model.
        // The image is left as it is.
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsListIconInfo extends BaseEpoxyHolder {
        @BindView(R.id.full_details_icon_info)
        ConstraintLayout rowView;

        @BindView(R.id.full_details_icon_info_image)
        ImageView iconImageView;
    }

}
