/*
 * Epoxy row showing a title and a switch. The generated subclass FullDetailsListSwitchEpoxyModel_
 * sets the three fields, and bind copies them into the holder's views.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListSwitchEpoxyModel extends EpoxyModelWithHolder<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> {
    String title;
    boolean checkedState;
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_switch;
    }

    @Override
    public void bind(FullDetailsSwitch holder) {
        holder.titleView.setText(title);
        // The listener is removed before setChecked, so restoring the stored state on a reused
        // view does not fire a listener for that change; only then is the model's own listener
        // attached.
        holder.toggleView.setOnCheckedChangeListener(null);
        holder.toggleView.setChecked(checkedState);
        holder.toggleView.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void unbind(FullDetailsSwitch holder) {
        // Removing the listener on unbind keeps a recycled switch from calling this model's
        // listener.
        holder.toggleView.setOnCheckedChangeListener(null);
    }

    static class FullDetailsSwitch extends BaseEpoxyHolder {
        @BindView(R.id.full_details_switch_title)
        TextView titleView;
        @BindView(R.id.full_details_switch_toggle)
        Switch toggleView;
    }
}
