/*
 * Runs a Wi-Fi connection test screen. Creating the view starts a signal-strength lookup through
 * the presenter, and the result comes back to updateQuality through the observer registered in
 * onCreate. While a test runs, setLoading puts the screen in a busy state with three pulsing
 * circles and disabled buttons. When a result arrives, it restores the idle state and sets the
 * signal image, Wi-Fi icon, alert card, button styling and analytics event for that quality. The
 * footer buttons let the user go back, retry, continue to the power-up step, or cancel the
 * installation after a confirmation dialog.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.customviews.CardAlert;
import nl.symevan.homengti.internal.network.TopologyResponse;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

public class ConnectionTestDetailsView extends BaseViewWithError {

    /**
     * Dialog tags let the shared dialog callbacks tell the error dialog apart from the
     * stop-installation confirmation.
     */
    private final static int ERROR_TAG = 1;
    private final static int STOP_INSTALLATION_DIALOG_TAG = 2;
    /**
     * Timing in milliseconds: CIRCLE_FADE_DELAY is the base length of each fade, and the two
     * FADEOUT values set the stagger between circles (traced in setLoading).
     */
    private final static int CIRCLE_FADE_DELAY = 500;
    private final static int FADEOUT_DELAY1 = 250;
    private final static int FADEOUT_DELAY2 = 200;

    /**
     * Filled by ConnectionTestDetailsView_MembersInjector, which writes these fields directly, so
     * they must stay non-private.
     */
    @Inject
    ConnectionTestDetailsPresenter presenter;
    @Inject
    ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator;

    /**
     * The bound views are assigned by ConnectionTestDetailsView_ViewBinding and set back to null
     * on unbind, so they are only usable while bound.
     */
    @BindView(nl.symevan.homengti.R.id.booster_info_screen)
    ImageView signalImageView; // no connection, poor, good, very good
    @BindView(R.id.booster_installation_complete_link)
    ImageView wifiImageView; // on/off

    @BindView(R.id.booster_error_desc)
    CardAlert connectionTestAlert;

    /**
     * Visible only while a test runs, together with the three pulsing circles below.
     */
    @BindView(nl.symevan.homengti.R.id.booster_installation_complete_screen)
    GifImageView progressBar;
    @BindView(R.id.booster_info_link)
    ImageView circle1;
    @BindView(R.id.booster_info_list)
    ImageView circle2;
    @BindView(nl.symevan.homengti.R.id.booster_info_list_container)
    ImageView circle3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before onViewCreated starts the first test, so results the presenter
        // publishes go to updateQuality.
        presenter.observeQuality(this, this::updateQuality);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_connection_test_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A test starts as soon as the view exists, without waiting for user input.
        onTest();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Left goes back and right asks for cancel confirmation. OK retries the test, and the
        // cancel-slot button, titled next, moves on to the power-up screen. The action strings are
        // labels passed alongside each button.
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.connection_test))
                .setLeftClickListener(v -> connectionTestDetailsCoordinator.back(getFragmentManager()))
                .setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
                .setRightAction("Cancel")
                .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
                .setOkButtonTitle(getString(nl.symevan.homengti.R.string.connection_test_details_ok_button))
                .setOkClickListener(v -> onTest())
                .setOkAction("Retry")
                .setCancelButtonTitle(getString(nl.symevan.homengti.R.string.next))
                .setCancelClickListener(v -> connectionTestDetailsCoordinator.runPowerUpView(getFragmentManager()))
                .setCancelAction("Continue")
                .build();
    }


    @Override
    protected int getConfirmationDialogTag() {
        return STOP_INSTALLATION_DIALOG_TAG;
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        // Only the stop-installation confirmation cancels the installation; a cancel from any
        // other dialog does nothing here.
        if (dialogTag == STOP_INSTALLATION_DIALOG_TAG) {
            connectionTestDetailsCoordinator.cancel(getFragmentManager());
        }
    }

    @Override
    public void onDestroy() {
        // getActivity() can be null once detached. onForceClear runs only when the screen is going
        // away, not when the activity is being recreated for a configuration change such as
        // rotation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.onForceClear();
        }
        super.onDestroy();
    }

    private void onTest() {
        // The loading state is set before the request, so both buttons are already disabled while
        // the lookup runs.
        setLoading(true);

        presenter.findDeviceSignalStrength();
    }

    private void setLoading(boolean loading) {
        // Both footer buttons stay disabled for the whole test and are enabled again by
        // setLoading(false) when a result arrives.
        enableOkButton(!loading);
        enableCancelButton(!loading);

        if (loading) {
            // Reset to the no-connection image so a previous result is not shown during a retry.
            signalImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_connection_no_connection));
            wifiImageView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            connectionTestAlert.setVisibility(View.INVISIBLE);
            setOkButtonText(getString(nl.symevan.homengti.R.string.connection_test_details_ok_button_testing));
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);

            // Worked timing with 500/250/200: circle1 fades in over 0–500 ms and out over
            // 500–1450. circle2 starts at 250 with an extra 200 on its fade-out, so in over
            // 250–750 and out over 750–1450. circle3 starts at 450 with an extra 0, so in over
            // 450–950 and out over 950–1450. All three fade-outs end at 1450 ms, so the sets
            // restart together and the staggered pulse stays in step.
            startFadeInOutAnimation(circle1, 0, 2 * CIRCLE_FADE_DELAY - FADEOUT_DELAY1 - (CIRCLE_FADE_DELAY - FADEOUT_DELAY2));
            startFadeInOutAnimation(circle2, CIRCLE_FADE_DELAY - FADEOUT_DELAY1, FADEOUT_DELAY2);
            startFadeInOutAnimation(circle3, 2 * CIRCLE_FADE_DELAY - FADEOUT_DELAY1 - (CIRCLE_FADE_DELAY - FADEOUT_DELAY2),
                    0);
        } else {
            wifiImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // The alert card becomes visible again here; updateQuality fills in its text right
            // after calling this.
            connectionTestAlert.setVisibility(View.VISIBLE);
            setOkButtonText(getString(nl.symevan.homengti.R.string.connection_test_details_ok_button));
            circle1.clearAnimation();
            circle2.clearAnimation();
            circle3.clearAnimation();
            circle1.setVisibility(View.INVISIBLE);
            circle2.setVisibility(View.INVISIBLE);
            circle3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a fade-in then fade-out set for one circle. The fade-in starts after initialDelay and
     * lasts CIRCLE_FADE_DELAY. The fade-out begins when the fade-in ends and lasts fadeOutDelay +
     * CIRCLE_FADE_DELAY. Passing false to AnimationSet lets each child keep its own interpolator:
     * decelerating in, accelerating out.
     */
    private void startFadeInOutAnimation(ImageView view, int initialDelay, int fadeOutDelay) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setStartOffset(initialDelay);
        fadeIn.setDuration(CIRCLE_FADE_DELAY);

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(initialDelay + CIRCLE_FADE_DELAY);
        fadeOut.setDuration(fadeOutDelay + CIRCLE_FADE_DELAY);

        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);

        // restart the whole set when the fade out has finished to keep the circles pulsing
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationSet.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation attaches the set to run when the view is next drawn, rather than starting
        // it at once as startAnimation would.
        view.setAnimation(animationSet);
    }

    /**
     * Ends the loading state first, then picks the drawables, alert texts, button styling and
     * analytics event for the reported quality.
     */
    private void updateQuality(TopologyResponse.NHLocationFinderSignalQuality quality) {
        setLoading(false);
        switch (quality) {
            // The error case shows the dialog tagged ERROR_TAG instead of filling the alert card,
            // and the signal image keeps the no-connection drawable set by setLoading. OK on that
            // dialog reruns the test through onOkButtonClicked.
            case NHLocationFinderSignalQualityError:
                showError(ERROR_TAG);
                updateButtons(false);
                trackAnalytics("Installation/ConnectWlan/NoConnection");
                break;
            case NHLocationFinderSignalQualityErrorDeviceNotFound:
                wifiImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_wifi_off));
                signalImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_connection_no_connection));
                connectionTestAlert.setTitleText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_no_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_no_connection_desc));
                updateButtons(false);
                trackAnalytics("Installation/ConnectWlan/NotReachable");
                break;
            case NHLocationFinderSignalQualityPoor:
                wifiImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_connection_poor));
                connectionTestAlert.setTitleText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_poor_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_poor_connection_desc));
                updateButtons(false);
                trackAnalytics("Installation/ConnectWlan/ConnectionPoor");
                break;
            case NHLocationFinderSignalQualityGood:
                wifiImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_connection_good));
                connectionTestAlert.setTitleText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_good_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_good_connection_desc));
                updateButtons(false);
                trackAnalytics("Installation/ConnectWlan/ConnectionGood");
                break;
            // VeryGood and Excellent share one presentation and the ConnectionExcellent event, and
            // they are the only cases that invert the buttons.
            case NHLocationFinderSignalQualityVeryGood:
            case NHLocationFinderSignalQualityExcellent:
                wifiImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(nl.symevan.homengti.R.drawable.ic_connection_very_good));
                connectionTestAlert.setTitleText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_very_good_connection_title));
                connectionTestAlert.setDescriptionText(getResources().getString(nl.symevan.homengti.R.string.connection_alert_very_good_connection_desc));
                updateButtons(true);
                trackAnalytics("Installation/ConnectWlan/ConnectionExcellent");
                break;
            default:
                // An unrecognised value changes nothing beyond ending the loading state, and only
                // logs a warning.
                Timber.w("Unknown quality: %s", quality);
                break;
        }
    }

    /**
     * isInverted swaps the styling. True makes the cancel-slot (next) button primary and the OK
     * (retry) button secondary; false keeps retry primary and next secondary.
     */
    private void updateButtons(boolean isInverted) {
        if (isInverted) {
            setOkButtonBackgroundResource(nl.symevan.homengti.R.drawable.button_secondary_background_selector);
            setOkButtonTextColorRes(nl.symevan.homengti.R.color.button_secondary_text_selector);
            setCancelButtonBackgroundResource(nl.symevan.homengti.R.drawable.button_primary_background_selector);
            setCancelButtonTextColorRes(nl.symevan.homengti.R.color.button_primary_text_selector);
        } else {
            setOkButtonBackgroundResource(nl.symevan.homengti.R.drawable.button_primary_background_selector);
            setOkButtonTextColorRes(nl.symevan.homengti.R.color.button_primary_text_selector);
            setCancelButtonBackgroundResource(nl.symevan.homengti.R.drawable.button_secondary_background_selector);
            setCancelButtonTextColorRes(nl.symevan.homengti.R.color.button_secondary_text_selector);
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // Any dialog other than the stop-installation confirmation, such as the one shown with
        // ERROR_TAG, reruns the test. OK on the confirmation takes no action here.
        if (dialogTag != STOP_INSTALLATION_DIALOG_TAG) {
            onTest();
        }
    }

    @Override
    protected String getAnalyticsState() {
        // A fixed analytics state for this screen, the same whatever the test result.
        return "WLANBoxInstallation/ConnectWlan/Testing";
    }
}
