/*
 * Fragment that runs the Wi-Fi connection test and shows its result. onCreate subscribes
 * updateQuality to the presenter's quality, and onViewCreated starts the first test. Each test
 * first puts the screen into a loading state with pulsing circles. The result then arrives through
 * updateQuality, which ends loading and picks icons, texts, button styles and an analytics state
 * for that quality. Header buttons retry, go back, ask before cancelling or move on to the
 * power-up step through the coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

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

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.customviews.CardAlert;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

public class ConnectionTestDetailsView extends BaseViewWithError {
    /**
     * Offsets in milliseconds that stagger the three circles; setLoading shows how they line up.
     */
    private final static int FADEOUT_DELAY1 = 250;
    private final static int FADEOUT_DELAY2 = 200;
    private final static int CIRCLE_FADE_DELAY = 500;
    /**
     * Request code passed to showError; onOkButtonClicked treats it like any code other than the
     * stop code and reruns the test.
     */
    private static final int ERROR_TAG = 1;
    /**
     * Request code of the cancel-installation confirmation; onOkButtonClicked cancels the flow
     * only for this value.
     */
    private static final int STOP_INSTALLATION_DIALOG_TAG = 2;

    @BindView(R.id.connection_test_details_circle1)
    ImageView circle1;
    @BindView(R.id.connection_test_details_circle2)
    ImageView circle2;
    @BindView(R.id.connection_test_details_circle3)
    ImageView circle3;

    @BindView(R.id.connection_test_details_progress)
    GifImageView progressBar;
    @BindView(R.id.connection_test_details_image_signal)
    ImageView signalImageView;
    @BindView(R.id.connection_test_details_image_wifi)
    ImageView wifiImageView;
    @BindView(R.id.connection_test_alert)
    CardAlert connectionTestAlert;

    @Inject
    ConnectionTestDetailsPresenter presenter;

    @Inject
    ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator;

    /**
     * Stays null until the first result arrives, so getAnalyticsState returns null before then.
     */
    private String currentAnalyticsState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and bound to the fragment's lifecycle rather than its view's, so
        // it is added once per fragment instance.
        presenter.observeQuality(this, this::updateQuality);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection_test_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each newly created view starts a test, so a recreated view runs it again.
        onTest();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The left button goes back, and the right one asks for confirmation before cancelling. OK
        // reruns the test, and the cancel-slot button, titled Next, moves on to the power-up
        // screen.
        return new HeaderFooter.Builder(getString(R.string.connectionTestVCTitle))
                .setLeftClickListener(v -> connectionTestDetailsCoordinator.back(getFragmentManager()))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightAction("Cancel")
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setOkButtonTitle(getString(R.string.connectionTestBtnRestartTest))
                .setOkClickListener(v -> onTest())
                .setOkAction("Retry")
                .setCancelButtonTitle(getString(R.string.Next))
                .setCancelClickListener(v -> connectionTestDetailsCoordinator.runPowerUpView(getFragmentManager()))
                .setCancelAction("Continue")
                .build();
    }

    @Override
    protected int getConfirmationDialogTag() {
        // Matches the value onOkButtonClicked checks before cancelling the installation.
        return STOP_INSTALLATION_DIALOG_TAG;
    }

    @Override
    public void onDestroy() {
        // The request is disposed only when the activity is not changing configuration, so a
        // rotation leaves it running. With no activity attached, nothing is disposed.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.onForceClear();
        }
        super.onDestroy();
    }

    private void onTest() {
        setLoading(true);
        presenter.findDeviceSignalStrength();
    }

    private void setLoading(boolean isLoading) {
        // Retry and Next are disabled while a test runs, so OK cannot start a second test on top
        // of it.
        enableOkButton(!isLoading);
        enableCancelButton(!isLoading);

        if (isLoading) {
            // The signal icon is reset to no-connection only here; updateQuality sets it again for
            // every outcome except the generic error.
            signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_no_connection));
            wifiImageView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            connectionTestAlert.setVisibility(View.INVISIBLE);
            setOkButtonText(getString(R.string.connectionTestBtnTesting));
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            // Worked timing: circle1 fades in over 0–500 ms and out over 500–1450 ms, and circle2
            // fades in over 250–750 and out over 750–1450. circle3 fades in over 450–950 and out
            // over 950–1450. All three end at 1450 ms and restart, so the ripple repeats every
            // 1450 ms.
            startFadeInOutAnimation(circle1, 0, FADEOUT_DELAY1 + FADEOUT_DELAY2);
            startFadeInOutAnimation(circle2, FADEOUT_DELAY1, FADEOUT_DELAY2);
            startFadeInOutAnimation(circle3, FADEOUT_DELAY1 + FADEOUT_DELAY2, 0);
        } else {
            wifiImageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            connectionTestAlert.setVisibility(View.VISIBLE);
            setOkButtonText(getString(R.string.connectionTestBtnRestartTest));
            // clearAnimation detaches the looping sets before the circles are hidden.
            circle1.clearAnimation();
            circle2.clearAnimation();
            circle3.clearAnimation();
            circle1.setVisibility(View.INVISIBLE);
            circle2.setVisibility(View.INVISIBLE);
            circle3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds one pulse for imageView: a fade-in lasting CIRCLE_FADE_DELAY after delay, then a
     * fade-out that starts as the fade-in ends and lasts fadeOutDelay plus CIRCLE_FADE_DELAY.
     */
    private void startFadeInOutAnimation(ImageView imageView, int delay, int fadeOutDelay) {
        Animation aFadeIn = new AlphaAnimation(0.0f, 1.0f);
        aFadeIn.setInterpolator(new DecelerateInterpolator());
        aFadeIn.setStartOffset(delay);
        aFadeIn.setDuration(CIRCLE_FADE_DELAY);
        Animation aFadeOut = new AlphaAnimation(1.0f, 0.0f);
        aFadeOut.setInterpolator(new AccelerateInterpolator());
        aFadeOut.setStartOffset(delay + CIRCLE_FADE_DELAY);
        aFadeOut.setDuration(fadeOutDelay + CIRCLE_FADE_DELAY);
        // false keeps each child's own interpolator, decelerating in and accelerating out, instead
        // of sharing one.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(aFadeIn);
        animationSet.addAnimation(aFadeOut);
        // When the fade-out ends, the whole set restarts, so the pulse loops until the animation
        // is cleared.
        aFadeOut.setAnimationListener(new Animation.AnimationListener() {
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
        // setAnimation attaches the set without starting it directly; with no start time set, it
        // begins when the view is next drawn.
        imageView.setAnimation(animationSet);
    }

    private void updateQuality(TopologyResponse.NHLocationFinderSignalQuality quality) {
        // Every outcome, including the error, ends the loading state first.
        setLoading(false);
        switch (quality) {
            case NHLocationFinderSignalQualityError:
                // Opens the error display under ERROR_TAG; onOkButtonClicked reruns the test for
                // that code.
                showError(ERROR_TAG);
                updateButtons(false);
                setupCurrentAnalyticsState("WLANBoxInstall/ConnectWlan/NoConnection");
                break;
            case NHLocationFinderSignalQualityErrorDeviceNotFound:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_off));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_no_connection));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connectionTestTitleNoConnection));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connectionTestTextNoConnection));
                updateButtons(false);
                setupCurrentAnalyticsState("WLANBoxInstall/ConnectWlan/NotReachable");
                break;
            case NHLocationFinderSignalQualityPoor:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_poor));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connectionTestTitlePoorConnection));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connectionTestTextPoorConnection));
                updateButtons(false);
                setupCurrentAnalyticsState("WLANBoxInstall/ConnectWlan/ConnectionPoor");
                break;
            case NHLocationFinderSignalQualityGood:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_good));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connectionTestTitleGoodConnection));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connectionTestTextGoodConnection));
                updateButtons(false);
                setupCurrentAnalyticsState("WLANBoxInstall/ConnectWlan/ConnectionGood");
                break;
            // Very good and excellent share one branch and one analytics state. Only this branch
            // inverts the buttons, which makes Next the primary action.
            case NHLocationFinderSignalQualityVeryGood:
            case NHLocationFinderSignalQualityExcellent:
                wifiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_on));
                signalImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_connection_very_good));
                connectionTestAlert.setTitleText(getResources().getString(R.string.connectionTestTitleVeryGoodConnection));
                connectionTestAlert.setDescriptionText(getResources().getString(R.string.connectionTestTextVeryGoodConnection));
                updateButtons(true);
                setupCurrentAnalyticsState("WLANBoxInstall/ConnectWlan/ConnectionExcellent");
                break;
            // An unlisted quality is only logged after loading has ended, so the screen keeps its
            // previous icons and texts.
            default:
                Timber.w("Unknown quality: %s", quality);
        }
    }

    /**
     * isInverted swaps the styles. false makes the OK (retry) button primary and the cancel-slot
     * (Next) button secondary, and true does the reverse.
     */
    private void updateButtons(boolean isInverted) {
        if (isInverted) {
            setOkButtonBackgroundResource(R.drawable.button_secondary_background_selector);
            setOkButtonTextColorRes(R.color.button_secondary_text_selector);
            setCancelButtonBackgroundResource(R.drawable.button_primary_background_selector);
            setCancelButtonTextColorRes(R.color.button_primary_text_selector);
        } else {
            setOkButtonBackgroundResource(R.drawable.button_primary_background_selector);
            setOkButtonTextColorRes(R.color.button_primary_text_selector);
            setCancelButtonBackgroundResource(R.drawable.button_secondary_background_selector);
            setCancelButtonTextColorRes(R.color.button_secondary_text_selector);
        }
    }

    @Override
    public void onOkButtonClicked(int requestCode) {
        // Only the stop-installation code cancels the flow; every other code, including ERROR_TAG,
        // starts a new test.
        if (requestCode == STOP_INSTALLATION_DIALOG_TAG) {
            connectionTestDetailsCoordinator.cancel(getFragmentManager());
        } else {
            onTest();
        }
    }

    @Override
    protected String getAnalyticsState() {
        return currentAnalyticsState;
    }

    private void setupCurrentAnalyticsState(String state) {
        // The state is stored for getAnalyticsState and reported right away through
        // trackAnalytics.
        currentAnalyticsState = state;
        trackAnalytics(state);
    }
}
