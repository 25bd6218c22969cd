/*
 * Error fragment for the full device list when there is no internet. It supplies the list title,
 * the analytics state name, and two button actions: OK retries through the parent loading
 * fragment, and the left button closes this fragment.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.error.ErrorNoInternetView;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;

public class FullDeviceListErrorNoInternetView extends ErrorNoInternetView {

    @Override
    protected int getMainTitleTextId() {
        return R.string.full_device_list_title;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // The cast requires the parent fragment to be a FullDeviceLoadingView. Any other parent
        // causes a ClassCastException on click, and a null parent a NullPointerException.
        return v -> ((FullDeviceLoadingView) getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return view -> {
            close();
        };
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceListErrorNoInternet";
    }
}
