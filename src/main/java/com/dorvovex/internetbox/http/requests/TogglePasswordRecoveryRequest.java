/*
 * Nests the flag in a Parameters holder that Gson writes under "parameters". Because "enable" is a
 * primitive boolean, it appears in every body, false included.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"enable": ...}}.
 */
public class TogglePasswordRecoveryRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public TogglePasswordRecoveryRequest(boolean enable) {
        this.parameters = new Parameters(enable);
    }

    private static class Parameters {
        @SerializedName("enable")
        private final boolean enable;

        Parameters(boolean enable) {
            this.enable = enable;
        }
    }
}
