/*
 * Booster screen for when the booster service cannot be reached. It shows the unavailable title,
 * description and OK text under the booster main title. OK opens the support URL from resources
 * and is reported under its own action name. The left button and back press both close it. No
 * cancel text or cancel listener is supplied.
 */
package nl.symevan.homengti.internal.booster.error;

import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.error.BaseErrorView;

public class BoosterErrorServiceUnavailableView extends BaseErrorView {

    @Inject
    @Named("service_unavailable")
    BoosterErrorPresenter presenter;

    @Override
    protected int getOkButtonTextId() {
        return R.string.booster_unavailable_ok_button;
    }

    @Override
    protected int getTitleId() {
        return R.string.booster_unavailable_title;
    }

    @Override
    protected int geDescriptionId() {
        return R.string.booster_unavailable_desc;
    }

    @Override
    protected String getCancelButtonTextId() {
        // Null cancel text; the matching cancel listener below is also null.
        return null;
    }

    @Override
    protected View.OnClickListener getOkButtonListener() {
        // The URL is read from string resources when clicked, not when the screen is built.
        return v -> openURL(getString(R.string.booster_url_dorvovex_support));
    }

    @Override
    protected String getOkAnalyticsAction() {
        // Action name reported for the OK button, separate from the screen state name below.
        return "DorvovexSupport";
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
    protected int getMainTitleTextId() {
        return R.string.booster_main_title;
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true marks the back press as handled after closing.
        return true;
    }

    @Override
    protected String getAnalyticsState() {
        // The screen name reported to analytics; it differs from the other two booster error
        // screens.
        return "InternetBoosterErrorServiceUnavailable";
    }
}
