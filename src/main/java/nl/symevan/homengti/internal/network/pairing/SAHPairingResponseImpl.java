/*
 * Reads a pairing reply that is held as nested maps under a "status" key. Each event query walks
 * status.events and matches one event by two reason strings, one at data.object.reason and one at
 * data.object.attributes.reason. The started, timeout and paired checks differ only in the pair
 * they match, and the MAC address is read from that same paired event.
 */
package nl.symevan.homengti.internal.network.pairing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import nl.symevan.homengti.internal.network.HashMapResponse;

public class SAHPairingResponseImpl extends HashMapResponse implements SAHPairingResponse {

    @Override
    public int getChannelId() {
        return getValueInt("status", "channelid");
    }

    @Override
    public boolean containsEventStarted() {
        return getEventWithObjectAndAttribute("pairingReady", "Started") != null;
    }

    @Override
    public boolean containsEventTimeout() {
        return getEventWithObjectAndAttribute("pairingDone", "Timeout") != null;
    }

    @Override
    public boolean containsEventPaired() {
        return getEventWithObjectAndAttribute("pairingDone", "Paired") != null;
    }

    @Override
    public boolean hasStatus() {
        return get("status") != null;
    }

    @Override
    public String getMacAddress() {
        Map event = getEventWithObjectAndAttribute("pairingDone", "Paired");
        if (event != null) {
            return getValueString(event,"data", "object", "attributes", "macAddress");
        }
        return null;
    }

    private String getAttributeReason(Map event) {
        return getValueString(event,"data", "object", "attributes", "reason");
    }

    private String getObjectReason(Map event) {
        return getValueString(event,"data", "object", "reason");
    }

    /**
     * Returns the first event map whose object reason and attribute reason both match, or null;
     * non-map list entries are skipped. Because equals is called on the expected values, a null
     * reason just fails the match.
     */
    private Map getEventWithObjectAndAttribute(String objectReasonValue, String attributeReasonValue) {
        List events = getEvents();
        for (Object event : events) {
            if (event instanceof Map) {
                String objectReason = getObjectReason((Map)event);
                String attributesReason = getAttributeReason((Map)event);
                if (objectReasonValue.equals(objectReason) && attributeReasonValue.equals(attributesReason)) {
                    return (Map) event;
                }
            }
        }
        return null;
    }

    /**
     * Falls back to an empty list when status is absent or not shaped as expected, so the search
     * above simply finds nothing.
     */
    private List getEvents () {
        Object status = get("status");
        if (status instanceof Map) {
            Object events = ((Map)status).get("events");
            if (events instanceof List) {
                return (List) events;
            }
        }
        return Collections.emptyList();
    }
}
