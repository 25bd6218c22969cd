package com.dorvovex.internetbox.ngti;

import android.app.Activity;
import android.util.Log;

import com.dorvovex.internetbox.ngti.client.DefaultNHClientDelegate;
import com.dorvovex.internetbox.ngti.client.EmptyNHClientListener;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterStatusProvider;
import com.dorvovex.internetbox.ngti.internal.network.core.NHGatewayConnector;
import com.dorvovex.internetbox.ngti.internal.network.core.NHWLANBoxInfoProvider;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * NHClient is a public class that encapsulates a few use cases of the framework
 * to be used in a client application.
 */
public class NHClient {
    /**
     * Fallbacks returned when no listener or delegate is set, or the weak reference has been
     * cleared.
     */
    static final NHClientListener EMPTY_LISTENER = new EmptyNHClientListener();
    static final NHClientDelegate DEFAULT_NHCLIENT_DELEGATE = new DefaultNHClientDelegate();
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile NHClient instance;
    @Inject
    NHWLANBoxInfoProvider nhwlanBoxInfoProvider;
    @Inject
    BoosterStatusProvider boosterStatusProvider;
    @Inject
    NHGatewayConnector nhGatewayConnector;
    /**
     * Held weakly, so the caller must keep its own strong reference or callbacks fall back to the
     * empty listener.
     */
    private WeakReference<NHClientListener> listener = new WeakReference<>(EMPTY_LISTENER);
    private WeakReference<NHClientDelegate> clientDelegate = new WeakReference<>(DEFAULT_NHCLIENT_DELEGATE);
    private String user;
    private String password;

    private NHVersionManager versionManager;

    private NHClient() {
    }

    /**
     * Singleton entry point method.
     *
     * @return The singleton NHClient instance.
     */
    public static NHClient getInstance() {
        // The first check skips the lock once created; the second, under the lock, stops two
        // threads each creating one.
        if (instance == null) {
            synchronized (NHClient.class) {
                if (instance == null) {
                    instance = new NHClient();
                    // Runs inside the lock, once only, so WlanActivity is told of the instance
                    // before any other thread can see it.
                    com.dorvovex.internetbox.ngti.internal.WlanActivity.onNHClientCreated(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Retrieves the client listener for management callbacks {@link NHClientListener}.
     *
     * @return The client listener.
     */
    public NHClientListener getListener() {
        // The referent may be collected at any time, so it is read once into a local before the
        // null check.
        NHClientListener clientListener = listener.get();
        return clientListener != null ? clientListener : EMPTY_LISTENER;
    }

    /**
     * Sets the client listener {@link NHClientListener}.
     *
     * @param listener The client listener.
     */
    public void setListener(NHClientListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Informs of the current state of the smart pairing mode (interactive or headless).
     *
     * @return True if the smart pairing process is interactive, false otherwise.
     */
    public boolean isInteractivePairing() {
        // Every capability check below returns false until updateGatewayInfo has created the
        // version manager.
        return versionManager != null && versionManager.wlanBoxSmartPairingSupported();
    }

    /**
     * Retrieves the client delegate {@link NHClientDelegate}.
     *
     * @return The client delegate.
     */
    public NHClientDelegate getClientDelegate() {
        NHClientDelegate delegate = clientDelegate.get();
        return delegate != null ? delegate : DEFAULT_NHCLIENT_DELEGATE;
    }

    /**
     * Sets the client delegate {@link NHClientDelegate}.
     *
     * @param clientDelegate The client delegate.
     */
    public void setClientDelegate(NHClientDelegate clientDelegate) {
        this.clientDelegate = new WeakReference<>(clientDelegate);
    }

    /**
     * Informs of the support for the WLAN setup use case for the current box.
     *
     * @return True if the current box supports the WLAN setup.
     */
    public boolean wlanSetupSupported() {
        return versionManager != null && versionManager.wlanSetupSupported();
    }

    /**
     * Informs of the support for the booster setup use case for the current box.
     *
     * @return True if the current box supports the booster setup.
     */
    public boolean boosterSetupSupported() {
        return versionManager != null && versionManager.boosterSetupSupported();
    }

    /**
     * Informs of the support for the device list use case for the current box.
     *
     * @return True if the current box supports the device list.
     */
    public boolean deviceListFlowSupported() {
        return versionManager != null && versionManager.deviceListFlowSupported();
    }

    /**
     * Informs of the support for the WLAN test use case for the current box.
     *
     * @return True if the current box supports the WLAN test.
     */
    public boolean wlanTestFlowSupported() {
        return versionManager != null && versionManager.wlanTestFlowSupported();
    }

    /**
     * Informs of the support for the InternetBox status led for the current box.
     *
     * @return True if the current box supports the InternetBox status led.
     */
    public boolean internetBoxStatusLedSupported() {
        return versionManager != null && versionManager.internetBoxStatusLedSupported();
    }

    /**
     * Informs whether the current gateway supports the set of icons for matching firmware version 10.02.
     *
     * @return True if the set of icons for the current firmware version in 10.02 is supported.
     */
    public boolean fw_10_02_setOfIconsSupported() {
        return versionManager != null && versionManager.fw10_02_setOfIconsSupported();
    }

    /**
     * Informs whether the current gateway supports the set of icons for matching firmware version 10.04.
     *
     * @return True if the set of icons for the current firmware version in 10.04 is supported.
     */
    public boolean fw_10_04_setOfIconsSupported() {
        return versionManager != null && versionManager.fw10_04_setOfIconsSupported();
    }

    /**
     * Informs whether the current gateway supports the set of icons for matching firmware version 10.05.38.
     *
     * @return True if the set of icons for the current firmware version in 10.05.38 is supported.
     */
    public boolean fw_10_05_38_setOfIconsSupported() {
        return versionManager != null && versionManager.fw10_05_38_setOfIconsSupported();
    }

    /**
     * Informs whether the current gateway supports the Box WLAN LED Brightness API.
     *
     * @return True if Box WLAN LED Brightness API is supported.
     */
    public boolean internetBoxLEDBrightnessAPISupported() {
        return versionManager != null && versionManager.internetBoxLEDBrightnessAPISupported();
    }

    /**
     * Informs whether the current gateway supports the Box WLAN LED Brightness slider.
     *
     * @return True if Box WLAN LED Brightness slider is supported.
     */
    public boolean internetBoxLEDBrightnessSliderSupported() {
        return versionManager != null && versionManager.internetBoxLEDBrightnessSliderSupported();
    }

    /**
     * Informs whether the current gateway supports the Box WLAN LED setting.
     *
     * @return True if Box WLAN LED setting is supported.
     */
    public boolean internetBoxWirelessLEDSupported() {
        return versionManager != null && versionManager.internetBoxWirelessLEDSupported();
    }

    /**
     * Informs whether the current gateway supports special characters inside the device names.
     *
     * @return True if special characters in device names are supported.
     */
    public boolean deviceNameSpecialCharsSupported() {
        return versionManager != null && versionManager.deviceNameSpecialCharsSupported();
    }

    /**
     * Retrieves the framework version.
     *
     * @return The framework version.
     */
    public String getFrameworkVersion() {
        return "1.39.0";
    }

    /**
     * Sets the user and password to access the Box.
     *
     * @param user     The box user.
     * @param password The box password.
     */
    public void updateGatewayCredentials(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /**
     * Updates the gateway type and gateway version of the framework.
     * @param gatewayType The new gateway type.
     * @param gatewayVersion The new gateway version.
     */
    public void updateGatewayInfo(NHGatewayType gatewayType, String gatewayVersion) {
        // The first call creates the manager; later calls update it in place, so the capability
        // checks see the new values.
        if (versionManager == null) {
            versionManager = new NHVersionManager(gatewayType, gatewayVersion);
        }
        else {
            versionManager.setGatewayType(gatewayType);
            versionManager.setGatewayVersion(gatewayVersion);
        }
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Falls back to InternetBox2 while no gateway info has been set.
     */
    public NHGatewayType getGatewayType() {
        return versionManager != null ? versionManager.getGatewayType() : NHGatewayType.NHGatewayTypeInternetBox2;
    }

    /**
     * Launches the framework.
     *
     * @param activity The host activity.
     */
    public void launch(Activity activity) {
        WlanActivity.launch(activity);
    }

    /**
     * Closes the use case.
     */
    public void close() {
        // Each close or cancel method closes all of the framework's activities, not only those of
        // one use case.
        com.dorvovex.internetbox.ngti.internal.ActivitiesManager.closeAll();
    }

    /**
     * Launches the Booster installation use case.
     *
     * @param activity The host activity.
     */
    public void launchBoosterSetup(Activity activity) {
        WlanActivity.launchBoosterInstallation(activity);
    }

    /**
     * Cancels the Booster installation use case by closing its screens.
     */
    public void cancelBoosterSetup() {
        com.dorvovex.internetbox.ngti.internal.ActivitiesManager.closeAll();
    }

    /**
     * Launches the device list use case.
     *
     * @param activity The host activity.
     */
    public void launchDeviceList(Activity activity) {
        WlanActivity.launchDeviceList(activity);
    }

    /**
     * Cancels the device list use case by closing its screens.
     */
    public void cancelDeviceList() {
        com.dorvovex.internetbox.ngti.internal.ActivitiesManager.closeAll();
    }

    /**
     * Launches the WLAN test use case.
     *
     * @param activity The host activity.
     */
    public void launchWlanTest(Activity activity) {
        WlanActivity.launchWlanTest(activity);
    }

    /**
     * Cancel the WLAN test use case.
     */
    public void cancelWlanTest() {
        com.dorvovex.internetbox.ngti.internal.ActivitiesManager.closeAll();
    }

    /**
     * Registers a custom logger that allows for the framework's internal logging to be forwarded to the parent application.
     * The logger will be installed into Timber unless it is already registered. It is
     * up to the caller to provide a proper Timber.Tree logger.
     *
     * @param tree The logger.
     */
    public void registerClientLogger(Timber.Tree tree) {
        // Skips planting a tree that is already in the forest, so repeated registration does not
        // duplicate log output.
        if (Timber.forest().contains(tree)) {
            Log.d("NHClient", "Logger already registered");
        } else {
            Timber.plant(tree);
        }
    }

    /**
     * Forwards a remote access state change to the NHGatewayConnector.
     *
     * @param port The remote tunnel port.
     */
    public void remoteAccessStateChanged(int port) {
        // Needs injection to have run first, because nhGatewayConnector stays null until then.
        nhGatewayConnector.remoteAccessStateChanged(port);
    }

    /**
     * Checks the available gateways' info.
     *
     * @return A NHWLANBoxInfo list.
     */
    public Single<List<NHWLANBoxInfo>> checkWLANBoxInfo() {
        // Uses the injected provider, which is null unless the members injector has run on this
        // instance.
        return nhwlanBoxInfoProvider.checkWLANBoxInfo();
    }

    /**
     * Checks the booster status.
     *
     * @return A NHBoosterStatus
     */
    public Single<NHBoosterStatus> checkBoosterStatus() {
        return boosterStatusProvider.checkBoosterStatus();
    }
}
