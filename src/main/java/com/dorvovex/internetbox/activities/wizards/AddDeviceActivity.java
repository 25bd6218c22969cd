/*
 * Runs a multi-step add-device wizard as an abstract activity; subclasses supply the vendor, the
 * device class and the navigation path. Each setXxxView method stores a WizardState and calls
 * loadContentView, which inflates the matching view, kills the search task, dismisses dialogs and
 * tracks analytics. The next, cancel and back handlers move between these states, and a setter
 * returning false lets them fall through to the next step in their chain. While resumed, the
 * activity observes the HA engine controller and turns "newdevice" feedback messages and
 * new-device events into found, invalid-code or not-found outcomes.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;
import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceDownloadExternalAppView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceIntroView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceNotFoundView;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceResetView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceSearchView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep1View;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep2View;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AddDeviceActivity extends HAEngineSingleChildActivity implements Observer, ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener, BaseAddDeviceView.AddDeviceViewClient, SearchDeviceTask.TaskListener {
    /**
     * Compared with the "reason" field of an "OK" feedback message in update; only this exact text
     * triggers handleSuccessCode.
     */
    private static final String SECURITY_CODE_SUCCESS_REASON = "PSK generation success";
    /**
     * This reason, or NO_SECURITY_CODE_REASON, on a non-OK feedback routes to handleInvalidCode
     * instead of the not-found screen.
     */
    private static final String INVALID_SECURITY_CODE_REASON = "Invalid security code";
    private static final String NO_SECURITY_CODE_REASON = "No security key in request or not in JSON format";
    protected static final String REJECTED_REASON = "REJECTED";
    /**
     * Passed to searchDeviceTask.resetAndRun each time a search starts.
     */
    private static final int SEARCH_MINIMUM_DURATION = 3000;
    protected static final int ADD_TIMEOUT = 30000;

    /**
     * Device being added; null until updateDevice finds a recognized device, and never reset to
     * null by updateDevice when the list later becomes empty.
     */
    protected NewDevice device;

    /**
     * Current wizard step, read by inflateYourself and by every click and back handler, so it must
     * be set before loadContentView runs.
     */
    protected WizardState wizardState;
    /**
     * Defaults to 2 and is replaced by the NAVIGATION_LEVEL intent extra in retrieveData; grid
     * views are tracked one level deeper.
     */
    protected int analyticsNavigationLevel = 2;
    protected boolean fromRules;
    /**
     * Step to return to when back is pressed on NotFound; only setNotFoundView writes it.
     */
    private WizardState stateBeforeNotFound;
    /**
     * Disposed before a new pairing starts and in onDestroy, so at most one pairing request stays
     * subscribed.
     */
    private Disposable startPairingDisposable;

    @Override
    public void forcePairDevicesIfSupported() {
        // A subclass returning false from isPairDeviceSupported makes this a no-op.
        if (isPairDeviceSupported()) {
            forcePairDevices();
        }
    }

    @Override
    public Observer getHAEObserver() {
        return this;
    }

    /**
     * Analytics navigation path of this activity, set at analyticsNavigationLevel. Depending on how user can execute
     * this activity, different analyticsNavigationLevel should be provided.
     *
     * @return Analytics navigation path to this activity
     */
    protected abstract String getNavigationPath();

    /**
     * Devices class to search for
     *
     * @return class of devices
     */
    protected abstract String deviceClassSearching();

    /**
     * Method to return vendor of the current device
     *
     * @return vendor
     */
    @Override
    public abstract Vendor getVendor();

    /**
     * The empty default is passed to newDevicesForType in getRecognizedDevices; subclasses
     * override it to supply a model.
     */
    public String getModel() {
        return "";
    }

    /**
     * Method to return if pair devices is supported
     *
     * @return true if pair devices is supported
     */
    @Override
    public boolean isPairDeviceSupported() {
        return true;
    }

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        // Returning null makes loadContentView skip everything, so a state without a case here,
        // such as RecognizedDevices, or a null state leaves the current content view untouched
        // unless a subclass overrides this.
        if (wizardState != null) {
            switch (wizardState) {
                case Intro:
                    return inflateIntro();
                case DownloadExternalApp:
                    return AddNewDeviceDownloadExternalAppView.build(this, fromRules);
                case Step1:
                    return AddNewDeviceStep1View.build(this);
                case Step2:
                    return AddNewDeviceStep2View.build(this);
                case Pair:
                    return AddNewDevicePairView.build(this);
                case ScanQRCode:
                    return AddNewDeviceScanQRCodeView.build(this);
                case Search:
                    return AddNewDeviceSearchView.build(this);
                case NotFound:
                    return AddNewDeviceNotFoundView.build(this);

                case Reset:
                    return AddNewDeviceResetView.Companion.build(this);
            }
        }
        return null;
    }

    protected BaseRequiredView inflateIntro() {
        return AddNewDeviceIntroView.build(this, fromRules);
    }

    @Override
    protected void loadContentView() {
        view = inflateYourself();
        if (view != null) {
            // Every step change kills the search task and closes all dialogs, so neither outlives
            // the previous step; setSearchView starts searching again afterwards.
            stopTasks();
            IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs();
            setContentView(view);
            // Intro is not tracked here; onDecline tracks it explicitly after returning to Intro.
            if (wizardState != WizardState.Intro) {
                trackAnalytics();
            }
        }
    }

    /**
     * Called from loadContentView, handleInvalidCode and onDestroy.
     */
    protected void stopTasks() {
        searchDeviceTask.kill();
    }

    /**
     * Track the current view.
     */
    private void trackAnalytics() {
        // A grid child whose analytics path id is 0 is not tracked; for example, with
        // analyticsNavigationLevel 2, a non-zero id is set at level 3 before trackState.
        if (view instanceof BaseRequiredView) {
            AbstractViewSingleChildLayout childLayout = ((BaseRequiredView) view).getChildLayout();
            if (childLayout instanceof BaseAddDeviceView) {
                ((BaseAddDeviceView) childLayout).trackAnalyticsView();
            } else if (childLayout instanceof RecognizedDevicesGridView) {
                int pathId = ((RecognizedDevicesGridView) childLayout).getAnalyticsPathId();
                if (pathId != 0) {
                    AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel + 1, pathId);
                    TrackingHelper.trackState();
                }
            }

        }
    }

    /**
     * Created in onCreate before setStartView, because the first loadContentView calls stopTasks,
     * which kills this task.
     */
    private KillableRunnableOnUI searchDeviceTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_container);
        searchDeviceTask = new SearchDeviceTask(this);
        // Runs before setAtLevel so that a NAVIGATION_LEVEL extra decides the tracked level.
        retrieveData();
        AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel, getNavigationPath());
        setStartView();
    }

    @Override
    protected void onResume() {
        // Read before super.onResume()
        boolean isBackFromBackground = app.isMovedToBackground();
        super.onResume();
        // Step1 and RecognizedDevices are tracked again on every resume; other states are tracked
        // only when their view is loaded.
        if (wizardState == WizardState.Step1 || wizardState == WizardState.RecognizedDevices) {
            trackAnalytics();
        }

        // Registered here and removed in onPause, so HA engine messages reach update only while
        // the activity is resumed.
        app.getHaengineController().addObserver(this);
        if (isBackFromBackground) {
            // Re-entering the current step reloads its view and repeats its side effects, such as
            // the GTC check on Step1 or a new search on Search.
            setViewByType(wizardState);
        }

    }

    @Override
    protected void onPause() {
        app.getHaengineController().deleteObserver(this);
        super.onPause();
    }

    protected void retrieveData() {
        // Extras come from the intent of whatever AppHolder reports as the current activity;
        // missing keys keep the defaults of level 2 and fromRules false.
        Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("NAVIGATION_LEVEL")) {
                analyticsNavigationLevel = bundle.getInt("NAVIGATION_LEVEL");
            }
            if (bundle.containsKey("fromRules")) {
                fromRules = bundle.getBoolean("fromRules");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the pairing subscription and the search task before the activity is
        // destroyed.
        DisposableUtils.dispose(startPairingDisposable);
        stopTasks();
        super.onDestroy();
    }

    /**
     * The default start step is Intro; subclasses override this to begin elsewhere.
     */
    protected boolean setStartView() {
        return setIntroView();
    }

    /**
     * Every setter here returns true; a subclass overrides one to return false when that step does
     * not apply, and the navigation handlers then try the next step in their chain.
     */
    protected boolean setIntroView() {
        wizardState = WizardState.Intro;
        loadContentView();
        return true;
    }

    protected boolean setDownloadExternalAppView() {
        wizardState = WizardState.DownloadExternalApp;
        loadContentView();
        return true;
    }

    protected boolean setStep1View() {
        wizardState = WizardState.Step1;
        loadContentView();
        // Shown after loadContentView, because loadContentView dismisses all current dialogs and
        // would close it otherwise.
        showGTCDialogIfNeeded();
        return true;
    }

    protected boolean setStep2View() {
        wizardState = WizardState.Step2;
        loadContentView();
        return true;
    }

    protected boolean setRecognizedDevicesView() {
        wizardState = WizardState.RecognizedDevices;
        loadContentView();
        return true;
    }


    protected boolean setSearchView() {
        wizardState = WizardState.Search;
        loadContentView();

        // While the GTC dialog is open, searching waits until onAccept starts it for the Search
        // state; a decline returns to Intro without searching.
        if (!showGTCDialogIfNeeded()) {
            startSearchingForDevices();
        }
        return true;
    }

    protected boolean setHowToResetView() {
        wizardState = WizardState.Reset;
        loadContentView();
        return true;
    }

    protected boolean setNotFoundView() {
        // Remembers the previous step so that back from NotFound returns to it. Calling this while
        // already in NotFound keeps the step remembered before.
        if (wizardState != WizardState.NotFound) {
            stateBeforeNotFound = wizardState;
        }
        wizardState = WizardState.NotFound;
        loadContentView();
        return true;
    }

    protected boolean setPairView() {
        wizardState = WizardState.Pair;
        loadContentView();
        return true;
    }

    protected boolean setScanQRCode() {
        wizardState = WizardState.ScanQRCode;
        loadContentView();
        return true;
    }

    /**
     * Opens the details of the newly added device and finishes this activity unless more devices can be added.
     *
     * @param device
     *         - The device to open
     */
    protected void openDeviceEditing(Device device) {
        // The same flag decides the openDeviceDetails argument and whether this activity finishes.
        boolean shouldGoBackToThisActivity = hasMultipleDevicesToAdd();
        NavigationController.getInstance().openDeviceDetails(device, !shouldGoBackToThisActivity);
        if (!shouldGoBackToThisActivity) {
            finish();
        }
    }

    /**
     * Method to be used to know if this activity could add more than one device. In that case, after the device details have been opened, it won't be finished.
     *
     * @return true if more than one device can be added
     */
    protected boolean hasMultipleDevicesToAdd() {
        return false;
    }

    @Override
    @Optional
    @OnClick(R.id.next_button)
    public void nextButtonClicked() {
        // Pair, ScanQRCode, Search and RecognizedDevices have no case, so next does nothing there.
        // Example: from Intro with every setter returning true, next shows DownloadExternalApp; if
        // a subclass returns false there it goes to Step1, and if that also returns false, to
        // Search.
        switch (wizardState) {
            case Intro:
                if (!setDownloadExternalAppView()) {
                    if (!setStep1View()) {
                        setSearchView();
                    }
                }
                break;
            case DownloadExternalApp:
                if (!setStep1View()) {
                    setSearchView();
                }
                break;
            case Step1:
                // Only non-Dorvovex vendors get the extra Step2 screen before searching.
                if (!Vendor.DORVOVEX.equals(getVendor())) {
                    if (!setStep2View()) {
                        setSearchView();
                    }
                } else {
                    setSearchView();
                }
                break;
            case Step2:
                setSearchView();
                break;
            case NotFound:
                if (!setHowToResetView()) {
                    setSearchView();
                }
                break;
            // Next on Reset returns to Step1, which runs its GTC check again.
            case Reset:
                setStep1View();
                break;
        }
    }

    @Override
    @Optional
    @OnClick(R.id.cancel_button)
    public void cancelButtonClicked() {
        // States without a case, such as Intro or Search, ignore the cancel button.
        switch (wizardState) {
            // For a Dorvovex vendor, cancel on Step1 goes to Step2. For other vendors it
            // deliberately falls through into the Step2 case and shows NotFound.
            case Step1:
                if (Vendor.DORVOVEX.equals(getVendor())) {
                    setStep2View();
                    break;
                }
            case Step2:
                setNotFoundView();
                break;
            case NotFound:
            case Reset:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A null state means no step has been set yet, so the default back behaviour applies.
        if (wizardState == null) {
            super.onBackPressed();
            return;
        }
        switch (wizardState) {
            case Intro:
                finish();
                break;
            case DownloadExternalApp:
                setIntroView();
                break;
            case Step1:
                if (!setDownloadExternalAppView()) {
                    setIntroView();
                }
                break;
            case Step2:
            case Pair:
            case ScanQRCode:
                // Back here prefers Step1, then DownloadExternalApp, then Intro, depending on
                // which setter returns true.
                onBackPressedFromStep2OrPairView();
                break;
            case Search:
            case Reset:
            case RecognizedDevices:
                // Reset and RecognizedDevices share the Search chain: Step2, then Step1, then
                // DownloadExternalApp, then Intro.
                onBackPressedFromSearchView();
                break;
            case NotFound:
                onBackPressedFromNotFoundView();
                break;
        }
    }

    protected void onBackPressedFromStep2OrPairView() {
        if (!setStep1View()) {
            if (!setDownloadExternalAppView()) {
                setIntroView();
            }
        }
    }

    protected void onBackPressedFromNotFoundView() {
        // Pair and ScanQRCode have no case in setViewByType, so if NotFound was reached from one
        // of them, back leaves the screen unchanged.
        setViewByType(stateBeforeNotFound);
    }

    protected void onBackPressedFromSearchView() {
        if (!setStep2View()) {
            if (!setStep1View()) {
                if (!setDownloadExternalAppView()) {
                    setIntroView();
                }
            }
        }
    }

    private void setViewByType(WizardState state) {
        // Goes through the setters, so each step's side effects, such as starting the search, run
        // again when onResume or NotFound back navigation restores it.
        switch (state) {
            case Intro:
                setIntroView();
                break;
            case DownloadExternalApp:
                setDownloadExternalAppView();
                break;
            case Step1:
                setStep1View();
                break;
            case Step2:
                setStep2View();
                break;
            case Search:
                setSearchView();
                break;
            case NotFound:
                setNotFoundView();
                break;
            case Reset:
                setHowToResetView();
                break;
            case RecognizedDevices:
                setRecognizedDevicesView();
                break;
        }
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Cancel);
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // Closes the whole wizard whatever the current step.
        TrackingHelper.trackAction(getString(R.string.analytics_Cancel));
        finish();
    }

    protected void startSearchingForDevices() {
        // Refreshes device first, so a device the HA engine already knows is picked before the
        // search task begins.
        updateDeviceAndRefreshViewIfNeeded();
        searchDeviceTask.resetAndRun(SEARCH_MINIMUM_DURATION);
    }

    protected void forcePairDevices() {
        DisposableUtils.dispose(startPairingDisposable);
        final RetrofitResponseListener listener = new RetrofitResponseListener() {
            @Override
            public void onSuccess(Object issuedCommand) {
                Log.d(this, "Started pairing");
            }
        };
        // Completion only logs; errors go to the listener's onError.
        startPairingDisposable = NPClientRetrofitAPIHelper.startPairing()
                .subscribe(() -> listener.onSuccess(null), listener::onError);
    }

    @Override
    public boolean checkIfDeviceFound() {
        // A non-null device means updateDevice found one, so it is passed to handleDeviceFound,
        // which by default opens its details.
        if (device != null) {
            handleDeviceFound();
            return true;
        }
        return false;
    }

    protected void handleDeviceFound() {
        openDeviceEditing(device);
    }

    @Override
    public void handleDeviceNotFound(String reason) {
        Log.d(this, "Device added failure because " + reason);
        // Every failure reason ends on the NotFound screen, which remembers the current step for
        // back navigation.
        setNotFoundView();
    }

    /**
     * @return the device currently being added, may be null
     */
    protected Device getCurrentDevice() {
        return device;
    }

    /**
     * Listener for HAE changes. Handles the add device feedback for the current device and refreshes the device when a new device event arrives.
     *
     * @param o
     *         Observable of the HAE
     * @param arg
     *         Redis message or device update event
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof RedisSubscribeMessage) {
            final RedisSubscribeMessage message = (RedisSubscribeMessage) arg;
            // Only messages of type "newdevice" with id "feedback" are parsed; others are ignored.
            if ("newdevice".equals(message.getType()) && "feedback".equals(message.getId())) {
                try {
                    // getCurrentDevice may return null
                    JSONObject json = new JSONObject(message.getValue());
                    Device currentDevice = getCurrentDevice();

                    // Feedback without an address is accepted for the current device
                    String address = json.optString("address");
                    // Feedback is ignored while no device is current, or when its address belongs
                    // to a different device.
                    if (currentDevice != null && (TextUtils.isEmpty(address) || (currentDevice.getAddress()).equals(address))) {
                        String status = json.optString("status");
                        String reason = json.optString("reason");
                        Log.d(this, "Adding device feedback", address, status, reason);

                        // Examples: status "OK" with reason "PSK generation success" calls
                        // handleSuccessCode; "OK" with any other reason does nothing; "error" with
                        // "Invalid security code" calls handleInvalidCode; "error" with "REJECTED"
                        // shows NotFound.
                        if ("OK".equals(status)) {
                            if (SECURITY_CODE_SUCCESS_REASON.equals(reason)) {
                                handleSuccessCode();
                            }
                        } else {
                            // Errors other than a wrong or missing security code are handled as not found
                            if (INVALID_SECURITY_CODE_REASON.equals(reason) || NO_SECURITY_CODE_REASON.equals(reason)) {
                                handleInvalidCode();
                            } else {
                                handleDeviceNotFound(reason);
                            }
                        }
                    }
                } catch (JSONException exception) {
                    // Malformed JSON is only logged, and the wizard state does not change.
                    Log.w(this, exception);
                }
            }
        } else if (arg instanceof DeviceUpdateEvent) {
            if (HAEngineController.EventType.NEW_DEVICE.equals(((DeviceUpdateEvent) arg).getEventType())) {
                // Refreshing device here lets a device that appears during the search be seen by
                // the next checkIfDeviceFound.
                updateDeviceAndRefreshViewIfNeeded();
            }
        }
    }

    /**
     * Empty hook for subclasses to react to a successful security code.
     */
    protected void handleSuccessCode() {
    }

    protected void handleInvalidCode() {
        // By default this stops the search and closes dialogs but leaves the current step shown.
        stopTasks();
        IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs();
    }

    /**
     * Method to set the detected device to device variable {@link AddDeviceActivity#device}.
     *
     * After calling this method {@link AddDeviceActivity#device} should be the most recent detected device.
     */
    protected void updateDevice() {
        ArrayList<NewDevice> devices = getRecognizedDevices();
        // An empty list keeps the previous device, including null; otherwise the first element
        // returned by the controller is taken.
        if (!devices.isEmpty()) {
            device = devices.get(0);
        }
    }

    protected void updateDeviceAndRefreshViewIfNeeded() {
        updateDevice();
    }

    public ArrayList<NewDevice> getRecognizedDevices() {
        // Results depend on the subclass's deviceClassSearching, getVendorName and getModel.
        return IBAppHolder.getHAEngineController().newDevicesForType(deviceClassSearching(), getVendorName(), getModel());
    }

    protected String getVendorName() {
        // getVendor must not return null here, or this call throws a NullPointerException.
        return getVendor().getDeviceVendorName();
    }

    /**
     * Method to check whether user has accepted GTC of the current vendor.
     *
     * @return should be true if GTC are not accepted
     */
    protected boolean showGTCDialogIfNeeded() {
        return showGTCDialogIfNeeded(null);
    }

    protected boolean showGTCDialogIfNeeded(ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener externalListener) {
        Vendor vendor = getVendor();
        // A null vendor, or one whose GTC are already accepted, shows nothing and returns false,
        // so callers go ahead at once.
        boolean show = vendor != null && !app.getHaengineController().isThirdPartyGTCAccepted(vendor);
        if (show) {
            // Without an external listener, this activity receives onAccept or onDecline.
            IBAppHolder.getDialogAPI().showThirdPartyGTCAcceptDialog(externalListener != null ? externalListener : this);
        }
        return show;
    }

    @Override // ThirdPartyGTCAcceptDialogListener
    public void onAccept() {
        // Only Search reacts to acceptance, by starting the search that setSearchView held back;
        // other steps keep their view.
        switch (wizardState) {
            case Search:
                startSearchingForDevices();
                break;
        }
    }

    @Override // ThirdPartyGTCAcceptDialogListener
    public void onDecline() {
        // trackAnalytics is needed because loadContentView skips tracking for Intro.
        setIntroView();
        trackAnalytics();
    }

    @Override
    public Device getBridge() {
        return null;
    }

    @Override
    public BaseAddDeviceView getView() {
        // Assumes the current content is a BaseRequiredView wrapping a BaseAddDeviceView; any
        // other view makes the casts throw ClassCastException.
        return (BaseAddDeviceView) ((BaseRequiredView) view).getChildLayout();
    }

    protected void locateDevice(final NewDevice device) {
        // Test mode is switched on while the dialog is open and off on dismiss; each repeat
        // switches it on again.
        device.test(true);
        // The level added here is removed on dismiss only if it is still the last one.
        AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_LocateDevice));
        TrackingHelper.trackState();
        DeviceType deviceType = DeviceUtils.getDeviceType(device);
        int bodyId;
        // DORVOVEX_SWITCH and MYSTROM_SWITCH types get their own dialog text; every other type
        // gets the blinking-bulb text.
        if (DeviceType.DORVOVEX_SWITCH.equals(deviceType)) {
            bodyId = R.string.DorvovexSwitchLocateButton;
        } else if (DeviceType.MYSTROM_SWITCH.equals(deviceType)) {
            bodyId = R.string.SwitchLocatePopupMessage;
        } else {
            bodyId = R.string.SelectedBulbIsBlinking;
        }
        IBAppHolder.getDialogAPI().showLocateDeviceDialog(bodyId, onDismiss -> {
            AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_LocateDevice);
            onDismissLocateDevice();
            device.test(false);
            // Dismissing the dialog always continues to the device details through
            // openDeviceEditing.
            openDeviceEditing(device);
        }, onRepeat -> {
            device.test(true);
        });
    }

    protected void onDismissLocateDevice() {
    }

    /**
     * Defines the current wizard step.
     */
    enum WizardState {
        /**
         * Constant order is not used; the flow between steps is defined by the next, cancel and
         * back handlers.
         */
        Intro,
        DownloadExternalApp,
        Step1,
        Step2,
        RecognizedDevices,
        Search,
        NotFound,
        Reset,
        Pair,
        ScanQRCode;


    }
}
