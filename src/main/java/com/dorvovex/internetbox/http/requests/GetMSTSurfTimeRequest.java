/*
 * Wraps a single id string as parameters.id; ResetTimeLimitRequest builds the identical JSON
 * shape.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"id": ...}}.
 */
public class GetMSTSurfTimeRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public GetMSTSurfTimeRequest(String id) {
        this.parameters = new Parameters(id);
    }

    private static class Parameters {
        @SerializedName("id")
        private final String id;

        Parameters(String id) {
            this.id = id;
        }
    }
}
