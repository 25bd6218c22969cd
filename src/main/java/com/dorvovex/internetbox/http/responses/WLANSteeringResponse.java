/*
 * Reports whether WLAN steering is on, using the Enable flag nested under status. A missing status
 * object counts as disabled.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class WLANSteeringResponse {

    @SerializedName("status")
    private WLANSteeringInfo status;

    public WLANSteeringResponse() {
    }

    /**
     * Checks status for null first, so a response without the object returns false instead of
     * throwing.
     */
    public boolean isEnabled() {
        return status != null && status.isEnabled();
    }

    private class WLANSteeringInfo {
        @SerializedName("Enable")
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
