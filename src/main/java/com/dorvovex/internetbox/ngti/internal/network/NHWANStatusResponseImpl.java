/*
 * Reads WAN status from the map-backed reply. It gives the IP address only when the status flag is
 * true and maps the link type string onto an NHWanLinkType.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class NHWANStatusResponseImpl extends HashMapResponse implements NHWANStatusResponse {
    @Override
    public String getIpAddress() {
        boolean status = getValueBoolean("status");
        // When the status flag is false, the IP is reported as null, whatever the data part holds.
        if (status) {
            return getValueString("data", "IPAddress");
        }
        return null;
    }

    @Override
    public NHWanLinkType getWanLinkType() {
        NHWanLinkType currentWanLinkType = NHWanLinkType.NHWanLinkTypeUnknown;
        String wanLinkTypeString = getValueString("data", "LinkType");

        // This null check guards the switch, which throws on a null String. Empty or unmatched
        // text keeps Unknown. Matching is case-sensitive, and "ethernet" maps to Fiber.
        if (wanLinkTypeString != null && !wanLinkTypeString.isEmpty()) {
            switch (wanLinkTypeString) {
                case "ethernet":
                    currentWanLinkType = NHWanLinkType.NHWanLinkTypeFiber;
                    break;
                case "dsl":
                    currentWanLinkType = NHWanLinkType.NHWanLinkTypeDSL;
                    break;
                case "vdsl":
                    currentWanLinkType = NHWanLinkType.NHWanLinkTypeVDSL;
                    break;
                case "g.fast":
                    currentWanLinkType = NHWanLinkType.NHWanLinkTypeGFast;
                    break;
            }
        }

        return currentWanLinkType;
    }
}
