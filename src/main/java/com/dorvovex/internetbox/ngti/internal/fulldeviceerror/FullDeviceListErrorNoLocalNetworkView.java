/*
 * Adapts the shared no-local-network error screen to the device list, using the same title and
 * buttons as the no-internet variant.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoLocalNetworkView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView;

public class FullDeviceListErrorNoLocalNetworkView extends ErrorNoLocalNetworkView {

    @Override
    protected int getMainTitleTextId() {
        return R.string.deviceListVCTitle;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // As in the no-internet view, this assumes the parent is FullDeviceLoadingView. The
        // analytics state below is the only behavior that sets this view apart from that one.
        return v -> ((FullDeviceLoadingView) getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return view -> close();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceListErrorNotConnectedToWLAN";
    }
}
