/*
 * The constructor puts the call id and the flag into one Parameters holder for Gson. The primitive
 * "viewed" is written in every body, false included, while a null call id is dropped under Gson's
 * defaults.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Marks one call of the call list as viewed or not.
 */
public class SetViewedCallRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetViewedCallRequest(String callId, boolean viewed) {
        this.parameters = new Parameters(callId, viewed);
    }

    private static class Parameters {
        @SerializedName("callId")
        private final String callId;
        @SerializedName("viewed")
        private final boolean viewed;

        Parameters(String callId, boolean viewed) {
            this.callId = callId;
            this.viewed = viewed;
        }
    }
}
