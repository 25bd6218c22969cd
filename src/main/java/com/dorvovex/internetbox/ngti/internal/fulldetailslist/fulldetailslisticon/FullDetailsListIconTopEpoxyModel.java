/*
 * Abstract base for the top icon row: it supplies the default layout and, while bound, forwards
 * the stored click listener to the row's root ConstraintLayout.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconTopEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> {
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_top;
    }

    @Override
    public void bind(FullDetailsListIconTop holder) {
        // A null clickListener leaves the row with no click handler.
        holder.rowView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FullDetailsListIconTop holder) {
        // Clearing on unbind keeps a recycled view from firing this model's listener once another
        // model uses it.
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsListIconTop extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_top)
        ConstraintLayout rowView;
    }
}
