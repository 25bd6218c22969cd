/*
 * Gson model of a Wi-Fi get reply, holding the status string and a nested block of boolean
 * settings. Callers reach the data only through isWpsEnabled and toString.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NmcWifiGetResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    public boolean isWpsEnabled() {
        // A reply without a data block reports WPS as off instead of throwing.
        return data != null && data.wpsEnable;
    }

    @Override
    public String toString() {
        return "NmcWifiGetResponse{" +
                "status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Gson fills these fields by reflection, and any key missing from the reply leaves its field
     * at the default false.
     */
    @SuppressWarnings("CanBeFinal")
    private static class Data {

        @SerializedName("ConfigurationMode")
        private boolean configurationMode;

        @SerializedName("Enable")
        private boolean enable;

        @SerializedName("ImplicitBeamformingEnable")
        private boolean implicitBeamformingEnable;

        @SerializedName("Scheduler")
        private boolean scheduler;

        @SerializedName("Status")
        private boolean status;

        @SerializedName("TriggerAutoChannelSelection")
        private boolean triggerAutoChannelSelection;

        /**
         * This is the only flag read outside toString, through isWpsEnabled.
         */
        @SerializedName("WPSEnable")
        private boolean wpsEnable;

        @SerializedName("WifiONforWPSPairing")
        private boolean wifiONforWPSPairing;

        @SerializedName("ZeroWaitDFSEnable")
        private boolean zeroWaitDFSEnable;

        @Override
        public String toString() {
            // The printed names follow the JSON keys, not the Java field names, so log output
            // lines up with the raw reply.
            return "{" +
                    "ConfigurationMode=" + configurationMode +
                    ", Enable=" + enable +
                    ", ImplicitBeamformingEnable=" + implicitBeamformingEnable +
                    ", Scheduler=" + scheduler +
                    ", Status=" + status +
                    ", TriggerAutoChannelSelection=" + triggerAutoChannelSelection +
                    ", WPSEnable=" + wpsEnable +
                    ", WifiONforWPSPairing=" + wifiONforWPSPairing +
                    ", ZeroWaitDFSEnable=" + zeroWaitDFSEnable +
                    '}';
        }
    }
}
