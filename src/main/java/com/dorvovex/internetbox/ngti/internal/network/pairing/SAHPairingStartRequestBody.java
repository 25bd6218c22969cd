/*
 * Builds the eventmanager get_events body that opens pairing by subscribing to the SAHPairing
 * service's pairingReady and pairingDone events, leaving the channel id at its default.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SAHPairingStartRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SuppressWarnings("NotNullFieldNotInitialized")
    @SerializedName("parameters")
    private final Parameters parameters;

    public SAHPairingStartRequestBody() {
        this.service = "eventmanager";
        this.method = "get_events";
        this.parameters = new Parameters();
        // SAHPairingResponseImpl checks these two events: pairingReady with Started, and
        // pairingDone with Timeout or Paired.
        parameters.events = new ArrayList<>();
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingReady"));
        parameters.events.add(new Parameters.Event("SAHPairing", "pairingDone"));
    }

}
