/*
 * Describes a row with no data of its own: bind always shows the fixed no-connected-devices string
 * resource in the holder's TextView. Every instance therefore displays the same text, and there is
 * no unbind cleanup because nothing else is attached.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class NoConnectedDevicesModel extends EpoxyModelWithHolder<NoConnectedDevicesModel.NoConnectedDevicesHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_no_devices;
    }

    @Override
    public void bind(NoConnectedDevicesHolder holder) {
        holder.setText(R.string.topologyNodeDetailsNoConnectedDevices);
    }

    static class NoConnectedDevicesHolder extends BaseEpoxyHolder {

        @BindView(R.id.device_details_no_devices_text)
        TextView textView;


        void setText(int idRes) {
            textView.setText(idRes);
        }
    }
}
