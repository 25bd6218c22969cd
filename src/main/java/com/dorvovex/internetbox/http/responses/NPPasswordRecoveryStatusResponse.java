package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of PasswordRecovery:getStatus: {"status": {"Enable": true, "State": "Idle"}}. The state is
 * "Processing" while a recovery waits for the button and "Disabled" when recovery is switched off.
 */
public class NPPasswordRecoveryStatusResponse {

    private static final String STATE_PROCESSING = "Processing";
    private static final String STATE_DISABLED = "Disabled";

    @SerializedName("status")
    private Status status;

    public boolean isPasswordRecoveryEnabled() {
        return status != null && status.enable;
    }

    public boolean isPasswordRecoveryDisabled() {
        return !isPasswordRecoveryEnabled() || STATE_DISABLED.equals(status.state);
    }

    public boolean isPasswordRecoveryProcessing() {
        return status != null && STATE_PROCESSING.equals(status.state);
    }

    private static class Status {
        @SerializedName("Enable")
        private boolean enable;
        @SerializedName("State")
        private String state;
    }
}
