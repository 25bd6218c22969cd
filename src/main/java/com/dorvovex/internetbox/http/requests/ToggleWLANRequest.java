package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Switches the WLAN (NMC/Wifi) or the guest WLAN (NMC/Guest) on or off. For the combined WLAN the
 * radio status is set together with the enable flag; Gson leaves the null status out otherwise.
 */
public class ToggleWLANRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    private ToggleWLANRequest(boolean enable, Boolean status) {
        this.parameters = new Parameters(enable, status);
    }

    public static ToggleWLANRequest getToggleRequest(boolean wlanCombined, boolean enable) {
        return new ToggleWLANRequest(enable, wlanCombined ? enable : null);
    }

    public static ToggleWLANRequest getGuestToggleRequest(boolean enable) {
        return new ToggleWLANRequest(enable, null);
    }

    private static class Parameters {
        @SerializedName("Enable")
        private final boolean enable;
        @SerializedName("Status")
        private final Boolean status;

        Parameters(boolean enable, Boolean status) {
            this.enable = enable;
            this.status = status;
        }
    }
}
