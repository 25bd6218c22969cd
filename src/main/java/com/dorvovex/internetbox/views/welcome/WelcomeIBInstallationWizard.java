/*
 * Runs a multi-screen installation wizard inside a FrameLayout. Each Step constant builds its own
 * screen, and changeTo swaps that screen into the container, pushes forward steps on a back stack
 * and precomputes the following step with getNext. Answers from the four clarification screens are
 * kept in InstallationUserChosenData and steer every later branch: new versus replaced box, IB v3
 * variants, connection type and fixed subscription. One countdown timer is shared by every visit
 * to the waiting screen. Analytics levels are pushed on forward moves and popped on back moves,
 * and the blue button on the final WLAN screens runs the completion actions.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.arch.core.util.Function;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.adapters.ClarificationGridViewAdapter;
import com.dorvovex.internetbox.analytics.AnalyticsPathHelper;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for showing view according to current welcome step.
 */
public class WelcomeIBInstallationWizard extends FrameLayout {
    /**
     * Enum with all steps for installation wizard flow. Each step provides link to his view instance.
     */
    public enum Step {
        /**
         * Each constant holds a factory that builds a fresh view on every call. One view class
         * serves several steps through a Type argument; for example, CLARIFICATION_3 builds a
         * ClarificationView of type CLARIFICATION_3.
         */
        INSTALLATION_START(InstallationStartView::new),
        CLARIFICATION_1(ctx -> new ClarificationView(ctx, ClarificationView.Type.CLARIFICATION_1)),
        CLARIFICATION_2(ctx -> new ClarificationView(ctx, ClarificationView.Type.CLARIFICATION_2)),
        WHAT_CONNECTION(WhatConnectionView::new),
        CLARIFICATION_3(ctx -> new ClarificationView(ctx, ClarificationView.Type.CLARIFICATION_3)),
        CLARIFICATION_4(ctx -> new ClarificationView(ctx, ClarificationView.Type.CLARIFICATION_4)),
        PACKAGE_FIBER(ctx -> new PackageView(ctx, PackageView.Type.FIBER)),
        PACKAGE_COPPER(ctx -> new PackageView(ctx, PackageView.Type.COPPER)),
        PACKAGE_FIBER_IB_V3(ctx -> new PackageView(ctx, PackageView.Type.FIBER_IB_V3)),
        PACKAGE_COPPER_IB_V3(ctx -> new PackageView(ctx, PackageView.Type.COPPER_IB_V3)),
        REPLACE_IB(ReplaceIBView::new),
        POSITIONING(ctx -> new PositioningView(ctx, PositioningView.Type.OTHER)),
        POSITIONING_IB_V3(ctx -> new PositioningView(ctx, PositioningView.Type.IB_V3)),
        POWER_ADAPTER(ctx -> new PowerAdapterView(ctx, PowerAdapterView.Type.OTHER)),
        POWER_ADAPTER_IB_V3(ctx -> new PowerAdapterView(ctx, PowerAdapterView.Type.IB_V3)),
        FIBER_CONNECTION_1(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.FIBER_1)),
        FIBER_CONNECTION_2(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.FIBER_2)),
        TT83_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.TT83)),
        RJ45_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.RJ45)),
        VIERPOL_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.VIERPOL)),
        DIGITAL_CONNECTION(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.DIGITAL)),
        FIBER_CONNECTION_1_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.FIBER_1_IB_V3)),
        FIBER_CONNECTION_2_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.FIBER_2_IB_V3)),
        TT83_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.TT83_IB_V3)),
        RJ45_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.RJ45_IB_V3)),
        VIERPOL_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.VIERPOL_IB_V3)),
        DIGITAL_CONNECTION_IB_V3(ctx -> new ConnectionTypeView(ctx, ConnectionTypeView.Type.DIGITAL_IB_V3)),
        SWITCH_ON_FIBER(ctx -> new SwitchOnView(ctx, SwitchOnView.Type.FIBER)),
        SWITCH_ON_COPPER(ctx -> new SwitchOnView(ctx, SwitchOnView.Type.COPPER)),
        SWITCH_ON_FIBER_IB_V3(ctx -> new SwitchOnView(ctx, SwitchOnView.Type.FIBER_IB_V3)),
        SWITCH_ON_COPPER_IB_V3(ctx -> new SwitchOnView(ctx, SwitchOnView.Type.COPPER_IB_V3)),
        PLEASE_WAIT_COUNTER(CounterView::new),
        LED_INFO(ctx -> new LedBehaviourHolder(ctx, LedBehaviourHolder.Type.OTHER)),
        LED_INFO_IB_V3(ctx -> new LedBehaviourHolder(ctx, LedBehaviourHolder.Type.IB_V3)),
        LED_TROUBLESHOOTING(ctx -> new TroubleshootingHolder(ctx, TroubleshootingHolder.Type.OTHER)),
        LED_TROUBLESHOOTING_IB_V3(ctx -> new TroubleshootingHolder(ctx, TroubleshootingHolder.Type.IB_V3)),
        DEINSTALLATION_OLD_IB(DeinstallationView::new),
        TELEPHONY_SUBSCR_FIBER(ctx -> new TelephonySubView(ctx, TelephonySubView.Type.FIBER)),
        TELEPHONY_SUBSCR_DIGITAL(ctx -> new TelephonySubView(ctx, TelephonySubView.Type.DIGITAL)),
        TELEPHONY_SUBSCR_FIBER_IB_V3(ctx -> new TelephonySubView(ctx, TelephonySubView.Type.FIBER_IB_V3)),
        TELEPHONY_SUBSCR_DIGITAL_IB_V3(ctx -> new TelephonySubView(ctx, TelephonySubView.Type.DIGITAL_IB_V3)),
        REGISTRATION_MODE(RegistrationView::new),
        TELEPHONY_ADAPTER(ctx -> new TelephonyAdapterView(ctx, TelephonyAdapterView.Type.OTHER)),
        TELEPHONY_ADAPTER_IB_V3(ctx -> new TelephonyAdapterView(ctx, TelephonyAdapterView.Type.IB_V3)),
        CONNECT_WLAN_NEW_IB(ctx -> new ConnectionWlanTypeView(ctx, ConnectionWlanTypeView.Type.NEW)),
        CONNECT_WLAN_REPLACE_IB(ctx -> new ConnectionWlanTypeView(ctx, ConnectionWlanTypeView.Type.REPLACE)),
        ACCESS_DATA(AccessDataView::new),
        ;

        /**
         * Package-visible so the wizard can call apply(getContext()) both when showing a step and
         * when it only needs the step's analytics path resource.
         */
        Function<Context, BaseWelcomeScreenView> viewSupplier;

        Step(Function<Context, BaseWelcomeScreenView> viewSupplier) {
            this.viewSupplier = viewSupplier;
        }
    }

    /**
     * Length of the waiting countdown in seconds; the timer below turns it into 600 * 1000L =
     * 600000 ms with a 1000 ms tick.
     */
    private static final int COUNTING_TIME_SEC = 600;
    private static final int MINUTE_BASE = 10;

    /**
     * Host for the step views. ButterKnife fills it in onFinishInflate, so changeTo must not run
     * before inflation completes.
     */
    @BindView(com.weldenor.homeapi.R.id.container)
    FrameLayout baseScreenContainer;

    /**
     * Step currently shown; changeTo compares against it and ignores a request for the same step.
     */
    private Step currentStep;
    /**
     * Step that the blue button and the clarification handlers advance to. getNext computes it
     * each time a step is shown, so it can only depend on answers given on earlier screens.
     */
    private Step nextStep;

    /**
     * Back stack of steps entered by forward moves. The last entry is the shown step; goBack pops
     * it and returns to the new last entry.
     */
    private List<Step> stepsStack = new ArrayList<>();
    private InstallationUserChosenData userChosenData = new InstallationUserChosenData();
    /**
     * View last placed in the container. It is removed when the next view replaces it directly, or
     * when the transition animation ends.
     */
    private View prevView;

    /**
     * Callback into the hosting activity, used to cancel the installation or close the screen; set
     * through setCommunicationInterface.
     */
    private WelcomeActivity.WelcomeScreenCommunication welcomeScreenCommunication;

    /**
     * Every constructor seeds the analytics path, so creating a wizard resets any path already
     * present.
     */
    public WelcomeIBInstallationWizard(Context context) {
        super(context);
        initAnalytics();
    }

    public WelcomeIBInstallationWizard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnalytics();
    }

    public WelcomeIBInstallationWizard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnalytics();
    }

    /**
     * Finishes the flow from the CONNECT_WLAN steps. For a new box the phone must be on the box
     * Wi-Fi; the app is unpaired and the password screen is then opened for a result. For a
     * replaced box, a paired app reconnects through SettingsController, goes home if authorized
     * and otherwise unpairs and restarts. An unpaired app on the box Wi-Fi just closes the
     * installation screen, and off the box Wi-Fi a dialog asks the user to connect.
     */
    private void performCompleteInstallationActions() {
        InternetBoxApplication app = IBAppHolder.getApp();
        boolean internetBoxWifi = app.isInternetBoxWifi();
        if (userChosenData.isNewIB()) {
            if (internetBoxWifi) {
                IBAppHolder.getCurrentActivity().showLoadingDialog();
                // Navigation is posted with AppHolder.runOnUiThread, so the activity change runs
                // on the UI thread whatever thread invokes the unpair callback.
                app.unpairApp(() -> AppHolder.runOnUiThread(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SET_INSTALLATION_VIEW_KEY", true);
                    // isIBv3 here is the value chosen on CLARIFICATION_2, so the password screen
                    // can show the matching variant.
                    bundle.putBoolean("SET_INSTALLATION_VIEW_IB_V3", userChosenData.isIBv3);
                    NavigationUtils.changeActivityForResults(SetInternetBoxPasswordActivity.class, bundle, Constants.SET_INTERNETBOX_PASSWORD_CODE);
                }));
            } else {
                IBAppHolder.getDialogAPI().showYouHaveToConnectIBWifiDialog();
            }
        } else {
            if (app.isPaired()) {
                IBAppHolder.getCurrentActivity().showLoadingDialog();
                // The analytics path is reset before any of the branches below leave the wizard.
                AnalyticsPathHelper.clearPathAndResetAppImmersion();
                if (internetBoxWifi) {
                    app.clearVoipSession();
                    SettingsController settingsController = app.getSettingsController();
                    // A failed connect, including a timeout, falls back to unpairing, as does a
                    // successful connect that is not authorized.
                    settingsController.connect(new InternetBoxResponseListener() {

                        @Override
                        public void handleSuccess() {
                            // Only an authorized session sets the provider and goes to the home
                            // screen.
                            if (app.isAuthorized()) {
                                settingsController.setProvider();
                                NavigationUtils.startHomeActivity();
                            } else {
                                unpairApp();
                            }
                        }

                        @Override
                        public void handleFailed(boolean isTimeOut) {
                            unpairApp();
                        }
                    });
                } else {
                    // A paired app that is not on the box Wi-Fi unpairs directly, without trying
                    // to connect.
                    unpairApp();
                }
            } else {
                if (internetBoxWifi) {
                    AnalyticsPathHelper.clearPathAndResetAppImmersion();
                    // A replaced box with an unpaired app on the box Wi-Fi needs no unpairing, so
                    // the installation screen is simply closed.
                    welcomeScreenCommunication.closeInstallationScreen();
                } else {
                    IBAppHolder.getDialogAPI().showYouHaveToConnectIBWifiDialog();
                }
            }
        }
    }

    /**
     * Unpairs and passes NavigationUtils.restartUnpairedApp as the callback given to unpairApp.
     */
    private void unpairApp() {
        IBAppHolder.getApp().unpairApp(NavigationUtils::restartUnpairedApp);
    }

    /*
     * User's chosen value holder class.
     * */
    private class InstallationUserChosenData {
        /**
         * Set on CLARIFICATION_1. It selects POSITIONING or REPLACE_IB after the package step,
         * decides whether deinstallation follows the counter, and picks which WLAN step ends the
         * flow.
         */
        private boolean isNewIB;
        /**
         * Set from the gateway cell on CLARIFICATION_2; it picks the IB_V3 variants of the
         * package, positioning, LED, telephony and adapter screens.
         */
        private boolean isIBv3;
        /**
         * Connection step chosen on CLARIFICATION_3, already in its v3 or non-v3 form, and null
         * until then. getNext returns it after the power adapter step, and it picks the package
         * and telephony variants.
         */
        private Step stepForConnectionType;
        /**
         * Set on CLARIFICATION_4; when true, a telephony subscription step is inserted after the
         * counter or deinstallation step.
         */
        private boolean isFixedSubscription;

        public boolean isNewIB() {
            return isNewIB;
        }

        public void setNewIB(boolean newIB) {
            isNewIB = newIB;
        }

        public void setIBv3(boolean IBv3) {
            isIBv3 = IBv3;
        }

        public Step getStepForConnectionType() {
            return stepForConnectionType;
        }

        public void setStepForConnectionType(Step stepForConnectionType) {
            this.stepForConnectionType = stepForConnectionType;
        }

        public boolean isFixedSubscription() {
            return isFixedSubscription;
        }

        public void setFixedSubscription(boolean fixedSubscription) {
            isFixedSubscription = fixedSubscription;
        }
    }

    /**
     * Must be set before the user can finish or empty the back stack, because goBack and the
     * completion path call it directly.
     */
    public void setCommunicationInterface(WelcomeActivity.WelcomeScreenCommunication actionBarCommunication) {
        this.welcomeScreenCommunication = actionBarCommunication;
    }

    //region Overridden methods
    @Override
    protected void onFinishInflate() {
        // Binding runs after the children are inflated, so baseScreenContainer exists before
        // setupView and any step change.
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending ticks so the shared timer stops updating a detached CounterView.
        countDownTimer.stop();
        super.onDetachedFromWindow();
    }

    /**
     * Starts with a fresh answer holder, dropping any answers stored so far.
     */
    private void setupView() {
        // Init user data chosen holder
        userChosenData = new InstallationUserChosenData();
    }

    //endregion

    // region Public API
    public void goNext(Step stepToSet) {
        // Analytics is recorded only for an actual change. changeTo also ignores the same step, so
        // goNext(currentStep) does nothing, which is the result of a blue-button press on steps
        // where getNext falls to its default.
        if (currentStep != stepToSet)
            analyticsStepNext(stepToSet);
        changeTo(stepToSet, true);
    }

    /**
     * Pops one analytics level and shows stepToSet without pushing it, because goBack() has
     * already left it at the top of stepsStack.
     */
    public void goBack(Step stepToSet) {
        analyticsStepBack();
        changeTo(stepToSet, false);
    }

    /**
     * Central transition. It records the step, builds its view, precomputes nextStep, attaches
     * per-type handlers and the shared title and button handlers, then places the view in the
     * container, animating only when a WelcomeModalView is on either side.
     */
    private void changeTo(Step stepToSet, boolean addToStack) {
        if (currentStep == stepToSet) {
            Log.d(this, "Warning! step to set step can't be the same as current step");
            return;
        }

        currentStep = stepToSet;
        // Only forward moves push; back moves reuse the entry already on the stack.
        if (addToStack)
            stepsStack.add(currentStep);

        BaseWelcomeScreenView view = currentStep.viewSupplier.apply(getContext());
        // Must follow the assignment to currentStep, because getNext switches on it.
        nextStep = getNext(userChosenData);

        if (view instanceof ClarificationView) {
            ClarificationView clarView = (ClarificationView) view;
            if (currentStep == Step.CLARIFICATION_1) {
                // newClicked records whether a new box is installed; the next step from
                // CLARIFICATION_1 is always CLARIFICATION_2.
                clarView.setOnFirstTypeClicked(newClicked -> {
                    userChosenData.setNewIB(newClicked);
                    goNext(nextStep);
                });
            } else if (currentStep == Step.CLARIFICATION_2) {
                clarView.setOnCellClick(cellDate -> {
                    // Each clarification cell click adds the cell's own analytics level before
                    // goNext adds the level of the next screen.
                    AnalyticsPathHelper.addLevel(cellDate.getAnalyticsResId(), false);
                    // The clicked cell must be a ClarificationGatewayCellData, or the cast throws
                    // ClassCastException.
                    userChosenData.setIBv3(((ClarificationGridViewAdapter.ClarificationGatewayCellData) cellDate).isIBv3());
                    goNext(nextStep);
                });
            } else if (currentStep == Step.CLARIFICATION_3) {
                // Handle chosen connection type
                clarView.setOnCellClick(cellDate -> {
                    AnalyticsPathHelper.addLevel(cellDate.getAnalyticsResId(), false);
                    // Picks the v3 or non-v3 connection step from the cell using isIBv3 from the
                    // previous screen; for example, with isIBv3 true it stores
                    // getStepForConnectionTypeIBv3().
                    userChosenData.setStepForConnectionType(userChosenData.isIBv3 ?
                            ((ClarificationGridViewAdapter.ClarificationConnectionCellData) cellDate).getStepForConnectionTypeIBv3() :
                            ((ClarificationGridViewAdapter.ClarificationConnectionCellData) cellDate).getStepForConnectionType());
                    goNext(nextStep);
                });

                // Handle troubleshooting click
                clarView.setOnRowClick(data -> clarificationTroubleshootingClick());
            } else if (currentStep == Step.CLARIFICATION_4) {
                // Handle chosen subscription type
                clarView.setOnCellClick(cellDate -> {
                    AnalyticsPathHelper.addLevel(cellDate.getAnalyticsResId(), false);
                    // Cells on CLARIFICATION_4 must be ClarificationSubscriptionCellData; their
                    // flag decides whether telephony steps are shown later.
                    userChosenData.setFixedSubscription(((ClarificationGridViewAdapter.ClarificationSubscriptionCellData) cellDate).isFixedSubscription());
                    goNext(nextStep);
                });
            }
        } else if (view instanceof CounterView) {
            // The link opens the LED info variant. The view starts from the timer's last known
            // seconds, which are 0 before the first tick. run() does nothing while the timer is
            // counting, so returning to this step resumes the same countdown rather than
            // restarting it.
            CounterView counterView = (CounterView) view;
            // Handle LED info link click
            counterView.setOnLinkClickListener(v -> goNext(userChosenData.isIBv3 ? Step.LED_INFO_IB_V3 : Step.LED_INFO));

            // Manage counting down
            counterView.setTime(countDownTimer.getLastKnownSecs());
            counterView.start();

            // From here on, each tick updates this newly built view instead of the one from an
            // earlier visit.
            countDownTimer.setCounterView(counterView);
            countDownTimer.run();
        } else if (view instanceof TelephonySubView) {
            // Manage telephony info clicks
            ((TelephonySubView) view).setOnRegistrationInfoClickListener(telephonySubscriptionOnRegistrationInfoClickListener);
            ((TelephonySubView) view).setOnPhonePlugInfoClickListener(telephonySubscriptionOnPhonePlugInfoClickListener);
        } else if (view instanceof ConnectionWlanTypeView) {
            // Handle click for I don't know my access data
            ((ConnectionWlanTypeView) view).setOnLinkClickListener(iDontKnowMyAccessDataOnClickListener);
        }

        if (view != null) {
            // The left title button always steps back. The right one steps back on a modal view;
            // on a regular screen it asks for confirmation, and confirming stops the timer,
            // cancels the installation and resets analytics only when a communication interface is
            // set.
            view.setOnTitleClickListeners(back -> goBack(),
                    rightBtn -> {
                        if (view instanceof WelcomeModalView) {
                            goBack();
                        } else {
                            IBAppHolder.getDialogAPI().showStopInstallationDialog(v -> {
                                if (welcomeScreenCommunication != null) {
                                    countDownTimer.stop();
                                    welcomeScreenCommunication.cancelInstallation();
                                    AnalyticsPathHelper.clearPathAndResetAppImmersion();
                                }
                            });
                        }
                    });

            // Manage the blue and grey button clicks
            view.setOnButtonClickListeners(blue -> handleBlueButtonClick(), grey -> handleGreyButtonClick());

            // Without a modal view on either side the view is simply replaced
            if (!(view instanceof WelcomeModalView) && !(prevView instanceof WelcomeModalView)) {
                // prevView is null until the first view has been placed.
                if (prevView != null) {
                    baseScreenContainer.removeView(prevView);
                }

                baseScreenContainer.addView(view);
                this.prevView = view;
                // Returning here skips the animation setup below, since neither side is modal.
                return;
            }

            // Otherwise apply needed animation and drop the previous view once it ends
            Animation.AnimationListener listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (prevView != null) {
                        baseScreenContainer.removeView(prevView);
                    }
                    prevView = view;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
            // Both shared animations receive this transition's listener, replacing the previous
            // one. When the slide ends, the old view is removed and this view becomes prevView.
            showAnimation.setAnimationListener(listener);
            hideAnimation.setAnimationListener(listener);

            int childCount = baseScreenContainer.getChildCount();
            // Forward moves add the view on top at index childCount. Back moves insert it just
            // below the current top, so the outgoing modal stays above while it slides out; with 2
            // children, a back move inserts at index 1.
            int idx = addToStack ? childCount : childCount - 1;
            baseScreenContainer.addView(view, idx);

            // A forward move onto a modal slides it in from the bottom over the old screen. A back
            // move to a regular screen slides the previous view out to the bottom, revealing the
            // screen already inserted beneath it.
            if (addToStack && view instanceof WelcomeModalView) {
                view.startAnimation(showAnimation);
            } else if (!addToStack && view instanceof WelcomeScreenView) {
                if (prevView != null) {
                    prevView.startAnimation(hideAnimation);
                }
            }
        }
    }

    /**
     * Maps the current step to its default successor from the stored answers. A new v3 fiber
     * installation with a fixed subscription runs INSTALLATION_START, CLARIFICATION_1 to 4,
     * PACKAGE_FIBER_IB_V3, POSITIONING_IB_V3, POWER_ADAPTER_IB_V3, FIBER_CONNECTION_1_IB_V3,
     * FIBER_CONNECTION_2_IB_V3, SWITCH_ON_FIBER_IB_V3, PLEASE_WAIT_COUNTER,
     * TELEPHONY_SUBSCR_FIBER_IB_V3 and CONNECT_WLAN_NEW_IB. Steps reached only through links, such
     * as LED_INFO or ACCESS_DATA, fall to the default and return themselves.
     */
    private Step getNext(InstallationUserChosenData userChosenData) {
        switch (currentStep) {
            case INSTALLATION_START:
                return Step.CLARIFICATION_1;
            case CLARIFICATION_1:
                return Step.CLARIFICATION_2;
            case CLARIFICATION_2:
                return Step.CLARIFICATION_3;
            case CLARIFICATION_3:
                return Step.CLARIFICATION_4;
            case CLARIFICATION_4: {
                // Only the two FIBER_CONNECTION_1 variants lead to fiber packages. Calling equals
                // on the constant tolerates a null choice, and every other choice picks a copper
                // package by isIBv3; for example, TT83_CONNECTION with isIBv3 false gives
                // PACKAGE_COPPER.
                Step stepForConnectionType = userChosenData.getStepForConnectionType();
                if (Step.FIBER_CONNECTION_1_IB_V3.equals(stepForConnectionType)) {
                    return Step.PACKAGE_FIBER_IB_V3;
                }
                if (Step.FIBER_CONNECTION_1.equals(stepForConnectionType)) {
                    return Step.PACKAGE_FIBER;
                }

                if (userChosenData.isIBv3) {
                    return Step.PACKAGE_COPPER_IB_V3;
                }
                return Step.PACKAGE_COPPER;
            }
            case FIBER_CONNECTION_1:
                return Step.FIBER_CONNECTION_2;
            case FIBER_CONNECTION_1_IB_V3:
                return Step.FIBER_CONNECTION_2_IB_V3;
            case FIBER_CONNECTION_2:
                return Step.SWITCH_ON_FIBER;
            case FIBER_CONNECTION_2_IB_V3:
                return Step.SWITCH_ON_FIBER_IB_V3;
            case TT83_CONNECTION:
            case RJ45_CONNECTION:
            case VIERPOL_CONNECTION:
            case DIGITAL_CONNECTION:
                return Step.SWITCH_ON_COPPER;
            case TT83_CONNECTION_IB_V3:
            case RJ45_CONNECTION_IB_V3:
            case VIERPOL_CONNECTION_IB_V3:
            case DIGITAL_CONNECTION_IB_V3:
                return Step.SWITCH_ON_COPPER_IB_V3;
            case SWITCH_ON_COPPER:
            case SWITCH_ON_FIBER:
            case SWITCH_ON_COPPER_IB_V3:
            case SWITCH_ON_FIBER_IB_V3:
                return Step.PLEASE_WAIT_COUNTER;
            case PACKAGE_COPPER:
            case PACKAGE_FIBER:
                // Replacing a box inserts REPLACE_IB before positioning, and REPLACE_IB then picks
                // the positioning variant by isIBv3.
                return userChosenData.isNewIB ?
                        Step.POSITIONING :
                        Step.REPLACE_IB;
            case PACKAGE_COPPER_IB_V3:
            case PACKAGE_FIBER_IB_V3:
                return userChosenData.isNewIB ?
                        Step.POSITIONING_IB_V3 :
                        Step.REPLACE_IB;
            case POSITIONING:
                return Step.POWER_ADAPTER;
            case POWER_ADAPTER:
            case POWER_ADAPTER_IB_V3:
                // Rejoins the connection branch chosen on CLARIFICATION_3.
                return userChosenData.getStepForConnectionType();
            case PLEASE_WAIT_COUNTER:
            case DEINSTALLATION_OLD_IB:
                // The counter and the deinstallation screen share one helper, which tells them
                // apart by currentStep.
                return getStepForFixedSubscriptionType();
            case POSITIONING_IB_V3:
                return Step.POWER_ADAPTER_IB_V3;
            case REPLACE_IB:
                return userChosenData.isIBv3 ? Step.POSITIONING_IB_V3 : Step.POSITIONING;
            case TELEPHONY_SUBSCR_FIBER:
            case TELEPHONY_SUBSCR_DIGITAL:
            case TELEPHONY_SUBSCR_FIBER_IB_V3:
            case TELEPHONY_SUBSCR_DIGITAL_IB_V3:
                // After a telephony screen, the flow ends on the WLAN step for a new or a replaced
                // box.
                return userChosenData.isNewIB ? Step.CONNECT_WLAN_NEW_IB : Step.CONNECT_WLAN_REPLACE_IB;
            default:
                return currentStep;
        }
    }

    /**
     * The troubleshooting row on CLARIFICATION_3 opens WHAT_CONNECTION, which is pushed on the
     * stack like any forward step.
     */
    protected void clarificationTroubleshootingClick() {
        goNext(Step.WHAT_CONNECTION);
    }

    // region Timer

    private abstract class Counter extends CountDownTimer {
        /**
         * Seconds remaining at the latest tick, kept so a newly built CounterView can start from
         * them; 0 before the first tick.
         */
        protected long lastKnownSecs;
        /**
         * View updated on each tick; replaced every time the counter step is shown.
         */
        protected CounterView counterView;
        /**
         * Guards run() so start() is not called again while counting; onFinish and stop() clear
         * it.
         */
        private boolean isStarted = false;

        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onFinish() {
            // Reaching zero lets the next run() start a fresh 600-second countdown.
            isStarted = false;
        }

        public void run() {
            if (isStarted) {
                return;
            }
            isStarted = true;
            start();
        }

        public void stop() {
            cancel();
            isStarted = false;
        }

        public long getLastKnownSecs() {
            return lastKnownSecs;
        }

        public void setCounterView(CounterView counterView) {
            this.counterView = counterView;
        }
    }

    /**
     * A single timer instance is shared by every visit to the counter step. It is stopped when the
     * view detaches, when the user confirms stopping the installation, and when goBack empties the
     * stack.
     */
    private Counter countDownTimer = new Counter(COUNTING_TIME_SEC * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division yields whole seconds; for example, 599400 / 1000 = 599.
            lastKnownSecs = millisUntilFinished / 1000;
            if (counterView != null) {
                counterView.setTime(lastKnownSecs);
            }
        }
    };

    // endregion

    // region Handlers

    private Step getStepForFixedSubscriptionType() {
        // After the counter, a replaced box first gets DEINSTALLATION_OLD_IB. On that screen
        // currentStep differs, so the same call then moves on to the subscription decision.
        if (!userChosenData.isNewIB() && Step.PLEASE_WAIT_COUNTER.equals(currentStep)) {
            return Step.DEINSTALLATION_OLD_IB;
        }
        if (userChosenData.isFixedSubscription()) {
            Step stepForConnectionType = userChosenData.getStepForConnectionType();
            // stepForConnectionType must be set by now, since switching on a null enum throws
            // NullPointerException. Digital choices get the digital telephony screen; any other
            // gets the fiber one by isIBv3, so TT83_CONNECTION_IB_V3 with isIBv3 gives
            // TELEPHONY_SUBSCR_FIBER_IB_V3.
            switch (stepForConnectionType) {
                case DIGITAL_CONNECTION:
                    return Step.TELEPHONY_SUBSCR_DIGITAL;
                case DIGITAL_CONNECTION_IB_V3:
                    return Step.TELEPHONY_SUBSCR_DIGITAL_IB_V3;
                default:
                    return userChosenData.isIBv3 ? Step.TELEPHONY_SUBSCR_FIBER_IB_V3 : Step.TELEPHONY_SUBSCR_FIBER;
            }
        } else {
            // Without a fixed subscription, the telephony screens are skipped.
            return userChosenData.isNewIB ? Step.CONNECT_WLAN_NEW_IB : Step.CONNECT_WLAN_REPLACE_IB;
        }
    }

    /**
     * The two WLAN steps mark which kind of installation was completed and then finish the flow.
     * ACCESS_DATA opens the customer center link, and every other step advances to the precomputed
     * nextStep.
     */
    protected void handleBlueButtonClick() {
        if (Step.CONNECT_WLAN_NEW_IB.equals(currentStep)) {
            IBAppHolder.getApp().setIBNewInstallationJustCompleted(true);
            performCompleteInstallationActions();
        } else if (Step.CONNECT_WLAN_REPLACE_IB.equals(currentStep)) {
            IBAppHolder.getApp().setIBReplaceInstallationJustCompleted(true);
            performCompleteInstallationActions();
        } else if (Step.ACCESS_DATA.equals(currentStep)) {
            NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.IBInstallationAccessDataCustomerCenterButtonLink));
        } else {
            goNext(nextStep);
        }
    }

    /**
     * Acts only on the four listed steps and does nothing elsewhere; on both WLAN steps it opens
     * the system Wi-Fi settings.
     */
    protected void handleGreyButtonClick() {
        if (Step.PLEASE_WAIT_COUNTER.equals(currentStep)) {
            goNext(userChosenData.isIBv3 ? Step.LED_TROUBLESHOOTING_IB_V3 : Step.LED_TROUBLESHOOTING);
        } else if (Step.CONNECT_WLAN_NEW_IB.equals(currentStep) || Step.CONNECT_WLAN_REPLACE_IB.equals(currentStep)) {
            getContext().startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        } else if (Step.ACCESS_DATA.equals(currentStep)) {
            NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.IBInstallationAccessDataSetupLoginButtonLink));
        } else if (Step.INSTALLATION_START.equals(currentStep)) {
            NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.IBDiscoverInternetBoxLink));
        }
    }

    // endregion

    // region Listeners

    private View.OnClickListener telephonySubscriptionOnRegistrationInfoClickListener = v -> goNext(Step.REGISTRATION_MODE);

    /**
     * The telephony screen's two info links open the registration mode step and the telephony
     * adapter variant matching isIBv3.
     */
    private View.OnClickListener telephonySubscriptionOnPhonePlugInfoClickListener = v -> goNext(userChosenData.isIBv3 ? Step.TELEPHONY_ADAPTER_IB_V3 : Step.TELEPHONY_ADAPTER);

    private View.OnClickListener iDontKnowMyAccessDataOnClickListener = v -> goNext(Step.ACCESS_DATA);

    // endregion

    // region Animation

    private Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.in_from_bottom);
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already set
     * when both shared animations are loaded here.
     */
    private Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_bottom);

    // endregion

    // region Back press handling

    /**
     * Check if user stays at first step of wizard.
     *
     * @return true if there is first step in wizard.
     */
    public boolean isThisFirstStep() {
        // The size is 1 when only the initial step has been pushed, and 0 before any step is
        // shown.
        return stepsStack.size() <= 1;
    }

    /**
     * Go to previous step, or cancel the installation when there is none.
     */
    public void goBack() {
        // Pops the shown step. For example, [INSTALLATION_START, CLARIFICATION_1, CLARIFICATION_2]
        // becomes [INSTALLATION_START, CLARIFICATION_1], and CLARIFICATION_1 is shown again
        // without a second push.
        if (!stepsStack.isEmpty()) {
            stepsStack.remove(stepsStack.size() - 1);
        }
        if (!stepsStack.isEmpty()) {
            Step prevStep = stepsStack.get(stepsStack.size() - 1);
            goBack(prevStep);
        } else {
            // With nothing left, the timer stops and the host cancels the installation, so the
            // communication interface must be set.
            countDownTimer.stop();
            welcomeScreenCommunication.cancelInstallation();
        }
    }

    // endregion

    // region Analytics

    private int getStepAnalyticsInfo(Step step) {
        // Builds a throwaway view of the step only to read its analytics path resource.
        return step.viewSupplier.apply(getContext()).getAnalyticsPath();
    }

    private void analyticsStepNext(Step step) {
        int resInfo = getStepAnalyticsInfo(step);
        // Levels for the first three clarification screens are added with the flag from
        // isAnalyticsQuasiState set to true.
        AnalyticsPathHelper.addLevelAndTrackNavigation(resInfo, isAnalyticsQuasiState(resInfo));
    }

    private void analyticsStepBack() {
        AnalyticsPathHelper.removeLastLevelAndTrackNavigation();
    }

    /**
     * Clears any leftover path, then seeds two root levels. It adds Login then IBInstall when the
     * app immersion path starts with the Login analytics string, and Internet then InternetBox
     * otherwise.
     */
    private void initAnalytics() {
        if (!AnalyticsPathHelper.isPathEmpty()) {
            AnalyticsPathHelper.clearPath();
        }
        if (AppImmersionTrackingHelper.getPath().startsWith(AppHolder.getString(R.string.analytics_Login))) {
            AnalyticsPathHelper.addLevel(R.string.analytics_Login, false);
            AnalyticsPathHelper.addLevel(R.string.analytics_IBInstall, false);
        } else {
            AnalyticsPathHelper.addLevel(R.string.analytics_Internet, false);
            AnalyticsPathHelper.addLevel(R.string.analytics_InternetBox, false);
        }
    }

    /**
     * True only for the analytics resources of CLARIFICATION_1 to CLARIFICATION_3.
     */
    private boolean isAnalyticsQuasiState(int res) {
        return res == R.string.analytics_IBInstallStep_Clarification1
                || res == R.string.analytics_IBInstallStep_Clarification2
                || res == R.string.analytics_IBInstallStep_Clarification3;
    }

    // endregion

    //endregion
}
