package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the AP's getApplicationStatus and getSoftWareVersion calls through "ws":
 * {"status": ..., "data": {"Version": ...}}. Empty when built by hand.
 */
public class APSecondStatusResponse {

    @SerializedName("status")
    private Object status;

    @SerializedName("data")
    private Data data;

    /**
     * getApplicationStatus answers {"status": true} while the second AP runs.
     */
    public boolean isOn() {
        return Boolean.TRUE.equals(status) || "true".equals(status);
    }

    public String getAPVersion() {
        return data == null ? null : data.version;
    }

    private static class Data {
        @SerializedName("Version")
        private String version;
    }
}
