/*
 * No-internet error screen for the booster that reuses ErrorNoInternetView and supplies the
 * booster title, its own analytics state name and its button actions. Back and the left button
 * both close it; the OK button asks the parent fragment to retry.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoInternetView;

import javax.inject.Inject;
import javax.inject.Named;

public class BoosterErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    @Named("no_internet")
    BoosterErrorPresenter presenter;

    @Override
    protected int getMainTitleTextId() {
        return R.string.InternetBoosterTitle;
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return v -> close();
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true marks the back press as handled once the screen is closed.
        return true;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // The cast requires the parent fragment to be a BoosterLoadingView; any other parent
        // throws ClassCastException on click, and no parent throws NullPointerException.
        return v -> ((BoosterLoadingView) getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterErrorNoInternet";
    }
}
