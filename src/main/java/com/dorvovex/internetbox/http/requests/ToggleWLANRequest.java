package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Switches the WLAN (NMC/Wifi) or the guest WLAN (NMC/Guest) on or off. For the combined WLAN the
 * configuration mode (read back as ConfigurationMode, one WLAN on both bands) is set with it; Gson
 * leaves the null mode out otherwise.
 */
public class ToggleWLANRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    private ToggleWLANRequest(boolean enable, Boolean configurationMode) {
        this.parameters = new Parameters(enable, configurationMode);
    }

    public static ToggleWLANRequest getToggleRequest(boolean wlanCombined, boolean enable) {
        return new ToggleWLANRequest(enable, wlanCombined ? Boolean.TRUE : null);
    }

    public static ToggleWLANRequest getGuestToggleRequest(boolean enable) {
        return new ToggleWLANRequest(enable, null);
    }

    private static class Parameters {
        @SerializedName("Enable")
        private final boolean enable;
        @SerializedName("ConfigurationMode")
        private final Boolean configurationMode;

        Parameters(boolean enable, Boolean configurationMode) {
            this.enable = enable;
            this.configurationMode = configurationMode;
        }
    }
}
