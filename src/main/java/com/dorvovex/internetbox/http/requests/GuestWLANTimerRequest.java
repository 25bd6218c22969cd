/*
 * The timeout is a String, so it goes out as a JSON string, not a number, under Timeout with a
 * capital T.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"Timeout": ...}}.
 */
public class GuestWLANTimerRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public GuestWLANTimerRequest(String timeout) {
        this.parameters = new Parameters(timeout);
    }

    private static class Parameters {
        @SerializedName("Timeout")
        private final String timeout;

        Parameters(String timeout) {
            this.timeout = timeout;
        }
    }
}
