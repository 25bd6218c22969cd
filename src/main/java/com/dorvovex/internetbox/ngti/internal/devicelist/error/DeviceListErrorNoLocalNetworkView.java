/*
 * Error screen for a missing local network connection in the device list. It extends
 * ErrorNoLocalNetworkView and supplies its title, its button actions and its analytics state. It
 * matches the no-internet screen except for its base class and its "local"-named presenter.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoLocalNetworkView;

import javax.inject.Inject;
import javax.inject.Named;

public class DeviceListErrorNoLocalNetworkView extends ErrorNoLocalNetworkView {

    @Inject
    @Named("local")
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
                // getParentFragment must return a DeviceLoadingView; otherwise the cast, or the
                // retry call on a null parent, throws when OK is tapped.
                DeviceLoadingView deviceListFragment = (DeviceLoadingView) getParentFragment();
                deviceListFragment.onTryAgainClicked();
            }
        };
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        // close() is inherited, so the left button dismisses the screen without asking the parent
        // to retry.
        return view -> close();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxError";
    }
}
