/*
 * Gson model of a Wi-Fi settings reply shaped like the sample above. Only the WPS flag is exposed;
 * the other data flags are kept for toString output. Gson fills the private fields reflectively,
 * so no setters are needed.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

/**
 * {
 "status": 200,
 "data": {
 "Status": true,
 "ConfigurationMode": true,
 "Scheduler": true,
 "WPSEnable": true,
 "Enable": true,
 "ImplicitBeamformingEnable": true,
 "TriggerAutoChannelSelection": true,
 "ZeroWaitDFSEnable": true,
 "WifiONforWPSPairing": true
 }
 }
 */
public class NmcWifiGetResponse {
    /**
     * Declared as String although the sample shows a number; Gson's string adapter accepts a JSON
     * number and keeps its text.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    public boolean isWpsEnabled() {
        // False when the reply has no data object, so a missing payload reads as WPS disabled
        // instead of throwing.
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
     * A key absent from the JSON leaves its boolean false, since Gson only sets fields it finds.
     */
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

        @SerializedName("WPSEnable")
        private boolean wpsEnable;

        @SerializedName("WifiONforWPSPairing")
        private boolean wifiONforWPSPairing;

        @SerializedName("ZeroWaitDFSEnable")
        private boolean zeroWaitDFSEnable;

        @Override
        public String toString() {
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
