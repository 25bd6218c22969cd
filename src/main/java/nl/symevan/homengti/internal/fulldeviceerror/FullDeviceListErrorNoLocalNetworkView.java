/*
 * Error fragment for the full device list when the device is not on the local network. It sets the
 * list title and the analytics state name. OK retries through the parent loading fragment, and the
 * left button closes this fragment.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.error.ErrorNoLocalNetworkView;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;

public class FullDeviceListErrorNoLocalNetworkView extends ErrorNoLocalNetworkView {

    @Override
    protected int getMainTitleTextId() {
        return R.string.full_device_list_title;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        return v -> {
            // Only works when the parent fragment is a FullDeviceLoadingView. Any other parent
            // throws a ClassCastException here, and a null parent makes the next line throw a
            // NullPointerException.
            FullDeviceLoadingView parentFragment = (FullDeviceLoadingView) getParentFragment();
            parentFragment.onTryAgainClicked();
        };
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
