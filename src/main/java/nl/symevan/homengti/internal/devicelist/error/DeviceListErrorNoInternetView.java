/*
 * Error screen for a missing internet connection on the device list, titled with the same string
 * as the list itself. OK asks the parent DeviceLoadingView to try again, the left button closes
 * this screen, and analytics records it under the same state name as the local-network error.
 */
package nl.symevan.homengti.internal.devicelist.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.error.ErrorNoInternetView;

public class DeviceListErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    @Named("internet")
    DeviceListErrorPresenter deviceListErrorPresenter;
    @Inject
    DeviceListErrorCoordinator deviceListErrorCoordinator;

    @Override
    protected int getMainTitleTextId() {
        return R.string.wlan_box;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // The parent fragment must be a DeviceLoadingView, or this cast throws ClassCastException.
        return v -> ((DeviceLoadingView) DeviceListErrorNoInternetView.this.getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return view -> DeviceListErrorNoInternetView.this.close();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxError";
    }
}
