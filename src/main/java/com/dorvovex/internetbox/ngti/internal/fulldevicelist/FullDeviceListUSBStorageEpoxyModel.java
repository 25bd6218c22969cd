/*
 * Describes one USB storage row. The controller supplies ready-made total, used and available
 * strings plus a progress value, and each bind copies them straight into the holder's views with
 * no formatting or calculation.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDeviceListUSBStorageEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> {

    String total;
    String used;
    String available;
    /**
     * Passed unchanged to the ProgressBar, which clamps it into the bar's own min and max range.
     */
    int progress;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_usb_storage;
    }

    @Override
    public void bind(UsbStorageBody holder) {
        // A null string shows as an empty field, since TextView treats null text as empty.
        holder.totalView.setText(total);
        holder.usedView.setText(used);
        holder.availableView.setText(available);
        holder.progressView.setProgress(progress);
    }

    static class UsbStorageBody extends BaseEpoxyHolder {
        @BindView(R.id.row_full_device_details_usb_total) TextView totalView;
        @BindView(R.id.row_full_device_details_usb_used) TextView usedView;
        @BindView(R.id.row_full_device_details_usb_available) TextView availableView;
        @BindView(R.id.row_full_device_details_usb_available_progress) ProgressBar progressView;
    }
}
