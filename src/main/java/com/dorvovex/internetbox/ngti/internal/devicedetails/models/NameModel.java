/*
 * Describes the device-details name row. bind puts the name into its TextView and attaches the
 * click listener to the row's main view. unbind removes that listener, so a recycled view keeps no
 * reference to this model's callback.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class NameModel extends EpoxyModelWithHolder<NameModel.NameHolder> {
    String name;
    View.OnClickListener onNameClickListener;
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_name;
    }

    @Override
    public void bind(NameHolder holder) {
        holder.name.setText(name);
        holder.nameMainView.setOnClickListener(onNameClickListener);
    }

    @Override
    public void unbind(NameHolder holder) { holder.nameMainView.setOnClickListener(null);
    }

    static class NameHolder extends BaseEpoxyHolder {

        /**
         * Both fields are set by NameModel$NameHolder_ViewBinding and nulled by its unbind().
         */
        @BindView(R.id.device_details_name) View nameMainView;
        @BindView(R.id.device_details_name_text) TextView name;

    }
}
