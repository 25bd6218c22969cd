/*
 * Adapts the shared no-internet error screen to the device list by supplying the title, the two
 * button actions and the analytics state name.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView;

public class FullDeviceListErrorNoInternetView extends ErrorNoInternetView {

    @Override
    protected int getMainTitleTextId() {
        return R.string.deviceListVCTitle;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // Retry goes to the parent fragment. The cast throws ClassCastException unless this
        // fragment is hosted under a FullDeviceLoadingView.
        return v -> ((FullDeviceLoadingView) getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return view -> close();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceListErrorNoInternet";
    }
}
