/*
 * Error screen for a missing local network connection on the device list, titled with the same
 * string as the list itself. OK asks the parent DeviceLoadingView to try again, the left button
 * closes this screen, and analytics records it under the same state name as the no-internet error.
 */
package nl.symevan.homengti.internal.devicelist.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;
import nl.symevan.homengti.internal.error.ErrorNoLocalNetworkView;

public class DeviceListErrorNoLocalNetworkView extends ErrorNoLocalNetworkView {

    @Inject
    @Named("local")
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
        return v -> ((DeviceLoadingView) DeviceListErrorNoLocalNetworkView.this.getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return view -> DeviceListErrorNoLocalNetworkView.this.close();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxError";
    }
}
