/*
 * Answers topology queries over a HashMapResponse whose "status" entry is a list; the first
 * element of that list is the topology tree. Each query walks that tree with
 * NHRequestTopologyTraversal. It passes a match predicate, a converter to NHTopologyNode or
 * SignalStrength, and the VAP interface list, then often narrows the converted nodes by device
 * type, link type, pairing state or activity. The VAP interfaces and VPN nodes are computed on
 * first use and kept in fields. Because emptiness marks "not computed", an empty result is
 * recomputed on every call. When the status entry is malformed, getTopology yields null, and most
 * queries hand that null straight to the traversal.
 */
package nl.symevan.homengti.internal.network;

import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityPoor;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired;
import static nl.symevan.homengti.internal.network.TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;

import androidx.annotation.Nullable;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nl.symevan.homengti.NHWLANBoxInfo;
import nl.symevan.homengti.internal.util.CollectionUtils;
import nl.symevan.homengti.internal.util.Function;

import timber.log.Timber;

public class TopologyResponseImpl extends HashMapResponse implements TopologyResponse {

    /**
     * Tag marking VPN client devices, matched by getVpnNodes.
     */
    private static final String kTopologyTagVPNClient = "vpnclient";
    /**
     * Returned when no reachable device matches. MIN_VALUE makes the graders return Error, and the
     * null interface name sends the reading down the 2.4 GHz fallback.
     */
    private static final SignalStrength DEFAULT_STRENGTH = new SignalStrength(Integer.MIN_VALUE, null);

    /**
     * Filled lazily by getAllVapInterfaces; an empty list means it has not been computed yet.
     */
    private List<NHVAPInterface> cachedVAPInterfaces = new ArrayList<>();
    /**
     * Filled lazily by getVpnNodes; empty means it has not been computed yet.
     */
    private List<NHVPNNode> cachedVPNNodes = new ArrayList<>();

    /**
     * Values of -57 and up give Excellent, -58 to -68 VeryGood, -69 to -79 Good, and anything
     * lower Poor. For example, -70 fails the first two tests and passes -79, so it is Good. The
     * MIN_VALUE sentinel gives Error.
     */
    private static NHLocationFinderSignalQuality getSignalQualityFor5ghzStrength(int signalStrength) {
        if (signalStrength == Integer.MIN_VALUE) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError;
        } else if (signalStrength >= -57) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (signalStrength >= -68) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (signalStrength >= -79) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityGood;
        }
        return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityPoor;
    }

    /**
     * The cutoffs sit a few units below the 5 GHz ones. For example, -56 is VeryGood here, because
     * it fails -54 and passes -66, but Excellent on the 5 GHz scale, because it is at least -57.
     */
    private static NHLocationFinderSignalQuality getSignalQualityFor24ghzStrength(int signalStrength) {
        if (signalStrength == Integer.MIN_VALUE) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError;
        } else if (signalStrength >= -54) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (signalStrength >= -66) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (signalStrength >= -77) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityGood;
        }

        return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityPoor;
    }

    @Override
    public NHLocationFinderSignalQuality signalStrengthForDeviceWithIPAddress(String ipAddress) {
        // getSignalStrength never returns null, because it falls back to DEFAULT_STRENGTH, so the
        // conversion always has a reading to grade.
        SignalStrength signalStrength = getSignalStrength(ipAddress);
        return convertSignalStrength(signalStrength);
    }

    @Override
    public NHLocationFinderSignalQuality convertSignalStrength(SignalStrength signalStrength) {
        int strength = signalStrength.getValue();

        NHLocationFinderSignalQuality signal;
        if (signalStrength.is24ghz()) {
            signal = getSignalQualityFor24ghzStrength(strength);
        } else if (signalStrength.is5ghz()) {
            signal = getSignalQualityFor5ghzStrength(strength);
        } else { // Use fallback due to wl0 & wl1 missing
            // Readings with neither wl0 nor wl1, including the DEFAULT_STRENGTH sentinel, are
            // graded on the 2.4 GHz scale.
            signal = getSignalQualityFor24ghzStrength(strength);
        }
        return signal;
    }

    @Override
    public SignalStrength getSignalStrength(String ipAddress) {
        // A null address skips the walk and yields the sentinel.
        if (ipAddress != null) {
            // A node matches only if it is active, has a SignalStrength entry, and lists this
            // address as reachable. Each match is converted from its raw map into a
            // SignalStrength.
            List<SignalStrength> nodes = NHRequestTopologyTraversal.walkTopology(getTopology(), (node) ->
                    isReachableSignal(node, ipAddress), (node) ->
                    convertToSignalStrength(node), getAllVapInterfaces());

            // When several nodes match, the first in traversal order wins.
            if (nodes.size() > 0) {
                return nodes.get(0);
            }
        }

        return DEFAULT_STRENGTH;
    }

    @NonNull
    @Override
    public List<NHTopologyNode> wlanBoxNodes() {
        return getWlanBoxNodes(this::isActiveWlanBox);
    }

    @Override
    public List<NHTopologyNode> allWlanBoxNodes() {
        return getWlanBoxNodes(this::isWlanBox);
    }

    /**
     * Shared by both WLAN box queries. The predicate picks nodes tagged "ssw", and the converted
     * list is then narrowed to nodes typed WLANBox, so a tagged node that is classified otherwise
     * is dropped.
     */
    private List<NHTopologyNode> getWlanBoxNodes(Function<MapNodeWithParent, Boolean> criteria) {
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), criteria,
                NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());
        return CollectionUtils.filter(list, item-> item.getDeviceType() == NHTopologyNodeDeviceTypeWLANBox);
    }

    @NonNull
    @Override
    public List<NHTopologyNode> allPairedWlanBoxNodes() {
        // Same walk as allWlanBoxNodes, but it keeps only boxes in the Paired or Synced state, so
        // Discovered and Unknown boxes are excluded.
        List<NHTopologyNode> list = NHRequestTopologyTraversal
                .walkTopology(getTopology(), this::isWlanBox, NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());
        return CollectionUtils.filter(list,
                item -> item.getDeviceType() == NHTopologyNodeDeviceTypeWLANBox
                        && (item.getPairingState() == NHTopologyNodePairingStatePaired || item.getPairingState() == NHTopologyNodePairingStateSynced));
    }

    @NonNull
    @Override
    public List<NHTopologyNode> internetBoosterNodes() {

        // Matches nodes tagged "netwwan", then keeps only those converted to the InternetBooster
        // type.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), this::isInternetBoooster, NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());
        return CollectionUtils.filter(list, item -> item.getDeviceType() == NHTopologyNodeDeviceTypeInternetBooster);
    }

    @Override
    public NHTopologyNode internetBoxNode() {

        // Converts the topology root itself, at depth 0, without walking the tree. It returns null
        // unless the root is classified as InternetBox.
        NHTopologyNode topologyNode = NHRequestTopologyTraversal.convertToNhTopologyNode(new MapNodeWithParent(getTopology(), 0, getAllVapInterfaces()));

        if (topologyNode.getDeviceType() != NHTopologyNodeDeviceTypeInternetBox) {
            Timber.d("Could not find Internet-Box in topology");
            return null;
        }

        return topologyNode;
    }

    @Override
    public NHTopologyNode getInternetBoxLANNode() {
        // The Internet-Box LAN side is looked up as the device keyed "lan".
        return getNodeForKey("lan");
    }

    @Override
    public List<NHTopologyNode> getAllConnectedDevicesWLAN() {
        return getAllConnectedDevicesForLinkType(NHTopologyNodeLinkTypeWLAN);
    }

    @Override
    public List<NHTopologyNode> getOfflineDevices() {
        // Walks every "ipv4"-tagged device using the flag value that differs from the
        // connected-device lists. It then keeps inactive devices of any link type, minus the NAS
        // entry.
        return getOfflineConnectedDevicesForLinkType();
    }

    @Override
    public List<NHTopologyNode> getAllConnectedDevicesEthernet() {
        return getAllConnectedDevicesForLinkType(NHTopologyNodeLinkTypeEthernet);
    }

    private List<NHTopologyNode> getAllConnectedDevicesForLinkType(NHTopologyNodeLinkType linkType) {
        // Matches "ipv4"-tagged devices, then filters by link type. The device named
        // "internetbox-nas" is excluded by exact name.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), this::isIPv4, NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());
        return CollectionUtils.filter(list,
                item -> item.getLinkType() == linkType
                        && !"internetbox-nas".equals(item.getName())); // do not show internetbox-nas
    }

    private List<NHTopologyNode> getOfflineConnectedDevicesForLinkType() {
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), this::isIPv4All, NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());
        return CollectionUtils.filter(list,
                item -> !item.isActive()  // get only inactive devices from list of all devices
                        && !"internetbox-nas".equals(item.getName())); // do not show internetbox-nas
    }

    @Override
    public NHTopologyNode getNodeForKey(String key) {
        // Returns the first device with this key in traversal order, or null if none matches.
        // getNodeForKeyAll differs only in the flag passed to the key match.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), (node) ->
                isDeviceWithKey(node, key), NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());

        if (list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    @Override
    public NHTopologyNode getNodeForKeyAll(String key) {
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), (node) ->
                isDeviceWithKeyAll(node, key), NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());

        if (list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    @Override
    public NHTopologyNode getNodeForIpAddress(String ipAddress) {
        // Returns the first device matching this IPv4 address, or null.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), (node) ->
                isDeviceWithIp4(node, ipAddress), NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());

        if (list.size() == 0) {
            return null;
        }

        return list.get(0);
    }

    @NonNull
    private SignalStrength convertToSignalStrength(Map node) {
        // Both values stay raw. This converter is paired only with isReachableSignal, which admits
        // just nodes that contain a SignalStrength key.
        Object interfaceName = node.get("InterfaceName");
        Object signalStrength = node.get("SignalStrength");

        return new SignalStrength(signalStrength, interfaceName);
    }

    private boolean isReachableSignal(HashMapResponse node, String ipAddress) {

        // Requires both a SignalStrength entry and a true "Active" value before the address list
        // is inspected.
        if (node.containsKey("SignalStrength")
                && node.getValueBoolean(node, "Active")) {

            for (Object item : getList(node, "IPv4Address")) {
                if (item instanceof Map) {
                    Map map = (Map) item;

                    Object address = map.get("Address");
                    Object status = map.get("Status");

                    // The first IPv4 entry whose Address equals the address decides the result.
                    // The device is reachable only if that entry's Status is exactly "reachable",
                    // and later entries with the same address are never checked.
                    if (ipAddress.equals(address)) {
                        return "reachable".equals(status);
                    }
                }
            }
        }

        return false;
    }

    /**
     * A missing or non-list value becomes an empty list, so the caller's loop simply does nothing.
     */
    private List getList(Map map, String key) {
        Object value = map.get(key);
        if (value instanceof List) {
            return (List) value;
        }
        return Collections.emptyList();
    }

    private boolean isActiveWlanBox(HashMapResponse node) {
        // Differs from isWlanBox only in the flag passed to the tag match.
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ssw", true);
    }

    private boolean isWlanBox(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ssw", false);
    }

    private boolean isInternetBoooster(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "netwwan", true);
    }

    private boolean isIPv4(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ipv4", true);
    }

    private boolean isIPv4All(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ipv4", false);
    }

    private boolean isVapDevice(HashMapResponse node) {
        // A node counts as a VAP interface only when it carries both the "vap" and the "interface"
        // tags.
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "vap", true)
                && NHRequestTopologyTraversal.matchDeviceWithTag(node, "interface", true);
    }

    private boolean isDeviceWithKey(HashMapResponse node, String deviceKey) {
        return NHRequestTopologyTraversal.matchDeviceWithKey(node, deviceKey, true);
    }

    private boolean isDeviceWithKeyAll(HashMapResponse node, String deviceKey) {
        return NHRequestTopologyTraversal.matchDeviceWithKey(node, deviceKey, false);
    }

    private boolean isDeviceWithIp4(HashMapResponse node, String ipAddress) {
        return NHRequestTopologyTraversal.matchDeviceWithIp4(node, ipAddress, true);
    }

    private boolean isNodeInRange(HashMapResponse node, String ipv4RangeStart, String ipv4RangeEnd) {
        return NHRequestTopologyTraversal.matchDevicesWithIPv4Range(node, ipv4RangeStart, ipv4RangeEnd, true);
    }

    @Nullable
    private Map getTopology() {
        // The expected shape is "status" holding a list whose first element is the root map. Any
        // other shape is logged and yields null, and elements after the first are ignored.
        final Object statusNode = get("status");

        if (!(statusNode instanceof List)) {
            Timber.w("Status node should be a List");
            return null;
        }

        List statusArray = (List) statusNode;
        Timber.d("Status found, size %d", statusArray.size());
        if (statusArray.size() == 0) {
            Timber.d("Status node is empty");
            return null;
        }

        final Object topologyNode = statusArray.get(0);

        if (!(topologyNode instanceof Map)) {
            Timber.w("Status node doesn't contain a Map!");
            return null;
        }

        Map topologyMap = (Map) topologyNode;
        return topologyMap;
    }

    @Override
    public List<NHWLANBoxInfo> getWlanboxInfoList() {
        final List<NHWLANBoxInfo> wlboxInfoList = new ArrayList<>();
        for (NHTopologyNode node: allPairedWlanBoxNodes()) {
            final NHWLANBoxInfo.NHWLANBoxLinkQuality linkQuality;
            // Inactive boxes always report Poor. An active box reports Poor only when its link
            // quality is Poor, so Unknown counts as Good.
            if (node.isActive()) {
                final NHTopologyNodeLinkQuality quality = node.getLinkQuality();
                linkQuality = (quality == NHTopologyNodeLinkQualityPoor)?
                        NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor:
                        NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood;
            } else {
                linkQuality = NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor;
            }

            // A missing name becomes an empty string for NHWLANBoxInfo.
            final String name = (node.getName() != null)?node.getName():"";
            final NHWLANBoxInfo wlanBoxInfo = new NHWLANBoxInfo(name, linkQuality);
            wlboxInfoList.add(wlanBoxInfo);
        }
        return wlboxInfoList;
    }

    private List<NHVAPInterface> getAllVapInterfaces() {
        // The VAP list is computed once per response, unless the result is empty.
        if (cachedVAPInterfaces.isEmpty()) {
            Map topologyMap = getTopology();
            if (topologyMap == null) {
                return Collections.emptyList();
            }

            // The VAP walk is handed an empty VAP list, because the interfaces it would need are
            // the ones being collected. Calling getAllVapInterfaces here would recurse while the
            // cache is still empty.
            List<NHVAPInterface> vapInterfaceList = Collections.emptyList();
            cachedVAPInterfaces = NHRequestTopologyTraversal.walkTopology(topologyMap, this::isVapDevice,
                    NHRequestTopologyTraversal::convertToNHVAPInterface, vapInterfaceList);
        }
        return cachedVAPInterfaces;
    }

    @Override
    public List<NHVPNNode> getVpnNodes() {

        // VPN nodes are walked once and then served from the cache, unless none were found.
        if (cachedVPNNodes.isEmpty()) {
            Map topologyMap = getTopology();
            if (topologyMap == null) {
                return Collections.emptyList();
            }

            List<NHTopologyNode> matchedDeviceList = NHRequestTopologyTraversal.walkTopology(topologyMap, (node) ->
                    NHRequestTopologyTraversal.matchDeviceWithTag(node, kTopologyTagVPNClient, true), NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());

            List<NHVPNNode> vpnNodeList = new ArrayList<>();
            for (NHTopologyNode matchedNode : matchedDeviceList) {
                // Each VPN client keeps only its key, VPN username and VPN public IP.
                NHVPNNode vpnNode = new NHVPNNode(matchedNode.getKey(), matchedNode.getVpnUsername(), matchedNode.getVpnPublicIP());
                vpnNodeList.add(vpnNode);
            }

            Timber.d("Found %d VPN nodes", vpnNodeList.size());
            cachedVPNNodes = vpnNodeList;
        }
        return cachedVPNNodes;
    }

    @NonNull
    @Override
    public List<NHTopologyNode> getGuestNodes() {
        // look for guest node
        NHTopologyNode guestNode = getNodeForKey("guest");
        // Without a "guest" device there is no DHCP range to test against.
        if (guestNode == null) {
            Timber.d("Could not find 'guest' node in topology, aborting");
            return Collections.emptyList();
        }

        // check validity of DHCP range
        String minAddress = guestNode.getDhcpv4ServerMinAddress();
        String maxAddress = guestNode.getDhcpv4ServerMaxAddress();
        // Both DHCP bounds must be non-empty before they are used as the range limits.
        if (minAddress.isEmpty() || maxAddress.isEmpty()) {
            Timber.d("Guest network has one or more invalid DHCP range values, aborting");
            return Collections.emptyList();
        }

        // walk topology
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(getTopology(), (node) ->
                        isNodeInRange(node, guestNode.getDhcpv4ServerMinAddress(),
                                guestNode.getDhcpv4ServerMaxAddress()),
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces()
        );
        // Nodes whose IPv4 address falls inside the guest DHCP range are returned without further
        // filtering by type or link.
        return list;
    }
}
