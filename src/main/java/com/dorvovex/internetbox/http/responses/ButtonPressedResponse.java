/*
 * Parses an event-manager poll. getChannelId gives the channel id from "status", and
 * getEventByReason scans the events for the one matching a ButtonPressEventType's handler and
 * reason. The Event it returns then reports through hasPermissionAllowed whether its attributes
 * carry the allowed permission. Any level of nesting may be missing, and each accessor answers 0,
 * null or false in that case.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.http.requests.ButtonPressEventType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of eventmanager.get_events, in the form NPEventsObserveResponse reads it: {"status":
 * {"channelid": 12, "events": [{"data": {"handler": ..., "object": {"reason": ..., "attributes":
 * {"Permission": "Allowed"}}}}]}}.
 */
public class ButtonPressedResponse {

    @SerializedName("status")
    private Status status;

    public int getChannelId() {
        // Returns 0 when no status arrived, the same value as a status without "channelid".
        return status == null ? 0 : status.channelId;
    }

    /**
     * The first event of the type's handler with the type's reason, or null when there is none.
     */
    public Event getEventByReason(ButtonPressEventType eventType) {
        if (status == null || status.events == null) {
            return null;
        }
        // Events are checked in list order, and the first match wins. Entries without data or
        // object are skipped, and a null handler or reason in an event simply fails the equals
        // test.
        for (Event event : status.events) {
            if (event.data != null && event.data.object != null
                    && eventType.getHandlerName().equals(event.data.handler)
                    && eventType.getReason().equals(event.data.object.reason)) {
                return event;
            }
        }
        return null;
    }

    private static class Status {
        @SerializedName("channelid")
        private int channelId;

        @SerializedName("events")
        private List<Event> events;
    }

    public static class Event {
        private static final String PERMISSION_ALLOWED = "Allowed";

        @SerializedName("data")
        private EventData data;

        /**
         * The test is exact and case-sensitive: only "Allowed" passes, and a missing attributes
         * object gives false.
         */
        public boolean hasPermissionAllowed() {
            return data != null && data.object != null && data.object.attributes != null
                    && PERMISSION_ALLOWED.equals(data.object.attributes.permission);
        }
    }

    private static class EventData {
        @SerializedName("handler")
        private String handler;
        @SerializedName("object")
        private EventObject object;
    }

    private static class EventObject {
        @SerializedName("reason")
        private String reason;
        @SerializedName("attributes")
        private Attributes attributes;
    }

    private static class Attributes {
        @SerializedName("Permission")
        private String permission;
    }
}
