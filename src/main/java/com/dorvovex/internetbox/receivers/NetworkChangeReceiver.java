/*
 * Tracks the device's connectivity in static fields that are updated from system broadcasts and
 * read through static queries. onReceive reads the current networks and decides whether the state
 * differs from the stored one (disconnected, Wi-Fi with its SSID, or mobile), and only then calls
 * changeNetwork. changeNetwork records the previous status, stores the new status, SSID and
 * gateway, resets default addresses when a DNS problem is flagged, and notifies the application
 * and its client controller. getConnectionType, isConnected and the other getters answer from the
 * last handled broadcast, not from the system directly.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.controller.CommonClientController;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Returns WIFI when the stored status is Wi-Fi. Otherwise it asks the telephony service for
     * the radio type and buckets it into GSM, GSM_3G or GSM_4G; for example, NETWORK_TYPE_HSPA
     * gives GSM_3G. No connection, or a radio type absent from the switch, falls through to
     * UNKNOWN.
     */
    public static ConnectionType getConnectionType() {
        if (NetworkChangeReceiver.isConnected()) {
            if (NetworkChangeReceiver.isWifiConnection()) {
                return ConnectionType.WIFI;
            } else {
                TelephonyManager mTelephonyManager = (TelephonyManager) AppHolder.getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = mTelephonyManager.getNetworkType();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return ConnectionType.GSM;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return ConnectionType.GSM_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return ConnectionType.GSM_4G;
                }
            }
        }
        return ConnectionType.UNKNOWN;
    }

    /**
     * Last non-disconnected status before the current one; it survives disconnections, so after
     * WIFI, DISCONNECTED, MOBILE it is still WIFI.
     */
    private static NetworkChangeReceiver.Status previousConnection;
    /**
     * Null until the first broadcast is handled, and isConnected is false in that case.
     */
    private static NetworkChangeReceiver.Status status;
    /**
     * SSID exactly as WifiInfo reports it, possibly with surrounding quotes; null when the state
     * is not Wi-Fi.
     */
    private static String wifiName;
    private static String gatewayIP;
    private static boolean fromDisconnected;

    /**
     * Decides the new state and calls changeNetwork only on a transition, so repeated broadcasts
     * with the same state are ignored.
     */
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connMgr = (ConnectivityManager) AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        InternetBoxApplication app = IBAppHolder.getApp();

        // Disconnection is judged from the active network, and the two branches below check each
        // transport separately. Wi-Fi wins when both are connected, and a connection on any other
        // transport matches no branch and leaves the state unchanged.
        NetworkInfo active = connMgr.getActiveNetworkInfo();
        boolean connected = active != null && active.isConnected();
        if (!connected) {
            if (!Status.DISCONNECTED.equals(status)) {
                changeNetwork(Status.DISCONNECTED, null, null, app);
            }
        } else if (wifi != null && wifi.isConnected()) {
            WifiManager wifiMgr = (WifiManager) AppHolder.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();

            String name = wifiInfo.getSSID();
            // A different SSID counts as a change even when the status is already WIFI, so moving
            // between Wi-Fi networks refreshes the stored gateway.
            if (!Status.WIFI.equals(status) || !name.equals(wifiName)) {
                // A null gateway here (no DHCP info) makes changeNetwork substitute the NP
                // address.
                String gatewayIP = dhcpInfo != null ? Utils.formatIpAddress(dhcpInfo.gateway) : null;
                changeNetwork(Status.WIFI, name, gatewayIP, app);
                // A zero gateway is still stored and is only logged together with the Wi-Fi and
                // DHCP details.
                if (gatewayIP != null && gatewayIP.equals("0.0.0.0")) {
                    Log.e(this, "Gateway IP formwat error: wifi:", wifiInfo, "dhcp:", dhcpInfo);
                }
            }
        } else if (mobile != null && mobile.isConnected()) {
            if (!Status.MOBILE.equals(status)) {
                changeNetwork(Status.MOBILE, null, null, app);
            }
        }
    }

    private synchronized void changeNetwork(Status status, String wifiName, String gatewayIP, InternetBoxApplication app) {
        // Must run before status is overwritten, because it reads the old value.
        setPreviousConnection();
        boolean connected = !Status.DISCONNECTED.equals(status);

        NetworkChangeReceiver.status = status;
        NetworkChangeReceiver.wifiName = wifiName;
        // When connected without a known gateway (mobile, or Wi-Fi without DHCP info), falls back
        // to BaseHttpFactory's NP address; when disconnected, null is stored.
        NetworkChangeReceiver.gatewayIP = connected && gatewayIP == null ? BaseHttpFactory.getNPIPAddress() : gatewayIP;

        // With a DNS problem flagged, both the NP and AP addresses return to their defaults and
        // the Retrofit helper switches to its default instance, before the application re-checks
        // the network below.
        if (BaseHttpFactory.isDnsProblem()) {
            BaseHttpFactory.setNPAdressToDefault();
            NPClientRetrofitAPIHelper.setUsingDefaultInstance(true);
            BaseHttpFactory.setAPAdressToDefault();
        }

        CommonClientController commonClientController = app.getCommonClientController();
        if (connected) {
            app.sendBroadcast("com.dorvovex.internetbox.debug.internetConnectionAvailable");
            app.checkNetwork();
            // Runs after status is stored, so getConnectionType sees the new state; a MOBILE
            // status leads to the telephony lookup.
            commonClientController.setNetworkType(getConnectionType());

        } else {
            commonClientController.setNetworkType(ConnectionType.DISCONNECTED);
            app.sendBroadcast("com.dorvovex.internetbox.debug.internetDisconnected");
            app.setInternetProvider(null);
        }

        Log.d(this, "Network connectivity change, status:", status, "previous:", previousConnection, "wifiName:", wifiName, "gatewayIP:", gatewayIP);
    }

    /**
     * fromDisconnected records whether the state being left was DISCONNECTED, and
     * previousConnection is only replaced by a real connected status.
     */
    private void setPreviousConnection(){
        fromDisconnected = Status.DISCONNECTED.equals(status);
        if(status != null && !fromDisconnected)
            previousConnection = status;
    }

    /**
     * False before any broadcast has been handled as well as when disconnected.
     */
    public static synchronized boolean isConnected() {
        return status != null && !status.equals(Status.DISCONNECTED);
    }

    public static synchronized boolean isWifiConnection() {
        return Status.WIFI.equals(status);
    }

    /**
     * Accepts the name bare or wrapped in double quotes, since WifiInfo.getSSID returns UTF-8
     * names in quotes; a stored "\"Home\"" matches isCurrentWifi("Home"). With no stored SSID the
     * result is always false.
     */
    public static synchronized boolean isCurrentWifi(String wifiName){
        return NetworkChangeReceiver.wifiName != null && (NetworkChangeReceiver.wifiName.equals(wifiName) || NetworkChangeReceiver.wifiName.equals("\"" + wifiName + "\""));
    }

    public static String getGatewayIP() {
        return gatewayIP;
    }

    /**
     * Overrides the stored gateway until the next network change or refresh replaces it.
     */
    public static void setGatewayIP(String gatewayIP) {
        NetworkChangeReceiver.gatewayIP = gatewayIP;
    }

    /**
     * Re-reads the gateway from DHCP only while Wi-Fi is connected, otherwise keeps the stored
     * value; status and SSID are untouched.
     */
    public static void refreshGatewayIP(){
        ConnectivityManager connectivityManager = (ConnectivityManager)AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            WifiManager wifiMgr = (WifiManager) AppHolder.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcp = wifiMgr.getDhcpInfo();
            NetworkChangeReceiver.gatewayIP = Utils.formatIpAddress(dhcp.gateway);
        }
    }

    /**
     * Coarse state kept by the receiver; ConnectionType is the finer value passed to the client
     * controller.
     */
    public enum Status {
        WIFI, MOBILE, DISCONNECTED
    }

    public enum ConnectionType {
        WIFI, GSM, GSM_3G, GSM_4G, DISCONNECTED, UNKNOWN
    }
}
