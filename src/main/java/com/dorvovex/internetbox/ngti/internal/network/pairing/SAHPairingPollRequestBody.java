/*
 * Builds the Gson body for an eventmanager get_events call that polls one channel, passing the
 * channel id as a string inside Parameters.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

public class SAHPairingPollRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SuppressWarnings("NotNullFieldNotInitialized")
    @SerializedName("parameters")
    private final Parameters parameters;

    public SAHPairingPollRequestBody(String channelId) {
        this.service = "eventmanager";
        this.method = "get_events";
        this.parameters = new Parameters();
        // Replaces the default channel id, while the events list stays unset.
        parameters.channelid = channelId;
    }
}
