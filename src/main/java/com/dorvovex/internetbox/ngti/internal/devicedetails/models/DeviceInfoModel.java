/*
 * Shows a device detail as a title and text pair in one row. bind() copies the two strings into
 * the holder's text views, which the @BindView fields name in the row layout.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class DeviceInfoModel extends EpoxyModelWithHolder<DeviceInfoModel.DeviceInfoHolder> {

    String detailsTitle;

    String detailsText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_info;
    }

    @Override
    public void bind(DeviceInfoHolder holder) {
        // Both strings are written on every bind, so a recycled row always shows this model's
        // values. A null string shows as empty text.
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    static class DeviceInfoHolder extends BaseEpoxyHolder {

        @BindView(R.id.device_details_info_title)
        TextView detailsTitleView;
        @BindView(R.id.device_details_info_text)
        TextView detailsTextView;
    }
}
