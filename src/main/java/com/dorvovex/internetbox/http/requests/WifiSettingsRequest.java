/*
 * Builds the nested setWLANConfig body for one access point. The constructor packs SSID, pass
 * phrase and mode into AccessPoint and Security, keys that access point by wifiTypePath in a
 * one-entry map, and passes the map down through Parameters and Mibs.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Map;

/**
 * setWLANConfig of one access point: {"parameters": {"mibs": {"wlanvap": {"wl0": {"SSID": ...,
 * "Security": {"KeyPassPhrase": ..., "ModeEnabled": ...}}}}}}, the same keys getMIBs answers with.
 */
public class WifiSettingsRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public WifiSettingsRequest(String ssid, String password, String encryption, WifiType wifiType, String wifiTypePath) {
        // The singleton map holds exactly one key, so each request changes a single access point.
        // For a path of "wl0", the body carries {"wlanvap": {"wl0": {...}}}.
        this.parameters = new Parameters(Collections.singletonMap(wifiTypePath, new AccessPoint(ssid, password, encryption)));
    }

    private static class Parameters {
        @SerializedName("mibs")
        private final Mibs mibs;

        Parameters(Map<String, AccessPoint> accessPoints) {
            this.mibs = new Mibs(accessPoints);
        }
    }

    /**
     * Gson writes the map's keys as JSON object keys under "wlanvap". That is how the access-point
     * path becomes a field name rather than a value.
     */
    private static class Mibs {
        @SerializedName("wlanvap")
        private final Map<String, AccessPoint> wlanVap;

        Mibs(Map<String, AccessPoint> wlanVap) {
            this.wlanVap = wlanVap;
        }
    }

    private static class AccessPoint {
        @SerializedName("SSID")
        private final String ssid;
        @SerializedName("Security")
        private final Security security;

        AccessPoint(String ssid, String password, String encryption) {
            this.ssid = ssid;
            this.security = new Security(password, encryption);
        }
    }

    /**
     * Both values pass through as given strings. Under Gson's defaults, a null one is dropped from
     * "Security".
     */
    private static class Security {
        @SerializedName("KeyPassPhrase")
        private final String password;
        @SerializedName("ModeEnabled")
        private final String encryptionMode;

        Security(String password, String encryptionMode) {
            this.password = password;
            this.encryptionMode = encryptionMode;
        }
    }
}
