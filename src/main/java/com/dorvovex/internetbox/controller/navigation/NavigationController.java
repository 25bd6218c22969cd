/*
 * Routes navigation requests from the UI to activities by keeping one pending target in
 * viewToLaunch. That target is launched either at once or after an asynchronous settings login.
 * handleClick maps a NavigationID to a target and picks a gate for it: NAS availability,
 * local-network reachability, or SettingsLauncher authorization whose results come back through
 * settingsHandler. The SettingsHandler and ConnectListener callbacks then launch the pending
 * target on login success, or clear it on cancel, failure or a connection problem and show the
 * matching dialog. Entry points call init first, so the current activity becomes the client and a
 * stale target is dropped. Static helpers report which main tab is showing.
 */
package com.dorvovex.internetbox.controller.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.DeviceHardwareInfoActivity;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.GuestWLANDetailsActivity;
import com.dorvovex.internetbox.activities.InternetTestsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.OpenSourceActivity;
import com.dorvovex.internetbox.activities.SelectRoomsActivity;
import com.dorvovex.internetbox.activities.StarlinkDeviceListActivity;
import com.dorvovex.internetbox.activities.WLANDetailsActivity;
import com.dorvovex.internetbox.activities.WLANScheduleActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.bulb.SelectBulbColorActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.activities.handlers.ConnectListener;
import com.dorvovex.internetbox.activities.handlers.SettingsHandler;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.imc.IMCStatusActivity;
import com.dorvovex.internetbox.activities.licenses.GTCActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.activities.media.image.ImageListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicListActivity;
import com.dorvovex.internetbox.activities.media.video.VideoListActivity;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;
import com.dorvovex.internetbox.activities.passwordRecovery.PasswordRecoveryActivity;
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity;
import com.dorvovex.internetbox.activities.voip.ImportContactsActivity;
import com.dorvovex.internetbox.activities.wizards.NetatmoAddActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.controller.vendor.VendorWithAuthorizationController;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.widgets.colorpicker.PaletteType;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class NavigationController implements SettingsHandler.SettingsHandlerClientInterface,
        ConnectListener.ConnectListenerClientInterface {
    /**
     * Taken once from IBAppHolder when the singleton is built and kept for its whole lifetime.
     */
    private final InternetBoxApplication app;
    /**
     * Passed to SettingsLauncher.getInstance so that authorization results arrive as messages for
     * this controller's SettingsHandler callbacks.
     */
    protected Handler settingsHandler;
    /**
     * Activity that was current when init last ran, used for error handling and dialogs; it stays
     * null until the first init, which is why each use checks it.
     */
    private BaseActivityInterface client;
    /**
     * The single pending target, where null means nothing is pending. The launch methods clear it
     * after starting the activity, so a later login success without a new click does not reopen
     * the same screen.
     */
    private Class<?> viewToLaunch;
    private static NavigationController instance = null;

    private NavigationController() {
        this.app = IBAppHolder.getApp();
        this.settingsHandler = new SettingsHandler(this);
    }

    /**
     * Creates the controller lazily on the first call, so every caller shares one pending
     * viewToLaunch and one settingsHandler.
     */
    public static NavigationController getInstance() {
        if (instance == null) {
            instance = new NavigationController();
        }
        return instance;
    }

    public Handler getSettingsHandler() {
        return settingsHandler;
    }

    public void openDeviceDetails(Device device) {
        openDeviceDetails(device, false);
    }

    /**
     * Opens at once, with no login or network gate; the target gets the device id under DEVICE_ID
     * and the flag under goBackToHomeDashboard.
     */
    public void openDeviceDetails(Device device, boolean goBackToHomeDashboard) {
        init();
        viewToLaunch = DeviceSettingsActivity.class;
        Bundle params = new Bundle();
        params.putString("DEVICE_ID", device.getId());
        params.putBoolean("goBackToHomeDashboard", goBackToHomeDashboard);
        launchViewWithParams(params);
    }

    public void openDeviceHardwareInfo(Device device) {
        init();
        viewToLaunch = DeviceHardwareInfoActivity.class;
        Bundle params = new Bundle();
        params.putString("DEVICE_ID", device.getId());
        launchViewWithParams(params);
    }

    public void openSelectRoomsView(String currentRoomId, int requestCode) {
        init();
        viewToLaunch = SelectRoomsActivity.class;
        Bundle params = new Bundle();

        params.putString("ROOM_ID", currentRoomId);

        // Unlike the other openers, this starts the activity for a result on the current activity
        // rather than through NavigationUtils, so the result returns to that activity under
        // requestCode.
        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectRoomsActivity.class);
        intent.putExtras(params);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openColorPickerForBulbDevice(Device bulbDevice,
                                             BulbColor currentColor, PaletteType paletteType, int requestCode) {
        init();
        viewToLaunch = SelectBulbColorActivity.class;
        Bundle params = new Bundle();

        // The current colour travels as a Serializable extra and the palette type as its toString
        // text.
        params.putSerializable("bulbColor", currentColor);
        params.putString("DEVICE_ID", bulbDevice.getId());
        params.putString("bulbPaletteType", paletteType.toString());

        Activity activity = AppHolder.getCurrentActivity();
        Intent intent = new Intent(activity, SelectBulbColorActivity.class);
        intent.putExtras(params);

        activity.startActivityForResult(intent, requestCode);
    }

    public void openDevice(Device device, ActivityOptionsCompat activityOptions) {
        openDevice(device, activityOptions, false);
    }

    /**
     * Passes null options together with ignoreTransition true, so the target is told to skip its
     * transition.
     */
    public void openDeviceWithoutTransition(Device device) {
        openDevice(device, null, true);
    }

    /**
     * Opens the device control view, or re-logs in to the vendor first if its authorization failed.
     *
     * @param device target device
     */
    private void openDevice(Device device, ActivityOptionsCompat activityOptions, boolean ignoreTransition) {
        // If the device's vendor has an authorization controller whose authorization failed, only
        // a relogin is started and no view opens from here.
        VendorWithAuthorizationController controller = app.getHaengineController().getDeviceVendorWithAuthorizationController(device);
        if (controller != null && controller.isVendorAuthorizationFailed()) {
            controller.relogin();
        } else {
            // init runs only in this branch, so a relogin leaves the previous client and pending
            // target untouched.
            init();
            viewToLaunch = DeviceControlActivity.class;
            Bundle params = new Bundle();
            params.putBoolean("ignoreTransition", ignoreTransition);
            params.putString("DEVICE_ID", device.getId());
            launchViewWithParamsOptions(params, activityOptions);
        }
    }

    public boolean handleClick(String navigationIDString) {
        // Returns false without calling init when the text gives no constant.
        NavigationID navigationID = NavigationID.fromString(navigationIDString);
        return navigationID != null && handleClick(navigationID);
    }

    /**
     * Returns true whenever the id has a case, even if the screen opens only later after login or
     * not at all because of a network problem. Ids with no case, such as HELP_HOME_ADDRESS, return
     * false.
     */
    public boolean handleClick(NavigationID navigationID) {
        init();
        boolean tileHandled = true;
        switch (navigationID) {
            case ALL_FILES:
                PairNASController nasController = app.getNasController();
                // With exactly one disk known, that disk becomes the current location; otherwise
                // browsing starts at the root path "/". DirListActivity then opens only if the NAS
                // is available.
                Disk singleDisk = nasController.getSingleDisk();
                if (singleDisk != null) {
                    nasController.setCurrentDisk(singleDisk);
                } else {
                    nasController.pushCurrentLocation("/", null);
                }

                viewToLaunch = DirListActivity.class;
                onNASTileClick();
                break;
            case MOVIES:
                viewToLaunch = VideoListActivity.class;
                onNASTileClick();
                break;
            case PHOTOS:
                viewToLaunch = ImageListActivity.class;
                onNASTileClick();
                break;
            case MUSIC:
                viewToLaunch = MusicListActivity.class;
                onNASTileClick();
                break;
            // The guest WLAN modes set no viewToLaunch, so a later login success launches nothing
            // and goes on to the NAS admin-password check in handleSettingsLoginSuccess.
            case GUEST_WLAN:
                onInternetBoxTileClick(SettingsLauncher.Mode.LAUNCH_GUEST_WLAN);
                break;
            case GUEST_WLAN_TOGGLE:
                onInternetBoxTileClick(SettingsLauncher.Mode.GUEST_WLAN_TOGGLE);
                break;
            case GUEST_WLAN_TIMER:
                onInternetBoxTileClick(SettingsLauncher.Mode.GUEST_WLAN_TIMER);
                break;
            case GUEST_WLAN_SHOW_PASSWORD:
                onInternetBoxTileClick(SettingsLauncher.Mode.GUEST_WLAN_SHOW_PASSWORD);
                break;
            case IMPORT_CONTACTS:
                viewToLaunch = ImportContactsActivity.class;
                onPhonebookTileClick(SettingsLauncher.Mode.LOGIN);
                break;
            // Parental control and password recovery ask for LOGIN_AS_ADMIN, while the other
            // settings screens ask for plain LOGIN.
            case PARENTAL_CONTROL:
                viewToLaunch = ParentalControlListActivity.class;
                onInternetBoxTileClick(SettingsLauncher.Mode.LOGIN_AS_ADMIN);
                break;
            case PASSWORD_RECOVERY:
                viewToLaunch = PasswordRecoveryActivity.class;
                onInternetBoxTileClick(SettingsLauncher.Mode.LOGIN_AS_ADMIN);
                break;
            case WLAN:
                onInternetBoxTileClick(SettingsLauncher.Mode.CHANGE_WLAN);
                break;
            case WLAN_SETTINGS:
                viewToLaunch = WLANDetailsActivity.class;
                onInternetBoxTileClick(SettingsLauncher.Mode.LOGIN);
                break;
            case WLAN_SCHEDULER:
                viewToLaunch = WLANScheduleActivity.class;
                onInternetBoxTileClick(SettingsLauncher.Mode.LOGIN);
                break;
            case GUEST_WLAN_SETTINGS:
                viewToLaunch = GuestWLANDetailsActivity.class;
                onInternetBoxTileClick(SettingsLauncher.Mode.LOGIN);
                break;
            case DEVICE_LIST:
                // When HomeBox supports its own device list, HomeBoxController opens it directly
                // with no login. Otherwise StarlinkDeviceListActivity waits behind a settings
                // login.
                if (HomeBoxController.getInstance().isShowWlanBoxDeviceListSupported()) {
                    HomeBoxController.getInstance().openHomeBoxDeviceList((AppCompatActivity) AppHolder.getCurrentActivity());
                } else {
                    viewToLaunch = StarlinkDeviceListActivity.class;
                    onInternetBoxTileClick(SettingsLauncher.Mode.LOGIN);
                }
                break;
            case SPEED_TEST:
                // Speed test launches with no gate, whereas INTERNET_TESTS below needs
                // canSendNPRequests.
                setupAndLaunchView(SpeedTestActivity.class);
                break;
            case INTERNET_TESTS:
                viewToLaunch = InternetTestsActivity.class;
                onSpeedtestClick();
                break;
            case IB_INSTALLATION:
                // Opens the welcome screen with the installation flag at once, without any network
                // or login check.
                viewToLaunch = WelcomeActivity.class;
                Bundle params = new Bundle();
                params.putBoolean("SET_INSTALLATION_VIEW_KEY", true);
                launchViewWithParams(params);
                break;
            case WLAN_BOX:
                // fallthrough
            case WLAN_BOX_POOR_CONNECTION:
                // fallthrough
            case WLAN_BOX_GOOD_CONNECTION:
                // All three WLAN box ids open the same setup; the current activity must be an
                // AppCompatActivity for the cast.
                HomeBoxController.getInstance().openHomeBoxMainSetup((AppCompatActivity) AppHolder.getCurrentActivity());
                break;
            case WLAN_BOX_INTERNET_BOOSTER:
                // fallthrough
            case LIVE_WLAN_BOX_INTERNET_BOOSTER:
                HomeBoxController.getInstance().openHomeBoxInternetBooster((AppCompatActivity) AppHolder.getCurrentActivity());
                break;
            case GTC_DORVOVEX:
                // Records an analytics action before launching the licence screen.
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DorvovexHomeAppGTC));
                setupAndLaunchView(LicenseActivity.class);
                break;
            case CONDITIONS_OF_USE:
                setupAndLaunchView(GTCActivity.class);
                break;
            case OPEN_SOURCE:
                setupAndLaunchView(OpenSourceActivity.class);
                break;
            case HOME_APP_INTRODUCTION:
                setupAndLaunchView(OnboardingActivity.class);
                break;
            case HOME_DEVICES_ADD_NETATMO:
                setupAndLaunchView(NetatmoAddActivity.class);
                break;
            case VERSION:
                setupAndLaunchView(DebugInfoActivity.class);
                break;
            case IMC_STATUS_NAVIGATION_ITEM:
                setupAndLaunchView(IMCStatusActivity.class);
                break;
            case HOME_RULES_NEW_RULE:
                setupAndLaunchView(NewRuleActivity.class);
                break;
            default:
                tileHandled = false;
                break;
        }
        return tileHandled;
    }

    /**
     * Sets the target and launches it immediately, for screens that need no gate.
     */
    private void setupAndLaunchView(Class<?> aViewToLaunch) {
        viewToLaunch = aViewToLaunch;
        launchView();
    }

    @Override
    public Class getViewToLaunch() {
        return viewToLaunch;
    }

    @Override
    public void launchView() {
        // Does nothing when no target is pending, and clears the target after launching so that a
        // repeated call cannot start it twice.
        if (viewToLaunch != null) {
            NavigationUtils.changeActivity(viewToLaunch);
            viewToLaunch = null;
        }
    }

    public void launchViewWithParams(Bundle params) {
        if (viewToLaunch != null) {
            NavigationUtils.changeActivity(viewToLaunch, params);
            viewToLaunch = null;
        }
    }

    public void launchViewWithParamsOptions(Bundle params, ActivityOptionsCompat options) {
        if (viewToLaunch != null) {
            NavigationUtils.changeActivity(viewToLaunch, params, options);
            viewToLaunch = null;
        }
    }

    // -------------------------  handle ConnectListener interface ---------------------

    @Override
    public void handleSGInternetConnectionProblem() {
        // Reports the problem with the PleaseCheckInternetConnection text through
        // handleConnectionProblem, which also clears the pending target.
        handleConnectionProblem(R.string.PleaseCheckInternetConnection);
    }

    @Override
    public void handleConnectNAS() {
        app.getNasController().connect();
    }

    // ------------------------- handle SettingsHandler interface ---------------------------

    @Override
    public boolean handleWLANMessage(Message msg) {
        // Passes WLAN messages to WLANStateUpdater, whose return value tells whether the message
        // was consumed.
        return WLANStateUpdater.getInstance().handleWLANMessage(msg);
    }

    @Override
    public boolean handleSettingsAuthenticationMessage(Message msg) {
        // Handles only login success, change password, cancel and failure, returning true for
        // each; any other message returns false and is left unhandled here.
        if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg)) {
            handleSettingsLoginSuccess();
            return true;
        } else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.equalsMessage(msg)) {
            app.onChangePasswordClick();
            return true;
        } else if (SettingsLauncher.ResultCode.ACTION_CANCEL.equalsMessage(msg) || SettingsLauncher.ResultCode.ACTION_FAILED.equalsMessage(msg)) {
            // Cancel and failure drop the pending target, so a later login success started by
            // another flow does not open it.
            Log.d(this, "CANCEL_VIEW_LAUNCH");
            viewToLaunch = null;
            return true;
        }
        return false;
    }

    /**
     * A pending target always wins. Otherwise, if the NAS needs an admin password, login success
     * triggers a NAS connect. For example, PARENTAL_CONTROL stores ParentalControlListActivity,
     * and LOGIN_SUCCESS then launches it; GUEST_WLAN_TOGGLE stores nothing, so only the NAS check
     * runs.
     */
    protected void handleSettingsLoginSuccess() {
        PairNASController nasController = app.getNasController();
        if (viewToLaunch != null) {
            launchView();
        } else if (nasController.isAdminPasswordNeeded()) {
            nasController.connect();
        }
    }

    @Override
    public void handleConnectionProblem(int msgTextID) {
        // Clears the pending target before showing the dialog, so a later login success does not
        // open a screen after the error.
        viewToLaunch = null;
        dismissProgressDialog();
        IBAppHolder.getDialogAPI().showConnectionProblemDialog(msgTextID);
    }

    private void init() {
        // The current activity must implement BaseActivityInterface, or this cast throws
        // ClassCastException. Clearing viewToLaunch drops any target left over from an unfinished
        // earlier flow.
        client = (BaseActivityInterface) AppHolder.getCurrentActivity();
        viewToLaunch = null;
    }

    private void onNASTileClick() {
        // Launches the NAS screen only when the NAS is available; otherwise the unavailable-NAS
        // chain picks an error or a redirect.
        if (app.getNasController().isAvailable()) {
            launchView();
        } else {
            handleNASUnavailable();
        }
    }

    private void onSpeedtestClick() {
        // Internet tests need canSendNPRequests; without it the user gets the not-local-network
        // handling instead.
        if (app.canSendNPRequests()) {
            launchView();
        } else {
            handleNotLocalNetwork();
        }
    }

    private void onInternetBoxTileClick(SettingsLauncher.Mode mode) {
        onSettingsTileClick(mode);
    }

    private void onPhonebookTileClick(SettingsLauncher.Mode mode) {
        onSettingsTileClick(mode);
    }

    /**
     * If canSendNPRequests holds, SettingsLauncher authorizes the given mode and replies later
     * through settingsHandler; otherwise no login starts and the not-local-network notice is
     * shown.
     */
    private void onSettingsTileClick(SettingsLauncher.Mode mode) {
        if (app.canSendNPRequests()) {
            SettingsLauncher settingsLauncher = SettingsLauncher.getInstance(settingsHandler);
            settingsLauncher.authorizeAndRunAction(mode);
        } else {
            handleNotLocalNetwork();
        }
    }

    // --------------------------  handle different error cases on tile clicks -------------------------------
    private void handleNASUnavailable() {
        // On the home activity the checks run in a fixed order: connecting, communication error,
        // logged in, on the box's WLAN, and finally NASOffGSMOn. The first one that holds decides
        // the dialog. A NAS activity is sent back home instead, and any other activity gets no
        // reaction.
        if (client != null) {
            if (client.isHomeActivity()) {
                PairNASController nasController = app.getNasController();
                if (nasController.isConnecting()) {
                    handleConnectionProblem(R.string.ModuleNotYetStarted);
                } else if (nasController.isCommunicationError()) {
                    handleSGInternetConnectionProblem();
                } else if (nasController.isLoggedIn()) {
                    handleCommunicationProblem();
                } else if (app.isInternetBoxWifi()) {
                    // With an AP present but central storage unavailable, a START_AP authorization
                    // runs instead of an error dialog.
                    if (app.hasAP() && !SettingsLauncher.getInstance(settingsHandler).isCentralStorageAvailable()) {
                        Log.d(this, "CheckCentralStorage");
                        SettingsLauncher.getInstance(settingsHandler).authorizeAndRunAction(SettingsLauncher.Mode.START_AP);
                    } else {
                        handleSGInternetConnectionProblem();
                    }
                } else {
                    handleConnectionProblem(R.string.NASOffGSMOn);
                }
            } else if (client.isNASActivity()) {
                Log.d(this, "NAS unavailable - redirect");
                NavigationUtils.startHomeActivity();
            }
        }
    }

    private void handleNotLocalNetwork() {
        // On the box's WLAN but unable to send local requests, a notice is shown whose action
        // opens the unpair notice for another gateway. Off that WLAN, the NotOnWLANMessage dialog
        // is shown.
        if (app.isInternetBoxWifi()) {
            handleDifferentInternetBox();
        } else {
            handleConnectionProblem(R.string.NotOnWLANMessage);
        }
    }

    private void handleDifferentInternetBox() {
        IBAppHolder.getDialogAPI().showYouMustBeConnectedToWLANNotice(
                view -> IBAppHolder.getSettingsController().showUnpairNoticeFromAnotherGateway());
    }

    private void handleCommunicationProblem() {
        if (client != null) {
            client.handleCommunicationProblem();
        }
    }

    private void dismissProgressDialog() {
        // Dismisses the progress dialog only after init has set a client.
        if (client != null) {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    public static boolean isLiveVisible() {
        // True only while the current activity is MainNavigationActivity with the Live tab
        // selected; instanceof also gives false for a null activity.
        Activity currentActivity = IBAppHolder.getCurrentActivity();
        return currentActivity instanceof MainNavigationActivity
                && ((MainNavigationActivity) currentActivity).isLiveTabSelected();
    }

    public static boolean isHomeVisible() {
        Activity currentActivity = IBAppHolder.getCurrentActivity();
        return (currentActivity instanceof MainNavigationActivity) && ((MainNavigationActivity) currentActivity).isHomeTabSelected();
    }

    public static boolean isInternetVisible() {
        Activity currentActivity = IBAppHolder.getCurrentActivity();
        return (currentActivity instanceof MainNavigationActivity) && ((MainNavigationActivity) currentActivity).isInternetTabSelected();
    }

    public static boolean isPhoneVisible() {
        Activity currentActivity = IBAppHolder.getCurrentActivity();
        return (currentActivity instanceof MainNavigationActivity) && ((MainNavigationActivity) currentActivity).isPhoneTabSelected();
    }
}
