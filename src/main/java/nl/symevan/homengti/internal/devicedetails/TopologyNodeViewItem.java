/*
 * Wraps a network topology node for the device details screens, turning its raw fields into
 * display strings and app-side enum values. The item keeps its own display name and icon device
 * type: changeName and changeIconDeviceType edit them locally, and update resets both from the new
 * node. Methods that walk the topology (parent, parents, connected devices) wrap each related node
 * in a fresh item that shares this item's default name. Because those wrappers take their name
 * from their own node, local edits made here never reach them. Missing strings are shown as "-".
 */
package nl.symevan.homengti.internal.devicedetails;

import android.content.res.Resources;
import android.text.format.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHTopologyNodeList;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.util.TextUtils;

public class TopologyNodeViewItem implements Serializable {

    /**
     * Fallback display name used when the node has no name. It is kept so that update and the
     * child wrappers built by this item can apply the same fallback.
     */
    private final String defaultItemName;
    private NHTopologyNode node;
    /**
     * Display name that can drift from the node's own name after changeName, until the next update
     * or a new item is built.
     */
    private String name;
    private String iconDeviceType;

    /**
     * The node must be non-null, because its icon device type and name are read right away.
     */
    public TopologyNodeViewItem(NHTopologyNode node, String defaultItemName) {
        this.node = node;
        this.defaultItemName = defaultItemName;
        // Copied rather than read live, so changeIconDeviceType can override it without touching
        // the node.
        this.iconDeviceType = node.getIconDeviceType();
        initName(node, defaultItemName);
    }

    /**
     * Swaps in a fresh node and discards any local name or icon edits, since both are rebuilt from
     * the new node.
     */
    public void update(NHTopologyNode node) {
        this.node = node;
        this.iconDeviceType = node.getIconDeviceType();
        initName(node, defaultItemName);
    }

    public int getWlanBoxLEDBrightness() {
       return node.getWlanBoxLEDBrightness();
    }

    /**
     * A null or empty node name (as judged by TextUtils.isEmpty) falls back to the default name;
     * any other value is used as is.
     */
    private void initName(NHTopologyNode node, String defaultItemName) {
        if (TextUtils.isEmpty(node.getName())) {
            name = defaultItemName;
        } else {
            name = node.getName();
        }
    }

    public void changeName(String newName) {
        name = newName;
    }

    public void changeIconDeviceType(String newIconDeviceType){
        iconDeviceType = newIconDeviceType;
    }

    public String getNodeKey(){
        return node.getKey();
    }

    public String getNodeName() {
        return name;
    }

    /**
     * A missing IPv4 address is shown as "-" instead of null; getIpv6 below follows the same rule.
     */
    public String getIp() {
        return node.getIpv4Address() == null ? "-" : node.getIpv4Address();
    }

    public String getIpv6() {
        return node.getIpv6Address() == null ? "-" : node.getIpv6Address();
    }

    public String getMacAddress() {
        return node.getMacAddress();
    }

    /**
     * Wired nodes show their port, and wireless nodes show their band. A node with no port and any
     * WLAN range other than 2.4 or 5 GHz keeps the "-" placeholder.
     */
    public String getConnectedPort(Resources resources) {
        String port = "-";
        // -1 means the node has no ethernet port
        if (node.getEthernetPort() != -1) {
            // The port index is shown one-based, so a node on ethernet port 0 gets the string
            // resource formatted with 1, and port 3 with 4.
            port = String.format(resources.getString(R.string.full_details_list_information_value_port), node.getEthernetPort() + 1);
        } else {
            switch (node.getWlanRange()) {
                case NHTopologyNodeWLANRange24ghz:
                    port = resources.getString(R.string.full_details_list_information_value_24ghz);
                    break;
                case NHTopologyNodeWLANRange5ghz:
                    port = resources.getString(R.string.full_details_list_information_value_5ghz);
                    break;
            }
        }
        return port;
    }

    /**
     * Maps the network-layer device type onto the app enum. Any value not listed here, including
     * new ones added later, becomes UNKNOWN.
     */
    public TopologyNodeDeviceType getNodeDevice() {
        switch (node.getDeviceType()) {
            case NHTopologyNodeDeviceTypeWLANBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
            case NHTopologyNodeDeviceTypeInternetBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
            case NHTopologyNodeDeviceTypeInternetBooster:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER;
            case NHTopologyNodeDeviceTypeTVBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX;
            default:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN;
        }
    }


    /**
     * Only WLAN and Ethernet are mapped; every other link type becomes UNKNOWN, which leaves the
     * node out of both filtered lists below.
     */
    public TopologyNodeLinkType getNodeLink() {
        switch (node.getLinkType()) {
            case NHTopologyNodeLinkTypeWLAN:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN;
            case NHTopologyNodeLinkTypeEthernet:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
            default:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_UNKNOWN;
        }
    }


    public TopologyNodeSignalQualityType getNodeSignalQuality() {
        switch (node.getWlanSignalQuality()) {
            case NHWLANSignalQualityPoor:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR;
            case NHWLANSignalQualityGood:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANSignalQualityVeryGood:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD;
            case NHWLANSignalQualityExcellent:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT;
            default:
                return TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN;
        }
    }

    /**
     * NotAvailable maps to UNKNOWN on purpose, the same result as the default branch.
     */
    public TopologyNodeWlanTestSignalQualityType getNodeWlanTestSignalQuality() {
        switch (node.getWlanTestSignalQuality()) {
            case NHWLANTestSignalQualityWeak:
                return TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK;
            case NHWLANTestSignalQualityGood:
                return TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD;
            case NHWLANTestSignalQualityExcellent:
                return TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT;
            case NHWLANTestSignalQualityNotAvailable:
                return TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN;
            default:
                return TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN;
        }
    }

    public boolean isActive() {
        return node.isActive();
    }

    public String getIconDeviceType() {
        return iconDeviceType;
    }

    public String getParentName() {
        return node.getParentName() == null ? "-" : node.getParentName();
    }


    /**
     * Builds a new wrapper on every call, with the same default name, or returns null when the
     * node has no parent.
     */
    public TopologyNodeViewItem getParentDevice() {
        return node.getParentDevice() == null ? null : new TopologyNodeViewItem(node.getParentDevice(), defaultItemName);
    }

    /**
     * A strength of 0 is treated as no reading and shown as "-". Otherwise the value gets a unit,
     * so -65 becomes "-65 dBm".
     */
    public String getWlanSignalStrength() {
        int signalStrength = node.getWlanSignalStrength();
        if(signalStrength == 0) return "-";
        return signalStrength + " dBm";
    }

    public String getWlanChannel() {
        int channel = node.getWlanChannel();
        // -1 means no WLAN channel is known
        if (channel == -1) return "-";
        return String.valueOf(channel);
    }

    /**
     * Unlisted pairing states fall back to UNKNOWN, the same as the explicit Unknown case.
     */
    public TopologyNodePairingStateType getPairingState() {
        switch (node.getPairingState()) {
            case NHTopologyNodePairingStateUnknown:
                return TopologyNodePairingStateType.TOPOLOGY_NODE_PAIRING_STATE_UNKNOWN;
            case NHTopologyNodePairingStatePaired:
                return TopologyNodePairingStateType.TOPOLOGY_NODE_PAIRING_STATE_PAIRED;
            case NHTopologyNodePairingStateSynced:
                return TopologyNodePairingStateType.TOPOLOGY_NODE_PAIRING_STATE_SYNCED;
            case NHTopologyNodePairingStateDiscovered:
                return TopologyNodePairingStateType.TOPOLOGY_NODE_PAIRING_STATE_DISCOVERED;
            default:
                return TopologyNodePairingStateType.TOPOLOGY_NODE_PAIRING_STATE_UNKNOWN;
        }
    }

    /**
     * Formats the last-seen time relative to the current clock, with one-minute minimum
     * resolution. A null time gives "-".
     */
    public String getLastSeen() {
        if (node.getLastSeen() != null) {
            long now = System.currentTimeMillis();
            long time = node.getLastSeen().getTime();
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return "-";
    }

    /**
     * Wraps each parent node in a new item in list order. The loop iterates the returned list
     * directly, so it relies on getParentNodes giving a list rather than null.
     */
    public ArrayList<TopologyNodeViewItem> getParentsNodes() {
        ArrayList<TopologyNodeViewItem> parentsNodes = new ArrayList<>();
        NHTopologyNodeList nodes = node.getParentNodes();
        // The loop variable shadows the node field, so inside the loop "node" refers to the parent
        // being wrapped.
        for (NHTopologyNode node : nodes) {
            parentsNodes.add(new TopologyNodeViewItem(node, defaultItemName));
        }
        return parentsNodes;
    }

    /**
     * Filters getConnectedNodes to Ethernet links. Each call rebuilds every wrapper, so an edit to
     * an item from one call is not seen in the next.
     */
    ArrayList<TopologyNodeViewItem> getConnectedNodesViaCable() {
        ArrayList<TopologyNodeViewItem> connectedNodesViaCable = new ArrayList<>();
        ArrayList<TopologyNodeViewItem> connectedNodes = getConnectedNodes();
        for (TopologyNodeViewItem node : connectedNodes) {
            if (node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                connectedNodesViaCable.add(node);
            }
        }
        return connectedNodesViaCable;
    }

    /**
     * The same filter as getConnectedNodesViaCable, but keeping WLAN links. A node whose link type
     * is UNKNOWN shows up in neither list.
     */
    ArrayList<TopologyNodeViewItem> getConnectedNodesViaWlan() {
        ArrayList<TopologyNodeViewItem> connectedNodesViaWlan = new ArrayList<>();
        ArrayList<TopologyNodeViewItem> connectedNodes = getConnectedNodes();
        for (TopologyNodeViewItem node : connectedNodes) {
            if (node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                connectedNodesViaWlan.add(node);
            }
        }
        return connectedNodesViaWlan;
    }

    /**
     * Wraps each directly connected device, in the order the node reports them, using this item's
     * default name as their fallback.
     */
    public ArrayList<TopologyNodeViewItem> getConnectedNodes() {
        ArrayList<TopologyNodeViewItem> connectedNodes = new ArrayList<>();
        ArrayList<NHTopologyNode> nodes = node.getConnectedDevices();
        for (NHTopologyNode node : nodes) {
            connectedNodes.add(new TopologyNodeViewItem(node, defaultItemName));
        }
        return connectedNodes;
    }

    /**
     * Both Paired and Synced count as paired; Discovered and Unknown do not.
     */
    public boolean isPaired() {
        return node.getPairingState() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired || node.getPairingState() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
    }

    /**
     * True only for a WLAN box that is neither paired nor synced. Any other device type gives
     * false, whatever its pairing state.
     */
    public boolean isUnpairedWlanbox() {
        return node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox && !isPaired();
    }

    /**
     * App-side device kinds returned by getNodeDevice, with UNKNOWN for any type that
     * getNodeDevice does not map.
     */
    public enum TopologyNodeDeviceType {
        TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER,
        TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX,
    }

    /**
     * Link kinds returned by getNodeLink. Only ETHERNET and WLAN are used by the cable and WLAN
     * filters.
     */
    public enum TopologyNodeLinkType {
        TOPOLOGY_NODE_LINK_TYPE_UNKNOWN,
        TOPOLOGY_NODE_LINK_TYPE_ETHERNET,
        TOPOLOGY_NODE_LINK_TYPE_WLAN,
    }

    /**
     * Signal quality levels returned by getNodeSignalQuality; UNKNOWN covers any quality value it
     * does not map.
     */
    public enum TopologyNodeSignalQualityType {
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR,
    }
    /**
     * Test-signal quality levels returned by getNodeWlanTestSignalQuality; UNKNOWN also covers
     * NotAvailable.
     */
    public enum TopologyNodeWlanTestSignalQualityType {
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK,
    }

    /**
     * Pairing states returned by getPairingState. Note that isPaired compares the raw network
     * state, not these values.
     */
    public enum TopologyNodePairingStateType {
        TOPOLOGY_NODE_PAIRING_STATE_UNKNOWN,
        TOPOLOGY_NODE_PAIRING_STATE_DISCOVERED,
        TOPOLOGY_NODE_PAIRING_STATE_PAIRED,
        TOPOLOGY_NODE_PAIRING_STATE_SYNCED,
    }
}
