/*
 * Describes a list row that shows a device type's title and subtitle and handles taps on the whole
 * row. bind copies the three attributes onto the holder's views, and unbind detaches the click
 * listener. The holder's views are found by the ids in its BindView annotations.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListDeviceTypeEpoxyModel
        extends EpoxyModelWithHolder<FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> {

    @EpoxyAttribute String typeTitle;

    @EpoxyAttribute String typeSubtitle;

    /**
     * DoNotHash keeps the listener's value out of the model's hash, so a new listener instance
     * alone does not count as a changed row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_device_type;
    }

    @Override
    public void bind(@NonNull FullDetailsDeviceType holder) {
        // A null listener leaves the row with no click handler.
        holder.rowView.setOnClickListener(clickListener);
        holder.titleTextView.setText(typeTitle);
        holder.subtitleTextView.setText(typeSubtitle);
    }

    @Override
    public void unbind(@NonNull FullDetailsDeviceType holder) {
        // Only the listener is cleared here. The texts stay until the next bind overwrites them.
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsDeviceType extends BaseEpoxyHolder {

        @BindView(R.id.full_details_device_type) ConstraintLayout rowView;

        @BindView(R.id.full_details_device_type_title) TextView titleTextView;

        @BindView(R.id.full_details_device_type_subtitle) TextView subtitleTextView;

    }
}
