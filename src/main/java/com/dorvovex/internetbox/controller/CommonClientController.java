/*
 * Sets up the CommClient once and keeps its "inet-connection" property in step with the device's
 * network type. init moves a phase from None through InProgress to Done. On the way it configures
 * logging, properties, the user agent and CA certificates, and applies the connection known at
 * that time. setNetworkType records each distinct connection in lastConnection but forwards it to
 * the static PublishSubject only after init is done; the subscriber translates it and sets the
 * property on an io thread. init's final step and setNetworkType lock the same instance, so a
 * change that arrives during init is not lost.
 */
package com.dorvovex.internetbox.controller;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.controller.camera.HomeMonitorController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.widgets.logger.AdvancedLogsAppender;
import com.weldenor.commonclient.CommClient;
import com.weldenor.commonclient.CommClient.InternetConnectionType;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicReference;

public class CommonClientController {

    private static final String TAG = "CommonClientController";

    public void init() {
        // compareAndSet lets only the first caller proceed; any later call, even while the first
        // is still InProgress, logs and returns.
        if (!commonClientInitialized.compareAndSet(InitializationPhase.None, InitializationPhase.InProgress)) {
            Log.w(this, "CommonClientController initialization done or in progress");
            return;
        }

        Log.d(this, "CommonClientController init");

        InternetBoxApplication app = IBAppHolder.getApp();

        String log4cplusConfig =
                "log4cplus.appender.stdout=log4cplus::PlatformAppender\n" +
                        "log4cplus.appender.stdout.layout=log4cplus::PatternLayout\n" +
                        "log4cplus.appender.stdout.layout.ConversionPattern=%d{%Y-%m-%d %H:%M:%S.%q} [%t] %-5p %c{2} - %m%n\n" +
                        "log4cplus.rootLogger=INFO, stdout\n";

        CommClient.setLoggingConfig(log4cplusConfig);
        CommClient.setLoggingCallback(AdvancedLogsAppender.getInstance());
        CommClient.start();

        CommClient.setProperty("LanDeviceNasName", "nas");
        CommClient.setProperty("LanDeviceNasFilter", "^(nas|camera)$");
        CommClient.setProperty("LanDeviceGenericMatch", "^gateway$");
        CommClient.setProperty("no-snapshot", "true");

        CommClient.setUserAgent(HomeUserAgentProvider.getInstance().getUserAgentHeader());

        // A CA certificate setup failure is only logged outside dev mode; in dev mode it is
        // rethrown as a RuntimeException and the rest of init is skipped.
        try {
            CommClient.initCACertificatePath(app);
        } catch (Exception e) {
            Log.d(this, "Exception in initialize:", e.getMessage());
            if (app.isDevMode())
                throw new RuntimeException("Exception in initCACertificatePath:" + e.getMessage());
        }

        homeMonitorController.init();

        InternetConnectionController.State connectionState = InternetConnectionController.getInstance().getState();
        Connection conn = new Connection(connectionState.connectionType, connectionState.vpnInUse);
        // This compares by reference with the initial unknown instance, so the current state is
        // used only if setNetworkType has not stored anything yet; otherwise the recorded
        // connection is kept.
        lastConnection.compareAndSet(unknown, conn);

        Connection applied = lastConnection.get();
        CommClient.InternetConnectionType internetConnectionType = translateConnectionType(applied);

        Log.d(TAG, "setProperty " + PROPERTY_KEY + " " + internetConnectionType.toString());
        // The property is set directly on the calling thread, because the subject is fed only
        // after the phase reaches Done.
        CommClient.setProperty(PROPERTY_KEY, internetConnectionType.toString());

        // This shares the lock with setNetworkType. A change recorded before Done is set is caught
        // by the comparison below, and a change after that is queued by setNetworkType itself.
        synchronized (this) {
            commonClientInitialized.set(InitializationPhase.Done);
            Connection latest = lastConnection.get();
            if (!latest.equals(applied)) {
                connectionQueue.onNext(latest);
            }
        }

        Log.d(this, "CommonClientController ready");
    }

    public HomeMonitorController getHomeMonitorController() {
        return homeMonitorController;
    }

    public PairNASController getRemoteNASController() {
        return remoteNASController;
    }

    private static final String PROPERTY_KEY = "inet-connection";
    /**
     * Static, so it and its subscriber serve every instance; emissions are handled on an
     * io-scheduler thread.
     */
    private static PublishSubject<Connection> connectionQueue = PublishSubject.create();

    static {
        connectionQueue
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(connection -> {
                    Log.d(TAG, "translateConnectionType: ", connection.toString());
                    InternetConnectionType internetConnectionType = translateConnectionType(connection);
                    Log.d(TAG, "setProperty", PROPERTY_KEY, internetConnectionType.toString());
                    CommClient.setProperty(PROPERTY_KEY, internetConnectionType.toString());
                }, error -> Log.e(TAG, "error during logging!", error.getMessage()));
    }

    /**
     * Example: GSM_3G without VPN maps to GSM_3G and with VPN to VPN_GSM. DISCONNECTED maps to
     * DISCONNECTED either way, and UNKNOWN or any other type maps to UNKNOWN, or to VPN when a VPN
     * is in use.
     */
    private static CommClient.InternetConnectionType translateConnectionType(Connection conn) {
        if (conn.vpn) {
            switch (conn.type) {
            case WIFI:
                return InternetConnectionType.VPN_WIFI;
            case GSM:
            case GSM_3G:
            case GSM_4G:
                return InternetConnectionType.VPN_GSM;
            case DISCONNECTED:
                return InternetConnectionType.DISCONNECTED;
            case UNKNOWN:
            default:
                return InternetConnectionType.VPN;
            }
        } else {
            switch (conn.type) {
            case WIFI:
                return InternetConnectionType.WIFI;
            case GSM:
                return InternetConnectionType.GSM;
            case GSM_3G:
                return InternetConnectionType.GSM_3G;
            case GSM_4G:
                return InternetConnectionType.GSM_4G;
            case DISCONNECTED:
                return InternetConnectionType.DISCONNECTED;
            case UNKNOWN:
            default:
                return InternetConnectionType.UNKNOWN;
            }
        }
    }

    /**
     * The new value is always stored, and the result is true only if it differs from the previous
     * one; for example, WIFI without VPN after WIFI without VPN returns false.
     */
    private boolean setLastConnectionTypeWhenDifferent(Connection type) {
        return !lastConnection.getAndSet(type).equals(type);
    }

    public void setNetworkType(InternetConnectionController.ConnectionType connectionType, boolean vpnInUse) {
        Log.d(TAG, "setNetworkType try:", connectionType.toString(), "vpn:", vpnInUse);

        Connection conn = new Connection(connectionType, vpnInUse);

        synchronized (this) {
            // Duplicates are dropped before the init check, so a change made during init is still
            // stored for init to pick up.
            if (!setLastConnectionTypeWhenDifferent(conn)) {
                return;
            }

            if (!isCommonClientInitialized()) {
                return;
            }

            connectionQueue.onNext(conn);
        }
    }

    public void onApplicationMovedToBackground() {
    }

    public void onApplicationBackFromBackground() {
        // Re-reads the current state so that a change made while in the background is applied; an
        // unchanged state is filtered out by setNetworkType.
        InternetConnectionController.State connectionState = InternetConnectionController.getInstance().getState();
        setNetworkType(connectionState.connectionType, connectionState.vpnInUse);
    }

    public boolean isCommonClientInitialized() {
        return commonClientInitialized.get().equals(InitializationPhase.Done);
    }

    private enum InitializationPhase {
        None,
        InProgress,
        Done
    }

    private static class Connection {
        InternetConnectionController.ConnectionType type;
        boolean vpn;

        Connection(InternetConnectionController.ConnectionType type, boolean vpn) {
            this.type = type;
            this.vpn = vpn;
        }

        /**
         * This overloads rather than overrides Object.equals, so it applies only where the
         * argument's static type is Connection, as in each call here.
         */
        boolean equals(Connection other) {
            return (this.type == other.type) && (this.vpn == other.vpn);
        }
    }

    /**
     * Shared initial marker; init tests lastConnection against this exact instance.
     */
    private static final Connection unknown = new Connection(InternetConnectionController.ConnectionType.UNKNOWN, false);

    private AtomicReference<Connection> lastConnection = new AtomicReference<>(unknown);
    /**
     * None until init starts, InProgress during it and Done afterwards; only Done counts as
     * initialized.
     */
    private AtomicReference<InitializationPhase> commonClientInitialized = new AtomicReference<>(InitializationPhase.None);

    private HomeMonitorController homeMonitorController = new HomeMonitorController();
    private PairNASController remoteNASController = new PairNASController();
}
