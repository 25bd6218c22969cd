/*
 * Nests the given Handset in a Parameters holder that Gson writes under "parameters" and then
 * "handset". The handset's own keys come from the field names and annotations that Handset
 * declares.
 */
package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.model.Handset;
import com.google.gson.annotations.SerializedName;

/**
 * Writes one handset back to the box: {"parameters": {"handset": {...}}}.
 */
public class SetHandsetRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetHandsetRequest(Handset handset) {
        this.parameters = new Parameters(handset);
    }

    private static class Parameters {
        @SerializedName("handset")
        private final Handset handset;

        Parameters(Handset handset) {
            this.handset = handset;
        }
    }
}
