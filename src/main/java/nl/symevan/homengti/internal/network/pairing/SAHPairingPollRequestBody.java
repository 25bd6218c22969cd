/*
 * Builds the JSON body for polling pairing events: an eventmanager get_events call whose
 * parameters carry the given channel id as text and no event list.
 */
package nl.symevan.homengti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

public class SAHPairingPollRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SAHPairingPollRequestBody(String channelId) {
        service = "eventmanager";
        method = "get_events";
        parameters = new Parameters();
        parameters.channelid = channelId;
    }
}
