/*
 * Screen for any booster status other than not-supported, built on BaseErrorView. The OK button
 * opens the support URL. The cancel button carries the LED behaviour text and passes the current
 * activity to the injected LedBehaviourCoordinator, which starts its booster flow. Back and the
 * left button close the screen. Each button reports its own analytics action.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;

import javax.inject.Inject;
import javax.inject.Named;

public class BoosterErrorServiceUnavailableView extends BaseErrorView {

    @Inject
    LedBehaviourCoordinator ledBehaviourCoordinator;

    @Inject
    @Named("service_unavailable")
    BoosterErrorPresenter presenter;

    @Override
    protected int getMainTitleTextId() {
        return R.string.InternetBoosterTitle;
    }

    @Override
    protected int getOkButtonTextId() {
        return R.string.txtLblDorvovexSupport;
    }

    @Override
    protected int getTitleId() {
        return R.string.txtIBServiceUnavailableTitle;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.txtIBServiceUnavailable;
    }

    @Override
    protected String getCancelButtonTextId() {
        // Unlike the id getters this returns a resolved string, so the fragment must be attached
        // when it is called.
        return getString(R.string.boosterStatusLEDBehaviourBtnTitle);
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        return v -> openURL(getString(R.string.urlDorvovexSupport));
    }

    @Override
    protected String getOkAnalyticsAction() {
        return "DorvovexSupport";
    }

    @Override
    protected String getCancelAnalyticsAction() {
        return "LedBehaviour";
    }

    @Override
    protected View.OnClickListener getCancelButtonListener() {
        // getActivity() is read at click time; if the fragment is detached by then, null is passed
        // on as is.
        return v -> ledBehaviourCoordinator.startBooster(getActivity());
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
        return "BoosterErrorServiceUnavailable";
    }
}
