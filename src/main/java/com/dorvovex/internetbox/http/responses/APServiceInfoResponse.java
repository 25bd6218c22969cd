/*
 * Maps the "status" object straight onto APService, whose getters return the box's values
 * unchanged, except that the LAN test type becomes a yes/no UDP check. getServiceInfo returns null
 * when no "status" arrived, so callers must check before reading fields.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the stargate app's service information: {"status": {"GDClientLocationIP": ...,
 * "GDClientLocatedOnAP": ..., "SpeedTestWanLocatedOnAP": ..., "SpeedTestLanLocatedOnAP": ...,
 * "LanTestType": "UDP"|"TCP", "LanTestEnabled": ..., "WanTestEnabled": ..., "LanTestPort": ...,
 * "WanTestPort": ...}}. Null service info when the box sent none.
 */
public class APServiceInfoResponse {

    @SerializedName("status")
    private APService serviceInfo;

    public APService getServiceInfo() {
        return serviceInfo;
    }

    /**
     * The primitive booleans read as false when the box omits them. The two test-enabled flags are
     * Boolean and stay null, so "not reported" differs from "disabled".
     */
    public static class APService {
        private static final String UDP_LAN_TEST_TYPE = "UDP";

        @SerializedName("GDClientLocationIP")
        private String gdclientLocationIp;
        @SerializedName("GDClientLocatedOnAP")
        private boolean gdClientLocatedOnAP;
        @SerializedName("SpeedTestWanLocatedOnAP")
        private boolean speedTestWanLocatedOnAP;
        @SerializedName("SpeedTestLanLocatedOnAP")
        private boolean speedTestLanLocatedOnAP;
        @SerializedName("LanTestType")
        private String lanTestType;
        @SerializedName("LanTestEnabled")
        private Boolean lanTestEnabled;
        @SerializedName("WanTestEnabled")
        private Boolean wanTestEnabled;
        /**
         * Both ports are kept as the strings the box sent; nothing here parses them into numbers.
         */
        @SerializedName("LanTestPort")
        private String lanTestPort;
        @SerializedName("WanTestPort")
        private String wanTestPort;

        public String getGdclientLocationIp() {
            return gdclientLocationIp;
        }

        public boolean isGDClientLocatedOnAP() {
            return gdClientLocatedOnAP;
        }

        public boolean isSpeedTestWanLocatedOnAP() {
            return speedTestWanLocatedOnAP;
        }

        public boolean isSpeedTestLanLocatedOnAP() {
            return speedTestLanLocatedOnAP;
        }

        /**
         * Compares against "UDP" ignoring case, so "udp" counts as UDP. "TCP", any other value and
         * a missing type all return false.
         */
        public boolean isUDPLanTestType() {
            return UDP_LAN_TEST_TYPE.equalsIgnoreCase(lanTestType);
        }

        public Boolean getLanTestEnabled() {
            return lanTestEnabled;
        }

        public Boolean getWanTestEnabled() {
            return wanTestEnabled;
        }

        public String getLanTestPort() {
            return lanTestPort;
        }

        public String getWanTestPort() {
            return wanTestPort;
        }
    }
}
