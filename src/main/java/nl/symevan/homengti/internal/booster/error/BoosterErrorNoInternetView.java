/*
 * Booster version of the shared no-internet error screen. It sets the booster main title and
 * closes on the left button or on back press. Its OK button asks the enclosing BoosterLoadingView
 * to try again.
 */
package nl.symevan.homengti.internal.booster.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.error.ErrorNoInternetView;

public class BoosterErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    @Named("no_internet")
    BoosterErrorPresenter presenter;

    @Override
    protected int getMainTitleTextId() {
        return R.string.booster_main_title;
    }

    @Override
    protected View.OnClickListener getLeftButtonListener() {
        return v -> close();
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true reports the back press as handled once the screen has closed.
        return true;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // Casts the parent fragment, so this screen must be hosted inside a BoosterLoadingView.
        // Any other parent throws a ClassCastException when OK is clicked.
        return v -> ((BoosterLoadingView) getParentFragment()).onTryAgainClicked();
    }

    @Override
    protected String getAnalyticsState() {
        // The screen name reported to analytics; it differs from the other two booster error
        // screens.
        return "InternetBoosterErrorNoInternet";
    }
}
