/*
 * Tracks the device's network connectivity as an immutable State snapshot held in an
 * AtomicReference and refreshed from connectivity and Wi-Fi broadcasts. After init registers the
 * receiver, each broadcast passes the current snapshot to updateState. updateState reads
 * ConnectivityManager, WifiManager and TelephonyManager and returns a Change only when status,
 * SSID or VPN use differ. applyChange then stores that Change and pushes it to the current
 * activity and to the application's client controller. checkState compares the stored snapshot
 * with the live active network and, if they still disagree after a short delay, reruns the same
 * update path. Static helpers answer one-off questions about mobile data, Wi-Fi and USB tethering
 * without touching the stored snapshot.
 */
package com.dorvovex.internetbox.http;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.controller.CommonClientController;
import com.dorvovex.internetbox.httpclient.HttpConnectionData;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Obtained through getInstance; that one instance owns both the receiver registration flag and the
 * shared snapshot, so init, cleanup and checkState must be called on it.
 */
public class InternetConnectionController {

    private static final String TAG = "InternetConnectionController";
    /**
     * Returned when no configured network matches the current one; updateState never treats an
     * empty name as the same Wi-Fi, so each broadcast with an unresolved SSID yields a new change.
     */
    private static final String EMPTY_SSID = "";

    private static InternetConnectionController instance;


    /**
     * Set by init and cleared by cleanup; it stops the receiver being registered twice and makes
     * isConnectionStateIncorrect report false while no broadcasts are being received.
     */
    private boolean registered = false;

    /**
     * Starts with a null status and UNKNOWN type, so isConnected is false until the first change.
     * Because no Status equals null, the first broadcast that finds Wi-Fi, mobile or no connection
     * always produces a change.
     */
    private AtomicReference<State> state = new AtomicReference(new State(null, null, null, false, InternetConnectionController.ConnectionType.UNKNOWN));

    /**
     * Milliseconds, as passed to Handler.postDelayed, before checkState re-tests a mismatch.
     */
    private int SECOND_STATE_CHECK_DELAY = 500;

    /**
     * Replaced as a whole and never modified, so a reader of getState always sees fields from one
     * update; wifiName and gatewayIP are only filled for WIFI.
     */
    public static class State {
        public final Status status;
        public final String wifiName;
        public final String gatewayIP;
        public final boolean vpnInUse; // true if a VPN is currently in use
        public final InternetConnectionController.ConnectionType connectionType;

        public State(Status status, String wifiName, String gatewayIP, boolean vpnInUse, InternetConnectionController.ConnectionType connectionType) {
            this.status = status;
            this.wifiName = wifiName;
            this.gatewayIP = gatewayIP;
            this.vpnInUse = vpnInUse;
            this.connectionType = connectionType;
        }
    }

    /**
     * A null Change from updateState means nothing changed. The constructor takes vpnInUse second,
     * unlike State, so argument order matters when adding fields.
     */
    private static class Change {
        public final State new_state;

        public Change(Status status, boolean vpnInUse, String wifiName, String gatewayIP, InternetConnectionController.ConnectionType connectionType) {
            this.new_state = new State(status, wifiName, gatewayIP, vpnInUse, connectionType);
        }
    }

    /**
     * Implemented by activities; informApplication calls it only on the activity that is current
     * when the change is applied.
     */
    public interface InternetConnectionListener {
        public void onInternetConnectionChanged();
    }

    public enum ConnectionType {
        WIFI,
        GSM,
        GSM_3G,
        GSM_4G,
        DISCONNECTED,
        UNKNOWN
    }

    public enum Status {
        WIFI,
        MOBILE, // could be GSM or CDMA
        DISCONNECTED
    }

    // Maps the connection status (and for mobile the telephony network type) to a connection type.
    private static InternetConnectionController.ConnectionType computeConnectionType(Status status) {
        if(status == null){
            return InternetConnectionController.ConnectionType.UNKNOWN;
        }
        if (Status.DISCONNECTED.equals(status)) {
            return InternetConnectionController.ConnectionType.DISCONNECTED;
        }

        if (Status.WIFI.equals(status)) {
            return InternetConnectionController.ConnectionType.WIFI;
        }

        // Only reached for MOBILE. Since updateState returns null while the status stays MOBILE
        // with the same VPN use, this type is read once per change and not refreshed between
        // changes.
        int network_type = getCurrentNetworkType();

        InternetConnectionController.ConnectionType type;
        // For example HSPAP gives GSM_3G, LTE gives GSM_4G, and 1xRTT or any code not listed here
        // falls through to GSM.
        switch (network_type) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                type = InternetConnectionController.ConnectionType.GSM_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                type = InternetConnectionController.ConnectionType.GSM_4G;
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            default:
                type = InternetConnectionController.ConnectionType.GSM;
        }
        return type;
    }

    private static int getCurrentNetworkType() {
        TelephonyManager telephonyManager = (TelephonyManager) AppHolder.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkType();
    }

    // Inspects the current connectivity settings and returns the change against the previous state, or null if nothing changed.
    private static Change updateState(State prev_state) {
        ConnectivityManager conMgr = (ConnectivityManager) AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either per-type NetworkInfo may be null on a device without that radio; both are
        // null-checked before use below.
        NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo cellularNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);



        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Whether the device is connected at all is decided by the active network alone; the
        // per-type checks further down only choose between Wi-Fi and mobile.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        Log.d(TAG, "NetworkChangeReceiver updateState", wifiNetwork, cellularNetwork, isConnected, prev_state.status);


        boolean vpnInUse = false;
        // From API 23 the VPN flag comes from the active network's capabilities, with null
        // capabilities leaving it false; older releases ask for the TYPE_VPN NetworkInfo instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(conMgr.getActiveNetwork());
            if(networkCapabilities != null) {
                vpnInUse = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }
        else{
            NetworkInfo networkInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if(networkInfo != null) {
                vpnInUse = networkInfo.isConnected();
            }
        }



        // A disconnect clears SSID, gateway and the VPN flag; a repeated disconnect returns null
        // so listeners are not notified twice.
        if (!isConnected) {
            if(!Status.DISCONNECTED.equals(prev_state.status)) {
                return new Change(Status.DISCONNECTED, false, null, null, computeConnectionType(Status.DISCONNECTED));
            }
            else{
                Log.w(TAG, "NetworkChangeReceiver no change previous status DISCONNECTED");
                return null;
            }
        }

        // Wi-Fi is tested before mobile, so when both report connected the state becomes WIFI.
        if (wifiNetwork != null && wifiNetwork.isConnected()) {

            WifiManager wifiManager = (WifiManager) AppHolder.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();


            String wifiName = findSSIDForWifiInfo(wifiManager, wifiInfo);


            Log.d(TAG, "NetworkChangeReceiver wifi connected name:", wifiName, "prevName", prev_state.wifiName, "vpnInUse", prev_state.vpnInUse);

            // Example: previous WIFI on "\"Home\"" without VPN, now "\"Home\"" with VPN gives
            // false here, so a change is built and the gateway is re-read.
            boolean isConnectedToTheSameWifi = Status.WIFI.equals(prev_state.status) && wifiName.equals(prev_state.wifiName) && !"".equals(wifiName)  && prev_state.vpnInUse == vpnInUse;

            if (isConnectedToTheSameWifi) {
                // no change
                Log.e(TAG, "NetworkChangeReceiver no change previous status WIFI with same ssid", wifiName, prev_state.wifiName);
                return null;
            }
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            String gatewayIP = dhcpInfo != null ? Utils.formatIpAddress(dhcpInfo.gateway) : null;

            if(gatewayIP != null && gatewayIP.equals("0.0.0.0")){
                Log.e(TAG, "Gateway IP format error: wifi:", wifiInfo, "dhcp:", dhcpInfo);
            }

            return new Change(Status.WIFI, vpnInUse, wifiName, gatewayIP, computeConnectionType(Status.WIFI));
        }

        // Mobile yields a change only when the previous status was not MOBILE or the VPN flag
        // differs; SSID and gateway are null for mobile.
        if (cellularNetwork != null && cellularNetwork.isConnected()) {
            if(Status.MOBILE.equals(prev_state.status) && prev_state.vpnInUse == vpnInUse){
                Log.w(TAG, "NetworkChangeReceiver no change previous status MOBILE");
                return null;
            }

            return new Change(Status.MOBILE, vpnInUse, null, null, computeConnectionType(Status.MOBILE));
        }

        // An active connected network that neither per-type NetworkInfo reports as connected gives
        // no change, and the previous state stays in place.
        return null;
    }

    private static String findSSIDForWifiInfo(WifiManager wifiManager, WifiInfo wifiInfo) {

        Log.d(TAG, "NetworkChangeReceiver", Build.VERSION.SDK_INT);
        // Below API 26 the SSID comes straight from WifiInfo; from API 26 it is found by matching
        // the network id against the configured networks. Both sources may wrap the name in
        // quotes, which isCurrentWifi accepts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.d(TAG, "NetworkChangeReceiver from wifiInfo.getSSID()");
            return wifiInfo.getSSID();
        }

        List<WifiConfiguration> listOfConfigurations = wifiManager.getConfiguredNetworks();
        for(int i = 0; i < listOfConfigurations.size(); i++) {

            WifiConfiguration configuration = listOfConfigurations.get(i);
            if(configuration.networkId== wifiInfo.getNetworkId())
            {
                Log.d(TAG, "NetworkChangeReceiver from configuration.SSID");
                return configuration.SSID;
            }
        }
        Log.d(TAG, "NetworkChangeReceiver empty");
        return EMPTY_SSID;
    }

    public State getState() {
        return state.get();
    }

    private void setState(State s) {
        state.set(s);
    }

    private void applyChange(Change change) {
        State new_state = change.new_state;
        // The state is stored before anyone is notified, so a listener that calls getState or
        // isConnected already sees the new values.
        setState(new_state);

        boolean connected = !Status.DISCONNECTED.equals(new_state.status);
        Log.d(TAG, "applyChange", connected, new_state.status, new_state.connectionType);
        informApplication(connected, new_state.connectionType, new_state.vpnInUse);


        // Each applied change resets the DNS fallback flag to false, whatever the new status is.
        HttpConnectionData.setUseDnsFallback(false);


        Log.d(TAG, "NetworkChangeReceiver connectivity change, status:", new_state.status, "wifiName:", new_state.wifiName, "gatewayIP:", new_state.gatewayIP, "vpn", new_state.vpnInUse);
    }

    /**
     * Notifies in this order: the current activity's listener, then the controller's network type
     * and VPN flag, then a connected or disconnected broadcast. On connect it also calls
     * checkNetwork, and on disconnect it clears the internet provider.
     */
    private static void informApplication(boolean connected, InternetConnectionController.ConnectionType connectionType, boolean vpnInUse) {
        Log.d(TAG, "informApplication", connected, connectionType);
        Activity activity = AppHolder.getCurrentActivity();
        if(activity instanceof InternetConnectionController.InternetConnectionListener){
            ((InternetConnectionController.InternetConnectionListener) activity).onInternetConnectionChanged();
        }

        InternetBoxApplication app = IBAppHolder.getApp();
        CommonClientController controller = app.getCommonClientController();
        controller.setNetworkType(connectionType, vpnInUse);
        if (connected) {
            app.sendAppBroadcast("com.dorvovex.internetbox.debug.internetConnectionAvailable");

            app.checkNetwork();
        } else {
            app.sendAppBroadcast("com.dorvovex.internetbox.debug.internetDisconnected");
            app.setInternetProvider(null);
        }
    }

    /**
     * Both actions go through the same updateState path, so a Wi-Fi state broadcast that leaves
     * connectivity unchanged yields no change.
     */
    private static IntentFilter getIntentFilter(){
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        return intentFilter;
    }

    /**
     * Receives on the main thread, since it is registered without a handler. It diffs the live
     * settings against the snapshot current at that moment.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(this, "onReceive");

            Change change = updateState(getState());
            if (change != null) {
                applyChange(change);
            }
        }
    }

    private NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create two
     * receivers.
     */
    public static synchronized InternetConnectionController getInstance() {
        if (instance == null) {
            instance = new InternetConnectionController();
        }
        return instance;
    }

    public void init() {
        if (!registered) {
            Log.d(this, "init");
            registered = true;

            // Registered on the application object, so it stays alive across activities until
            // cleanup unregisters it.
            AppHolder.getApp().registerReceiver(networkChangeReceiver, getIntentFilter());
        }
    }

    public void cleanup() {
        if (registered) {
            Log.d(this, "cleanup");

            AppHolder.getApp().unregisterReceiver(networkChangeReceiver);

            registered = false;
        }
    }

    /**
     * A null status, as in the initial state, counts as not connected.
     */
    public synchronized boolean isConnected() {
        State state = getState();
        return state.status != null && !Status.DISCONNECTED.equals(state.status);
    }

    /**
     * Compares the stored connected flag with the live active network. On a mismatch it waits
     * SECOND_STATE_CHECK_DELAY and checks again. If they still differ, it forces an update and, in
     * dev mode, throws from the Handler callback. new Handler() binds to the calling thread's
     * Looper, so the caller must be on a Looper thread.
     */
    public synchronized void checkState() {

        final State state = getState();

        Log.d(this, "checkState");

        if (isConnectionStateIncorrect()) {
            Log.e(this, "Not consistent internet connection state: ", state.status, "wifiName", state.wifiName, "gatewayIP", state.gatewayIP);

            new Handler().postDelayed(() -> {
                if(isConnectionStateIncorrect()){
                    Log.e(this, "Still not consistent internet connection state after second check : ", state.status, "wifiName", state.wifiName, "gatewayIP", state.gatewayIP);
                    // The forced update may still return null, for example when neither Wi-Fi nor
                    // mobile reports connected, in which case nothing is applied.
                    Change change = updateState(getState());
                    if (change != null) {
                        applyChange(change);
                    }
                    if(IBAppHolder.getApp().isDevMode()){
                        throw new RuntimeException("Not consistent internet connection state");
                    }

                }
            }, SECOND_STATE_CHECK_DELAY);
        }

    }

    private boolean isConnectionStateIncorrect() {
        // Always false while unregistered, so checkState does nothing before init or after
        // cleanup.
        return registered && isConnected() != isInternetConnectionAvailable();
    }

    private static boolean isInternetConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Example: stored "\"Office\"" and SSID "Office" match through the quoted comparison; "Office"
     * stored and "Office" given match through the plain one.
     */
    public boolean isCurrentWifi(String SSID) {
        State state = getState();
        return state.wifiName != null &&
                (state.wifiName.equals(SSID) || state.wifiName.equals("\"" + SSID + "\""));
    }

    public String getGatewayIP() {
        return getState().gatewayIP;
    }

    /**
     * Check if a mobile network is connected
     *
     * @return boolean connected
     */
    public static boolean isMobileDataEnabled() {
        // Only the first TYPE_MOBILE network in getAllNetworks order is inspected and its
        // connected flag returned; with no mobile network the result is false.
        ConnectivityManager conMgr = (ConnectivityManager) AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        for(Network network : conMgr.getAllNetworks()) {
            NetworkInfo networkInfo = conMgr.getNetworkInfo(network);

            if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return networkInfo.isConnected();
            }
        }

        return false;
    }

    public static boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) AppHolder.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * True when any non-loopback interface that has at least one address has "rndis" in its name;
     * a SocketException is logged and gives false.
     */
    public static boolean isUSBTetheringActive() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (intf.getInetAddresses().hasMoreElements() && !intf.isLoopback()) {
                    if (intf.getName().contains("rndis")) {
                        return true;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(TAG, ex);
        }
        return false;

    }
}
