package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

/**
 * Row model for an empty USB entry; the concrete class is the generated
 * FullDeviceListUSBEmptyEpoxyModel_.
 */
public abstract class FullDeviceListUSBEmptyEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> {

    String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_empty;
    }

    @Override
    public void bind(UsbEmptyDeviceBody holder) {
        // Null or empty text leaves whatever the layout or an earlier bind put in the title, so a
        // reused holder can keep a previous model's text.
        if (!TextUtils.isEmpty(text)) {
            holder.headerTitleView.setText(text);
        }
    }

    static class UsbEmptyDeviceBody extends BaseEpoxyHolder {
        @BindView(R.id.full_device_header_title) TextView headerTitleView;
    }
}
