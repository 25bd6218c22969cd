/*
 * Reads WAN status from the map held by HashMapResponse, taking both values from its "data" entry.
 */
package nl.symevan.homengti.internal.network;

public class NHWANStatusResponseImpl extends HashMapResponse implements NHWANStatusResponse {
    public NHWANStatusResponseImpl() {
        super();
    }

    public String getIpAddress() {
        // The IP is only read when the top-level "status" flag is true; otherwise null is
        // returned, so callers must handle null.
        boolean status = getValueBoolean("status");
        if (status) {
            return getValueString("data", "IPAddress");
        }

        return null;
    }

    public NHWanLinkType getWanLinkType() {
        // Starts as Unknown, which is also the result for a null, empty or unlisted LinkType
        // string; matching is exact and case-sensitive, so "VDSL" yields Unknown while "vdsl"
        // yields VDSL and "ethernet" yields Fiber.
        NHWanLinkType currentWanLinkType = NHWanLinkType.NHWanLinkTypeUnknown;
        String wanLinkTypeString = getValueString("data", "LinkType");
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
