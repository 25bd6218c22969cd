/*
 * Holds the Gson-serialized "parameters" object of an eventmanager request: a channel id, which
 * starts as "0", and an optional list of service/event pairs to subscribe to.
 */
package nl.symevan.homengti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class Parameters {

    @SerializedName("channelid")
    String channelid = "0";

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
