/*
 * Describes the list row shown when no USB device is present. It inflates the empty-row layout
 * and, on each bind, writes either the model's text or the layout's original title into the
 * header. Saving the title per holder lets a recycled row go back to it after it has shown custom
 * text.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

public abstract class FullDeviceListUSBEmptyEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> {

    String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_empty;
    }

    @Override
    public void bind(UsbEmptyDeviceBody holder) {
        // Null or empty text shows the title the layout put there, captured on the holder's first
        // bind.
        if (holder.layoutTitle == null) {
            holder.layoutTitle = holder.headerTitleView.getText();
        }
        if (!TextUtils.isEmpty(text)) {
            holder.headerTitleView.setText(text);
        } else {
            holder.headerTitleView.setText(holder.layoutTitle);
        }
    }

    static class UsbEmptyDeviceBody extends BaseEpoxyHolder {
        @BindView(R.id.full_device_header_title) TextView headerTitleView;
        /**
         * Null until the holder's first bind, then keeps that view's layout title for the rest of
         * the holder's life.
         */
        CharSequence layoutTitle;
    }
}
