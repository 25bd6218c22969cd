/*
 * Turns one raw topology node, a key/value map that also links to its parent, into typed network
 * facts: device kind, name, addresses, link type, WLAN band, channel and signal, pairing state and
 * last-seen time. Most answers start from getDeviceType, which classifies the node from its "Key"
 * and space-separated "Tags", so getName, getPairingState, isActive, getLinkQuality and the LED
 * reading all depend on that result. The link type from getLinkType is meant to be passed back
 * into the signal, port, range and channel getters, and each of them returns a "not available"
 * value when the link type does not fit. The ancestor walks climb through getParent, which wraps
 * the raw parent in a new NHTopologyNode on each call, and collect the Internet-Box or WLAN-Box
 * nodes above this one.
 */
package nl.symevan.homengti.internal.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.util.TextUtils;

import timber.log.Timber;

class NHTopologyNodeMapping {
    /**
     * The wrapped node. Every getter reads it again, so nothing is cached here and repeated calls
     * re-read the same fields.
     */
    private final MapNodeWithParent node;

    NHTopologyNodeMapping(MapNodeWithParent node) {
        this.node = node;
    }

    String getName() {
        // The Internet-Box gets a fixed name whatever "Name" holds, while a WLAN-Box falls back to
        // "WLAN-Box" only when its own name is empty.
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return "Internet-Box";
        }
        String nodeName = node.getSafeString("Name");
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && TextUtils.isEmpty(nodeName)) {
            return "WLAN-Box";
        }
        return nodeName;
    }

    String getMacAddress() {
        return node.getValueString("PhysAddress");
    }

    /**
     * Only WLAN-Box nodes carry a pairing state; every other device type reports Unknown without
     * reading "SSW".
     */
    TopologyResponse.NHTopologyNodePairingState getPairingState() {
        if (getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
            return TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
        }
        TopologyResponse.NHTopologyNodePairingState state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
        // Reads "State" nested under "SSW". No value, or any string other than the three
        // recognised ones (matched case-sensitively), leaves the state Unknown.
        String pairingString = node.getValueString("SSW", "State");
        if (pairingString == null) {
            state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
        } else {
            if (pairingString.equals("Discovered")) {
                state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateDiscovered;
            } else if (pairingString.equals("Paired")) {
                state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired;
            } else if (pairingString.equals("Synced")) {
                state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
            }
        }
        return state;
    }

    /**
     * Returns the first entry of the "IPv4Address" list that is a map with an "Address" key and a
     * "Status" of exactly "reachable". Non-map entries and unreachable addresses are skipped, so
     * when several addresses are reachable, list order decides which one is returned.
     */
    @Nullable
    String getIpv4Address() {
        if (!node.containsKey("IPv4Address")) {
            return null;
        }
        List addressArray = node.getList("IPv4Address");
        if (addressArray.isEmpty()) return null;
        for (Object item : addressArray) {
            if (item instanceof Map) {
                HashMapResponse address = new HashMapResponse((Map) item);
                if (address.containsKey("Address")) {
                    if ("reachable".equals(address.getSafeString("Status"))) {
                        String retval = address.getSafeString("Address");
                        Timber.d("Address found: %s", retval);
                        return retval;
                    }
                }
            }
        }
        Timber.d("No active IPv4 address found");
        return null;
    }

    @Nullable
    String getIpv6Address() {
        if (!node.containsKey("IPv6Address")) {
            return null;
        }
        List addressArray = node.getList("IPv6Address");
        if (addressArray.isEmpty()) return null;

        // The scopes are tried in this order and the whole list is rescanned for each one, so
        // scope beats list position: with a reachable "link" address first and a reachable
        // "global" one second, the global one is returned.
        List<String> scopes = Arrays.asList("global", "site", "link", "host", "nowhere");
        for (String scope : scopes) {
            for (Object address : addressArray) {
                if (address instanceof Map) {
                    Map addressMap = (Map) address;
                    // An entry counts only when it has all three keys, its Status is "reachable"
                    // and its Scope equals the scope being tried; both comparisons are
                    // case-sensitive.
                    if (addressMap.containsKey("Address") &&
                            addressMap.containsKey("Scope") &&
                            addressMap.containsKey("Status") &&
                            addressMap.get("Status").equals("reachable") &&
                            addressMap.get("Scope").equals(scope)) {
                        return (String) addressMap.get("Address");
                    }
                }
            }
        }
        Timber.d("No active IPv6 address found");
        return null;
    }

    String getKey() {
        return node.getValueString("Key");
    }

    @NonNull
    TopologyResponse.NHTopologyNodeLinkType getLinkType(NHTopologyNodeList parentsList) {
        // An empty interface name gives Unknown at once, without looking at any other field.
        String interfaceNameString = node.getSafeString("InterfaceName");
        if (interfaceNameString.isEmpty()) {
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
        }
        // Prefixes are matched after lowercasing, so "WL0" and "wl0" both count as WLAN; the "wl"
        // check runs before the "eth" check.
        String interfaceName = interfaceNameString.toLowerCase(Locale.ENGLISH);
        if (interfaceName.startsWith("wl")) {
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
        }

        if (interfaceName.startsWith("eth")) {
            // When the list comes from getParentsList, its last entry is the nearest box ancestor.
            // If that ancestor is a WLAN-Box and this node's direct parent has a name starting
            // with "wl", the node is reported as WLAN even though its own interface name starts
            // with "eth".
            if (parentsList.size() > 0) {
                NHTopologyNode parentNode = parentsList.get(parentsList.size() - 1);
                if (parentNode != null && parentNode.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                    NHTopologyNode parentInterface = getParent();
                    if (parentInterface != null && parentInterface.getName().toLowerCase(Locale.ENGLISH).startsWith("wl")) {
                        Timber.d("Workaround: InterfaceName is %s but device is connected to parent WLAN-Box interface %s, considering linkType to be WLAN", interfaceNameString, parentInterface.getName());
                        return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
                    }
                }
            }
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
        }
        // Names starting with "_" are judged by the substrings "_wl" and then "_eth". If neither
        // appears, the lowercased "Layer2Interface" decides by containing "wl" or "eth", and
        // otherwise the result is Unknown.
        if (interfaceName.startsWith("_")) {
            if (interfaceName.contains("_wl")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
            } else if (interfaceName.contains("_eth")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
            } else {
                String layer2InterfaceString = node.getSafeString("Layer2Interface").toLowerCase(Locale.ENGLISH);
                if (layer2InterfaceString.isEmpty()) {
                    return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
                } else if (layer2InterfaceString.contains("wl")) {
                    return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
                } else if (layer2InterfaceString.contains("eth")) {
                    return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
                }
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
            }
        }
        // Any name that starts with none of "wl", "eth" or "_" is Unknown.
        return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
    }

    /**
     * Only Ethernet links skip the signal lookup; WLAN and Unknown link types both read
     * "SignalStrength".
     */
    TopologyResponse.NHWLANSignalQuality getSignalQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
            Timber.d("SignalStrength data not available for ethernet-connected device");
            return TopologyResponse.NHWLANSignalQuality.NHWLANSignalQualityNotAvailable;
        }
        String signalStrengthString = node.getSafeString("SignalStrength");
        if (signalStrengthString.isEmpty()) {
            return TopologyResponse.NHWLANSignalQuality.NHWLANSignalQualityNotAvailable;
        }

        int signalStrength = 0;
        try {
            // The string is parsed as a double and truncated toward zero, so "-65.7" becomes -65.
            // An unparseable string and any value strictly between -1 and 1 both end as 0, which
            // reports NotAvailable.
            signalStrength = Double.valueOf(signalStrengthString).intValue();
        } catch (NumberFormatException err) {
            signalStrength = 0;
        }
        if (signalStrength == 0) {
            Timber.d("SignalStrength data not available");
            return TopologyResponse.NHWLANSignalQuality.NHWLANSignalQualityNotAvailable;
        }
        return TopologyResponse.NHWLANSignalQuality.fromSignalStrength(signalStrength);
    }

    /**
     * Uses the same parsing and the same NotAvailable cases as getSignalQuality, but maps the
     * strength through NHWLANTestSignalQuality instead.
     */
    TopologyResponse.NHWLANTestSignalQuality getWlanTestSignalQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType == TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
            return TopologyResponse.NHWLANTestSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }
        String signalStrengthString = node.getSafeString("SignalStrength");
        if (signalStrengthString.isEmpty()) {
            return TopologyResponse.NHWLANTestSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }

        int signalStrength = 0;
        try {
            signalStrength = Double.valueOf(signalStrengthString).intValue();
        } catch (NumberFormatException err) {
            signalStrength = 0;
        }
        if (signalStrength == 0) {
            return TopologyResponse.NHWLANTestSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }
        return TopologyResponse.NHWLANTestSignalQuality.fromSignalStrength(signalStrength);
    }

    @NonNull
    TopologyResponse.NHTopologyNodeDeviceType getDeviceType() {
        // The order of checks decides overlaps: key "HGW" wins outright, then the tags are split
        // on single spaces and matched as whole words. Tags "ssw" give WLAN-Box, and "ssw netwwan"
        // still gives WLAN-Box because that check runs first. "ssw tvbox" skips WLAN-Box and ends
        // as TV-Box, while "ssw tvbox netwwan" ends as Internet-Booster.
        String keyString = node.getSafeString("Key");
        if (keyString.isEmpty()) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
        }
        if (keyString.equals("HGW")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox;
        }
        String tagsString = node.getSafeString("Tags");
        if (tagsString.isEmpty()) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
        }

        List<String> tags = Arrays.asList(node.getSafeString("Tags").split(" "));
        if (tags.contains("ssw") && !tags.contains("tvbox")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
        }
        if (tags.contains("netwwan")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster;
        }
        if (tags.contains("tvbox")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeTVBox;
        }
        return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
    }

    /**
     * Starts from the given node itself and climbs parent links until the first Internet-Box or
     * WLAN-Box, returning its name through getName, so an unnamed WLAN-Box yields "WLAN-Box".
     * Returns null when the chain ends without reaching a box.
     */
    @Nullable
    String getParentName(NHTopologyNode parent) {
        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            TopologyResponse.NHTopologyNodeDeviceType deviceType = currentParent.getDeviceType();
            if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox ||
                    deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                return currentParent.getName();
            }
            currentParent = currentParent.getParent();
        }
        return null;
    }

    /**
     * Performs the same climb as getParentName but returns the box node itself instead of its
     * name.
     */
    @Nullable
    NHTopologyNode getParentDevice(NHTopologyNode parent) {
        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            TopologyResponse.NHTopologyNodeDeviceType deviceType = currentParent.getDeviceType();
            if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox ||
                    deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                return currentParent;
            }
            currentParent = currentParent.getParent();
        }
        return null;
    }

    /**
     * Each call builds a new wrapper around the raw parent, so two calls return distinct objects;
     * the root has no parent and gives null.
     */
    @Nullable
    NHTopologyNode getParent() {
        if (node.getParent() != null) {
            return new NHTopologyNode(node.getParent());
        } else {
            return null;
        }
    }

    /**
     * Starting with the given node, keeps only Internet-Box and WLAN-Box ancestors and inserts
     * each at the front, so the list runs from the top of the tree down to the nearest box. For a
     * parent chain switch, then WLAN-Box B, then Internet-Box, the result is [Internet-Box, B].
     * The list is empty when no box lies on the chain.
     */
    @NonNull
    NHTopologyNodeList getParentsList(NHTopologyNode parent) {
        NHTopologyNodeList nodeList = new NHTopologyNodeList();
        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            if (currentParent.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox
                    || currentParent.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                if (nodeList.isEmpty()) {
                    nodeList.add(currentParent);
                } else {
                    nodeList.add(0, currentParent);
                }
            }
            currentParent = currentParent.getParent();
        }
        return nodeList;
    }

    /**
     * Works like getParentsList but keeps every ancestor whatever its type, again ordered top
     * first with the given node last.
     */
    @NonNull
    NHTopologyNodeList getParentsNodeList(NHTopologyNode parent) {
        NHTopologyNodeList nodeList = new NHTopologyNodeList();
        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            if (nodeList.isEmpty()) {
                nodeList.add(currentParent);
            } else {
                nodeList.add(0, currentParent);
            }
            currentParent = currentParent.getParent();
        }
        return nodeList;
    }

    /**
     * Builds a "/"-joined key path from the list; for example, keys "HGW" and "K1" give "HGW/K1".
     */
    @NonNull
    String getParentNodesString(NHTopologyNodeList nodeList) {
        return pathStringFromNodeList(nodeList);
    }

    /**
     * Only WLAN-Box and Internet-Booster nodes are rated; every other device type, and any link
     * type other than Ethernet or WLAN, falls through to Unknown. Ethernet is always Good. For
     * WLAN, Excellent and VeryGood map to Good, NotAvailable maps to Unknown, and every other
     * signal band maps to Poor.
     */
    public TopologyResponse.NHTopologyNodeLinkQuality getLinkQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        switch (getDeviceType()) {
            case NHTopologyNodeDeviceTypeWLANBox:
            case NHTopologyNodeDeviceTypeInternetBooster:
                switch (linkType) {
                    case NHTopologyNodeLinkTypeEthernet:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityGood;
                    case NHTopologyNodeLinkTypeWLAN:
                        switch (getSignalQuality(linkType)) {
                            case NHWLANSignalQualityNotAvailable:
                                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
                            case NHWLANSignalQualityExcellent:
                            case NHWLANSignalQualityVeryGood:
                                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityGood;
                            default:
                                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityPoor;
                        }
                }
        }
        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
    }

    /**
     * The Internet-Box counts as active regardless of its "Active" value.
     */
    boolean isActive() {
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return true;
        }
        return node.getValueBoolean("Active");
    }

    String getIconDeviceType() {
        // The type is lowercased both for the support check and for the result, and an unsupported
        // type becomes "computer".
        String deviceType = node.getSafeString("DeviceType");
        if (!DeviceIconTable.isDeviceTypeIconSupported(deviceType.toLowerCase())) {
            // Fallback
            deviceType = "computer";
        }
        return deviceType.toLowerCase();
    }

    /**
     * Returns -1 unless the link is Ethernet. Otherwise it returns the digits after the first
     * "eth" in the lowercased interface name, so "eth3" gives 3, or -1 when no digits follow.
     */
    int getEthernetPort(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType != TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
            return -1;
        }
        String interfaceNameString = node.getSafeString("InterfaceName").toLowerCase();
        return getPortNumber(interfaceNameString, linkType);
    }

    /**
     * Looks up the VAP interface whose key equals the interface name exactly, with no lowercasing
     * here, and maps its band string "2.4GHz" or "5GHz". The first match ends the search, and
     * either no match or any other band leaves the result Unknown.
     */
    TopologyResponse.NHTopologyNodeWLANRange getWlanRange(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType != TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN) {
            return TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRangeUnknown;
        }
        String interfaceNameString = node.getSafeString("InterfaceName");

        TopologyResponse.NHTopologyNodeWLANRange result = TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRangeUnknown;
        for (NHVAPInterface vapInterface : getVapInterfaceList()) {
            if (vapInterface.getKey().equals(interfaceNameString)) {
                switch (vapInterface.getOperatingFrequencyBand()) {
                    case "2.4GHz":
                        result = TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRange24ghz;
                        break;
                    case "5GHz":
                        result = TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRange5ghz;
                        break;
                    default:
                        result = TopologyResponse.NHTopologyNodeWLANRange.NHTopologyNodeWLANRangeUnknown;
                        break;
                }
                break;
            }
        }
        return result;
    }

    /**
     * Returns the raw signal strength for WLAN links, truncated toward zero, so "-71.9" gives -71.
     * A result of 0 also stands for a non-WLAN link or an empty or unparseable string, so callers
     * cannot tell those cases apart from a real 0.
     */
    int getWlanSignalStrength(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType != TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN) {
            return 0;
        }
        String signalStrengthString = node.getSafeString("SignalStrength");
        if (signalStrengthString.isEmpty()) {
            return 0;
        }

        float signalStrength = 0;
        try {
            signalStrength = Float.parseFloat(signalStrengthString);
        } catch (NumberFormatException err) {
            signalStrength = 0;
        }
        return Float.valueOf(signalStrength).intValue();
    }

    /**
     * Returns the channel of the VAP interface whose key equals the interface name exactly, or -1
     * for non-WLAN links or when no interface matches.
     */
    int getWlanChannel(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType != TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN) {
            return -1;
        }
        String interfaceNameString = node.getSafeString("InterfaceName");

        int result = -1;
        for (NHVAPInterface vapInterface : getVapInterfaceList()) {
            if (vapInterface.getKey().equals(interfaceNameString)) {
                result = vapInterface.getChannel();
                break;
            }
        }
        return result;
    }

    Date getLastSeen()
    {
        String lastConnection = node.getSafeString("LastConnection");
        Date date = null;
        if (!lastConnection.isEmpty()) {
            // The timestamp is parsed as a literal 'Z' pattern with the formatter's time zone
            // set to UTC. A value that fails to parse
            // returns null, and so does an empty one.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // A new formatter is built on every call, and SimpleDateFormat keeps mutable parse
            // state that must not be shared across threads.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = format.parse(lastConnection);
            } catch (ParseException err) {
                date = null;
            }
        }
        return date;
    }

    /**
     * Delegates to the raw node; getWlanRange and getWlanChannel both scan this list.
     */
    List<NHVAPInterface> getVapInterfaceList()
    {
        return node.getVapInterfaceList();
    }

    /**
     * A node with a null key contributes "nil". The separator is added only once the builder
     * already holds text, so the first component has no leading "/".
     */
    private String pathStringFromNodeList(NHTopologyNodeList nodeList) {
        StringBuilder path = new StringBuilder();
        for (NHTopologyNode node : nodeList) {
            String component = "nil";
            if (node.getKey() != null) {
                component = node.getKey();
            }
            if (path.length() == 0) {
                path = new StringBuilder(component);
            } else {
                path.append("/");
                path.append(component);
            }
        }
        return path.toString();
    }

    /**
     * Only the Ethernet and WLAN link types have a pattern, and any other type returns -1. Because
     * find() matches anywhere in the string, "_eth12" still gives 12, while a digit run too large
     * for an int fails to parse and gives -1.
     */
    private int getPortNumber(String interfaceString, TopologyResponse.NHTopologyNodeLinkType linkType) {
        String pattern = null;
        switch (linkType) {
            case NHTopologyNodeLinkTypeEthernet:
                pattern = "eth([0-9]+)";
                break;
            case NHTopologyNodeLinkTypeWLAN:
                pattern = "wl([0-9]+)";
                break;
        }
        if (pattern == null) {
            return -1;
        }

        int portNumber = -1;
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(interfaceString);
        if (matcher.find()) {
            if (matcher.groupCount() == 1) {
                String portString = matcher.group(1);
                try {
                    portNumber = Integer.parseInt(portString);
                } catch (NumberFormatException err) {
                    portNumber = -1;
                }
            }
        }
        return portNumber;
    }

    /**
     * Both VPN getters read values nested under "VPNClient".
     */
    public String getVpnUsername() {
        return node.getValueString("VPNClient", "Username");
    }

    public String getVpnPublicIp() {
        return node.getValueString("VPNClient", "PublicIPAddress");
    }

    /**
     * Integer.MAX_VALUE is the "no value" result. It is returned for a node that is not a
     * WLAN-Box, for an empty "LED" list under "SSW", for a first entry that is not a map, and for
     * a first entry missing "Brightness". Only the first LED entry is ever read.
     */
    public int getWlanBoxLEDBrightness() {
        if (getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
            Timber.d("LED brightness can only be retrieved for WLAN-Box");
            return Integer.MAX_VALUE;
        }
        List ledArray = node.getList("SSW", "LED");
        if (ledArray.isEmpty()) {
            Timber.d("LED array does not contain elements, probably pre-R10 firmware");
            return Integer.MAX_VALUE;
        }
        Object firstLED = ledArray.get(0);
        if (firstLED instanceof Map) {
            int brightness = node.getValueInt((Map) firstLED, Integer.MAX_VALUE, "Brightness");
            if (brightness == Integer.MAX_VALUE) {
                Timber.d("LED brightness value not found, probably pre-R10 firmware");
                return Integer.MAX_VALUE;
            }
            Timber.d("LED brightness: %d", brightness);
            return brightness;
        }
        return Integer.MAX_VALUE;
    }

    String getDhcpv4ServerMinAddress() {
        return node.getSafeString("DHCPv4ServerMinAddress");
    }

    String getDhcpv4ServerMaxAddress() {
        return node.getSafeString("DHCPv4ServerMaxAddress");
    }

}
