/*
 * Turns one raw topology node, a map that also links to its parent, into typed values: name,
 * addresses, device type, link type, signal and link quality, WLAN band and channel, LED
 * brightness, parent chains and path strings. The device type, worked out from Key, Tags and
 * ProductClass, steers several other getters, including name, pairing state, link quality,
 * activity and LED brightness. The link type from getLinkType is not stored, so callers compute it
 * first and pass it to the signal, port, band and channel getters. The parent helpers climb upward
 * through getParent, and the root-first order of getParentsList is what getLinkType's workaround
 * reads.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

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

import timber.log.Timber;

class NHTopologyNodeMapping {

    /**
     * Raw node that every getter reads; no method in this class changes it, so each call re-reads
     * the current map contents.
     */
    private final MapNodeWithParent node;

    NHTopologyNodeMapping(MapNodeWithParent node) {
        this.node = node;
    }

    /**
     * The Internet-Box name is fixed whatever the node reports; WLAN-Boxes get a default name only
     * when their own name is empty, and other types keep the empty value.
     */
    String getName() {
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return "Internet-Box";
        }

        String nodeName = node.getSafeString("Name");

        if (TextUtils.isEmpty(nodeName)) {
            switch (getDeviceType()) {
                case NHTopologyNodeDeviceTypeWLANBox:
                    return "WLAN-Box";
                case NHTopologyNodeDeviceTypeWLANBox2:
                    return "WLAN-Box2";
            }
        }

        return nodeName;
    }

    String getMacAddress() {
        return node.getValueString("PhysAddress");
    }

    /**
     * Strings other than Discovered, Paired or Synced, and a missing value, all give Unknown, so
     * new firmware states fall back silently.
     */
    TopologyResponse.NHTopologyNodePairingState getPairingState() {
        TopologyResponse.NHTopologyNodeDeviceType deviceType = getDeviceType();

        if (deviceType != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && deviceType != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) {
            // Only WLAN-Boxes have a pairing state
            return TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
        }

        TopologyResponse.NHTopologyNodePairingState state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
        String pairingString = node.getValueString("SSW", "State");
        if (pairingString == null) {
            state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateUnknown;
        } else if (pairingString.equals("Discovered")) {
            state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateDiscovered;
        } else if (pairingString.equals("Paired")) {
            state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired;
        } else if (pairingString.equals("Synced")) {
            state = TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
        }
        return state;
    }

    /**
     * Returns the first entry that is a map with an Address and Status "reachable", in list order,
     * e.g. entries [b: "not reachable", c: "reachable"] give c; non-map entries are skipped.
     */
    String getIpv4Address() {
        if (!node.containsKey("IPv4Address")) {
            return null;
        }
        List addressArray = node.getList("IPv4Address");
        if (addressArray.isEmpty()) {
            return null;
        }
        for (Object item : addressArray) {
            if (item instanceof Map) {
                HashMapResponse address = new HashMapResponse((Map) item);
                if (address.containsKey("Address") && "reachable".equals(address.getSafeString("Status"))) {
                    String retval = address.getSafeString("Address");
                    Timber.d("Address found: %s", retval);
                    return retval;
                }
            }
        }
        Timber.d("No active IPv4 address found");
        return null;
    }

    /**
     * The scope loop is outside the address loop, so scope decides before position: a reachable
     * link address listed before a reachable global one still yields the global one.
     */
    String getIpv6Address() {
        if (!node.containsKey("IPv6Address")) {
            return null;
        }
        List addressArray = node.getList("IPv6Address");
        if (addressArray.isEmpty()) {
            return null;
        }
        // Select the reachable address with the widest scope
        List<String> scopes = Arrays.asList("global", "site", "link", "host", "nowhere");
        for (String scope : scopes) {
            for (Object address : addressArray) {
                if (address instanceof Map) {
                    Map addressMap = (Map) address;
                    // Status and Scope must match exactly; a reachable address whose scope is not
                    // in the list above is never returned.
                    if (addressMap.containsKey("Address") && addressMap.containsKey("Scope") && addressMap.containsKey("Status") && addressMap.get("Status").equals("reachable") && addressMap.get("Scope").equals(scope)) {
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

    /**
     * Callers pass the parents list from getParentsList, which is ordered root first, so its last
     * element is the nearest Internet-Box or WLAN-Box above this node.
     */
    TopologyResponse.NHTopologyNodeLinkType getLinkType(NHTopologyNodeList parentsList) {
        String interfaceNameString = node.getSafeString("InterfaceName");
        if (interfaceNameString.isEmpty()) {
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
        }

        // Interface name may be lowercase or uppercase
        String interfaceName = interfaceNameString.toLowerCase(Locale.ENGLISH);
        if (interfaceName.startsWith("wl")) {
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
        }

        if (interfaceName.startsWith("eth")) {
            // Workaround: the interface may report as eth although the device is connected to a WLAN-Box WLAN interface.
            // A node is considered connected to a WLAN-Box WLAN interface if the last element of the parents list is a WLAN-Box
            // *and* its parent interface name starts with wl
            if (parentsList.size() > 0) {
                NHTopologyNode parentNode = parentsList.get(parentsList.size() - 1);
                if (parentNode != null) {
                    TopologyResponse.NHTopologyNodeDeviceType deviceType = parentNode.getDeviceType();
                    if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) {
                        // This checks the node's direct parent, the interface it hangs from, not
                        // the WLAN-Box taken from the list above.
                        NHTopologyNode parentInterface = getParent();
                        if (parentInterface != null && parentInterface.getName().toLowerCase(Locale.ENGLISH).startsWith("wl")) {
                            Timber.d("Workaround: InterfaceName is %s but device is connected to parent WLAN-Box interface %s, considering linkType to be WLAN", interfaceNameString, parentInterface.getName());
                            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
                        }
                    }
                }
            }
            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
        }

        // InterfaceName prefixed with an underscore, e.g. _eth0_1
        // If it doesn't tell the link type, we have to check on Layer2Interface
        if (interfaceName.startsWith("_")) {
            // "_wl" is tested before "_eth", so a name holding both, e.g. "_wl0_eth", counts as
            // WLAN.
            if (interfaceName.contains("_wl")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
            }

            if (interfaceName.contains("_eth")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
            }

            // Layer2Interface is consulted only for underscore names that gave no answer, e.g.
            // "_br0" with Layer2Interface "ETH2" lowercases to "eth2" and gives Ethernet.
            String layer2InterfaceString = node.getSafeString("Layer2Interface").toLowerCase(Locale.ENGLISH);
            if (layer2InterfaceString.isEmpty()) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
            }

            if (layer2InterfaceString.contains("wl")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
            }

            if (layer2InterfaceString.contains("eth")) {
                return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
            }

            return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
        }

        return TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeUnknown;
    }

    /**
     * Only Ethernet is excluded up front, so an Unknown link type still goes on to read
     * SignalStrength.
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
            // The value is parsed as a double and truncated toward zero, e.g. "-65.7" becomes -65;
            // a non-numeric string leaves 0.
            signalStrength = Double.valueOf(signalStrengthString).intValue();
        } catch (NumberFormatException e) {
        }
        // Zero covers both a parse failure and a reported strength of exactly 0, and both are
        // treated as no data.
        if (signalStrength == 0) {
            Timber.d("SignalStrength data not available");
            return TopologyResponse.NHWLANSignalQuality.NHWLANSignalQualityNotAvailable;
        }
        return TopologyResponse.NHWLANSignalQuality.fromSignalStrength(signalStrength);
    }

    /**
     * Same parsing and zero rule as getSignalQuality, but mapped to the test-oriented quality
     * scale and without logging.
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
        } catch (NumberFormatException e) {
        }
        if (signalStrength == 0) {
            return TopologyResponse.NHWLANTestSignalQuality.NHWLANTestSignalQualityNotAvailable;
        }
        return TopologyResponse.NHWLANTestSignalQuality.fromSignalStrength(signalStrength);
    }

    TopologyResponse.NHTopologyNodeDeviceType getDeviceType() {
        // Key "HGW" identifies the Internet-Box before Tags are looked at, so it needs no tags.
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

        // Tags are split on single spaces and matched as whole words; priority is netwwan, then
        // tvbox, then ssw.
        List<String> tags = Arrays.asList(node.getSafeString("Tags").split(" "));

        if (tags.contains("netwwan")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster;
        }

        if (tags.contains("tvbox")) {
            return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeTVBox;
        }

        if (tags.contains("ssw")) {
            String productClass = node.getSafeString("ProductClass");

            // An ssw-tagged node with any other ProductClass falls through to Unknown.
            switch (productClass) {
                case "WL-STW-00":
                    return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
                case "WL-STW-20":
                    return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2;
            }
        }


        return TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeUnknown;
    }

    /**
     * The search starts at the given node itself and returns the name of the nearest box
     * (Internet-Box or either WLAN-Box) on the way up, or null if there is none.
     */
    String getParentName(NHTopologyNode parent) {
        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            TopologyResponse.NHTopologyNodeDeviceType deviceType = currentParent.getDeviceType();
            if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) {
                return currentParent.getName();
            }
            currentParent = currentParent.getParent();
        }
        return null;
    }

    /**
     * Same upward search as getParentName, returning the node itself instead of its name.
     */
    NHTopologyNode getParentDevice(NHTopologyNode parent) {
        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            TopologyResponse.NHTopologyNodeDeviceType deviceType = currentParent.getDeviceType();
            if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) {
                return currentParent;
            }
            currentParent = currentParent.getParent();
        }
        return null;
    }

    /**
     * Each call wraps the raw parent in a new NHTopologyNode, so two calls give distinct wrapper
     * objects.
     */
    NHTopologyNode getParent() {
        if (node.getParent() != null) {
            return new NHTopologyNode(node.getParent());
        }
        return null;
    }

    /**
     * Keeps only box-type ancestors and inserts each at the front, so the result is root first:
     * climbing past a WLAN-Box and then the Internet-Box yields [Internet-Box, WLAN-Box].
     */
    NHTopologyNodeList getParentsList(NHTopologyNode parent) {
        NHTopologyNodeList nodeList = new NHTopologyNodeList();

        NHTopologyNode currentParent = parent;
        while (currentParent != null) {
            TopologyResponse.NHTopologyNodeDeviceType deviceType = currentParent.getDeviceType();
            if (deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox || deviceType == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) {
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
     * Like getParentsList but keeps every ancestor, starting with the given node, again ordered
     * root first.
     */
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

    String getParentNodesString(NHTopologyNodeList nodeList) {
        return pathStringFromNodeList(nodeList);
    }

    /**
     * Link quality is reported only for WLAN-Boxes and Internet Boosters; an Ethernet link counts
     * as good, and over WLAN only Excellent and VeryGood signal count as good.
     */
    public TopologyResponse.NHTopologyNodeLinkQuality getLinkQuality(TopologyResponse.NHTopologyNodeLinkType linkType) {
        TopologyResponse.NHTopologyNodeDeviceType deviceType = getDeviceType();

        switch (deviceType) {
            case NHTopologyNodeDeviceTypeWLANBox:
            case NHTopologyNodeDeviceTypeWLANBox2:
            case NHTopologyNodeDeviceTypeInternetBooster:
                break;
            default:
                // This device is not a WLAN-Box or Internet Booster, link quality only available there
                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
        }

        switch (linkType) {
            case NHTopologyNodeLinkTypeEthernet:
                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityGood;
            case NHTopologyNodeLinkTypeWLAN:
                // NotAvailable maps to Unknown rather than Poor, so a missing or zero signal
                // reading is not shown as a bad link.
                switch (getSignalQuality(linkType)) {
                    case NHWLANSignalQualityNotAvailable:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
                    case NHWLANSignalQualityExcellent:
                    case NHWLANSignalQualityVeryGood:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityGood;
                    default:
                        return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityPoor;
                }
            default:
                return TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityUnknown;
        }
    }

    boolean isActive() {
        // The Internet-Box is always treated as active regardless of its Active field.
        if (getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return true;
        }

        return node.getValueBoolean("Active");
    }

    /**
     * The result is always lowercase, and unsupported or empty device types become "computer".
     */
    String getIconDeviceType() {
        String deviceType = node.getSafeString("DeviceType");

        // We only support specific device types in the app, otherwise we consider
        // the device to be a simple computer
        if (!DeviceIconTable.isDeviceTypeIconSupported(deviceType.toLowerCase())) {
            deviceType = "computer";
        }

        return deviceType.toLowerCase();
    }

    /**
     * Returns -1 for any non-Ethernet link or when no port number can be read from the interface
     * name.
     */
    int getEthernetPort(TopologyResponse.NHTopologyNodeLinkType linkType) {
        if (linkType != TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet) {
            return -1;
        }

        String interfaceNameString = node.getSafeString("InterfaceName").toLowerCase();

        return getPortNumber(interfaceNameString, linkType);
    }

    /**
     * The VAP match compares the raw InterfaceName, case-sensitively, with each interface key; the
     * first match decides, and no match leaves Unknown.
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
                }
                break;
            }
        }
        return result;
    }

    /**
     * Unlike getSignalQuality, this needs an explicit WLAN link type; any other type, an empty
     * value or an unparsable value gives 0, and "-65.7" gives -65.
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
        } catch (NumberFormatException e) {
        }
        return Float.valueOf(signalStrength).intValue();
    }

    /**
     * Uses the same first-match lookup on VAP interface keys as getWlanRange; -1 means not WLAN or
     * no matching interface.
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

    /**
     * An empty LastConnection also gives null; a new formatter per call keeps parse state off
     * shared instances, since SimpleDateFormat is not thread-safe.
     */
    Date getLastSeen() {
        String lastConnection = node.getSafeString("LastConnection");
        Date date = null;
        if (!lastConnection.isEmpty()) {
            // The trailing Z is matched as a literal character, and the time is read as UTC.
            // A malformed value gives null.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = format.parse(lastConnection);
            } catch (ParseException e) {
            }
        }
        return date;
    }

    List<NHVAPInterface> getVapInterfaceList() {
        return node.getVapInterfaceList();
    }

    /**
     * Joins node keys with "/" in list order, writing "nil" for a null key, e.g. keys HGW, null,
     * abc give "HGW/nil/abc"; an empty list gives "".
     */
    private String pathStringFromNodeList(NHTopologyNodeList nodeList) {
        StringBuilder path = new StringBuilder();

        // The loop variable shadows the node field, so the keys read here are the list entries'
        // keys, not this node's.
        for (NHTopologyNode node : nodeList) {
            String component;
            if (node.getKey() != null) {
                component = node.getKey();
            } else {
                component = "nil";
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
     * find() looks anywhere in the string, so "_eth0_1" gives port 0; a digit run too long for an
     * int fails to parse and leaves -1.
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

        // Link types other than Ethernet and WLAN have no pattern and give -1 straight away.
        if (pattern == null) {
            return -1;
        }

        int portNumber = -1;

        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(interfaceString);
        if (matcher.find() && matcher.groupCount() == 1) {
            String portString = matcher.group(1);
            try {
                portNumber = Integer.parseInt(portString);
            } catch (NumberFormatException e) {
            }
        }

        return portNumber;
    }

    public String getVpnUsername() {
        return node.getValueString("VPNClient", "Username");
    }

    public String getVpnPublicIp() {
        return node.getValueString("VPNClient", "PublicIPAddress");
    }

    /**
     * Integer.MAX_VALUE is the single "no value" result: not a WLAN-Box, an empty LED list, a
     * first entry that is not a map, or no Brightness field.
     */
    public int getWlanBoxLEDBrightness() {
        TopologyResponse.NHTopologyNodeDeviceType deviceType = getDeviceType();
        if (deviceType != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && deviceType != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) {
            Timber.d("LED brightness can only be retrieved for WLAN-Box");
            return Integer.MAX_VALUE;
        }

        List ledArray = node.getList("SSW", "LED");
        if (ledArray.isEmpty()) {
            Timber.d("LED array does not contain elements, probably pre-R10 firmware");
            return Integer.MAX_VALUE;
        }

        // Only the first LED entry is read; any further entries are ignored.
        Object firstLED = ledArray.get(0);
        if (firstLED instanceof Map) {
            // MAX_VALUE is passed as the fallback, and the check below treats getting it back as a
            // missing value.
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

    /**
     * Returns the raw DHCPv4ServerMinAddress string without checking it as an address.
     */
    String getDhcpv4ServerMinAddress() {
        return node.getSafeString("DHCPv4ServerMinAddress");
    }

    String getDhcpv4ServerMaxAddress() {
        return node.getSafeString("DHCPv4ServerMaxAddress");
    }
}
