/*
 * Shows one device-type row. bind writes the title and subtitle into the holder's text views and
 * puts the click listener on the whole row. unbind takes that listener off again so a recycled
 * view cannot fire it. The holder's three view fields are filled from their @BindView ids inside
 * the layout that getDefaultLayout names.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListDeviceTypeEpoxyModel extends EpoxyModelWithHolder<FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> {

    @EpoxyAttribute
    String typeTitle;

    @EpoxyAttribute
    String typeSubtitle;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_device_type;
    }

    @Override
    public void bind(FullDetailsDeviceType holder) {
        // A null clickListener leaves the row with no click handler.
        holder.rowView.setOnClickListener(clickListener);
        holder.titleTextView.setText(typeTitle);
        holder.subtitleTextView.setText(typeSubtitle);
    }

    @Override
    public void unbind(FullDetailsDeviceType holder) {
        // Only the listener is cleared; the texts stay until the next bind overwrites them.
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsDeviceType extends BaseEpoxyHolder {
        @BindView(R.id.full_details_device_type)
        ConstraintLayout rowView;

        @BindView(R.id.full_details_device_type_title)
        TextView titleTextView;

        @BindView(R.id.full_details_device_type_subtitle)
        TextView subtitleTextView;
    }
}
