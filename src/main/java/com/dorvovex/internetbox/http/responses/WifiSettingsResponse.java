/*
 * Gson parses the radio and virtual access point settings under status. getWifiDetails chooses one
 * access point for the requested WiFi type and packs its SSID, passphrase, interface name and
 * encryption type into a WiFiDetails.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.http.requests.WifiType;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.WiFiDetails;

public class WifiSettingsResponse {

    @SerializedName("status")
    private Status status;

    public WifiSettingsResponse() {
    }

    /**
     * The band on wifi0 decides which interface serves which band. When wifi0 is 2.4GHz, the 5GHz
     * request uses wl1 and any other non-guest request uses wl0. Otherwise the two swap. For
     * example, if wifi0 reports "5GHz", a SPEED_5_GHZ request returns wl0. A GUEST request always
     * returns wlguest2.
     */
    public WiFiDetails getWifiDetails(WifiType wifiType) {
        Wl wifiAccessPoint;
        String wifiAbsoluteType;
        boolean is2GHzEnabled = status.wlanRadio.wifi0Bcm.is2Ghz();
        switch (wifiType) {
            case SPEED_5_GHZ:
                wifiAccessPoint = is2GHzEnabled ? status.wlanVap.wl1 : status.wlanVap.wl0;
                wifiAbsoluteType = is2GHzEnabled ? "wl1" : "wl0";
                break;
            case GUEST:
                wifiAccessPoint = status.wlanVap.wlguest2;
                wifiAbsoluteType = "wlguest2";
                break;
            // Every type other than SPEED_5_GHZ and GUEST ends up here and gets the interface not
            // chosen for 5GHz.
            default:
                wifiAccessPoint = is2GHzEnabled ? status.wlanVap.wl0 : status.wlanVap.wl1;
                wifiAbsoluteType = is2GHzEnabled ? "wl0" : "wl1";
                break;
        }
        // Returns null when the chosen interface is missing from the response. Otherwise the
        // returned interface name is the literal key that was read, such as "wl1".
        return wifiAccessPoint != null ?
                new WiFiDetails(
                        wifiAccessPoint.ssid,
                        wifiAccessPoint.security.password,
                        wifiAbsoluteType,
                        EncryptionType.getEncryptionTypeByName(wifiAccessPoint.security.encryptionMode)
                )
                :
                null;
    }

    private class Status {
        @SerializedName("wlanradio")
        WlanRadio wlanRadio;
        @SerializedName("wlanvap")
        WlanVap wlanVap;
    }

    private class WlanRadio {
        @SerializedName("wifi0_bcm")
        private WifiBcm wifi0Bcm;
        @SerializedName("wifi1_bcm")
        private WifiBcm wifi1Bcm;
    }

    private class WifiBcm {
        @SerializedName("OperatingFrequencyBand")
        private String operatingFrequencyBand;

        private final String FREQUENCY_2_GHZ = "2.4GHz";
        private final String FREQUENCY_5_GHZ = "5GHz";

        /**
         * A missing band counts as 2.4GHz, so wl0 is then treated as the 2.4GHz interface. Only
         * the exact string "2.4GHz" matches.
         */
        public boolean is2Ghz() {
            return operatingFrequencyBand == null || FREQUENCY_2_GHZ.equals(operatingFrequencyBand);
        }
    }

    private class WlanVap {
        @SerializedName("wl0")
        private Wl wl0;
        @SerializedName("wl1")
        private Wl wl1;
        @SerializedName("wlguest2")
        private Wl wlguest2;
    }

    private class Wl {
        @SerializedName("SSID")
        private String ssid;
        @SerializedName("Security")
        private Security security;
    }

    private class Security {
        @SerializedName("WEPKey")
        private String wepKey;
        @SerializedName("KeyPassPhrase")
        private String password;
        @SerializedName("ModeEnabled")
        private String encryptionMode;
    }
}
