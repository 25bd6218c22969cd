/*
 * Runs settings actions on the home box behind an admin or VoIP login, and reports each outcome to
 * a single Android Handler as a ResultCode ordinal in Message.what. authorizeAndRunAction stores a
 * Mode, logs in if needed (stored password, login dialog, or VoIP session), and then
 * proceedWithMode dispatches to guest WLAN, WLAN toggle or access-point start work. WLAN work goes
 * to a WLANController, which calls back through the OnWLANUpdateListener methods. Starting the
 * access point is a chain of RxJava polls: start AP, poll AP status, start data access, poll it,
 * then optionally poll device availability. All of this shares one singleton instance whose
 * Disposable fields keep each request from running twice at once.
 */
package com.dorvovex.internetbox.controller.settings;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener;
import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.dialog.utils.DialogId;
import com.dorvovex.internetbox.dialog.utils.DialogListener;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.interfaces.SessionCheckListener;
import com.dorvovex.internetbox.listeners.LoginResponseListener;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Class providing control over authorization, setting start AP and changing state of different WLAN types.
 */
@Deprecated
public class SettingsLauncher implements ListMaterialDialogListener, WLANController.OnWLANUpdateListener, SessionCheckListener,
        WLANUtils.WLANUtilsClientInterface {

    /**
     * Dialog tags that onPositiveDialogClickWithItem and onNegativeDialogClick compare against
     * MaterialDialog.getTag(). Only the guest WLAN tags are handled there.
     */
    public static final String GUEST_WLAN_TOGGLE_DIALOG_TAG = "GUEST_WLAN_TOGGLE_DIALOG_TAG";
    public static final String ENABLE_GUEST_WLAN_DIALOG_TAG = "ENABLE_GUEST_WLAN";
    public static final String DISABLE_WLAN_DIALOG_TAG = "DISABLE_WLAN";
    public static final String ENABLE_AP_DIALOG_TAG = "ENABLE_AP";
    /**
     * All delays and timeouts are in milliseconds. The AP and data-access values drive the Rx
     * polls in startCheckingAPStatus and startCheckingDataAccessStatus, and their sum sizes the
     * progress dialog. The device-active values drive CheckDeviceActiveTask.
     */
    public static final long CHECK_AP_START_DELAY = 5000;
    public static final long CHECK_DEVICE_ACTIVE_TIMEOUT = 120_000;
    public static final long AP_START_TIMEOUT = 150_000;
    public static final long DATA_ACCESS_START_TIMEOUT = 60_000;
    public static final long CHECK_DATA_ACCESS_START_DELAY = 3000;
    public static final long CHECK_DEVICE_ACTIVE_DELAY = 1000;
    /**
     * The single shared instance created by getInstance. All state below, including pending
     * disposables and the apOn/dataAccessOn flags, is shared by every caller.
     */
    private static SettingsLauncher settingsLauncher;
    private InternetBoxApplication app;
    private Mode mode;
    /**
     * Cached result of the AP checks. checkCentralStorageMode and the pollers set these flags, and
     * finish does not reset them. isCentralStorageAvailable needs both to be true.
     */
    private boolean apOn = false;
    private boolean dataAccessOn = false;
    /**
     * Each disposable guards one kind of request. Before starting, callers test
     * DisposableUtils.notEmitting, so a request of the same kind that is still running makes the
     * new one get skipped. finish disposes all of them except internetBoxDeviceLocalIPDisposable's
     * partner streams listed there.
     */
    private Disposable loginDisposable;
    private Disposable passwordStatusDisposable;
    private Disposable startAPDisposable;
    private Disposable checkAPDisposableTimer;
    private Disposable checkDataAccessDisposableTimer;
    private Disposable checkAPDisposable;
    private Disposable startDataAccessDisposable;
    private Handler settingsHandler;
    private Disposable internetBoxDeviceLocalIPDisposable;
    private WLANController wlanController;
    /**
     * Created once per instance and restarted through resetAndRun after data access comes up while
     * the NAS is logged in.
     */
    private CheckDeviceActiveTask checkDeviceActiveTask = new CheckDeviceActiveTask();

    /**
     * A single listener object is reused for every login request. login() replaces its password
     * and callback interface before subscribing, so a response still in flight reports to
     * whichever interface was set last.
     */
    private LoginResponseListener loginResponseListener = new LoginResponseListener();
    /**
     * Default callback set used by the private login(String), routing login results back into this
     * instance's own result, mode-dispatch and failure handling.
     */
    private LoginResponseListener.LoginResponseInterface loginResponseInterface = new LoginResponseListener.LoginResponseInterface() {
        @Override
        public void sendResultCode(ResultCode resultCode) {
            SettingsLauncher.this.sendResultCode(resultCode);
        }

        @Override
        public void proceedWithMode() {
            SettingsLauncher.this.proceedWithMode();
        }

        @Override
        public void loginFailed() {
            SettingsLauncher.this.loginFailed();
        }

        @Override
        public void loginFailedWithNotCorrectPassword() {
            SettingsLauncher.this.loginFailedWithNotCorrectPassword();
        }
    };

    /**
     * Handles the password-recovery status query. The result is dropped when no activity is
     * current or it is finishing, so no dialog is shown on a dead screen. Errors show the
     * box-not-found notice through handleError.
     */
    private RetrofitResponseListener<NPPasswordRecoveryStatusResponse>
            getPasswordRecoveryStatusResponseListener = new RetrofitResponseListener<NPPasswordRecoveryStatusResponse>() {
        @Override
        public void onSuccess(NPPasswordRecoveryStatusResponse data) {
            Activity activity = AppHolder.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            boolean showPasswordRecovery = data.isPasswordRecoveryEnabled();
            showLoginDialog(showPasswordRecovery);
        }

        @Override
        public void onError(Throwable exception) {
            handleError("checkPasswordRecoveryAndShowLoginDialog", exception);
        }
    };

    /**
     * Positive answer to the switch-off warning goes straight to toggleWLAN(false). Negative
     * answers here and for the AP dialog both cancel.
     */
    private DialogListener onPositiveChoiceListener = dialog -> toggleWLAN(false);

    private DialogListener onNegativeChoiceListener = dialog -> onNegativeClicked();

    /**
     * Positive answer to the AP choice dialog begins the AP start sequence in startAP.
     */
    private DialogListener apPositiveChoiceListener = dialog -> startAP();

    private DialogListener apNegativeChoiceListener = dialog -> onNegativeClicked();


    public void setMode(Mode newMode) {
        mode = newMode;
    }

    /**
     * Private so that getInstance is the only way in. The WLANController receives this instance as
     * its update listener.
     */
    private SettingsLauncher(Handler handler) {
        settingsHandler = handler;
        app = IBAppHolder.getApp();
        wlanController = new WLANController(this);
    }

    /**
     * Lazily creates the singleton. On later calls it only swaps the Handler, so results from work
     * still in flight go to the most recent caller's handler.
     */
    public static SettingsLauncher getInstance(Handler handler) {
        if (settingsLauncher == null) {
            settingsLauncher = new SettingsLauncher(handler);
        } else {
            settingsLauncher.settingsHandler = handler;
        }
        return settingsLauncher;
    }

    /**
     * Switching WLAN off locally first asks for confirmation, since the box may be reached over
     * that WLAN. Switching on, or any change during remote access, toggles at once.
     */
    public void launchWLAN(boolean isOn, boolean wlanCombined) {
        wlanController.setWlanCombined(wlanCombined);
        if (!isOn && !IBAppHolder.getApp().isRemoteAccess()) {
            IBAppHolder.getDialogAPI().showWlanSwitchOffWarningDialog(onPositiveChoiceListener, onNegativeChoiceListener);
        } else {
            toggleWLAN(isOn);
        }
    }

    /**
     * Cancels the pending action and removes the central storage loading dialog that may be
     * showing.
     */
    private void onNegativeClicked() {
        sendResultCode(ResultCode.ACTION_CANCEL);
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
    }

    /**
     * True when a session already exists (admin, or VoIP where unauthorized settings access is
     * supported) and the mode does not demand a fresh admin login. Example: an admin session with
     * CHANGE_WLAN returns true, but the same session with START_AP returns false and forces login.
     */
    private boolean adminLoginNotRequired(Mode mode) {
        return (app.isAuthorizedAsAdmin() ||
                (app.isUnauthorizedSettingsAccessSupported() && app.getVoipSession() != null)) &&
                !mode.equals(Mode.LOGIN_AS_ADMIN) &&
                !mode.equals(Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG) &&
                !mode.equals(Mode.SMARTVOICE_USER_DISABLED) &&
                !mode.equals(Mode.SAVE_WLAN_CONFIGURATION) &&
                !mode.equals(Mode.START_AP);
    }

    /**
     * Entry point for every action. A null mode does nothing and sends no result code. Otherwise
     * the mode is stored for proceedWithMode and one of three paths runs: reuse the session, log
     * in with the stored password, or ask for one.
     */
    public void authorizeAndRunAction(Mode mode) {
        if (mode == null) {
            return;
        }

        this.mode = mode;
        String password = app.getAdminPassword();

        // With a usable session, the box's local IP is fetched as a liveness check before the
        // action runs. Null data or a 401 means the session is invalid. Any other error means the
        // box was not found.
        if (adminLoginNotRequired(mode)) {
            if (app.isAuthorized()) {
                // When a previous IP check is still pending, this call starts nothing. The pending
                // check will still call proceedWithMode, which reads the mode field stored just
                // above.
                if (DisposableUtils.notEmitting(internetBoxDeviceLocalIPDisposable)) {
                    internetBoxDeviceLocalIPDisposable = NPClientRetrofitAPIHelper.getInternetBoxDeviceLocalIP()
                            .subscribe(internetBoxDeviceLocalResponse -> {
                                if (internetBoxDeviceLocalResponse.getData() != null) {
                                    proceedWithMode();
                                } else {
                                    sessionInvalidated();
                                }
                            }, exception -> {
                                Log.e(this, exception);
                                if (exception instanceof RetrofitException && ((RetrofitException) exception).isResponseUnauthorized()) {
                                    sessionInvalidated();
                                } else {
                                    internetBoxNotFound();
                                }
                            });
                }
            } else {
                // Logs in as VoIP, then re-enters this method. By then isAuthorized() should be
                // true, so the IP check above runs. If the VoIP login fails, the error is
                // logged and ACTION_ERROR is sent.
                loginDisposable = app.getSettingsController().loginAsVoipImediatelly()
                        .subscribe(() ->
                                        authorizeAndRunAction(mode)
                                ,
                                error -> {
                                    // The VoIP login error is logged and ACTION_ERROR is sent, so
                                    // the action does not run.
                                    Log.e(this, "authorizeAndRun", error.getMessage());
                                    sendResultCode(ResultCode.ACTION_ERROR);
                                }
                        );
            }
        } else if (password != null) {
            // A stored admin password is tried without showing a dialog. Its result comes back
            // through loginResponseInterface.
            login(password);
        } else {
            // With no session and no stored password, the login dialog is shown after the box is
            // asked whether password recovery is offered.
            checkPasswordRecoveryAndShowLoginDialog();
        }
    }

    private void displayAPChoiceDialog() {
        IBAppHolder.getDialogAPI().showDisplayAPDialog(apPositiveChoiceListener, apNegativeChoiceListener);
    }

    /**
     * Ends the AP start sequence: disposes every stream, removes the loading dialog, clears the
     * preview flag and sends the raw ordinal. Unlike sendResultCode it does not check
     * settingsHandler for null.
     */
    private void finish(int resultCode) {
        DisposableUtils.dispose(loginDisposable, passwordStatusDisposable,
                internetBoxDeviceLocalIPDisposable, checkAPDisposable,
                checkAPDisposableTimer, startAPDisposable, startDataAccessDisposable,
                checkDataAccessDisposableTimer);
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
        setMovedToPreview(false);
        settingsHandler.sendEmptyMessage(resultCode);
    }

    private void checkPasswordRecoveryAndShowLoginDialog() {
        checkPasswordRecoveryAndShowLoginDialog(getPasswordRecoveryStatusResponseListener);
    }

    /**
     * Public variant lets callers supply their own handler for the recovery status. The loading
     * dialog is removed first so the login dialog that follows is not hidden behind it.
     */
    public void checkPasswordRecoveryAndShowLoginDialog(RetrofitResponseListener responseListener) {
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
        if (DisposableUtils.notEmitting(passwordStatusDisposable)) {
            passwordStatusDisposable = NPClientRetrofitAPIHelper.getPasswordRecoveryStatus()
                    .subscribe(responseListener);
        }
    }

    /**
     * Both branches show the same admin password dialog. OK logs in with the typed password, and
     * cancel sends ACTION_CANCEL. Only when recovery is enabled is a recovery listener given,
     * which sends CHANGE_PASSWORD_CODE.
     */
    public void showLoginDialog(boolean showPasswordRecovery) {
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
        if (showPasswordRecovery) {
            IBAppHolder.getDialogAPI().showEnterAdminPasswordDialog(
                    dialogOk -> {
                        if (dialogOk instanceof LoginDialog) {
                            LoginDialog loginDialog = (LoginDialog) dialogOk;
                            String password = loginDialog.getPassword();
                            login(password);
                        }
                    },
                    recovery -> sendResultCode(ResultCode.CHANGE_PASSWORD_CODE),
                    cancel -> sendResultCode(ResultCode.ACTION_CANCEL));
        } else {
            IBAppHolder.getDialogAPI().showEnterAdminPasswordDialog(
                    dialogOk -> {
                        if (dialogOk instanceof LoginDialog) {
                            LoginDialog loginDialog = (LoginDialog) dialogOk;
                            String password = loginDialog.getPassword();
                            login(password);
                        }
                    },
                    null,
                    cancel -> sendResultCode(ResultCode.ACTION_CANCEL));
        }
    }

    /**
     * Variant for callers that handle OK and cancel themselves. No recovery listener is passed.
     */
    public void showLoginDialog(DialogListener onOkListener, DialogListener onCancelListener) {
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
        IBAppHolder.getDialogAPI().showEnterAdminPasswordDialog(
                onOkListener,
                null,
                onCancelListener);
    }

    /**
     * Shown only when storage is not yet available. Its length counts only the steps still to do.
     * Example: with both off it is 150000 + 60000 = 210000 ms. With the AP already on it is 0 +
     * 60000 = 60000 ms.
     */
    private void showAPProgressDialog() {
        if (!isCentralStorageAvailable()) {
            long apTimeout = apOn ? 0 : AP_START_TIMEOUT;
            long dataAccessTimeout = dataAccessOn ? 0 : DATA_ACCESS_START_TIMEOUT;
            long totalWaitingTime = apTimeout + dataAccessTimeout;
            IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
            IBAppHolder.getDialogAPI().showCentralStorageFakeLoadingProgress(totalWaitingTime);
        }
    }

    @Override
    public void onPositiveDialogClickWithItem(MaterialDialog selectedMaterialDialog, int index) {
        // The tag is cast to String for the switch. A positive choice from either guest WLAN
        // dialog enables guest WLAN with the chosen timer index.
        switch ((String) selectedMaterialDialog.getTag()) {
            case ENABLE_GUEST_WLAN_DIALOG_TAG:
            case GUEST_WLAN_TOGGLE_DIALOG_TAG:
                setGuestWLAN(true, index);
                break;
        }
    }

    @Override
    public void onNegativeDialogClick(MaterialDialog materialDialog) {
        // Only the toggle dialog's negative button reports ACTION_CANCEL. The enable dialog's
        // negative button sends nothing.
        switch ((String) materialDialog.getTag()) {
            case GUEST_WLAN_TOGGLE_DIALOG_TAG:
                sendResultCode(ResultCode.ACTION_CANCEL);
                break;
        }
    }

    @Override
    public void setGuestWLAN(boolean isOn, int selectedTimer) {
        wlanController.setGuestWLAN(isOn, selectedTimer);
        trackGuestWLANAnalytics(selectedTimer, isOn);
    }

    /**
     * Builds the analytics path from levels. When switching on, the timer is read after the
     * controller call: a value of 0 tags it "On", anything else "Edit". Index 0, 1 and 2 add 6h,
     * 24h and do-not-switch-off. Any other index adds no timer level.
     */
    private void trackGuestWLANAnalytics(int selectTimerIndex, boolean isOn) {
        AnalyticsAction analyticsAction = new AnalyticsAction(R.string.analytics_GuestWLAN);
        if (isOn) {
            if (getGuestWLANTimer() == 0) {
                analyticsAction.addLevel(R.string.analytics_On);
            } else {
                analyticsAction.addLevel(R.string.analytics_Edit);
            }

            switch (selectTimerIndex) {
                case 2:
                    analyticsAction.addLevel(R.string.analytics_DoNotSwitchOff);
                    break;

                case 0:
                    analyticsAction.addLevel(R.string.analytics_6h);
                    break;

                case 1:
                    analyticsAction.addLevel(R.string.analytics_24h);
                    break;
            }

        } else {
            analyticsAction.addLevel(R.string.analytics_Off);
        }
        analyticsAction.send();
    }

    private void handleError(String tag, Throwable throwable) {
        Log.e(this, tag, throwable);
        internetBoxNotFound();
    }

    /**
     * Also the failure path for most network errors here. It drops the stored admin password and
     * the app's admin session before the notice, so the next attempt asks for login again.
     */
    @Override
    public void internetBoxNotFound() {
        clearAdminSession();
        IBAppHolder.getDialogAPI().showInternetBoxNotFoundNotice();
    }

    private void clearAdminSession() {
        loginResponseListener.setAdminPassword(null);
        app.clearAdminSession();
    }

    /**
     * Forgets the stored password and hands control to the app, which receives this instance as a
     * SessionCheckListener and may call continueAfterSessionInvalidated.
     */
    @Override
    public void sessionInvalidated() {
        loginResponseListener.setAdminPassword(null);
        app.handleAdminSessionInvalidated(this);
    }

    private void login(String adminPassword) {
        login(adminPassword, loginResponseInterface);
    }

    /**
     * The password and callback are set on the shared listener before the guard check. A call made
     * while a login is pending therefore only redirects the pending result and sends no second
     * request. The user name is fixed to "admin".
     */
    public void login(String adminPassword, LoginResponseListener.LoginResponseInterface loginResponseInterface) {
        loginResponseListener.setAdminPassword(adminPassword);
        loginResponseListener.setLoginResponseInterface(loginResponseInterface);
        if (DisposableUtils.notEmitting(loginDisposable)) {
            loginDisposable = NPClientRetrofitAPIHelper.login("admin", adminPassword).subscribe(loginResponseListener);
        }
    }

    /**
     * Runs the stored mode once authorization succeeded. The login modes only report
     * LOGIN_SUCCESS, and START_AP begins the AP status check.
     */
    public void proceedWithMode() {
        switch (mode) {
            case GUEST_WLAN_TOGGLE:
                proceedWithLaunchGuestWlanToggle();
                break;
            case GUEST_WLAN_TIMER:
                proceedWithEditGuestWlanTimer();
                break;
            case GUEST_WLAN_SHOW_PASSWORD:
                proceedWithShowGuestWlanPassword();
                break;
            case LOGIN:
            case LOGIN_AS_ADMIN:
            case LOGIN_AS_ADMIN_WITHOUT_DIALOG:
                sendResultCode(ResultCode.LOGIN_SUCCESS);
                break;
            case START_AP:
                checkCentralStorageMode();
                break;
            case CHANGE_WLAN:
                changeWLAN();
                break;
            case LAUNCH_GUEST_WLAN:
                proceedWithLaunchGuestWlan();
                break;
            case SMARTVOICE_USER_DISABLED:
                sendResultCode(ResultCode.SMARTVOICE_USER_RESTORE);
                break;
            case SAVE_WLAN_CONFIGURATION:
                sendResultCode(ResultCode.SAVE_WLAN_CONFIGURATION);
                break;
        }
    }

    /**
     * When guest WLAN is on it is switched off with timer index 0. When it is off, the timer
     * dialog opens with index 0 passed in, and the choice returns through
     * onPositiveDialogClickWithItem.
     */
    private void proceedWithLaunchGuestWlanToggle() {
        boolean powerOn = false;
        int selectedTimer = 0;
        if (isWLANOn(WLANEventType.GUEST)) {
            setGuestWLAN(powerOn, selectedTimer);
        } else {
            IBAppHolder.getDialogAPI().showGuestWLANPowerOnTimesFromToggleDialog(this, selectedTimer);
        }
    }

    /**
     * When guest WLAN is off nothing happens and no result code is sent.
     */
    private void proceedWithEditGuestWlanTimer() {
        if (isWLANOn(WLANEventType.GUEST)) {
            IBAppHolder.getDialogAPI().showGuestWLANPowerOnTimesFromToggleDialog(this, getGuestWLANTimer());
        }
    }

    /**
     * Fresh guest WLAN details are fetched before the password is shown. A failure maps to
     * ACTION_ERROR or ACTION_FAILED according to the listener's isError flag.
     */
    private void proceedWithShowGuestWlanPassword() {
        getGuestWLANDetails(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                WLANUtils.showGuestWlanPassword(SettingsLauncher.this);
            }

            @Override
            public void handleFailed(boolean isError) {
                sendResultCode(isError ? ResultCode.ACTION_ERROR : ResultCode.ACTION_FAILED);
            }
        });
    }

    /**
     * After the details load, onGotGuestWLANDetailsSuccess chooses between the disable dialog and
     * the timer dialog.
     */
    private void proceedWithLaunchGuestWlan() {
        getGuestWLANDetails(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                onGotGuestWLANDetailsSuccess();
            }

            @Override
            public void handleFailed(boolean isError) {
                onGotGuestWLANDetailsError();
            }
        });
    }

    /**
     * Inverts the current main WLAN state and keeps the controller's combined flag, so switching
     * off here still passes through the warning dialog in launchWLAN.
     */
    private void changeWLAN() {
        launchWLAN(!isWLANOn(WLANEventType.WLAN), wlanController.isWlanCombined());
    }

    public boolean isWLANOn(WLANEventType eventType) {
        return this.wlanController.isOn(eventType);
    }

    /**
     * Does nothing when no handler is set. The receiver decodes the ordinal with ResultCode.get,
     * so reordering ResultCode constants changes what the receiver sees.
     */
    @Override
    public void sendResultCode(ResultCode resultCode) {
        if (settingsHandler != null) {
            settingsHandler.sendEmptyMessage(resultCode.ordinal());
        }
    }

    private void setMovedToPreview(boolean isMovedToPreview) {
        app.setMovedToPreview(isMovedToPreview);
    }

    /**
     * These start and stop pairs forward to WLANController's polling for one event type each:
     * guest, main WLAN and scheduler.
     */
    public void startGuestWLANUpdate() {
        wlanController.startUpdateTask(WLANEventType.GUEST);
    }

    public void stopGuestWLANUpdate() {
        wlanController.stopUpdateTask(WLANEventType.GUEST);
    }

    public void startWLANUpdate() {
        wlanController.startUpdateTask(WLANEventType.WLAN);
    }

    public void stopWLANUpdate() {
        wlanController.stopUpdateTask(WLANEventType.WLAN);
    }

    public void startWLANSchedulerUpdate() {
        wlanController.startUpdateTask(WLANEventType.SCHEDULER);
    }

    public void stopWLANSchedulerUpdate() {
        wlanController.stopUpdateTask(WLANEventType.SCHEDULER);
    }

    public void getGuestWLANDetails(InternetBoxResponseListener listener) {
        wlanController.getGuestWifiDetails(listener);
    }

    public int getGuestWLANTimer() {
        return wlanController.getGuestWLANTimer();
    }

    public long getGuestRemainingTime() {
        return wlanController.getGuestRemainingTime();
    }

    @Override
    public void onGotGuestWLANDetailsSuccess() {
        dismissDialog();
        if (isWLANOn(WLANEventType.GUEST)) {
            WLANUtils.showDisableGuestWlanDialog(this);
        } else {
            IBAppHolder.getDialogAPI().showGuestWLANPowerOnTimesFromEnableDialog(this, getGuestWLANTimer());
        }
    }

    @Override
    public void onGotGuestWLANDetailsError() {
        dismissDialog();
    }

    /**
     * The current progress dialog is only removed while an activity is current. The central
     * storage loading dialog is removed in every case.
     */
    private void dismissDialog() {
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
        if (AppHolder.getCurrentActivity() != null) {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    @Override
    public void onSetGuestWLANSuccess(boolean isOn) {
        sendResultCode(ResultCode.GUEST_WLAN_UPDATE);
        WLANUtils.showGuestWLANInfoDialog(isOn, this);
    }

    @Override
    public void onSetGuestWLANError() {
        dismissDialog();
    }

    /**
     * Reads four flags one after another, and each step only queries the box if the one before it
     * was on. Example: first AP off leaves every flag false, so the AP dialog is shown after a
     * single request. All four on sends AP_READY_CODE. Any request error sends ACTION_ERROR and
     * the not-found notice.
     */
    private void checkCentralStorageMode() {
        if (DisposableUtils.notEmitting(checkAPDisposable)) {
            checkAPDisposable = Single.just(new APStatus())
                    .flatMap(this::checkFirstApStatus)
                    .flatMap(this::checkSecondAPStatus)
                    .flatMap(this::checkDataOnTheMoveEnabled)
                    .flatMap(this::checkDataOnTheMovePairing)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apStatus -> {
                                apOn = apStatus.isAPOn();
                                dataAccessOn = apStatus.isDataAccessOnTheMoveOn();
                                Log.d(this, "onAPChecked ap " + apOn + " data " + dataAccessOn);
                                if (isCentralStorageAvailable()) {
                                    Log.d(this, "APReady");
                                    sendResultCode(ResultCode.AP_READY_CODE);
                                } else {
                                    displayAPChoiceDialog();
                                }
                            },
                            exception -> {
                                Log.e(this, "checkCentralStorageMode internetBoxNotFound exception", exception);
                                sendResultCode(ResultCode.ACTION_ERROR);
                                internetBoxNotFound();
                            });
        }
    }


    /**
     * The four check steps fill the same mutable APStatus in doOnSuccess and pass it on. Steps
     * after the first return it unchanged when the flag before them is false.
     */
    private Single<APStatus> checkFirstApStatus(APStatus apStatus) {
        return NPClientRetrofitAPIHelper.getFirstAPStatus()
                .doOnSuccess(status -> apStatus.firstAPOn = status.isOn())
                .map(status -> apStatus);
    }


    private Single<APStatus> checkSecondAPStatus(APStatus apStatus) {
        return apStatus.firstAPOn ? NPClientRetrofitAPIHelper.getSecondAPStatus()
                .doOnSuccess(status -> apStatus.secondAPOn = status.isOn())
                .map(status -> apStatus)
                : Single.just(apStatus);
    }

    private Single<APStatus> checkDataOnTheMoveEnabled(APStatus apStatus) {
        return apStatus.secondAPOn ? NPClientRetrofitAPIHelper.getDataOnTheMoveEnabled()
                .doOnSuccess(status -> apStatus.dataAccessOn = status.isOn())
                .map(status -> apStatus)
                : Single.just(apStatus);
    }

    private Single<APStatus> checkDataOnTheMovePairing(APStatus apStatus) {
        return apStatus.dataAccessOn ? NPClientRetrofitAPIHelper.getDataOnTheMovePairing()
                .doOnSuccess(status -> apStatus.dataAccessPairingOn = status.isOn())
                .map(status -> apStatus)
                : Single.just(apStatus);
    }

    /**
     * The loading dialog and the preview flag are set on subscribe, before the start request
     * returns. Success moves to status polling. Failure shows the not-found notice.
     */
    private void startAP() {
        if (DisposableUtils.notEmitting(startAPDisposable)) {
            startAPDisposable = NPClientRetrofitAPIHelper.toggleAP(true)
                    .doOnSubscribe(disposable -> {
                        setMovedToPreview(true);
                        showAPProgressDialog();
                    })
                    .subscribe(baseResponse -> startCheckingAPStatus(),
                            exception -> handleError("startAPDisposable", exception));
        }
    }

    private void startCheckingAPStatus() {
        if (DisposableUtils.notEmitting(checkAPDisposableTimer)) {
            // The first poll runs CHECK_AP_START_DELAY (5 s) after the start request, then every 5
            // s. The stream fails with a timeout error once AP_START_TIMEOUT (150 s) has passed,
            // and it is then reported as the box not being found.
            checkAPDisposableTimer = Observable.interval(CHECK_AP_START_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .mergeWith(Observable.timer(AP_START_TIMEOUT, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .flatMap(t -> Observable.<Long>error(new TimeoutException())))
                    .subscribeOn(Schedulers.computation())
                    .observeOn((AndroidSchedulers.mainThread()))
                    .subscribe(timer -> {
                                // Each tick reads both AP flags. Once both are on, the poll and
                                // start streams are disposed and data access is started. A tick is
                                // skipped while the previous check, which shares
                                // checkAPDisposable, is still running.
                                if (DisposableUtils.notEmitting(checkAPDisposable)) {
                                    checkAPDisposable = Single.just(new APStatus())
                                            .flatMap(this::checkFirstApStatus)
                                            .flatMap(this::checkSecondAPStatus)
                                            .subscribe(apStatus -> {
                                                if (apStatus.isAPOn()) {
                                                    DisposableUtils.dispose(checkAPDisposableTimer, startAPDisposable);
                                                    apOn = true;
                                                    startDataAccessOnTheMove();
                                                }
                                            }, error -> {
                                                    // 404 and 504 responses, and errors that are not
                                                    // RetrofitException, are ignored so the next tick
                                                    // retries. Other HTTP errors end polling and show
                                                    // the not-found notice.
                                                    if ((error instanceof RetrofitException) &&
                                                            !((RetrofitException) error).isResponseNotFound() &&
                                                            !((RetrofitException) error).isResponseGatewayTimeout()) {
                                                            DisposableUtils.dispose(checkAPDisposableTimer, startAPDisposable);
                                                            handleError("ckeckAPDisposable", error);
                                                        }
                                                    });
                                }
                            },
                            exception -> handleError("ckeckAPDisposable", exception)
                    );
        }
    }

    /**
     * Second stage, reached only after the AP was confirmed on. A successful start request leads
     * to polling the data-access status.
     */
    private void startDataAccessOnTheMove() {
        if (DisposableUtils.notEmitting(startDataAccessDisposable)) {
            startDataAccessDisposable = NPClientRetrofitAPIHelper.toggleDataOnTheMove(true)
                    .subscribe(baseResponse -> startCheckingDataAccessStatus(),
                            exception -> handleError("startDataAccessDisposable", exception));
        }
    }

    private void startCheckingDataAccessStatus() {
        if (DisposableUtils.notEmitting(checkDataAccessDisposableTimer)) {
            // Same pattern as the AP poll: first check after CHECK_DATA_ACCESS_START_DELAY (3 s),
            // then every 3 s, failing with a timeout after DATA_ACCESS_START_TIMEOUT (60 s) and
            // ending in the not-found notice.
            checkDataAccessDisposableTimer = Observable.interval(CHECK_DATA_ACCESS_START_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .mergeWith(Observable.timer(DATA_ACCESS_START_TIMEOUT, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .flatMap(t -> Observable.<Long>error(new TimeoutException())))
                    .subscribeOn(Schedulers.computation())
                    .observeOn((AndroidSchedulers.mainThread()))
                    .subscribe(timer -> {
                                if (DisposableUtils.notEmitting(checkAPDisposable)) {
                                    // secondAPOn is forced true so checkDataOnTheMoveEnabled
                                    // really queries the box instead of short-circuiting. This
                                    // reuses the same chain as the initial check without the AP
                                    // requests.
                                    checkAPDisposable = Single.just(new APStatus())
                                            .doOnSuccess(apStatus -> apStatus.secondAPOn = true)
                                            .flatMap(this::checkDataOnTheMoveEnabled)
                                            .flatMap(this::checkDataOnTheMovePairing)
                                            .subscribe(apStatus -> {
                                                if (apStatus.isDataAccessOnTheMoveOn()) {
                                                    dataAccessOn = true;
                                                    DisposableUtils.dispose(checkDataAccessDisposableTimer, startDataAccessDisposable);
                                                    if (isCentralStorageAvailable()) {
                                                        // AP_STARTED_CODE goes out first. If the NAS session
                                                        // is logged in, the device-active poll decides the
                                                        // final code. Otherwise finish ends the sequence
                                                        // with AP_READY_CODE.
                                                        settingsHandler.sendEmptyMessage(ResultCode.AP_STARTED_CODE.ordinal());
                                                        if (app.getNasController().isLoggedIn()) {
                                                            checkDeviceActiveTask.resetAndRun();
                                                        } else {
                                                            finish(ResultCode.AP_READY_CODE.ordinal());
                                                        }
                                                    } else {
                                                        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.CENTRAL_STORAGE_LOADING);
                                                        // This branch only removes the dialog and sends
                                                        // AP_TIMEOUT_CODE without calling finish, so the
                                                        // flags and preview state stay as they are.
                                                        settingsHandler.sendEmptyMessage(ResultCode.AP_TIMEOUT_CODE.ordinal());
                                                    }
                                                }
                                            }, error -> {
                                                    // Same retry rule as the AP poll: 404, 504 and
                                                    // non-Retrofit errors wait for the next tick, and
                                                    // other HTTP errors stop polling.
                                                    if ((error instanceof RetrofitException) && !((RetrofitException) error).isResponseNotFound() &&
                                                            !((RetrofitException) error).isResponseGatewayTimeout()) {
                                                        DisposableUtils.dispose(checkDataAccessDisposableTimer, startDataAccessDisposable);
                                                        handleError("ckeckAPDisposable", error);
                                                    }
                                                });
                                }

                            },
                            exception -> handleError("ckeckAPDisposable", exception)
                    );
        }
    }

    public boolean isCentralStorageAvailable() {
        return apOn && dataAccessOn;
    }

    /**
     * The handler hears WLAN_TOGGLE_STARTED or WLAN_TOGGLE_OFF before the request. The final on
     * state is confirmed later through onSetWLANSuccess.
     */
    private void toggleWLAN(boolean isOn) {
        sendResultCode(isOn ? ResultCode.WLAN_TOGGLE_STARTED : ResultCode.WLAN_TOGGLE_OFF);
        wlanController.toggleWLAN(isOn);
    }

    @Override
    public void onSetWLANSuccess(boolean isOn) {
        sendResultCode(isOn ? ResultCode.WLAN_TOGGLE_ON : ResultCode.WLAN_TOGGLE_OFF);
    }

    @Override
    public void onSetWLANError() {
        sendResultCode(ResultCode.ACTION_ERROR);
    }

    @Override
    public void continueAfterSessionInvalidated() {
        checkPasswordRecoveryAndShowLoginDialog();
    }

    /**
     * In the silent login mode only ACTION_ERROR is sent. In the other modes the admin session is
     * also cleared and the not-found notice is shown.
     */
    private void loginFailed() {
        sendResultCode(ResultCode.ACTION_ERROR);
        if (!Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG.equals(mode)) {
            internetBoxNotFound();
        }
    }

    /**
     * The admin session is cleared in both cases. With a dialog the user can retry (recovery
     * check, then login dialog) or cancel. The silent mode just reports ACTION_FAILED.
     */
    private void loginFailedWithNotCorrectPassword() {
        clearAdminSession();
        if (!Mode.LOGIN_AS_ADMIN_WITHOUT_DIALOG.equals(mode)) {
            IBAppHolder.getDialogAPI().showLoginFailedBadPasswordDialog(
                    dialog -> checkPasswordRecoveryAndShowLoginDialog(),
                    dialog -> sendResultCode(ResultCode.ACTION_CANCEL));
        } else {
            sendResultCode(ResultCode.ACTION_FAILED);
        }
    }

    @Override
    public WLANController getWlanController() {
        return wlanController;
    }

    /**
     * Selects what proceedWithMode does after authorization. Several values also force an admin
     * login in adminLoginNotRequired.
     */
    public enum Mode {
        LOGIN, LOGIN_AS_ADMIN, LOGIN_AS_ADMIN_WITHOUT_DIALOG, SMARTVOICE_USER_DISABLED,
        START_AP, LAUNCH_GUEST_WLAN, CHANGE_WLAN, SAVE_WLAN_CONFIGURATION, GUEST_WLAN_TOGGLE, GUEST_WLAN_TIMER, GUEST_WLAN_SHOW_PASSWORD
    }

    /**
     * Sent as Message.what through ordinal(), so the declaration order is the wire format between
     * this class and its handler.
     */
    public enum ResultCode {
        LOGIN_SUCCESS, ACTION_FAILED, ACTION_ERROR, ACTION_CANCEL, CHANGE_PASSWORD_CODE,
        AP_STARTED_CODE, AP_READY_CODE, AP_TIMEOUT_CODE, ACTIVATE_DEVICE_READY, ACTIVATE_DEVICE_TIMEOUT,
        GUEST_WLAN_UPDATE, WLAN_UPDATE, WLAN_SCHEDULER_UPDATE, WLAN_TOGGLE_STARTED, WLAN_TOGGLE_ON, WLAN_TOGGLE_OFF,
        SAVE_WLAN_CONFIGURATION, SMARTVOICE_USER_RESTORE;

        /**
         * Linear search over the constants. It returns null when message.what matches no ordinal,
         * such as a value of 18 or above.
         */
        public static ResultCode get(Message message) {
            for (ResultCode resultCode : ResultCode.values()) {
                if (resultCode.ordinal() == message.what) {
                    return resultCode;
                }
            }
            return null;
        }

        public boolean equalsMessage(Message message) {
            return this.ordinal() == (message.what);
        }
    }

    /**
     * Polls the NAS controller on the UI side after data access is up, and ends the sequence with
     * ACTIVATE_DEVICE_READY or ACTIVATE_DEVICE_TIMEOUT through finish.
     */
    class CheckDeviceActiveTask extends KillableRunnableOnUI {

        private Date startTime;

        CheckDeviceActiveTask() {
            super(CHECK_DEVICE_ACTIVE_DELAY);
        }

        @Override
        public void resetAndRun(long timeout) {
            super.resetAndRun(timeout);
            // The start time is recorded on every reset, so the 120 s timeout is measured from the
            // latest resetAndRun(long), not from creation.
            startTime = new Date();
        }

        @Override
        protected void doWork() {
            // Example: when the NAS is still unavailable 90 s after start, 90000 < 120000, so the
            // task repeats. At 120 s or later it finishes with ACTIVATE_DEVICE_TIMEOUT.
            if (app.getNasController().isAvailable()) {
                finish(ResultCode.ACTIVATE_DEVICE_READY.ordinal());
            } else {
                Date now = new Date();
                long duration = now.getTime() - startTime.getTime();
                if (duration < CHECK_DEVICE_ACTIVE_TIMEOUT) {
                    repeat();
                } else {
                    finish(ResultCode.ACTIVATE_DEVICE_TIMEOUT.ordinal());
                }
            }
        }

    }

    /**
     * Mutable carrier that travels through the Single chains. Each step writes one flag in
     * doOnSuccess. Both AP flags must be true for the AP to count as on, and both data flags for
     * data access to count as on.
     */
    class APStatus {
        private boolean firstAPOn;
        private boolean secondAPOn;
        private boolean dataAccessOn;
        private boolean dataAccessPairingOn;

        public boolean isAPOn() {
            return firstAPOn && secondAPOn;
        }

        public boolean isDataAccessOnTheMoveOn() {
            return dataAccessOn && dataAccessPairingOn;
        }
    }
}
