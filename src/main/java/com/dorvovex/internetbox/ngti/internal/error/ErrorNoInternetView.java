/*
 * Configures the error screen for a missing internet connection. It sets fixed title and
 * description strings and adds a Try Again button that pops the back stack to show the previous
 * screen again. A second button opens system settings, and both buttons report analytics action
 * names. The main title and left button listener are left to subclasses.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

public abstract class ErrorNoInternetView extends BaseErrorView {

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
        return R.string.txtLblNoInternetConnection;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.txtNoInternetConnection;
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
