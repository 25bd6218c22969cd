/*
 * Holds application-wide authorization and Wi-Fi reset state on top of a shared base application.
 * Two sessions, admin and voip, decide whether the current activity's required authorization is
 * met, and a successful login through handleAuthorizationSession clears the other kind of session.
 * A WLAN reset is tracked by wifiReset: handleWLANReset records the type and starts a 30-second
 * check task, connectivity changes are fed to handleWLANResetConnectionChange, and a detected
 * reconnection, an error or the task expiring all end the reset through handleWifiReconnected.
 * internetProvider, set from outside, answers the network-type queries, and checkVersion records
 * the running app version in AppDataManager, which onCreate initializes.
 */
package com.dorvovex.internetbox;

import com.securepreferences.SecurePreferences;
import com.squareup.leakcanary.RefWatcher;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.httpclient.ConnectionProvider;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.utils.AuthenticationResult;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsClientInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.app.BaseApplication;
import com.weldenor.commonutilityandroid.http.ConnectionProviderInterface;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

public abstract class BaseInternetBoxApplication extends BaseApplication implements AnalyticsClientInterface {

    /**
     * Created eagerly and never reassigned, so adminSession is never null here; voipSession starts
     * null and comes only from setVoipSession, which is why every voip access checks for null.
     */
    protected Session                           adminSession               = new Session( "admin" );

    protected Session                           voipSession;

    /**
     * Non-null only while a WLAN reset is in progress; isWifiReset tests nothing but this field.
     */
    protected WifiReset                         wifiReset;
    /**
     * Set once the connection has been seen lost during the current reset, letting
     * handleWLANResetConnectionChange tell the phase before the drop from the phase after it.
     */
    protected boolean                           wifiDisconnected;
    /**
     * While true, the saving progress dialog is neither shown by
     * showWlanResetProgressDialogIfNeeded nor dismissed by hideWlanResetProgressDialog.
     */
    protected boolean                           wifiResetInfo;

    /**
     * One task instance reused for every reset; startCheckConnectionTask kills it before rerunning
     * so only one countdown is pending.
     */
    private CheckConnectionTask                 checkConnectionTask        = new CheckConnectionTask();

    protected DeviceInfo                        internetProvider;

    public enum WifiReset {
        WLAN,
        GUEST
    }

    protected RefWatcher refWatcher;

    public static RefWatcher getRefWatcher() {
        // The cast assumes the held app is a subclass of this class; the result is null if
        // refWatcher was never assigned.
        BaseInternetBoxApplication application = (BaseInternetBoxApplication)IBAppHolder.getApp();
        return application.refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Two stores are set up: plain private preferences under a fixed name and
        // SecurePreferences built from this context.
        AppDataManager.init(getSharedPreferences( "com.dorvovex.internetbox.accountPrefs", MODE_PRIVATE ), new SecurePreferences( this ));
    }

    @Override
    public ConnectionProviderInterface getConnectionProvider() {
        return ConnectionProvider.getInstance();
    }

    public abstract boolean isPaired();
    public abstract boolean isVoipConfigured();

    public boolean isLicenseAccepted() {
        return AppDataManager.getInstance().isLicenseAccepted();
    }

    public boolean isAuthorized() {
        return isAuthorizedAsAdmin() || isAuthorizedAsVoip();
    }

    /**
     * False when there is no current activity. Admin satisfies every requirement, and the voip
     * session satisfies VOIP, or SMARTVOICE when unauthorized settings access is supported.
     * Example: SMARTVOICE with that support off and only voip authorized gives false; ADMIN with
     * only voip gives false.
     */
    public boolean hasRequiredAuthorization() {
        // The cast expects the current context to be a BaseActivity or null; any other type throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity)getCurrentContext();
        if (activity != null) {
            AuthorizationType requiredAuthorization = activity.getRequiredAuthorization();
            if (requiredAuthorization.equals(AuthorizationType.NONE) || isAuthorizedAsAdmin() )  {
                return true;
            }
            if ( requiredAuthorization.equals(AuthorizationType.VOIP) || (requiredAuthorization.equals(AuthorizationType.SMARTVOICE) && isUnauthorizedSettingsAccessSupported()) ) {
                return isAuthorizedAsVoip();
            }
        }
        return false;
    }

    /**
     * SMARTVOICE needs admin exactly when unauthorized settings access is unsupported, the same
     * case in which hasRequiredAuthorization refuses the voip session.
     */
    public boolean isAdminAuthorizationRequired() {
        BaseActivity activity = (BaseActivity)getCurrentContext();
        if (activity != null) {
            AuthorizationType requiredAuthorization = activity.getRequiredAuthorization();
            if (requiredAuthorization.equals( AuthorizationType.ADMIN ) || (requiredAuthorization.equals( AuthorizationType.SMARTVOICE ) && !isUnauthorizedSettingsAccessSupported())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to voipSession even when it is unauthorized or null, so callers should check
     * isAuthorized first.
     */
    public Session getAuthorizedSession() {
        return isAuthorizedAsAdmin() ? adminSession : voipSession;
    }

    public boolean isAuthorizedAsAdmin() {
        return adminSession != null && adminSession.isAuthorized();
    }

    public boolean isAuthorizedAsVoip() {
        return voipSession != null && voipSession.isAuthorized();
    }

    public boolean isSeenOnboarding() {
        return AppDataManager.getInstance().isSeenOnboarding();
    }


    /**
     * The password is kept on the admin session with the IDs; clearAdminSession removes both.
     */
    public void handleAdminAuthorizationSuccess(AuthenticationResult result, String password) {
        adminSession.setPassword( password );
        handleAuthorizationSession( adminSession, result );
    }

    /**
     * Applies the result's IDs to the given session, clears the opposite kind, then tells the
     * settings controller. Any non-admin session is treated as the voip side and clears the admin
     * session.
     */
    public void handleAuthorizationSession(Session session, AuthenticationResult result) {
        session.setSession( result.contextID, result.sessionID, result.deviceID );

        if (!session.isAdmin()) {
            adminSession.clearSession();
        }
        else {
            if (voipSession != null) {
                voipSession.clearSession(); // can a session try to authorize for prevoius authorized auth types?
            }
        }

        IBAppHolder.getSettingsController().onSessionAuthorized();
    }

    public void clearAdminSession() {
        adminSession.clearSession();
        adminSession.setPassword( null );
    }

    public void clearVoipSession() {
        if (voipSession != null) {
            voipSession.clearSession();
        }
    }

    public DeviceInfo getInternetProvider() {
        return internetProvider;
    }

    public boolean isInternetBoxWifi() {
        return internetProvider != null;
    }

    public boolean hasAP() {
        return internetProvider != null && internetProvider.hasAP();
    }

    public boolean isStargateTypeNetwork() {
        return internetProvider != null && internetProvider.isStargateType();
    }

    public boolean isStargateV2TypeNetwork() {
        return internetProvider != null && internetProvider.isStargateV2Type();
    }

    public boolean isStarlinkNetwork() {
        return internetProvider != null && internetProvider.isStarlink();
    }

    public boolean isStarliteNetwork() {
        return internetProvider != null && internetProvider.isStarlite();
    }

    public boolean isPairedInternetBoxWifi() {
        return internetProvider != null && internetProvider.isPairedInternetBoxWifi();
    }

    /**
     * Kills the pending countdown, if any.
     */
    private void stopCheckConnectionTask() {
        checkConnectionTask.kill();
    }

    /**
     * Killing first means a second reset restarts the 30000 ms (30 s) countdown instead of running
     * two.
     */
    private void startCheckConnectionTask() {
        stopCheckConnectionTask();

        // If no reconnection is seen within 30 s, doWork ends the reset anyway.
        checkConnectionTask.resetAndRun( 30000 );
    }

    public void handleWLANReset(WifiReset resetType) {

        wifiReset = resetType;

        // Records whether the link is already down at reset start, so the change handler knows
        // which phase it is in.
        wifiDisconnected = !InternetConnectionController.getInstance().isConnected();

        Log.d(this, "handleWLANReset disconnected", wifiDisconnected );

        startCheckConnectionTask();
    }

    /**
     * An error ends the reset the same way as a reconnection, including dismissing the dialog.
     */
    public void handleWLANResetError() {
        Log.e( this, "handleWLANResetError" );

        handleWifiReconnected();
    }

    /**
     * Does nothing outside a reset. Before the drop, losing the connection sets wifiDisconnected,
     * and staying connected counts as reconnected only when not on paired Internet-Box Wi-Fi;
     * after the drop, any connection counts. Example: still connected to the paired box with no
     * drop yet changes nothing and waits for the drop or the timer.
     */
    public void handleWLANResetConnectionChange() {
        boolean connected = InternetConnectionController.getInstance().isConnected();

        boolean reconnected = false;

        if (isWifiReset()) {

            boolean pairedWifi = isPairedInternetBoxWifi();

            Log.d(this, "connected", connected, "pairedWifi",pairedWifi );

            if (!wifiDisconnected) {
                if (!connected) {
                    wifiDisconnected = true;
                }
                else {
                    if (!pairedWifi) {
                        reconnected = true;
                    }
                }
            }
            else {
                if (connected) {
                    reconnected = true;
                }
            }

            if (reconnected) {
                Log.d( this, "handleWLANReset reconnected" );
                handleWifiReconnected();
            }
        }
    }

    private void handleWifiReconnected() {
        Log.d(this, "handleWLANReset handleWifiReconnected connected", InternetConnectionController.getInstance().isConnected() );

        // Cleared first so later change events and a late doWork see no reset in progress.
        wifiReset = null;

        stopCheckConnectionTask();

        // Forces the WLAN state to refresh after the reset.
        WLANStateUpdater.getInstance().setForceUpdateRemainingTime();

        hideWlanResetProgressDialog();

        BaseActivity activity =  IBAppHolder.getCurrentActivity();
        if (activity != null) {
            activity.handleWifiReconnected();
        }
    }

    public void showWlanResetProgressDialogIfNeeded() {
        // The dialog appears only during a reset and only while no reset info is being shown.
        boolean showWlanResetProgressDialog = isWifiReset() && !wifiResetInfo;
        if (showWlanResetProgressDialog) {
            showWlanResetProgressDialog();
        }
    }

    private void showWlanResetProgressDialog() {
        IBAppHolder.getDialogAPI().showSavingChangesProgress();
    }

    public void hideWlanResetProgressDialog() {
        //hide only if there is no wifiResetInfo dialog shown
        if (getCurrentContext() != null && !getCurrentContext().isFinishing() && !wifiResetInfo) {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    public boolean isWifiReset() {
        return wifiReset != null;
    }

    /**
     * Setting false during a reset brings the progress dialog back; setting true does not hide one
     * already shown.
     */
    public void setWifiResetInfo(boolean wifiResetInfo) {
        this.wifiResetInfo = wifiResetInfo;

        showWlanResetProgressDialogIfNeeded();
    }

    /**
     * Runs when the countdown from startCheckConnectionTask expires unless killed, ending a
     * still-pending reset as if reconnected.
     */
    class CheckConnectionTask extends KillableRunnableOnUI {

        @Override
        protected void doWork() {

            // Guards against acting after the reset has already ended.
            if (isWifiReset()) {

                handleWifiReconnected();
            }
            else {
                Log.d(this, "handleWLANReset CheckConnectionTask wifiReset false" );
            }
        }
    }

    public boolean isUpdateCheckEnabled() {
        // Always disabled in dev mode, whatever the resource flag says.
        return !isDevMode() && AppHolder.getBoolean( R.bool.update_check_enable );
    }

    public boolean isUnauthorizedSettingsAccessSupported() {
        // isPairedInternetBoxWifi being true guarantees internetProvider is non-null before it is
        // dereferenced.
        return (isPairedInternetBoxWifi() && internetProvider.isUnauthorizedSettingsAccessSupported());
    }

    public boolean isHAEngineSupported() {
        // Uses the stored paired provider from AppDataManager, not the current internetProvider,
        // so the answer does not depend on the current network.
        DeviceInfo pairedProvider = AppDataManager.getInstance().getProvider();
        return  pairedProvider != null && pairedProvider.isHAEngineSupported();
    }

    public void setInternetProvider(DeviceInfo device) {
        this.internetProvider = device;
    }

    public Session getAdminSession() {
        return adminSession;
    }

    public Session getVoipSession() {
        return voipSession;
    }

    public void setVoipSession(Session voipSession) {
        this.voipSession = voipSession;
    }

    public boolean isWifiResetInfo() {
        return wifiResetInfo;
    }

    /**
     * Migrates old keys, then stores the current version name and code whenever they differ from
     * the stored ones or nothing was stored.
     */
    protected void checkVersion() {
        AppDataManager appDataManager = AppDataManager.getInstance();
        appDataManager.moveOldKeys();

        String currentVersion = AppHolder.getAppVersion();
        String prevVersion = appDataManager.getAppVersion();

        //predefined app versions when preVersion is null
        if (prevVersion == null && isLicenseAccepted()) {
            prevVersion = "1.0.0";
        }

        Log.d(this, "AppUpdater: prevVersion", prevVersion, "currentVersion", currentVersion );

        if (prevVersion == null || !currentVersion.equals(prevVersion)) {
            Log.d(this, "AppUpdater: preVersion is null or prevVersion != currentVersion" );

            // The update dialog's dismissal is reset only on a major change over a known previous
            // version, so the dialog can show again.
            if ((prevVersion) != null && MobileUtils.isMajorVersionChange()) {

                Log.d(this, "AppUpdater: prevVersion != null and MobileUtils.isMajorVersionChange" );

                Log.d(this, "AppUpdater: setUserDismissedAppUpdateDialog(false)" );
                AppDataManager.getInstance().setUserDismissedAppUpdateDialog(false);
            }
            Log.d(this, "AppUpdater: currentVersion:", currentVersion );
            appDataManager.setAppVersion(currentVersion);

            int currentVersionCode = AppHolder.getAppVersionCode();
            Log.d(this, "AppUpdater: currentVersionCode:", currentVersionCode );
            appDataManager.setAppVersionCode( currentVersionCode );
        }
    }

}
