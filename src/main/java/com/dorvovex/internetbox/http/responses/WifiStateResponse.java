/*
 * Holds the WLAN state from the data key as three flags: enabled, scheduler on and combined
 * configuration.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class WifiStateResponse {

    @SerializedName("data")
    private WifiData wifiData;

    public WifiStateResponse() {
    }

    /**
     * Returns null when the response has no data key, so callers must check before reading any of
     * the flags.
     */
    public WifiData wifiData() {
        return wifiData;
    }

    /**
     * Each flag stays false when its JSON key is missing, because the fields are primitive
     * booleans. ConfigurationMode is read as a boolean and exposed as isWLANCombined.
     */
    public class WifiData {

        @SerializedName("Status")
        boolean WLANEnabled;
        @SerializedName("Scheduler")
        boolean schedulerEnabled;
        @SerializedName("ConfigurationMode")
        boolean WLANCombined;

        public boolean isWLANEnabled() {
            return WLANEnabled;
        }

        public boolean isWLANCombined() {
            return WLANCombined;
        }

        public boolean isSchedulerEnabled() {
            return schedulerEnabled;
        }
    }
}
