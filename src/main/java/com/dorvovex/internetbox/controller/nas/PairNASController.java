/*
 * Drives the NAS through pairing, account creation, login, activation and connection, one step at
 * a time. tryConnect reads the stored state and starts the first missing step. Each asynchronous
 * callback carries the chain forward, but only while the controller is still connecting. Every
 * outcome ends in handleConnectSuccess or handleCommunicationProblem, which keep
 * connectionProblemDetected in step. activeCallback records the NAS status, and while the NAS is
 * inactive, CheckNASReadyTask polls once a second until a timeout, then disconnects and schedules
 * RetryNASConnection. Unpair first stops all pending work, then removes the user and clears the
 * stored account, reporting once to its listener.
 */
package com.dorvovex.internetbox.controller.nas;

import com.dorvovex.internetbox.analytics.CRMAnalyticsManager;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonclient.RemoteNAS;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceClass;

import java.util.Date;

public class PairNASController extends DLNAContentController {
    public static final String NAS_DEVICE = "nas";

    public static final int PAIR_STARGATE_SUCCESS = 0;
    public static final int PAIR_DENIED = 1;
    /**
     * activateLanDeviceCallback treats this status as success; any other status reports a
     * communication problem.
     */
    public static final int ACTIVATE_LAN_DEVICE_SUCCESS = 0;
    /**
     * Interval between CheckNASReadyTask polls; with the timeouts below this gives about 20 polls
     * on the box's own Wi-Fi and about 60 elsewhere.
     */
    public static final long CHECK_DEVICE_ACTIVE_DELAY = 1000;
    public static final long CHECK_DEVICE_ACTIVE_TIMEOUT_LOCAL = 20000;
    public static final long CHECK_DEVICE_ACTIVE_TIMEOUT_REMOTE = 60000;
    /**
     * Delay before RetryNASConnection runs after CheckNASReadyTask gives up.
     */
    public static final long RETRY_CONNECT_TIMEOUT = 60000;

    /**
     * Set by handleCommunicationProblem, cleared by handleConnectSuccess and by unpair, and read
     * through isConnectionProblemDetected.
     */
    private boolean connectionProblemDetected;

    public enum EventType {
        NO_CONNECTION,
        DATA_ACCESS_ON_THE_MOVE_DISABLED
    }

    /**
     * Both tasks are reused for the controller's lifetime, and stopConnecting kills them.
     */
    private CheckNASReadyTask checkNASReadyTask = new CheckNASReadyTask();
    private RetryNASConnection retryNASConnection = new RetryNASConnection();

    /**
     * Generated by createAccount and kept here, so registerCallback can save them or retry with a
     * fresh email under the same name and password.
     */
    private String email;
    private String password;
    private String name;

    /**
     * Held from unpair until unpairFinished, which notifies it once and then drops it.
     */
    private InternetBoxResponseListener unpairListener;

    @Override
    public void disconnect() {
        // Stopping first keeps a pending poll or retry from reconnecting after the logout.
        stopConnecting();

        logout();
    }

    @Override
    public void unpair(InternetBoxResponseListener listener) {
        Log.d(this, "unpair listener:", listener);

        unpairListener = listener;

        // Clearing the connecting state makes any in-flight pairing callback return early, and
        // lets removeUserCallback, which ignores results while connecting, go on to finish the
        // unpair.
        stopConnecting();

        connectionProblemDetected = false;

        if (isLoggedIn()) {
            removeUser();
        } else {
            // Without a login there is no server user to remove, so the unpair completes locally
            // as a success.
            unpairFinished(true);
        }
    }

    private void stopConnecting() {
        retryNASConnection.kill();
        checkNASReadyTask.kill();
        DisposableUtils.clear(disposables);

        stopTryConnectTask();

        // After this isPairCallbackValid is false, so late callbacks from the aborted attempt are
        // dropped.
        clearConnecting();
    }

    @Override
    public boolean isPaired() {
        // The && binds tighter, so a stored MAC alone is enough; otherwise the configuration must
        // be ready and list at least one device.
        return getMac() != null || isConfigurationReady() && deviceCount() > 0;
    }

    @Override
    public boolean isAvailable() {
        return isDeviceActive();
    }

    public boolean isNASInactive() {
        // Status 0 is the inactive value that activeCallback also checks before asking settings to
        // check the access point.
        return deviceActiveStatus == 0;
    }

    @Override
    protected void tryConnect() {
        // Without internet nothing is attempted, and the attempt is reported as a communication
        // problem straight away.
        boolean connected = InternetConnectionController.getInstance().isConnected();
        if (connected) {
            Log.d(this, "tryConnect");

            // Each branch is a prerequisite of the next, so only the first missing step starts.
            // For example, paired with a saved account and a login but not activated leads to
            // activate(); once every check passes, success is reported.
            if (DeviceInfo.isPairedWithStarlink()) {
                handleCommunicationProblem();
            } else if (!isPaired()) {
                // Discovering an unpaired box is only attempted on the box's own Wi-Fi.
                if (app.isInternetBoxWifi()) {
                    setConnecting(true);
                    discoverStargate();
                } else {
                    handleCommunicationProblem();
                }
            } else if (!isNasAccountSaved()) {
                setConnecting(true);
                createAccount();
            } else if (isExpiredPasswordChangeStarted()) {
                // The connecting state is left unchanged here, so the running password change
                // carries on and nothing new starts.
                Log.d(this, "expired password change started - waiting...");
            } else if (!isLoggedIn()) {
                setConnecting(true);
                boolean result = autologin();
                if (result) {
                    Log.d(this, "login NAS attempt");
                } else {
                    handleCommunicationProblem();
                }
            } else if (!isSGActivated()) {
                setConnecting(true);
                activate();
            } else if (!isAvailable()) {
                setConnecting(true);
                discoverStargate();
            } else {
                handleConnectSuccess();
            }
        } else {
            handleCommunicationProblem();
        }
    }

    private void pairStargate(String ipAp) {
        Log.d(this, "pairStargate");
        // Fixed user "admin" with the app's admin password; discoverStargateCallback only gets
        // here after checking that the password is non-null.
        pairStargate(ipAp, "admin", app.getAdminPassword());
    }

    private void createAccount() {
        name = MobileUtils.getMobileName();
        email = TextUtils.generateRandomEmail();
        password = TextUtils.generateRandomPassword();
        // The device name falls back to the generated email when it is missing or empty.
        if (name == null || name.isEmpty()) {
            name = email;
        }

        Log.d(this, "Register new account name=", name, "email=", email);
        register(name, "", email, password);
    }

    private void activate() {
        // If the configuration already lists devices, activation is marked done and only discovery
        // follows; otherwise the LAN device is activated by its stored MAC, and without a MAC the
        // attempt fails.
        if (isConfigurationReady() && deviceCount() > 0) {
            setSGActivated(true);
            discoverStargate();
        } else {
            String mac = getMac();
            if (mac != null) {
                activateLanDevice(mac);
            } else {
                handleCommunicationProblem();
            }
        }
    }

    // Pairing callbacks are only handled while a connection attempt is running
    private boolean isPairCallbackValid() {
        return isConnecting();
    }

    @Override
    public void discoverStargateCallback(boolean status, String ipAp, String ipNp) {
        if (!isPairCallbackValid()) {
            return;
        }

        Log.d(this, "discoverStargateCallback status:", status, "ipNp:", ipNp, "ipAp", ipAp);

        // A successful discovery either pairs an unpaired box, which needs the admin password
        // first, or, for an already paired box, confirms reachability and ends the attempt as a
        // success.
        if (status) {
            if (!isPaired()) {
                if (app.getAdminPassword() != null) {
                    pairStargate(ipAp);
                } else {
                    handlePasswordNeeded();
                }
            } else {
                handleConnectSuccess();
            }
        } else {
            handleDiscoverFailed();
        }
    }

    @Override
    public void pairStargateCallback(RemoteNAS.PairStatus status, String mac) {
        if (!isPairCallbackValid()) {
            return;
        }

        Log.d(this, "pairStargateCallback " + status);

        if (status == RemoteNAS.PairStatus.Allowed) {
            // Storing the MAC makes isPaired true, so later tryConnect passes skip discovery and
            // pairing.
            setPaired(true, mac);
            createAccount();
        } else {
            handleCommunicationProblem();
        }
    }

    public void setPaired(boolean configured, String mac) {
        setMac(mac);
    }

    @Override
    public void registerCallback(int status, String username) {
        if (!isPairCallbackValid()) {
            return;
        }

        Log.d(this, "registerCallback " + status);

        if (status == NASLibraryController.RegisterResult.Success.getValue()) {
            // The generated credentials are stored under the selected NAS server label before
            // logging in.
            saveAccount(email, password);

            Log.d(this, "Schedule workaround - setTryEmptyScheduleWorkaround true");
            AppDataManager.getInstance().setTryEmptyScheduleWorkaround(true);
            if (!autologin()) {
                handleCommunicationProblem();
            }
        } else if (status == NASLibraryController.RegisterResult.EmailInvalid.getValue() || status == NASLibraryController.RegisterResult.EmailTaken.getValue()) {
            email = TextUtils.generateRandomEmail();
            register(name, "", email, password);
        } else {
            handleCommunicationProblem();
        }
    }

    public void saveAccount(String email, String password) {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        AppDataManager.getInstance().saveNASAccount(email, password, server);
    }

    @Override
    public void changeExpiredPasswordCallback(boolean status) {
        if (!isPairCallbackValid()) {
            return;
        }

        Log.d(this, "changeExpiredPasswordCallback " + status);

        // Commits or discards the pending new password according to the result, before any login
        // retry.
        handleAccountPasswords(status);

        if (status) {
            if (!autologin()) {
                handleCommunicationProblem();
            }
        } else {
            handleCommunicationProblem();
        }
    }

    @Override
    public void loginCallback(int status, String rememberMeCookie) {
        if (!isPairCallbackValid()) {
            return;
        }

        Log.d(this, "loginCallback " + status);

        boolean success = false;
        if (status == NASLibraryController.LoginResult.Success.getValue()) {
            success = true;
        }

        // True when both a current and a pending password were stored and the pending one has just
        // been resolved.
        boolean result = handleAccountPasswords(success);

        if (success) {
            if (!isSGActivated()) {
                activate();
            } else {
                onNASActivated();
            }
        } else if (status == NASLibraryController.LoginResult.PasswordExpired.getValue()) {
            generateAccountPassword();
        } else if (result) {
            if (!autologin()) {
                handleCommunicationProblem();
            }
        } else {
            handleCommunicationProblem();
        }
    }

    @Override
    public void activateLanDeviceCallback(int status) {
        if (!isPairCallbackValid()) {
            return;
        }

        Log.d(this, "activateLanDeviceCallback " + status);

        if (status == ACTIVATE_LAN_DEVICE_SUCCESS) {
            setSGActivated(true);
            onNASActivated();
        } else {
            handleCommunicationProblem();
        }
    }

    private void onNASActivated() {
        // If the paired device has an access point, discovery runs again; because the box is
        // paired, discoverStargateCallback then reports success.
        if (DeviceInfo.isPairedDeviceHasAP()) {
            discoverStargate();
        } else {
            handleConnectSuccess();
        }
    }

    @Override
    public void activeCallback(int status, Device device) {
        // device must be non-null, because its fields are logged before its class is checked.
        Log.d(this,
                "activeCallback: status=" + status + " ldId=" + device.getId() + " " + device.getDeviceClass() + " " + device.getPort() + " " + device.getName());

        // Only the "nas" class updates this controller's state; camera statuses go to the home
        // monitor, and other classes are ignored.
        if (NAS_DEVICE.equals(device.getDeviceClass())) {
            this.device = device;
            deviceActiveStatus = status;

            if (deviceActiveStatus == 0) {
                IBAppHolder.getSettingsController().checkSGv1APTurnedOn();
            }
            app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.activeStatus");

            // When active, stargate-type pairings also check uploads, load the root directory and
            // prepare DLNA, and the haengine controller connects.
            if (isDeviceActive()) {
                if (DeviceInfo.isPairedWithStargateType()) {
                    uploadController.checkUploadState();
                    getRootDirectoryList();
                    dlna.prepare();
                }
                app.getHaengineController().connect();

                if (CRMAnalyticsManager.getSendAnalyticsLater()) {
                    CRMAnalyticsManager.onAppBackFromBackground();
                }
            } else {
                // When the screen is off or locked, the NAS is forced into the background state,
                // and no readiness polling starts.
                boolean screenOff = !MobileUtils.isScreenOn() || MobileUtils.isScreenLocked();
                if (screenOff) {
                    Log.w(this, "FORCE NAS move to background");
                    onApplicationMovedToBackground();
                }

                // Cleared so the root directory paths are treated as not ready until they are
                // loaded again.
                rootDirectoryPathsReady = false;

                app.getHaengineController().disconnect();

                if (!app.isMovedToBackground() && !screenOff) {
                    startCheckNASReadyTask();
                }
            }

            // Runs for every nas status, active or not.
            app.getVoiceAssistantController().connect();

            if (app.isRemoteAccess() && app.getInternetProvider() == null) {
                app.checkNetwork();
            }

            app.updateNPPart();

            updateAvailable();
        } else if (DeviceClass.Camera.getClassName().equals(device.getDeviceClass())) {
            app.getHomeMonitorController().addCameraStatus(device, status);
        }
    }

    @Override
    public void configurationCallback(RemoteNAS.ConfigurationStatus status) {
        // The root directory is reloaded only once the configuration is ready, a nas device has
        // been seen and the pairing is stargate type.
        if (isConfigurationReady() && device != null && DeviceInfo.isPairedWithStargateType()) {
            getRootDirectoryList();
        }
    }

    @Override
    public void removeUserCallback(boolean status, String message) {
        // Results that arrive while a connection attempt runs are ignored; unpair clears the
        // connecting state before calling removeUser.
        if (isConnecting()) {
            return;
        }

        Log.d(this, "removeUserCallback");

        unpairFinished(status);
    }

    private void unpairFinished(boolean status) {
        Log.d(this, "unpairFinished " + status + " " + unpairListener);

        // The local logout and account removal happen whether or not the server removal succeeded.
        logout();
        clearNASAccount();

        CustomAppWidgetProvider.unpairNasFinished();
        ScenesWidgetProvider.unpairNasFinished();

        if (unpairListener != null) {
            if (status) {
                unpairListener.handleSuccess();
            } else {
                unpairListener.handleFailed(true);
            }
            unpairListener = null;
        }
        Log.d(this, "unpairFinished end");
    }

    public void clearNASAccount() {
        Log.d(this, "clearNASAccount");
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        AppDataManager.getInstance().removeNASAccount(server);
    }

    private boolean handleAccountPasswords(boolean newPasswordCorrect) {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        String oldPassword = AppDataManager.getInstance().getAccountPassword(server);
        String newPassword = AppDataManager.getInstance().getNewAccountPassword(server);

        Log.d(this, "handleAccountPasswords");

        // Acts only when both passwords are stored: on success the pending password becomes the
        // current one, and the pending entry is removed either way. With just one of them stored,
        // nothing changes and false is returned.
        if (newPassword != null && oldPassword != null) {
            if (newPasswordCorrect) {
                AppDataManager.getInstance().setAccountPassword(newPassword, server);
                Log.d(this, "Password changed to new");
            }
            AppDataManager.getInstance().removeNewAccountPassword(server);
            return true;
        }

        return false;
    }

    private void generateAccountPassword() {
        // Prevents a second change while one is still in progress.
        if (isExpiredPasswordChangeStarted()) {
            return;
        }

        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        String oldPassword = AppDataManager.getInstance().getAccountPassword(server);
        String email = AppDataManager.getInstance().getAccountEmail(server);

        // Without a stored email and current password no change request can be built, so the
        // attempt fails.
        if (email == null || oldPassword == null) {
            Log.d(this, "Save new generated password fail");
            handleCommunicationProblem();
            return;
        }

        String newPassword;
        // Regenerates until the new password differs from the current one, since a change to the
        // same password would not replace it.
        do {
            newPassword = TextUtils.generateRandomPassword();
        } while (oldPassword.equals(newPassword));

        // Stored as pending before the request, so handleAccountPasswords can commit or discard it
        // when the result arrives.
        AppDataManager.getInstance().setNewAccountPassword(newPassword, server);

        Log.d(this, "Expired password change try");

        changeExpiredPassword(email, newPassword, oldPassword);
    }

    protected void startCheckNASReadyTask() {
        // Not restarted while already running, and skipped when offline.
        if (!checkNASReadyTask.isStarted() && InternetConnectionController.getInstance().isConnected()) {
            Log.d(this, "startCheckNASReadyTask");

            checkNASReadyTask.resetAndRun();
        }
    }

    class CheckNASReadyTask extends KillableRunnable {

        /**
         * Start of the current polling window; the elapsed time is measured from it.
         */
        private Date startTime;

        public CheckNASReadyTask() {
            super(CHECK_DEVICE_ACTIVE_DELAY);
        }

        @Override
        protected void doWork() {
            if (isAvailable()) {
                Log.d(this, "CheckNASReadyTask success");
                handleConnectSuccess();
            } else {
                Date now = new Date();
                // For example, 21000 ms after the start the remote limit of 60000 allows another
                // poll, but the local limit of 20000 has passed, so the task gives up.
                long timeout = now.getTime() - startTime.getTime();
                long maxTimeout = app.isPairedInternetBoxWifi() ? CHECK_DEVICE_ACTIVE_TIMEOUT_LOCAL : CHECK_DEVICE_ACTIVE_TIMEOUT_REMOTE;

                if (timeout < maxTimeout) {
                    repeat();
                } else {
                    Log.d(this, "CheckNASReadyTask error", isAvailable(), !isLoggedIn());
                    handleCommunicationProblem();
                    // disconnect kills both tasks, so the retry must be scheduled after it or it
                    // would be cancelled.
                    disconnect();

                    retryNASConnection.resetAndRun(RETRY_CONNECT_TIMEOUT);
                }
            }
        }

        @Override
        public void resetAndRun(long delay) {
            // Resetting before scheduling gives each run its own timeout window.
            startTime = new Date();
            super.resetAndRun(delay);
        }
    }

    class RetryNASConnection extends KillableRunnable {
        @Override
        protected void doWork() {
            Log.d(this, "RetryNASConnection startNASWithReconnect");
            startNASWithReconnect(true, null);
        }
    }

    @Override
    public void handleConnectSuccess() {
        super.handleConnectSuccess();

        connectionProblemDetected = false;
    }

    @Override
    public void handleCommunicationProblem() {
        super.handleCommunicationProblem();

        connectionProblemDetected = true;
    }

    public boolean isConnectionProblemDetected() {
        return connectionProblemDetected;
    }
}
