/*
 * Error screen for a missing internet connection in the device list. It builds on
 * ErrorNoInternetView, which uses the hooks overridden here for the title, the two button actions
 * and the analytics state. The OK button asks the parent DeviceLoadingView to retry, and the left
 * button closes this screen.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoInternetView;

import javax.inject.Inject;
import javax.inject.Named;

public class DeviceListErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    @Named("internet")
    DeviceListErrorPresenter deviceListErrorPresenter;

    @Inject
    DeviceListErrorCoordinator deviceListErrorCoordinator;

    @Override
    protected int getMainTitleTextId() {
        return R.string.wlanBoxSetupVCTitle;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment must have been added as a child of a DeviceLoadingView; with any
                // other parent or none, tapping OK throws.
                DeviceLoadingView deviceListFragment = (DeviceLoadingView) getParentFragment();
                deviceListFragment.onTryAgainClicked();
            }
        };
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return view -> close();
    }

    @Override
    protected String getAnalyticsState() {
        // This string is the same one the no-local-network view returns, so analytics cannot tell
        // the two screens apart.
        return "WLANBoxError";
    }
}
