/*
 * Builds the eventmanager get_events call as {service, method, parameters: {events: [{handler}],
 * channelid}}; the events array always holds exactly one entry, made from the handler name.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * eventmanager.get_events for one handler on the given channel (0 opens a new channel).
 */
public class ButtonPressedRequest {

    @SerializedName("service")
    private final String service = "eventmanager";
    @SerializedName("method")
    private final String method = "get_events";
    @SerializedName("parameters")
    private final Parameters parameters;

    public ButtonPressedRequest(String handlerName, int channelId) {
        // singletonList gives a fixed one-element list, and nothing here adds to it later.
        this.parameters = new Parameters(Collections.singletonList(new Event(handlerName)), channelId);
    }

    private static class Parameters {
        @SerializedName("events")
        private final List<Event> events;
        /**
         * Sent as a JSON number under the lower-case key channelid.
         */
        @SerializedName("channelid")
        private final int channelId;

        Parameters(List<Event> events, int channelId) {
            this.events = events;
            this.channelId = channelId;
        }
    }

    private static class Event {
        @SerializedName("handler")
        private final String handler;

        Event(String handler) {
            this.handler = handler;
        }
    }
}
