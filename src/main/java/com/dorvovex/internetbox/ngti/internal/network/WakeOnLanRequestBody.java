/*
 * Builds a wake-on-LAN request for one host ID. Gson writes it as a parameters object with
 * broadcast, retries, interval and hostID fields.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class WakeOnLanRequestBody {

    @SerializedName("parameters")
    private final Parameters parameters;

    public WakeOnLanRequestBody(String deviceHostID) {
        this.parameters = new Parameters(deviceHostID);
    }

    static class Parameters {

        @SerializedName("broadcast")
        private final boolean broadcast;

        @SerializedName("retries")
        private final int retries;

        @SerializedName("interval")
        private final int interval;

        @SerializedName("hostID")
        private final String hostId;

        /**
         * The values are fixed: broadcast on, 3 retries and interval 60000. Only the host ID
         * differs from one instance to the next.
         */
        Parameters(String hostId) {
            this.broadcast = true;
            this.retries = 3;
            this.interval = 60000;
            this.hostId = hostId;
        }
    }

}
