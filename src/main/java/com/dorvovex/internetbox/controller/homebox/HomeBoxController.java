/*
 * Lazily created singleton that connects NHClient to the app. On first access it installs a
 * listener, which maps NHClient analytics onto the tracking helpers, and a delegate, which
 * supplies device icons and classifies connectivity. The feature checks and open methods pass
 * straight through to NHClient. Two 10-second timers poll booster status and WLAN box info, but a
 * tick only queries while the Live or Internet screen is visible. Results go to two long-lived
 * replay subjects that views observe. Cancel methods drop the query in flight, and stop methods
 * end the polling timers.
 */
package com.dorvovex.internetbox.controller.homebox;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.NHClientListener;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

public class HomeBoxController {

    /**
     * Null until the first getInstance call creates it together with the NHClient wiring.
     */
    private static HomeBoxController instance = null;

    /**
     * Subscription of the most recent booster-status query. Each timer tick that queries replaces
     * it, and cancelLoadingBoosterStatus disposes it.
     */
    private Disposable boosterStatusDisposable;
    /**
     * Polling timer for booster status. The start method only creates a new one when this is null
     * or disposed, so repeated starts do not stack timers.
     */
    private Disposable nhClientWlanBoxBoosterTimer;
    private Disposable nhClientWlanBoxTimer;
    private Disposable wlanBoxDisposable;

    /**
     * Both subjects are created once and live as long as the singleton, so every caller of the
     * getters observes the same instances.
     */
    private InternetBoosterReplaySubject internetBoosterReplaySubject = new InternetBoosterReplaySubject();
    private WlanBoxReplaySubject wlanBoxReplaySubject = new WlanBoxReplaySubject();

    /**
     * frameworkFinished unlocks the tracking base path. Each report method first locks the base
     * path to the given action or state, then triggers tracking.
     */
    private NHClientListener listener = new NHClientListener() {
        @Override
        public void frameworkFinished() {
            Log.d(this, "NHClient finished");
            AppImmersionTrackingHelper.unlockBasePath();
        }

        @Override
        public void reportAnalyticsAction(String action) {
            AppImmersionTrackingHelper.lockBasePath(action);
            TrackingHelper.trackAction("");
        }

        @Override
        public void reportAnalyticsState(String state) {
            AppImmersionTrackingHelper.lockBasePath(state);
            TrackingHelper.trackState();
        }
    };

    private NHClientDelegate delegate = new NHClientDelegate() {
        @Override
        public int iconForDeviceType(String deviceType) {
            return DeviceIconUtils.getDeviceIconByDeviceType(deviceType);
        }

        @Override
        public Single<NHRemoteConnectivityState> checkConnectivity() {
            if (!InternetConnectionController.getInstance().isConnected()) {
                return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateNoConnection);
            } else {
                if (IBAppHolder.getApp().isPairedInternetBoxWifi()) {
                    return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
                } else if (IBAppHolder.getApp().isInternetBoxWifi()) {
                    return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocalDifferentInternetbox);
                } else {
                    return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateRemote);
                }
            }
        }
    };

    private HomeBoxController() {

    }

    /**
     * The first call builds the instance and runs setupNHClient, so the listener and delegate are
     * set before any caller reaches NHClient through this controller.
     */
    public static HomeBoxController getInstance() {
        if (instance == null) {
            instance = new HomeBoxController();
            instance.setupNHClient();
        }
        return instance;
    }

    /**
     * These support checks report NHClient's answer directly, without caching it.
     */
    public boolean isShowWlanBoxSupported() {
        return NHClient.getInstance().wlanSetupSupported();
    }

    public boolean isShowWlanBoxBoosterSupported() {
        return NHClient.getInstance().boosterSetupSupported();
    }

    public boolean isShowWlanBoxDeviceListSupported() {
        return NHClient.getInstance().deviceListFlowSupported();
    }

    public boolean isShowWlanBoxWlanTestSupported() {
        return NHClient.getInstance().wlanTestFlowSupported();
    }


    /**
     * Each open method only logs and passes the activity to the matching NHClient launch call.
     */
    public void openHomeBoxInternetBooster(AppCompatActivity returnActivity) {
        Log.d(this, "NHClient InternetBooster starts");
        NHClient.getInstance().launchBoosterSetup(returnActivity);
    }

    public void openHomeBoxMainSetup(AppCompatActivity returnActivity) {
        Log.d(this, "NHClient starts");
        NHClient.getInstance().launch(returnActivity);
    }

    public void openHomeBoxWlanTest(AppCompatActivity returnActivity) {
        Log.d(this, "NHClient starts WlanTest");
        NHClient.getInstance().launchWlanTest(returnActivity);
    }

    public void openHomeBoxDeviceList(AppCompatActivity returnActivity) {
        Log.d(this, "NHClient DeviceList starts");
        NHClient.getInstance().launchDeviceList(returnActivity);
    }

    /**
     * Only the in-flight query is disposed; the polling timer keeps running, so the next visible
     * tick starts a new query. setLoading does not emit on the subject, so subscribers see the
     * flag only when they read it or on a later emission.
     */
    public void cancelLoadingBoosterStatus() {
        DisposableUtils.dispose(boosterStatusDisposable);
        internetBoosterReplaySubject.setLoading(false);
    }

    public void cancelLoadingWlanInfo() {
        DisposableUtils.dispose(wlanBoxDisposable);
        wlanBoxReplaySubject.setLoading(false);
    }

    private void setupNHClient() {
        NHClient.getInstance().setListener(listener);
        NHClient.getInstance().setClientDelegate(delegate);
    }

    /**
     * Does nothing unless NP requests are allowed and a provider device is known. Credentials are
     * sent only when a VoIP session exists, and gateway info only when the software version is
     * non-null. An unmapped device type makes getNhDeviceType throw, and that exception leaves
     * this method.
     */
    public void updateGatewayCredentials() {
        Session voipSession = IBAppHolder.getApp().getVoipSession();
        if (IBAppHolder.getApp().canSendNPRequests()) {
            DeviceInfo device = AppDataManager.getInstance().getProvider();
            if (device != null) {
                if (voipSession != null) {
                    NHClient.getInstance().updateGatewayCredentials(voipSession.getUsername(), voipSession.getPassword());
                }
                if (device.getSoftwareVersion() != null) {
                    NHClient.getInstance().updateGatewayInfo(getNhDeviceType(device.getType()), device.getSoftwareVersion());
                }
            }
        }
    }

    /**
     * STARGATE_V2 and STARGATE_V2_BETA both map to NHGatewayTypeInternetBox2. Any type not listed
     * throws InvalidParameterException rather than returning null.
     */
    private NHGatewayType getNhDeviceType(DeviceInfo.DeviceType pairedDeviceType) {
        switch (pairedDeviceType) {
            case STARGATE:
                return NHGatewayType.NHGatewayTypeInternetBoxPlus;
            case STARLITE:
                return NHGatewayType.NHGatewayTypeInternetBoxStandard;
            case STARLINK:
                return NHGatewayType.NHGatewayTypeInternetBoxLight;
            case STARGATE_V3:
                return NHGatewayType.NHGatewayTypeInternetBox3;
            case STARGATE_V2:
                return NHGatewayType.NHGatewayTypeInternetBox2;
            case STARGATE_V2_BETA:
                return NHGatewayType.NHGatewayTypeInternetBox2;
            default:
                throw new InvalidParameterException();
        }
    }

    /**
     * interval(0, 10000 ms) fires at once and then every ten seconds; for example, starting at t=0
     * gives ticks at 0, 10 and 20 s. Each tick is handled on the main thread.
     */
    public void startNHClientWlanBoxBoosterStatusRefreshTimer() {
        if (nhClientWlanBoxBoosterTimer == null || nhClientWlanBoxBoosterTimer.isDisposed()) {
            nhClientWlanBoxBoosterTimer = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> scheduleNHClientWlanBoxBoosterStatusRefresh(), error -> Log.e(this, error));
        }
    }

    public void startNHClientWlanBoxStatusRefreshTimer() {
        if (nhClientWlanBoxTimer == null || nhClientWlanBoxTimer.isDisposed()) {
            nhClientWlanBoxTimer = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> scheduleNHClientWlanBoxStatusRefresh(), error -> Log.e(this, error));
        }
    }

    /**
     * Disposes only the timer; a query already running still completes into the subject.
     */
    public void stopNHClientWlanBoxRefreshTimer() {
        DisposableUtils.dispose(nhClientWlanBoxTimer);
    }

    public void stopNHClientWlanBoxBoosterRefreshTimer() {
        DisposableUtils.dispose(nhClientWlanBoxBoosterTimer);
    }

    public void remoteAccessStateChanged() {
        // Passes NHClient the device port from the NAS controller.
        NHClient.getInstance().remoteAccessStateChanged(IBAppHolder.getNASController().getDevicePort());
    }

    private void scheduleNHClientWlanBoxBoosterStatusRefresh() {
        // While neither screen is visible, the tick does nothing, so no query runs and the subject
        // receives nothing new. Results and errors go to the subject's consumers on the main
        // thread.
        if (NavigationController.isLiveVisible() || NavigationController.isInternetVisible()) {
            boosterStatusDisposable = NHClient.getInstance().checkBoosterStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(internetBoosterReplaySubject.getSuccessConsumer(), internetBoosterReplaySubject.getErrorConsumer());
        }
    }

    private void scheduleNHClientWlanBoxStatusRefresh() {
        if (NavigationController.isLiveVisible() || NavigationController.isInternetVisible()) {
            wlanBoxDisposable = NHClient.getInstance().checkWLANBoxInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(wlanBoxReplaySubject.getSuccessConsumer(), wlanBoxReplaySubject.getErrorConsumer());
        }
    }

    /**
     * Returns the same subject on every call, so it can be subscribed once and reused.
     */
    public InternetBoosterReplaySubject getInternetBoosterReplaySubject() {
        return internetBoosterReplaySubject;
    }

    public WlanBoxReplaySubject getWlanBoxReplaySubject() {
        return wlanBoxReplaySubject;
    }
}
