/*
 * Screen for the booster's not-supported status, built on BaseErrorView by overriding text ids,
 * listeners and analytics names. Its OK button opens the availability-check URL. No cancel text or
 * cancel listener is supplied. Back and the left button close the screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;

import javax.inject.Inject;
import javax.inject.Named;

public class BoosterErrorNotSupportedView extends BaseErrorView {

    @Inject
    @Named("not_supported")
    BoosterErrorPresenter presenter;

    @Override
    protected int getMainTitleTextId() {
        return R.string.InternetBoosterTitle;
    }

    @Override
    protected int getOkButtonTextId() {
        return R.string.txtLblCheckAvailability;
    }

    @Override
    protected int getTitleId() {
        return R.string.txtLblIBNotSupported;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.txtIBNotSupported;
    }

    /**
     * Null here pairs with the null cancel listener below, so this screen gives no cancel action.
     */
    @Override
    protected String getCancelButtonTextId() {
        return null;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // The URL string is resolved when the button is clicked, not when the listener is built.
        return v -> openURL(getString(R.string.urlCheckIBAvailability));
    }

    @Override
    protected String getOkAnalyticsAction() {
        // Sent as the OK analytics action, together with the state name
        // "BoosterErrorNotSupported".
        return "CheckAvailability";
    }

    @Override
    protected View.OnClickListener getCancelButtonListener() {
        return null;
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return v -> close();
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterErrorNotSupported";
    }
}
