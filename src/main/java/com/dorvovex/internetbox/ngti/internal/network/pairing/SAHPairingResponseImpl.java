/*
 * Reads a pairing event response held as nested maps, where the channel id and the events list
 * both sit under the "status" entry. Each event is matched by two strings, data.object.reason and
 * data.object.attributes.reason. The three event checks and getMacAddress all scan the events
 * through one lookup, which returns the first matching event map or null. If the status or events
 * entry is missing or has the wrong type, the list is empty, so the checks return false and the
 * MAC address is null.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.dorvovex.internetbox.ngti.internal.network.HashMapResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SAHPairingResponseImpl extends HashMapResponse implements SAHPairingResponse {

    public int getChannelId() {

        return getValueInt("status", "channelid");
    }

    public boolean containsEventStarted() {

        return getEventWithObjectAndAttribute("pairingReady", "Started") != null;
    }

    public boolean containsEventTimeout() {

        return getEventWithObjectAndAttribute("pairingDone", "Timeout") != null;
    }

    public boolean containsEventPaired() {

        return getEventWithObjectAndAttribute("pairingDone", "Paired") != null;
    }

    public boolean hasStatus() {

        return get("status") != null;
    }

    public String getMacAddress() {

        // The MAC address comes from the same first Paired event that containsEventPaired finds.
        Map eventPaired = getEventWithObjectAndAttribute("pairingDone", "Paired");
        return eventPaired != null ? getValueString(eventPaired, "data", "object", "attributes", "macAddress") : null;
    }

    private String getAttributeReason(Map event) {

        return getValueString(event, "data", "object", "attributes", "reason");
    }

    private String getObjectReason(Map event) {

        return getValueString(event, "data", "object", "reason");
    }

    private Map getEventWithObjectAndAttribute(String objectReasonValue, String attributeReasonValue) {

        for (Object object : getEvents()) {
            // Entries that are not maps are skipped instead of cast.
            if (object instanceof Map) {
                Map event = (Map) object;
                String objectReason = getObjectReason(event);
                String attributesReason = getAttributeReason(event);
                // Calling equals on the expected value means an event with a missing reason (null)
                // just fails to match instead of throwing.
                if (objectReasonValue.equals(objectReason) && attributeReasonValue.equals(attributesReason)) {
                    return event;
                }
            }
        }

        return null;
    }

    private List getEvents() {

        Object statusObject = get("status");
        if (statusObject instanceof Map) {

            Map status = (Map) statusObject;
            Object eventsObject = status.get("events");

            if (eventsObject instanceof List) {
                return (List) eventsObject;
            }
        }

        return Collections.emptyList();
    }
}
