/*
 * Answers questions about a device topology held in this response map. The tree is the first map
 * in the "status" list. Most queries walk it with NHRequestTopologyTraversal.walkTopology, using a
 * match predicate and a converter, then filter the converted nodes again by device type, link
 * type, activity or pairing. Every walk gets the VAP interface list, which getAllVapInterfaces
 * builds from the same tree and caches, as getVpnNodes does for VPN nodes. Schedules set through
 * setSchedules are attached by key in the device and single-node lookups, and signal readings are
 * graded by band-specific thresholds.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;
import com.dorvovex.internetbox.ngti.internal.util.CollectionUtils;
import com.dorvovex.internetbox.ngti.internal.util.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TopologyResponseImpl extends HashMapResponse implements TopologyResponse{

    /**
     * Tag that marks VPN clients; isVPNClient uses it to keep them out of the IPv4 device lists
     * and to collect them in getVpnNodes.
     */
    private static final String kTopologyTagVPNClient = "vpnclient";
    /**
     * Returned when no reading is found; its Integer.MIN_VALUE value maps to the Error grade in
     * both threshold helpers, so whichever band branch it takes gives the same grade.
     */
    private static final SignalStrength DEFAULT_STRENGTH = new SignalStrength(Integer.MIN_VALUE, null);
    /**
     * Filled lazily by getAllVapInterfaces; an empty walk result is not remembered, so the tree is
     * walked again on the next call.
     */
    private List<NHVAPInterface> cachedVAPInterfaces = new ArrayList<>();
    /**
     * Filled by getVpnNodes under the same rule, where an empty list means not yet computed.
     */
    private List<NHVPNNode> cachedVPNNodes = new ArrayList<>();
    /**
     * Replaced by setSchedules and read by matchNodesWithSchedules; it starts empty so lookups
     * work before any schedules are set.
     */
    private List<ControlSchedulesResponse.ScheduleObject> schedules = new ArrayList<>();

    /**
     * Grades a 5 GHz reading: Integer.MIN_VALUE is the no-reading sentinel, then each grade is a
     * lower bound checked from strongest down, so -60 fails -57 but passes -68 and gives VeryGood,
     * and anything below -79 is Poor.
     */
    private static NHLocationFinderSignalQuality getSignalQualityFor5ghzStrength(int strength) {
        if (strength == Integer.MIN_VALUE) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError;
        } else if (strength >= -57) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (strength >= -68) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (strength >= -79) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityGood;
        } else {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityPoor;
        }
    }

    /**
     * Same grading for 2.4 GHz with thresholds a few points higher: -55 is VeryGood here because
     * it is below -54, but it would be Excellent on 5 GHz.
     */
    private static NHLocationFinderSignalQuality getSignalQualityFor24ghzStrength(int strength) {
        if (strength == Integer.MIN_VALUE) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError;
        } else if (strength >= -54) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityExcellent;
        } else if (strength >= -66) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityVeryGood;
        } else if (strength >= -77) {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityGood;
        } else {
            return NHLocationFinderSignalQuality.NHLocationFinderSignalQualityPoor;
        }
    }

    /**
     * Looks up the reading for the device with this IP and grades it; an unknown or null IP yields
     * DEFAULT_STRENGTH and therefore Error.
     */
    @Override
    public NHLocationFinderSignalQuality signalStrengthForDeviceWithIPAddress(String ip) {
        return convertSignalStrength(getSignalStrength(ip));
    }

    /**
     * The 2.4 GHz table used for the fallback grades any value the same as or lower than the 5 GHz
     * table would.
     */
    @Override
    public NHLocationFinderSignalQuality convertSignalStrength(SignalStrength signalStrength) {
        int strength = signalStrength.getValue();
        NHLocationFinderSignalQuality signal;

        if (signalStrength.is24ghz()) {
            signal = getSignalQualityFor24ghzStrength(strength);
        }else if (signalStrength.is5ghz()) {
            signal = getSignalQualityFor5ghzStrength(strength);
        } else {
            // default to 2.4Ghz if we can't tell the spectrum
            signal = getSignalQualityFor24ghzStrength(strength);
        }

        return signal;
    }

    /**
     * Walks for nodes that report a signal, are active and list this IP as reachable, and builds a
     * reading from each match's InterfaceName and SignalStrength; the first match found is used,
     * and a null IP or no match gives DEFAULT_STRENGTH.
     */
    @Override
    public SignalStrength getSignalStrength(String ip) {
        if(ip!=null){
            List<SignalStrength> nodes = NHRequestTopologyTraversal.walkTopology(
                    getTopology(),
                    node -> isReachableSignal(node, ip),
                    map -> convertToSignalStrength(map),
                    getAllVapInterfaces()
            );
            if (nodes.size() > 0)
                return nodes.get(0);
        }
        return DEFAULT_STRENGTH;
    }


    //region WLAN Boxes
    @Override
    public List<NHTopologyNode> wlanBoxNodes() {
        // Uses isActiveWlanBox, which passes true as the third matchDeviceWithTag argument,
        // whereas allWlanBoxNodes uses isWlanBox with false; both share the same device-type
        // filter.
        return getWlanBoxNodes(this::isActiveWlanBox);
    }

    @Override
    public List<NHTopologyNode> allWlanBoxNodes() {
        return getWlanBoxNodes(this::isWlanBox);
    }

    /**
     * Walks with the given predicate, then keeps only nodes converted to WLANBox or WLANBox2, so a
     * node that matches the tag but converts to another type is dropped.
     */
    private List<NHTopologyNode> getWlanBoxNodes(Function<MapNodeWithParent, Boolean> criteria){
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(), criteria,
                NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());

        return CollectionUtils.filter(list, node -> node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox
                || node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2
        );
    }

    @Override
    public List<NHTopologyNode> allPairedWlanBoxNodes() {
        // Same walk as allWlanBoxNodes, but a box is kept only when its pairing state is Paired or
        // Synced.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(), this::isWlanBox,
                NHRequestTopologyTraversal::convertToNhTopologyNode, getAllVapInterfaces());
        return CollectionUtils.filter(list, node -> (node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox
                || node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) &&
             (node.getPairingState() == NHTopologyNodePairingState.NHTopologyNodePairingStatePaired
            || node.getPairingState() == NHTopologyNodePairingState.NHTopologyNodePairingStateSynced)
        );
    }
    //endregion


    //region Internet Booster
    @Override
    public List<NHTopologyNode> internetBoosterNodes() {
        // Matches the "netwwan" tag, then keeps only nodes converted to the InternetBooster type.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(), this::isInternetBoooster,
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());

        return CollectionUtils.filter(list,
                node -> node.getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBooster);
    }
    //endregion


    //region Internet Box
    @Override
    public NHTopologyNode internetBoxNode() {
        // Converts the root map itself at depth 0 instead of walking, so only the top of the tree
        // is checked; a root of any other type gives null.
        NHTopologyNode topologyNode = NHRequestTopologyTraversal.convertToNhTopologyNode(
                new MapNodeWithParent(getTopology(), 0, getAllVapInterfaces())
        );

        if (topologyNode.getDeviceType() != NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            Timber.d("Could not find Internet-Box in topology");
            return null;
        }
        return topologyNode;
    }

    @Override
    public NHTopologyNode getInternetBoxLANNode() {
        // Found by the key "lan" through getNodeForKey, so it also receives a matching schedule.
        return getNodeForKey("lan");
    }

    @Override
    public List<NHTopologyNode> getAllConnectedDevicesWLAN() {
        return getAllConnectedDevicesForLinkType(NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN);
    }

    @Override
    public List<NHTopologyNode> getOfflineDevices() {
        return getOfflineConnectedDevicesForLinkType();
    }

    @Override
    public List<NHTopologyNode> getAllConnectedDevicesEthernet() {
        return getAllConnectedDevicesForLinkType(NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet);
    }

    /**
     * Walks IPv4-tagged nodes that are not VPN clients, keeps those with the requested link type,
     * drops the node named "internetbox-nas" and attaches schedules.
     */
    private List<NHTopologyNode> getAllConnectedDevicesForLinkType(NHTopologyNodeLinkType linkType) {
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(),
                this::isIPv4,
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());

        list = CollectionUtils.filter(list, node ->
                node.getLinkType() == linkType &&
                !node.getName().equals("internetbox-nas"));

        // Set Schedule to each node if there is any/
        list = matchNodesWithSchedules(list, schedules);

        return list;
    }

    /**
     * Unlike the link-type lookup, this walk uses isIPv4All and keeps only inactive nodes of any
     * link type, again without the "internetbox-nas" node.
     */
    private List<NHTopologyNode> getOfflineConnectedDevicesForLinkType() {
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(),
                this::isIPv4All,
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());

        list = CollectionUtils.filter(list, node ->
                (!node.isActive() &&
                !node.getName().equals("internetbox-nas")));

        // Set Schedule to each node if there is any/
        list = matchNodesWithSchedules(list, schedules);

        return list;
    }

    @Override
    public NHTopologyNode getNodeForKey(String key) {
        // Attaches schedules to the whole match list, then returns its first node; null when
        // nothing matches.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(),
                node -> isDeviceWithKey(node, key),
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());
        if (list.size() == 0)
            return null;

        return matchNodesWithSchedules(list, schedules).get(0);
    }

    @Override
    public NHTopologyNode getNodeForKeyAll(String key) {
        // Same as getNodeForKey but with the false variant of matchDeviceWithKey.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(),
                node -> isDeviceWithKeyAll(node, key),
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());
        if (list.size() == 0)
            return null;

        return matchNodesWithSchedules(list, schedules).get(0);
    }

    @Override
    public NHTopologyNode getNodeForIpAddress(String ipAddress) {
        // Matches by IPv4 address, with the same first-match and null rules as getNodeForKey.
        List<NHTopologyNode> list = NHRequestTopologyTraversal.walkTopology(
                getTopology(),
                node -> isDeviceWithIp4(node, ipAddress),
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());
        if (list.size() == 0)
            return null;

        return matchNodesWithSchedules(list, schedules).get(0);
    }
    //endregion


    private SignalStrength convertToSignalStrength(Map node) {
        // Both values are passed through unconverted; SignalStrength deals with whatever types the
        // map holds.
        final Object interfaceName = node.get("InterfaceName");
        final Object signalStrength = node.get("SignalStrength");

        return new SignalStrength(signalStrength, interfaceName);
    }


    //region Request Topology Traversal Match Methods
    private boolean isReachableSignal(HashMapResponse map, String ip) {
        // A node qualifies only if it has a SignalStrength entry and is active.
        if (!map.containsKey("SignalStrength")
                || !map.getValueBoolean(map, "Active"))
            return false;

        // The first IPv4 entry whose Address equals ip decides the result, true only if its Status
        // is "reachable"; later entries are not looked at, and entries that are not maps are
        // skipped.
        for (Object ipv4Item : (List<Object>)getList(map, "IPv4Address")) {
            if (ipv4Item instanceof Map) {
                Map mapIp = (Map)ipv4Item;
                final Object address = mapIp.get("Address");
                final Object status = mapIp.get("Status");

                if (ip.equals(address))
                    return "reachable".equals(status);
            }
        }

        return false;
    }

    /**
     * Gives an empty list when the key is missing or holds a non-list, so callers can iterate
     * without checks.
     */
    private List getList(Map map, String key) {
        final Object value = map.get(key);
        return (value instanceof List) ?
                (List)value :
                Collections.EMPTY_LIST;
    }

    private boolean isActiveWlanBox(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ssw", true);
    }

    private boolean isWlanBox(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ssw", false);
    }

    private boolean isInternetBoooster(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "netwwan", true);
    }

    private boolean isIPv4(HashMapResponse node) {
        // VPN clients are excluded here, so they surface through getVpnNodes rather than the
        // device lists.
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ipv4", true) &&
               !isVPNClient(node);
    }

    private boolean isIPv4All(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "ipv4", false) &&
                !isVPNClient(node);
    }

    private boolean isVapDevice(HashMapResponse node) {
        // A VAP device must carry both the "vap" and the "interface" tag.
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, "vap", true) &&
               NHRequestTopologyTraversal.matchDeviceWithTag(node, "interface", true);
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

    /**
     * Used by getGuestNodes with the guest network's DHCP bounds.
     */
    private boolean isNodeInRange(HashMapResponse node, String ipv4RangeStart, String ipv4RangeEnd) {
        return NHRequestTopologyTraversal.matchDevicesWithIPv4Range(node, ipv4RangeStart, ipv4RangeEnd, true);
    }

    private boolean isVPNClient(HashMapResponse node) {
        return NHRequestTopologyTraversal.matchDeviceWithTag(node, kTopologyTagVPNClient, true);
    }

    /**
     * A missing or non-list status, an empty list or a non-map first element each give null, which
     * getAllVapInterfaces and getVpnNodes turn into an empty list.
     */
    private Map getTopology() {
        Object status = get("status");
        if (!(status instanceof List)) {
            Timber.w("Status node should be a List");
            return null;
        }

        List statusList = (List)status;
        Timber.d("Status found, size %d", statusList.size());

        if (statusList.size() == 0) {
            Timber.d("Status node is empty");
            return null;
        }

        Object item = statusList.get(0);
        if (!(item instanceof Map)) {
            Timber.w("Status node doesn't contain a Map!");
            return null;
        }

        return (Map)item;
    }

    /**
     * One entry per paired or synced box: an active box reports Poor only when its link quality is
     * Poor and Good otherwise, an inactive box always reports Poor, and a null name becomes an
     * empty string.
     */
    @Override
    public List<NHWLANBoxInfo> getWlanboxInfoList() {
        List<NHWLANBoxInfo> infos = new ArrayList<>();
        List<NHTopologyNode> paired = allPairedWlanBoxNodes();
        NHWLANBoxInfo.NHWLANBoxLinkQuality linkQuality;
        for (NHTopologyNode node : paired) {
            if (node.isActive()) {
                if (node.getLinkQuality() == NHTopologyNodeLinkQuality.NHTopologyNodeLinkQualityPoor) {
                    linkQuality = NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor;
                } else  {
                    linkQuality = NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood;
                }
            } else {
                // inactive device does not have any link quality
                linkQuality = NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityPoor;
            }
            String name;
            if (node.getName() != null) {
                name = node.getName();
            } else {
                name = "";
            }

            NHWLANBoxInfo info = new NHWLANBoxInfo(name, linkQuality);
            infos.add(info);
        }

        return infos;
    }
    //endregion

    //region VAP
    private List<NHVAPInterface> getAllVapInterfaces() {
        // Computed only while the cache is empty; a null topology returns an empty list and leaves
        // the cache as it is.
        if (cachedVAPInterfaces.isEmpty()) {
            Map topology = getTopology();
            if (topology == null) {
                return Collections.emptyList();
            }
            // The walk that builds the VAP list is handed an empty one, since the list it would
            // otherwise take is the one being built.
            List<NHVAPInterface> vapInterfaceList = Collections.emptyList();
            cachedVAPInterfaces = NHRequestTopologyTraversal.walkTopology(topology,
                    this::isVapDevice,
                    NHRequestTopologyTraversal::convertToNHVAPInterface,
                    vapInterfaceList);
        }

        return cachedVAPInterfaces;
    }
    //endregion

    //region VPN
    @Override
    public List<NHVPNNode> getVpnNodes() {
        // Each VPN-tagged node is reduced to its key, VPN username and public IP; an empty result
        // is stored but counts as not computed, so a tree without VPN clients is walked on every
        // call.
        if (cachedVPNNodes.isEmpty()) {
            Map topology = getTopology();
            if (topology == null) {
                return Collections.emptyList();
            }

            List<NHTopologyNode> matchedDeviceList = NHRequestTopologyTraversal.walkTopology(topology,
                    this::isVPNClient,
                    NHRequestTopologyTraversal::convertToNhTopologyNode,
                    getAllVapInterfaces());

            List<NHVPNNode> vpnNodeList = new ArrayList<>();
            for (NHTopologyNode node : matchedDeviceList) {
                NHVPNNode vpnNode = new NHVPNNode(node.getKey(), node.getVpnUsername(), node.getVpnPublicIP());
                vpnNodeList.add(vpnNode);
            }
            Timber.d("Found %d VPN nodes", vpnNodeList.size());
            cachedVPNNodes = vpnNodeList;
        }
        return cachedVPNNodes;
    }
    //endregion

    //region Guest
    @Override
    public List<NHTopologyNode> getGuestNodes() {
        // The guest node's DHCP minimum and maximum addresses bound the range, and nodes whose
        // IPv4 address falls in it are returned without schedules attached.
        NHTopologyNode guestNode = getNodeForKey("guest");
        if (guestNode == null) {
            Timber.d("Could not find 'guest' node in topology, aborting");
            return Collections.emptyList();
        }

        // Both bounds must be non-empty, since the range match needs a start and an end.
        if (guestNode.getDhcpv4ServerMinAddress().isEmpty() || guestNode.getDhcpv4ServerMaxAddress().isEmpty()) {
            Timber.d("Guest network has one or more invalid DHCP range values, aborting");
            return Collections.emptyList();
        }

        return NHRequestTopologyTraversal.walkTopology(getTopology(),
                node -> isNodeInRange(node, guestNode.getDhcpv4ServerMinAddress(), guestNode.getDhcpv4ServerMaxAddress()),
                NHRequestTopologyTraversal::convertToNhTopologyNode,
                getAllVapInterfaces());
    }
    //endregion


    //region Schedules
    @Override
    public void setSchedules(List<ControlSchedulesResponse.ScheduleObject> schedules) {
        // The list is stored as given; schedules reach nodes only when later lookups run
        // matchNodesWithSchedules.
        this.schedules = schedules;
    }

    /**
     * For each schedule, the first node whose key equals the schedule id ignoring case receives
     * it; nodes are changed in place and the same list is returned, and when two schedules share
     * an id the later one overwrites the earlier.
     */
    private List<NHTopologyNode> matchNodesWithSchedules(List<NHTopologyNode> nodes, List<ControlSchedulesResponse.ScheduleObject> schedules) {
        // Find the device with the same id and set the schedule to it
        for (ControlSchedulesResponse.ScheduleObject schedule : schedules) {
            for (NHTopologyNode node : nodes) {
                if (schedule.getId().equalsIgnoreCase(node.getKey())) {
                    node.setSchedule(schedule);
                    break;
                }
            }
        }
        return nodes;
    }
    //endregion
}
