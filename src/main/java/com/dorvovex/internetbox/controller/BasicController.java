/*
 * Base for device controllers that runs a queued connect procedure and tracks the last connect
 * error. Callers queue a response listener with connect, and the TryConnectTask then calls the
 * subclass's tryConnect. The subclass reports back through handleConnectSuccess or one of the
 * handle*Failure methods, which dequeue the listener, notify it on the UI thread and then start
 * the next queued attempt or schedule a retry. The single connectError field backs every is*Error
 * predicate, and it blocks new attempts while it is SERVICE_UNAVAILABLE or
 * VENDOR_AUTHORIZATION_FAILED. Vendor authorization opens a browser link, and the code is read
 * from the intent that returns.
 */
package com.dorvovex.internetbox.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.vendor.VendorWithAuthorizationController;
import com.dorvovex.internetbox.http.EmptyResponseListener;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityjava.utils.CustomObservable;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.Deque;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Basic controller stuff
 */
public abstract class BasicController extends CustomObservable implements VendorWithAuthorizationController, Observer {
    /**
     * FIFO of listeners waiting for a connect result; the head belongs to the attempt in progress.
     * EmptyResponseListener entries are placeholders that keep the queue non-empty but are never
     * notified, and the blocking deque lets different threads add and poll.
     */
    private Deque<InternetBoxResponseListener> connectListeners = new LinkedBlockingDeque<>();
    private TryConnectTask tryConnectTask = new TryConnectTask();
    /**
     * True while a subclass attempt runs; TryConnectTask skips tryConnect while it is set, so a
     * second attempt is not started on top of a running one.
     */
    private boolean connecting;
    /**
     * The last connect failure, or null when there is none; setConnecting, clearConnecting and
     * each task run reset it.
     */
    private ConnectError connectError;

    private Handler settingsReconnectHandler;

    private boolean relogin;
    protected boolean isAccountRemoving;

    private boolean vendorAuthorizationFailedInfoShown;

    // ENUMS & CLASSES

    public enum EventType {
        /**
         * is changed availability status
         */
        AVAILABLE_CHANGE;

    }

    /**
     * Errors while connecting (log in) procedure
     */
    public enum ConnectError {
        COMMUNICATION_ERROR,
        DISCOVER_FAILED,
        PASSWORD_NEEDED,
        NO_FREE_USER,
        NO_FREE_HANDSET,
        TELEPHONE_NOT_AVAILABLE,
        VENDOR_AUTHORIZATION_FAILED,
        INCORRECT_FIRMWARE_VERSION,
        SERVICE_UNAVAILABLE,
        NO_DEVICE_ERROR,
        AUTHORIZATION_FAILED
    }

    class TryConnectTask extends KillableRunnable {

        @Override
        protected void doWork() {
            // A vendor-authorization failure or service unavailability stops the attempt here;
            // that error has to be reset before connecting can resume.
            if (!isConnectingAvailable()) {
                Log.d(BasicController.this, "connecting not available");
                return;
            }
            if (!connecting) {
                Log.d(BasicController.this, "Connecting");
                // Errors are cleared before the subclass attempt so the predicates reflect only
                // this attempt's outcome.
                resetErrors();
                tryConnect();
            } else {
                Log.d(BasicController.this, "just connecting");
            }
        }
    }

    public final InternetBoxApplication app = IBAppHolder.getApp();

    /**
     * Returns true when there is new instance of this controller
     */
    public boolean isNew() {
        return false;
    }

    /**
     * Should be directly called after creation of this controller and all above controllers are created
     */
    public void init() {
        Log.d(this, "init");
    }

    /**
     * Disconnects from the device.
     */
    public abstract void disconnect();

    public void connect() {
        // A placeholder is supplied only when the queue is empty; otherwise null is passed and
        // connect(listener) ignores it, leaving the listeners already queued to drive the attempt.
        InternetBoxResponseListener connectListener = null;
        if (connectListeners.isEmpty()) {
            // placeholder listener, as connecting is only started with a non-null listener
            connectListener = new EmptyResponseListener();
        }
        connect(connectListener);
    }

    /**
     * Queues the listener and starts the connecting task when connecting is available
     */
    public void connect(InternetBoxResponseListener connectListener) {
        Log.d(this, "connect try");
        // A null listener or a blocked state drops the request without queuing it, so nothing is
        // ever notified for it.
        if (isConnectingAvailable() && connectListener != null) {
            Log.d(this, "connect");
            connectListeners.add(connectListener);
            // Every accepted request restarts the task; the task itself declines to call
            // tryConnect while an attempt is already running.
            startTryConnectTask();
        }
    }

    /**
     * Checks if controller is ready to connect and to handle data
     *
     * @return true if connection can be done (or already connected - depend how controller works)
     */
    public abstract boolean isAvailable();

    /**
     * Unpairs from paired vendor - can be done when is paired otherwise can produce errors or not useful behaviour
     */
    public abstract void unpair(InternetBoxResponseListener deleteUserInProgressListener);

    /**
     * Notifies about changes to observer in UI thread
     */
    public void notifyObserversOnUIThread(final Object... args) {
        // Each argument is delivered as its own notifyObservers call, in order, on the UI thread.
        AppHolder.runOnUiThread(() -> {
            for (Object object : args) {
                notifyObservers(object);
            }
        });
    }

    // OBSERVER

    @Override
    public void update(Observable observable, Object o) {
        // After HAEngineController reports that its devices are loaded, a stored
        // vendor-authorization failure is checked again with it.
        if (observable instanceof HAEngineController && o != null && o.equals(HAEngineController.EventType.DEVICES_LOADED)) {
            if (isVendorAuthorizationFailed()) {
                IBAppHolder.getHAEngineController().checkVendorAuthorization(this);
            }
        }
    }

    /**
     * Notifies observers on the UI thread about a possible availability change
     */
    public void updateAvailable() {
        Log.d(this, "updateAvailable");
        AppHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(this, "updateAvailable change", isAvailable());
                notifyObservers(EventType.AVAILABLE_CHANGE);
                Log.d(this, "updateAvailable observers notified count:", countObservers());
            }
        });
    }

    protected void stopTryConnectTask() {
        tryConnectTask.kill();
    }

    protected void startTryConnectTask() {
        // tryConnectTask is a single shared instance, so it is killed before resetAndRun starts it
        // again.
        stopTryConnectTask();
        tryConnectTask.resetAndRun();
    }

    /**
     * Trying to connect if available
     */
    protected abstract void tryConnect();

    public boolean isConnecting() {
        return connecting;
    }

    public void setConnecting(boolean connecting) {
        // The reset happens on every call, so any earlier error is lost; the failure handlers
        // therefore set their error after calling this. Observers are told about availability each
        // time.
        resetErrors();
        this.connecting = connecting;
        updateAvailable();
    }

    public boolean isCommunicationError() {
        return ConnectError.COMMUNICATION_ERROR.equals(connectError);
    }

    public boolean isDiscoverFailedError() {
        return ConnectError.DISCOVER_FAILED.equals(connectError);
    }

    public boolean isAdminPasswordNeeded() {
        return ConnectError.PASSWORD_NEEDED.equals(connectError);
    }

    public boolean isServiceUnavailable() {
        return ConnectError.SERVICE_UNAVAILABLE.equals(connectError);
    }

    public boolean isAuthorizationFailed() {
        return ConnectError.AUTHORIZATION_FAILED.equals(connectError);
    }

    public boolean isNoDeviceError() {
        return ConnectError.NO_DEVICE_ERROR.equals(connectError);
    }

    @Override
    public Vendor getVendor() {
        return null;
    }

    @Override
    public void relogin() {
        // Marks relogin before opening the authorization page; the flag stays set until
        // setRelogin(false) is called.
        setRelogin(true);
        startAuthorization();
    }

    @Override
    public void removeAccount() {
        // do nothing - depends on implementation
    }

    /**
     * Null by default, which makes startAuthorization do nothing; subclasses that support vendor
     * authorization return their URL.
     */
    protected String getAuthorizationUrl() {
        return null;
    }

    public void startAuthorization() {
        String url = getAuthorizationUrl();
        if (!TextUtils.isEmpty(url)) {
            // The flag lets checkIfAuthorizationSucceed accept the next ACTION_VIEW intent as the
            // browser's return.
            IBAppHolder.getApp().setMovedToPreview(true);
            NavigationUtils.runLinkInWebBrowser(url);
        }
    }

    protected String checkIfAuthorizationSucceed() {
        Intent currentIntent = IBAppHolder.getCurrentActivity().getIntent();
        // Accepted only when authorization was started and the current activity holds an
        // ACTION_VIEW intent. The flag is cleared here, so later calls return null until
        // startAuthorization runs again.
        if (IBAppHolder.getApp().isMovedToPreview() && currentIntent != null
                && currentIntent.getAction() != null && currentIntent.getAction().equals(Intent.ACTION_VIEW)) {
            IBAppHolder.getApp().setMovedToPreview(false);
            return getAuthorizationCodeFromIntent(currentIntent);
        }
        return null;
    }

    /**
     * Returns the "code" query parameter, which is null when the URI lacks it. An "error"
     * parameter is logged and, like an intent without data, yields an empty string.
     */
    protected String getAuthorizationCodeFromIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String error = data.getQueryParameter("error");
            if (error == null) {
                return data.getQueryParameter("code");
            } else {
                Log.e(this, "An error has occurred:", error);
            }
        }

        return "";
    }

    @Override
    public void parseResponses(List<LUAResponse> responses) {
        // handle by derived classes
    }

    @Override
    public boolean isDevicesRemovingHandledByHAE() {
        return true;
    }

    @Override
    public boolean isVendorAuthorizationFailed() {
        return ConnectError.VENDOR_AUTHORIZATION_FAILED.equals(connectError);
    }

    public boolean isNoFreeUserError() {
        return ConnectError.NO_FREE_USER.equals(connectError);
    }

    public boolean isNoFreeHandsetError() {
        return ConnectError.NO_FREE_HANDSET.equals(connectError);
    }

    public boolean isTelephoneNotAvailable() {
        return ConnectError.TELEPHONE_NOT_AVAILABLE.equals(connectError);
    }

    /**
     * Does not touch connecting or notify observers; handleConnectFailure calls it after
     * setConnecting(false).
     */
    public void setConnectError(ConnectError connectError) {
        this.connectError = connectError;
    }

    /**
     * Removes connecting mark and listener
     */
    protected void clearConnecting() {
        // Unlike setConnecting(false), this drops every queued listener without notifying any of
        // them and sends no availability update.
        connecting = false;
        resetErrors();
        connectListeners.clear();
    }

    public void resetErrors() {
        connectError = null;
    }

    @Override
    public boolean isReadyToShowNewDevices() {
        // Outside account removal, new devices can always be shown; during removal,
        // isThirdPartyGTCAccepted for this vendor and isPaired must both hold.
        return !isAccountRemoving || (IBAppHolder.getHAEngineController().isThirdPartyGTCAccepted(getVendor()) && isPaired());
    }

    /**
     * @return true if a connect retry should be scheduled
     */
    protected boolean checkIfRetryConnect() {
        // Example: after handleCommunicationProblem on a paired app, connecting is already false
        // and the error is COMMUNICATION_ERROR, so this returns true. DISCOVER_FAILED retries only
        // when isPairedInternetBoxWifi and isAuthorizedAsAdmin both hold.
        return app.isPaired() &&
                // to not schedule retry when there is trying connect running
                !connecting &&
                // to not schedule retry when is unauthorized and no admin password is known
                (!isAdminPasswordNeeded() || app.getAdminPassword() != null) &&
                (isCommunicationError() ||
                        (isDiscoverFailedError() && app.isPairedInternetBoxWifi() && app.isAuthorizedAsAdmin()));
    }

    private boolean isNotEmptyListener(InternetBoxResponseListener connectListener) {
        return connectListener != null && !(connectListener instanceof EmptyResponseListener);
    }

    public InternetBoxResponseListener getConnectListener() {
        // Peeks without removing, and returns null for a placeholder.
        InternetBoxResponseListener connectListener = connectListeners.peek();
        return isNotEmptyListener(connectListener) ? connectListener : null;
    }

    public InternetBoxResponseListener popConnectListener() {
        // Removes the head; a placeholder is consumed but reported as null.
        InternetBoxResponseListener connectListener = connectListeners.poll();
        return isNotEmptyListener(connectListener) ? connectListener : null;
    }

    public void handleConnectSuccess() {
        final InternetBoxResponseListener connectListener = popConnectListener();
        Log.d(this, "handleConnectSuccess listener:", connectListener);
        // setConnecting(false) also clears the error and notifies availability observers.
        setConnecting(false);
        vendorAuthorizationFailedInfoShown = false;
        if (isNotEmptyListener(connectListener)) {
            AppHolder.runOnUiThread(() -> connectListener.handleSuccess());
        }
        // A listener queued while this attempt ran now starts its own attempt.
        handleNextConnectListener();
    }

    protected void handleConnectFailure(ConnectError error) {
        // Polls the raw entry rather than calling popConnectListener, so a placeholder stays
        // visible to the retry branch below.
        final InternetBoxResponseListener connectListener = connectListeners.poll();
        setConnecting(false);
        // This must follow setConnecting(false), which resets the error.
        setConnectError(error);
        boolean retry = checkIfRetryConnect();
        Log.d(this, "handleConnectFailure listener:", connectListener, "error:", error, "retry", retry);
        if (ConnectError.VENDOR_AUTHORIZATION_FAILED.equals(error)) {
            IBAppHolder.getHAEngineController().checkVendorAuthorization(this);
        }
        // Branch order: a real listener gets handleFailed, told whether the error was a
        // communication error, and handling ends there. Otherwise a queued listener gets a fresh
        // attempt. Otherwise, if retry is allowed, a placeholder is queued again and the task
        // reruns with getConnectRetryInterval. A null entry with nothing queued leads to no
        // further action.
        if (isNotEmptyListener(connectListener)) {
            Log.d(this, "handle by listener");
            AppHolder.runOnUiThread(() -> connectListener.handleFailed(isCommunicationError()));
        } else if (handleNextConnectListener()) {
            Log.d(this, "next connect listener");
        } else if (connectListener != null && retry) {
            Log.d(this, "connect retry sheduled");
            connectListeners.add(connectListener);
            tryConnectTask.resetAndRun(getConnectRetryInterval());
        }
    }

    /**
     * 10000, passed to resetAndRun when a retry is scheduled; subclasses may override it.
     */
    protected int getConnectRetryInterval() {
        return 10000;
    }

    public boolean handleNextConnectListener() {
        // Returns false when the queue is empty or connecting is blocked, which lets
        // handleConnectFailure fall through to its retry branch.
        if (!connectListeners.isEmpty() && isConnectingAvailable()) {
            startTryConnectTask();
            return true;
        }
        return false;
    }

    public void setProvider() {
        AppDataManager appDataManager = AppDataManager.getInstance();
        // The app's provider info is stored only when none is saved yet; an existing provider is
        // never replaced, and a null one saves nothing.
        if (appDataManager.getProvider() == null) {
            DeviceInfo deviceInfo = app.getInternetProvider();
            if (deviceInfo != null) {
                appDataManager.saveProvider(deviceInfo);
            }
        }
    }

    private boolean isConnectingAvailable() {
        // Only these two errors block connect and the task; every other error still allows a new
        // attempt.
        return !isServiceUnavailable() && !isVendorAuthorizationFailed();
    }

    public void handleCommunicationProblem() {
        handleConnectFailure(ConnectError.COMMUNICATION_ERROR);
    }

    public void handleServiceUnavailable() {
        handleConnectFailure(ConnectError.SERVICE_UNAVAILABLE);
    }

    public void handleAuthorizationFailed() {
        handleConnectFailure(ConnectError.AUTHORIZATION_FAILED);
    }

    public void handleNoDeviceError() {
        handleConnectFailure(ConnectError.NO_DEVICE_ERROR);
    }

    public void handlePasswordNeeded() {
        handleConnectFailure(ConnectError.PASSWORD_NEEDED);

        // After the failure is recorded, a paired Wi-Fi session asks the app for an admin login
        // and reconnects when the login succeeds.
        if (app.isPaired() && app.isPairedInternetBoxWifi()) {
            // Created once and reused; the no-argument Handler constructor binds it to the Looper
            // of the calling thread.
            if (settingsReconnectHandler == null) {
                settingsReconnectHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Log.d(this, "settingsReconnectHandler", msg);
                        if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg)) {
                            // connect() without a listener queues a placeholder only if nothing
                            // else is queued.
                            connect();
                        }
                    }
                };
            }

            app.loginAsAdmin(settingsReconnectHandler);
        }
    }

    public void handleVendorAuthorizationFailed() {
        handleConnectFailure(ConnectError.VENDOR_AUTHORIZATION_FAILED);
    }

    public void handleDiscoverFailed() {
        handleConnectFailure(ConnectError.DISCOVER_FAILED);
    }

    // when no free user is left on the paired vendor
    public void handleNoFreeUsers() {
        handleConnectFailure(ConnectError.NO_FREE_USER);
    }

    // when no free handset is left
    public void handleNoFreeHandset() {
        handleConnectFailure(ConnectError.NO_FREE_HANDSET);
    }

    public void handleTelephoneNotAvailable() {
        handleConnectFailure(ConnectError.TELEPHONE_NOT_AVAILABLE);
    }

    public void handleIncorrectFirmwareVersion() {
        handleConnectFailure(ConnectError.INCORRECT_FIRMWARE_VERSION);
    }

    public boolean isRelogin() {
        return relogin;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }

    @Override
    public boolean isVendorAuthorizationFailedInfoShown() {
        return vendorAuthorizationFailedInfoShown;
    }

    @Override
    public void setVendorAuthorizationFailedInfoShown(boolean vendorAuthorizationFailedInfoShown) {
        this.vendorAuthorizationFailedInfoShown = vendorAuthorizationFailedInfoShown;
    }

    @Override
    public void setAccountRemoving(boolean accountRemoving) {
        this.isAccountRemoving = accountRemoving;
    }

    /**
     * Returns whether paired with the device
     */
    public abstract boolean isPaired();

    /*
     * Handles a value received for the given field
     */
    @Override
    public void handleGotValue(final String value, final String name) {
        // default none action
    }
}
