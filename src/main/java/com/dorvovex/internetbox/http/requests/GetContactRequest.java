/*
 * The unique id is passed through unchanged under uniqueID, the same key that EditContactRequest
 * and RemoveContactRequest use.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"uniqueID": ...}}.
 */
public class GetContactRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public GetContactRequest(String uniqueId) {
        this.parameters = new Parameters(uniqueId);
    }

    private static class Parameters {
        @SerializedName("uniqueID")
        private final String uniqueId;

        Parameters(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
