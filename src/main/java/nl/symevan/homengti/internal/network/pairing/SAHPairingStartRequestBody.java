/*
 * Builds the JSON body that opens a pairing event subscription: an eventmanager get_events call
 * listing SAHPairing's pairingReady and pairingDone events, with the channel id left at its
 * default "0".
 */
package nl.symevan.homengti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SAHPairingStartRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SAHPairingStartRequestBody() {
        service = "eventmanager";
        method = "get_events";
        parameters = new Parameters();
        parameters.events = new ArrayList<>();
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingReady"));
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingDone"));
    }
}
