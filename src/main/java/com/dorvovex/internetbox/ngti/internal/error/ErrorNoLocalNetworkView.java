/*
 * Configures the error screen shown when the device is not on a WLAN, using the WLAN title and
 * description strings. Try Again pops the back stack and the other button opens system settings,
 * reporting Retry and OpenSystemSettings as analytics actions. The main title and left button
 * listener are left to subclasses.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

public abstract class ErrorNoLocalNetworkView extends BaseErrorView {

    @Override
    protected int getOkButtonTextId() {
        return R.string.txtLblTryAgain;
    }

    @Override
    protected String getOkAnalyticsAction() {
        return "Retry";
    }

    @Override
    protected int getTitleId() {
        return R.string.txtLblNotConnectedToWLAN;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.txtNotConnectedToWLAN;
    }

    @Override
    protected String getCancelButtonTextId() {
        return getString(R.string.OpenSystemSettings);
    }

    @Override
    protected String getCancelAnalyticsAction() {
        return "OpenSystemSettings";
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        return v -> getFragmentManager().popBackStack();
    }

    @Override
    protected View.OnClickListener getCancelButtonListener() {
        return v -> NetworkUtils.openSettings(getActivity());
    }
}
