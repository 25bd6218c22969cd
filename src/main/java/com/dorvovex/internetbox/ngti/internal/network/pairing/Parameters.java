/*
 * Carries the parameters object that Gson writes into eventmanager request bodies: a channel id
 * string and a list of service and event name pairs.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class Parameters {

    @SerializedName("channelid")
    String channelid = "0";

    /**
     * Stays null unless a caller sets it; the start body fills it and the poll body leaves it
     * unset.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    @SerializedName("events")
    List<Event> events;

    public static class Event {

        @SerializedName("service")
        private final String service;

        @SerializedName("event")
        private final String event;

        Event(String service, String event) {
            this.service = service;
            this.event = event;
        }

    }
}
