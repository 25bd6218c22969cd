/*
 * Wraps one call id for Gson; each instance names a single call, and the id is sent as the caller
 * gives it.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"callId": ...}}.
 */
public class ClearCallListRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public ClearCallListRequest(String callId) {
        this.parameters = new Parameters(callId);
    }

    private static class Parameters {
        @SerializedName("callId")
        private final String callId;

        Parameters(String callId) {
            this.callId = callId;
        }
    }
}
