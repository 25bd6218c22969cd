/*
 * Holds the edited and last-saved WLAN settings for either the main or the guest network, loads
 * them from the box through NPClientRetrofitAPIHelper, and sends back only the parts that differ
 * as RxJava requests. currentModel is what the screen edits; savedModel is a copy taken in
 * initModel and after each save, and comparing the two drives both isChanged and which requests
 * are built. A save normally starts at checkAdminBeforeSaveWLANConfiguration, which may ask
 * SettingsLauncher to authorize first; the result comes back as a Message on settingsHandler and
 * is routed by handleSettingsHandlerMessage. SendRequestsHandler then tells the current activity
 * about a Wi-Fi restart, a reconnection or an error, depending on incomingReset.
 */
package com.dorvovex.internetbox.httpclient;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.WLANDetailsActivity;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.settings.WLANController;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.http.requests.DetailsType;
import com.dorvovex.internetbox.http.requests.WifiType;
import com.dorvovex.internetbox.http.responses.WifiSettingsResponse;
import com.dorvovex.internetbox.http.responses.WifiStateResponse;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import kotlin.Triple;

public class WLANSettingsHelper {

    /**
     * The model the UI edits in place; null until initModel is called.
     */
    protected WLANSettings currentModel;
    /**
     * Snapshot from the last load or save, always replaced by a copy so later edits to
     * currentModel do not reach it.
     */
    protected WLANSettings savedModel;
    protected boolean skipModelReload;
    protected boolean saveWLANConfiguration;
    /**
     * Set by saveWLANConfiguration when the save changed the band the phone is connected to; the
     * guest save always clears it.
     */
    protected boolean currentWLANChanged;
    protected Handler settingsHandler;
    protected WLANSettingsUI ui;
    protected boolean guestWLAN;
    /**
     * Decides whether SendRequestsHandler treats the running save as a Wi-Fi restart (dialog and
     * reset handling) or as a plain update.
     */
    protected boolean incomingReset;
    protected boolean wlanSteeringEnabled = true;

    public WLANSettingsHelper(WLANSettingsUI ui) {
        this.ui = ui;
        // SettingsHandler keeps only a weak reference to this helper, so messages that arrive
        // after the helper is gone are dropped.
        settingsHandler = new SettingsHandler(this);
    }

    protected boolean notRequireAdminSession() {
        // Only the guest screen can skip authorization, and only when the guest Wi-Fi details are
        // unchanged, e.g. just the on/off state or the timer was edited. Both models must be set
        // when guestWLAN is true.
        return guestWLAN && currentModel.getGuestWiFiDetails().equals(savedModel.getGuestWiFiDetails());
    }

    public void checkAdminBeforeSaveWLANConfiguration() {
        if (notRequireAdminSession()) {
            saveGuestWLANConfiguration();
        } else {
            // The save then runs later, when SettingsLauncher posts SAVE_WLAN_CONFIGURATION back
            // to settingsHandler.
            SettingsLauncher settingsLauncher = SettingsLauncher.getInstance(settingsHandler);
            settingsLauncher.authorizeAndRunAction(SettingsLauncher.Mode.SAVE_WLAN_CONFIGURATION);
        }
    }

    public void initModel(WLANSettings model) {
        this.currentModel = model;
        // Must run before any save or isChanged call; edits made to model afterwards show up as
        // differences from the copy.
        this.savedModel = model.copy();
    }

    public boolean isChanged() {
        // False before initModel, because savedModel is still null.
        return savedModel != null && !savedModel.equals(currentModel);
    }

    public WLANSettingsUI getUi() {
        return ui;
    }

    public void setUi(WLANSettingsUI ui) {
        this.ui = ui;
    }

    public WLANSettings getSavedModel() {
        return savedModel;
    }

    public boolean isSkipModelReload() {
        return skipModelReload;
    }

    public void setSkipModelReload(boolean skipModelReload) {
        this.skipModelReload = skipModelReload;
    }

    public boolean isSaveWLANConfiguration() {
        return saveWLANConfiguration;
    }

    public void setSaveWLANConfiguration(boolean saveWLANConfiguration) {
        this.saveWLANConfiguration = saveWLANConfiguration;
    }

    public boolean isCurrentWLANChanged() {
        return currentWLANChanged;
    }

    public Handler getSettingsHandler() {
        return settingsHandler;
    }

    public void setGuestWLAN(boolean guestWLAN) {
        this.guestWLAN = guestWLAN;
    }

    public boolean isWlanSteeringEnabled() {
        return wlanSteeringEnabled;
    }

    public void setWlanSteeringEnabled(boolean wlanSteeringEnabled) {
        this.wlanSteeringEnabled = wlanSteeringEnabled;
    }

    public Single<WLANSettings> startLoadingModel() {
        Single<WLANSettings> request;

        // Guest: zips the "wlguest2" status, guest details and guest timer into a Triple and
        // builds a guest model on the computation scheduler. Main: zips WLAN state and LAN
        // details, subscribed on io.
        if (guestWLAN) {
            request = Single.zip(
                NPClientRetrofitAPIHelper.getWlanStatus("wlguest2"),
                NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.GUEST),
                NPClientRetrofitAPIHelper.getGuestWLANTimer(), Triple::new)
                .observeOn(Schedulers.computation()).map(triple -> {
                    boolean guestEnabled = triple.getFirst().isActive();
                    WiFiDetails guestDetails = triple.getSecond().getWifiDetails(WifiType.GUEST);
                    // Converts the timer status reported by the box into the GuestWLANTimer
                    // setting the model stores.
                    GuestWLANTimer guestTimer = WLANUtils.calculateTimerSetting(triple.getThird().getStatus());
                    return WLANSettings.createGuest(guestEnabled, guestDetails, guestTimer);
                });
        } else {
            request = Single.zip(
                NPClientRetrofitAPIHelper.getWifiState(),
                NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.LAN),
                this::parseWifiResponsesToWlanSettings)
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.computation())
              .doOnSuccess(settings -> {
                  // Pushes the loaded on/off and combined flags into the shared WLANController
                  // before the result reaches the caller.
                  WLANController wlanController = SettingsLauncher.getInstance(settingsHandler).getWlanController();
                  wlanController.setOn(WLANEventType.WLAN, settings.isWLANEnabled());
                  wlanController.setWlanCombined(settings.isWLANCombined());
              });
        }
        // Both branches deliver on the main thread, showing a progress dialog on subscribe and
        // dismissing it after either success or error.
        return request.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> IBAppHolder.getDialogAPI().showPleaseWaitProgress())
                .doAfterTerminate(IBAppHolder.getDialogAPI()::dismissAndRemoveCurrentProgressDialog);
    }

    private WLANSettings parseWifiResponsesToWlanSettings(WifiStateResponse wifiStateResponse, WifiSettingsResponse wifiSettingsResponse) {
        WiFiDetails freq24GhzDetails = wifiSettingsResponse.getWifiDetails(WifiType.SPEED_2_GHZ);
        WiFiDetails freq5GhzDetails;
        // When paired with Starlink the 5 GHz entry is an empty WiFiDetails instead of the one in
        // the response.
        if (DeviceInfo.isPairedWithStarlink()) {
            freq5GhzDetails = new WiFiDetails();
        } else {
            freq5GhzDetails = wifiSettingsResponse.getWifiDetails(WifiType.SPEED_5_GHZ);
        }

        return WLANSettings.create2GhzAnd5Ghz(wifiStateResponse.wifiData(), freq24GhzDetails, freq5GhzDetails);
    }

    public boolean isWLANOn() {
        return currentModel != null && currentModel.isWLANEnabled();
    }

    public void saveWLANConfiguration() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Save));

        // Any difference between the models makes this save count as a Wi-Fi restart.
        incomingReset = isChanged();
        // Checked against the saved SSID, the network name from before this edit, which the phone
        // may still be joined to.
        boolean wifi2GHzConnected = InternetConnectionController.getInstance().isCurrentWifi(savedModel.getFrequency2GHz().getSSID());
        boolean wlanStateToggled = currentModel.isWLANEnabled() != savedModel.isWLANEnabled();
        boolean combinedModeToggled = currentModel.isWLANCombined() != savedModel.isWLANCombined();
        boolean wifi5GHzChanged = !currentModel.getFrequency5GHz().equals(savedModel.getFrequency5GHz());
        boolean wifi2GHzChanged = !currentModel.getFrequency2GHz().equals(savedModel.getFrequency2GHz());
        boolean starlinkNetwork = IBAppHolder.getApp().isStarlinkNetwork();

        // Starts from an already-completed Completable so each changed part can be appended; if
        // nothing changed, only onSubscribe and onComplete run.
        Completable completable = Completable.complete();

        // The toggle request is a Single turned into a Completable; the 2.4 and 5 GHz writes below
        // are merged, so they are subscribed alongside the toggle chain rather than after it.
        if (wlanStateToggled || combinedModeToggled) {
            completable = completable
                .andThen(NPClientRetrofitAPIHelper.toggleWLAN(currentModel.isWLANCombined(), currentModel.isWLANEnabled()))
                .ignoreElement();
        }
        if (wifi2GHzChanged) {
            completable = completable.mergeWith(
                NPClientRetrofitAPIHelper.setWifiSettings(WifiType.SPEED_2_GHZ, currentModel));
        }
        // On a Starlink network 5 GHz changes are never sent.
        if (wifi5GHzChanged && !starlinkNetwork) {
            completable = completable.mergeWith(
                NPClientRetrofitAPIHelper.setWifiSettings(WifiType.SPEED_5_GHZ, currentModel));
        }

        // the network the device is connected to counts: 2.4 GHz if its SSID matches, otherwise 5 GHz
        currentWLANChanged = wifi2GHzConnected ? wifi2GHzChanged : wifi5GHzChanged && !starlinkNetwork;

        // The saved snapshot is replaced before the requests run, so isChanged is false right
        // after this call whatever the requests return.
        savedModel = currentModel.copy();
        ui.updateView();
        completable.subscribe(new SendRequestsHandler());
    }

    public void saveGuestWLANConfiguration() {
        currentWLANChanged = false;
        // Does nothing when the models are equal.
        if (!savedModel.equals(currentModel)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Save));
            Log.d(this, "saveWLANConfiguration");
            incomingReset = false;

            boolean wlanStateToggled = currentModel.isGuestWLANEnabled() != savedModel.isGuestWLANEnabled();

            Completable requests = Completable.complete();

            // Turning guest WLAN off sends only the toggle; turning it on or changing the timer
            // sends setGuestWLANTimer instead, so enabling happens through the timer request.
            if (wlanStateToggled && !currentModel.isGuestWLANEnabled()) {
                requests = requests
                    .andThen(NPClientRetrofitAPIHelper.toggleGuestWLAN(false))
                    .ignoreElement();
            } else if (currentModel.getGuestWLANTimer() != savedModel.getGuestWLANTimer() ||
                wlanStateToggled && currentModel.isGuestWLANEnabled()) {

                requests = requests
                    .andThen(NPClientRetrofitAPIHelper.setGuestWLANTimer(currentModel.getGuestWLANTimer()))
                    .ignoreElement();
            }

            // Only a change of guest details counts as a restart. Example: enabling with a new
            // password chains setGuestWLANTimer, then setWifiSettings for GUEST, with
            // incomingReset true.
            if (!currentModel.getGuestWiFiDetails().equals(savedModel.getGuestWiFiDetails())) {
                incomingReset = true;
                requests = requests
                    .andThen(NPClientRetrofitAPIHelper.setWifiSettings(WifiType.GUEST, currentModel));
            }

            savedModel = currentModel.copy();
            ui.updateView();
            requests.subscribe(new SendRequestsHandler());
        }
    }

    public WLANSettings getCurrentModel() {
        return currentModel;
    }

    /**
     * Inner class that reads the helper's incomingReset and guestWLAN when each callback fires.
     */
    class SendRequestsHandler implements CompletableObserver {

        @Override
        public void onSubscribe(Disposable d) {
            // onSubscribe runs as soon as subscribe is called, so the restart dialog appears
            // before any request finishes.
            if (incomingReset) {
                // The dialog's callback clears the reset flag that the next line sets.
                IBAppHolder.getDialogAPI().showRestartingWLANDialog(view -> IBAppHolder.getApp().setWifiResetInfo(false));
                IBAppHolder.getApp().setWifiResetInfo(true);

                BaseInternetBoxApplication.WifiReset wifiReset;
                if (guestWLAN)
                    wifiReset = BaseInternetBoxApplication.WifiReset.GUEST;
                else
                    wifiReset = BaseInternetBoxApplication.WifiReset.WLAN;

                IBAppHolder.getCurrentActivity().handleWLANReset(wifiReset);
            }
        }

        @Override
        public void onComplete() {
            Log.d(this, "requests end");
            // During a restart the reconnection is left to the reset flow started in onSubscribe.
            if (!incomingReset) {
                IBAppHolder.getCurrentActivity().handleWifiReconnected();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(this, "SaveConfigHandler onException msg=" + e.getMessage());
            // Errors during a restart are only logged; otherwise the activity is told, if one is
            // present.
            if (!incomingReset) {
                BaseActivity currentActivity = IBAppHolder.getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.handleWLANResetError();
                }
            }
        }
    }

    /**
     * Static and holding a weak reference, so queued messages do not keep the helper alive.
     */
    private static class SettingsHandler extends Handler {
        WeakReference<WLANSettingsHelper> reference;

        private SettingsHandler(WLANSettingsHelper ref) {
            this.reference = new WeakReference<WLANSettingsHelper>(ref);
        }

        public void handleMessage(Message msg) {
            WLANSettingsHelper object = reference.get();
            if (object == null) return;

            object.handleSettingsHandlerMessage(msg);
        }
    }

    /**
     * Routes SettingsLauncher results: an authorized save runs the matching save and then forwards
     * the message to NavigationController; the other codes act on the current activity or the
     * model.
     */
    public void handleSettingsHandlerMessage(Message msg) {
        Log.d(this, "SettingsHandler " + msg);
        if (SettingsLauncher.ResultCode.SAVE_WLAN_CONFIGURATION.equalsMessage(msg)) {
            Log.d(this, "SAVE_WLAN_CONFIGURATION");
            if (guestWLAN) {
                saveGuestWLANConfiguration();
                sendSaveGuestWLANConfigurationMessage(msg);
            } else {
                saveWLANConfiguration();
                sendSaveWLANConfigurationMessage(msg);
            }
        } else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.equalsMessage(msg)) {
            ((InternetBoxApplication) AppHolder.getApp()).onChangePasswordClick();
        } else {
            BaseActivity currentActivity = IBAppHolder.getCurrentActivity();
            if (SettingsLauncher.ResultCode.WLAN_TOGGLE_OFF.equalsMessage(msg)) {
                if (currentActivity instanceof WLANDetailsActivity) {
                    ((WLANDetailsActivity) currentActivity).handleWlanTurnedOff();
                }
            } else if (SettingsLauncher.ResultCode.WLAN_TOGGLE_STARTED.equalsMessage(msg)) {
                if (currentActivity instanceof WLANDetailsActivity) {
                    IBAppHolder.getApp().showWlanResetProgressDialogIfNeeded();
                } else {
                    currentActivity.handleWLANReset(BaseInternetBoxApplication.WifiReset.WLAN);
                }
            } else if (SettingsLauncher.ResultCode.ACTION_CANCEL.equalsMessage(msg)) {
                // Cancelling sets the edited WLAN state back to enabled and refreshes the view.
                if (currentModel != null) {
                    currentModel.setWLANEnabled(true);
                    ui.updateView();
                }
            }
        }
    }

    private void sendSaveWLANConfigurationMessage(Message msg) {
        NavigationController.getInstance().handleWLANMessage(msg);
    }

    private void sendSaveGuestWLANConfigurationMessage(Message msg) {
        // Rewrites the incoming message in place so NavigationController sees GUEST_WLAN_UPDATE
        // instead of the original code.
        msg.what = SettingsLauncher.ResultCode.GUEST_WLAN_UPDATE.ordinal();
        sendSaveWLANConfigurationMessage(msg);
    }

    public void activateCombinedMode(WiFiDetails wifiToCopy) {
        WiFiDetails modelToChange;
        // The band that differs from wifiToCopy takes its SSID, encryption and password; if 2.4
        // GHz already equals wifiToCopy, 5 GHz is overwritten. Example: passing the 5 GHz details
        // makes 2.4 GHz take the 5 GHz name and password.
        if (!currentModel.getFrequency2GHz().equals(wifiToCopy)) {
            modelToChange = currentModel.getFrequency2GHz();
        } else {
            modelToChange = currentModel.getFrequency5GHz();
        }

        modelToChange.setSSID(wifiToCopy.getSSID());
        modelToChange.setEncryption(wifiToCopy.getEncryption());
        modelToChange.setPassword(wifiToCopy.getPassword());
        currentModel.setWLANCombined(true);
        // Saves straight away, without the admin check in checkAdminBeforeSaveWLANConfiguration.
        saveWLANConfiguration();
    }

    public interface WLANSettingsUI {
        /**
         * Called after each save and after a cancel; the default does nothing.
         */
        default void updateView() {}
    }
}
