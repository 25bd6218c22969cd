/*
 * Holds one device of the network topology, with its values derived once in the constructor from a
 * MapNodeWithParent through NHTopologyNodeMapping. The source map node is kept so that
 * getConnectedDevices can later walk its subtree with NHRequestTopologyTraversal and turn matching
 * descendants into new nodes, cached on first use. When the device type is the InternetBox type,
 * the lookup goes one map level deeper and keeps only devices whose parent path starts with
 * HGW/lan. The schedule is the one value set from outside, through setSchedule.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHTopologyNodeDeviceType;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHTopologyNodeLinkQuality;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHTopologyNodeLinkType;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHTopologyNodePairingState;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHTopologyNodeWLANRange;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHWLANSignalQuality;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHWLANTestSignalQuality;
import com.dorvovex.internetbox.ngti.internal.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class NHTopologyNode implements Serializable {

    //region Public attributes

    final static public int NSNotFound = Integer.MAX_VALUE;

    //endregion


    //region Private attributes

    private final String name;
    private final String macAddress;
    private final String ipv4Address;
    private final String ipv6Address;
    private final String key;
    private final NHTopologyNodeLinkType linkType;
    private final NHWLANSignalQuality signalQuality;
    private final NHWLANTestSignalQuality wlanTestSignalQuality;
    private final NHTopologyNodeDeviceType deviceType;
    private final NHTopologyNode parent;
    private final String parentName;
    private final NHTopologyNodeList parentsList;
    private final NHTopologyNodeList parentsNodeList;
    private final String parentNodesString;
    private final NHTopologyNode parentDevice;
    private final NHTopologyNodeLinkQuality linkQuality;
    /**
     * Source map for this node; both connected-device lookups start their walks from it.
     */
    private final MapNodeWithParent mapNode;
    private boolean isActive;
    private String iconDeviceType;
    private int ethernetPort;
    private NHTopologyNodeWLANRange wlanRange;
    private List<NHVAPInterface> vapInterfaceList;
    private int wlanSignalStrength;
    private int wlanChannel;
    private Date lastSeen;
    private NHTopologyNodePairingState pairingState;
    private String vpnUsername;
    private String vpnPublicIp;
    private String dhcpv4ServerMinAddress;
    private String dhcpv4ServerMaxAddress;
    /**
     * Not filled by the constructor; it stays null until setSchedule is called.
     */
    private ControlSchedulesResponse.ScheduleObject schedule;
    /**
     * Lazy caches: each stays null until its getter first walks the topology, and is then reused
     * on every later call.
     */
    private ArrayList<NHTopologyNode> connectedDevices;
    private ArrayList<NHTopologyNode> connectedDevicesInternetBox;

    private int wlanBoxLEDBrightness;

    //endregion

    //region Initializer

    NHTopologyNode(MapNodeWithParent node) {
        mapNode = node;
        // The order of these calls matters: parent is read before the parent name, lists and
        // parent device; parentsNodeList before parentNodesString; parentsList before linkType;
        // and linkType before the signal, link quality, port, range, strength and channel values
        // that take it.
        NHTopologyNodeMapping mapping = new NHTopologyNodeMapping(node);
        deviceType = mapping.getDeviceType();
        name = mapping.getName();
        macAddress = mapping.getMacAddress();
        ipv4Address = mapping.getIpv4Address();
        ipv6Address = mapping.getIpv6Address();
        key = mapping.getKey();
        parent = mapping.getParent();
        parentName = mapping.getParentName(parent);
        parentsList = mapping.getParentsList(parent);
        parentsNodeList = mapping.getParentsNodeList(parent);
        parentDevice = mapping.getParentDevice(parent);
        parentNodesString = mapping.getParentNodesString(parentsNodeList);
        linkType = mapping.getLinkType(parentsList);
        signalQuality = mapping.getSignalQuality(linkType);
        wlanTestSignalQuality = mapping.getWlanTestSignalQuality(linkType);
        linkQuality = mapping.getLinkQuality(linkType);
        isActive = mapping.isActive();
        iconDeviceType = mapping.getIconDeviceType();
        ethernetPort = mapping.getEthernetPort(linkType);
        wlanRange = mapping.getWlanRange(linkType);
        // Kept so the nodes built for connected devices receive the same VAP interface list
        // through walkTopology.
        vapInterfaceList = mapping.getVapInterfaceList();
        wlanSignalStrength = mapping.getWlanSignalStrength(linkType);
        wlanChannel = mapping.getWlanChannel(linkType);
        lastSeen = mapping.getLastSeen();
        vpnUsername = mapping.getVpnUsername();
        vpnPublicIp = mapping.getVpnPublicIp();
        wlanBoxLEDBrightness = mapping.getWlanBoxLEDBrightness();
        pairingState = mapping.getPairingState();
        dhcpv4ServerMinAddress = mapping.getDhcpv4ServerMinAddress();
        dhcpv4ServerMaxAddress = mapping.getDhcpv4ServerMaxAddress();
    }
    //endregion


    //region Public methods


    public int getWlanBoxLEDBrightness() {
        return wlanBoxLEDBrightness;
    }

    public String getVpnUsername() {
        return vpnUsername;
    }

    public String getVpnPublicIP() {
        return vpnPublicIp;
    }

    /**
     * Depth counts map levels from this node's map at 0, and lists add none, so depth 2 means a
     * map two map levels below; the node must also be active and tagged ipv4.
     */
    private boolean isIPv4ConnectedDevice(MapNodeWithParent node) {
        return node.getDepth() == 2 && NHRequestTopologyTraversal.matchDeviceWithTag(node, "ipv4", true);
    }

    /**
     * One map level deeper than isIPv4ConnectedDevice; used when this node has the InternetBox
     * device type.
     */
    private boolean isIPv4ConnectedInternetBoxDevice(MapNodeWithParent node) {
        return node.getDepth() == 3 && NHRequestTopologyTraversal.matchDeviceWithTag(node, "ipv4", true);
    }

    public ArrayList<NHTopologyNode> getConnectedDevices() {
        // The InternetBox type has its own depth and parent-path rules, so it never uses or fills
        // connectedDevices.
        if (getDeviceType() == NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
            return getConnectedDevicesInternetBox();
        } else {
            if (connectedDevices == null) {
                NHTopologyNode node = this;
                // The cast holds because walkTopology builds its result in an ArrayList.
                ArrayList<NHTopologyNode> devices = (ArrayList<NHTopologyNode>) NHRequestTopologyTraversal.walkTopology(mapNode, (MapNodeWithParent parent) ->
                        node.isIPv4ConnectedDevice(parent),
                        NHRequestTopologyTraversal::convertToNhTopologyNode,
                        vapInterfaceList);
                // Devices named internetbox-nas are dropped, and the filtered copy is what gets
                // cached.
                connectedDevices = new ArrayList<>(CollectionUtils.filter(devices, n -> !n.getName().equals("internetbox-nas")));
            }
            return connectedDevices;
        }
    }

    private ArrayList<NHTopologyNode> getConnectedDevicesInternetBox() {
        if (connectedDevicesInternetBox == null) {
            // This branch returns a new empty list each time and caches nothing, so a later call
            // checks the type again.
            if (getDeviceType() != NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeInternetBox) {
                Timber.d("Root node does not have 'HGW' identifier for Key, can't retrieve list of devices");
                return new ArrayList<>();
            } else {
                NHTopologyNode node = this;
                ArrayList<NHTopologyNode> devices = (ArrayList<NHTopologyNode>) NHRequestTopologyTraversal.walkTopology(mapNode, (MapNodeWithParent parent) ->
                        node.isIPv4ConnectedInternetBoxDevice(parent),
                        NHRequestTopologyTraversal::convertToNhTopologyNode,
                        vapInterfaceList);
                // Keeps only devices whose parent path string begins with HGW/lan, and drops
                // internetbox-nas as getConnectedDevices does.
                connectedDevicesInternetBox = new ArrayList<>(CollectionUtils.filter(devices, x -> x.getParentNodesString().startsWith("HGW/lan") && !x.getName().equals("internetbox-nas")));
            }
        }
        return connectedDevicesInternetBox;
    }

    public MapNodeWithParent getMapNode() {
        return mapNode;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIpv4Address() {
        return ipv4Address;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    int getParentNodesCount() {
        // Counts the entries of parentsList, the same list that getParentNodes returns.
        return getParentNodes().size();
    }

    public String getKey() {
        return key;
    }

    public NHTopologyNodeLinkType getLinkType() {
        return linkType;
    }

    public NHWLANSignalQuality getWlanSignalQuality() {
        return signalQuality;
    }

    public NHWLANTestSignalQuality getWlanTestSignalQuality() {
        return wlanTestSignalQuality;
    }

    public NHTopologyNodeDeviceType getDeviceType() {
        return deviceType;
    }

    public String getParentName() {
        return parentName;
    }

    NHTopologyNode getParent() {
        return parent;
    }

    public NHTopologyNode getParentDevice() {
        return parentDevice;
    }

    /**
     * Returns parentsList, not parentsNodeList; in this class parentsNodeList only feeds
     * parentNodesString.
     */
    public NHTopologyNodeList getParentNodes() {
        return parentsList;
    }

    public String getParentNodesString() {
        return parentNodesString;
    }

    NHTopologyNodeLinkQuality getLinkQuality() {
        return linkQuality;
    }

    public boolean isActive() {
        return isActive;
    }

    public NHTopologyNodePairingState getPairingState() {
        return pairingState;
    }

    public String getIconDeviceType() {
        return iconDeviceType;
    }

    public int getEthernetPort() {
        return ethernetPort;
    }

    public NHTopologyNodeWLANRange getWlanRange() {
        return wlanRange;
    }

    public int getWlanSignalStrength() {
        return wlanSignalStrength;
    }

    public int getWlanChannel() {
        return wlanChannel;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    public String getDhcpv4ServerMinAddress() {
        return dhcpv4ServerMinAddress;
    }

    public String getDhcpv4ServerMaxAddress() {
        return dhcpv4ServerMaxAddress;
    }

    public ControlSchedulesResponse.ScheduleObject getSchedule() {
        return schedule;
    }


    public void setSchedule(ControlSchedulesResponse.ScheduleObject schedule) {
        this.schedule = schedule;
    }
    //endregion

    //region Overridden methods

    @Override
    public String toString() {
        // parent is printed through its own toString, so the text includes each ancestor in turn;
        // connectedDevices prints null until getConnectedDevices has run, and the InternetBox
        // cache is not printed.
        return "NHTopologyNode{" +
                "name='" + this.name  + '\'' +
                ", macAddress='" + this.macAddress  + '\'' +
                ", ipv4Address='" + this.ipv4Address  + '\'' +
                ", ipv6Address='" + this.ipv6Address  + '\'' +
                ", key='" + this.key  + '\'' +
                ", linkType=" + this.linkType  +
                ", signalQuality=" + this.signalQuality +
                ", deviceType=" + this.deviceType +
                ", parent=" + this.parent +
                ", parentName='" + this.parentName + '\'' +
                ", parentsList=" + this.parentsList +
                ", linkQuality=" + this.linkQuality +
                ", mapNode=" + this.mapNode +
                ", connectedDevices=" + this.connectedDevices +
                ", isActive=" + this.isActive +
                ", iconDeviceType='" + this.iconDeviceType + '\'' +
                '}';
    }

    //endregion
}
