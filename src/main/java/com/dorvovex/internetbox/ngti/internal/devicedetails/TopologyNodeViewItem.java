/*
 * Wraps one node of the network topology and turns its raw fields into values ready for display:
 * strings with "-" placeholders, localized port or band labels, relative last-seen times, and this
 * class's own enum types. The name and icon type are kept locally so they can be overridden, and
 * update swaps in a fresh node and re-derives both from it, which drops any earlier override. Most
 * other getters read the current node on every call. Parent and connected-device accessors build
 * new wrappers each time; these share the default name but start with no recommendations.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNodeList;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class wraps the network node from the topology and provides useful information about the node where they needed
 */
public class TopologyNodeViewItem implements Serializable {

    /**
     * Replaced by update; getters other than name and icon type read it live, so their results
     * change when it is swapped.
     */
    private NHTopologyNode node;
    /**
     * Display name taken from the node, or the default when the node has none; changeName can
     * override it until the next update.
     */
    private String name;
    private String iconDeviceType;
    /**
     * Fallback name for this node, also handed to every wrapper created for parent or connected
     * nodes.
     */
    private final String defaultItemName;
    /**
     * The elements are copied in by the three-argument constructor, so later changes to the
     * caller's list do not show here.
     */
    private List<Recommendation> recommendations = new ArrayList<>();

    /**
     * The node must be non-null because its icon type is read at once; recommendations stay empty
     * with this constructor.
     */
    public TopologyNodeViewItem(final NHTopologyNode node, final String defaultItemName) {
        this.node = node;
        this.defaultItemName = defaultItemName;
        this.iconDeviceType = node.getIconDeviceType();
        initName(node, defaultItemName);
    }

    /**
     * Passing a null recommendations list throws from addAll before the name is set.
     */
    public TopologyNodeViewItem(NHTopologyNode node, String defaultItemName, List<Recommendation> recommendations) {
        this.node = node;
        this.defaultItemName = defaultItemName;
        this.iconDeviceType = node.getIconDeviceType();
        this.recommendations.addAll(recommendations);
        initName(node, defaultItemName);
    }

    /**
     * Re-reads the icon type and name from the new node, so values set through changeName or
     * changeIconDeviceType are lost; recommendations are kept.
     */
    public void update(NHTopologyNode node) {
        this.node = node;
        this.iconDeviceType = node.getIconDeviceType();
        initName(node, defaultItemName);
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect this item and its
     * count.
     */
    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public int getRecommendationCount() {
        return recommendations.size();
    }

    public int getWlanBoxLEDBrightness() {
        return node.getWlanBoxLEDBrightness();
    }

    /**
     * When the node name is empty as judged by TextUtils, the default is used; otherwise the
     * node's own name wins.
     */
    private void initName(NHTopologyNode node, String defaultItemName) {
        if (TextUtils.isEmpty(node.getName())) {
            this.name = defaultItemName;
        } else {
            this.name = node.getName();
        }
    }

    /**
     * Only the local copy changes; the node keeps its name.
     */
    public void changeName(String name) {
        this.name = name;
    }

    public void changeIconDeviceType(String iconDeviceType) {
        this.iconDeviceType = iconDeviceType;
    }

    public String getNodeKey() {
        return this.node.getKey();
    }

    public String getNodeName() {
        return this.name;
    }

    /**
     * A null address becomes "-"; any other value, including an empty string, is returned
     * unchanged.
     */
    public String getIp() {
        return this.node.getIpv4Address() == null ? "-" : this.node.getIpv4Address();
    }

    public String getIpv6() {
        return this.node.getIpv6Address() == null ? "-" : this.node.getIpv6Address();
    }

    public String getMacAddress() {
        return this.node.getMacAddress();
    }

    /**
     * Builds a localized label for how the node is attached: a wired port when the port index is
     * set, otherwise the WLAN band, with "-" when neither applies.
     */
    public String getConnectedPort(final Resources resources) {
        String port = "-";
        // -1 means the node is not connected via an ethernet port
        if(this.node.getEthernetPort() != -1) {

            // Port index 4 gets its own fixed label rather than a port number.
            if(this.node.getEthernetPort() == 4) {
                port = resources.getString(R.string.deviceDetailsInformationValue25GHz);
            } else {
                // Port indexes are zero-based and shown one-based: index 2 formats the port string
                // with 3.
                port = String.format(resources.getString(R.string.deviceDetailsInformationValuePort), this.node.getEthernetPort() + 1);
            }

        } else {
            // Any WLAN range other than the two listed leaves the result as "-".
            switch (this.node.getWlanRange()) {
                case NHTopologyNodeWLANRange24ghz:
                    port = resources.getString(R.string.deviceDetailsInformationValue24GHz);
                    break;
                case NHTopologyNodeWLANRange5ghz:
                    port = resources.getString(R.string.deviceDetailsInformationValue5GHz);
                    break;
            }
        }

        return port;
    }

    /**
     * Maps the response's device type to this class's enum; any type not listed becomes UNKNOWN.
     */
    public TopologyNodeDeviceType getNodeDevice() {
        switch (this.node.getDeviceType()) {
            case NHTopologyNodeDeviceTypeWLANBox:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
            case NHTopologyNodeDeviceTypeWLANBox2:
                return TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2;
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

    public TopologyNodeLinkType getNodeLink() {
        switch (this.node.getLinkType()) {
            case NHTopologyNodeLinkTypeWLAN:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN;
            case NHTopologyNodeLinkTypeEthernet:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
            default:
                return TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_UNKNOWN;
        }
    }

    /**
     * Any quality value not listed maps to UNKNOWN.
     */
    public TopologyNodeSignalQualityType getNodeSignalQuality() {
        switch (this.node.getWlanSignalQuality()) {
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
     * Both "not available" and any unlisted value map to UNKNOWN.
     */
    public TopologyNodeWlanTestSignalQualityType getNodeWlanTestSignalQuality() {
        switch (this.node.getWlanTestSignalQuality()) {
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
        return this.node.isActive();
    }

    public String getIconDeviceType() {
        return iconDeviceType;
    }

    public String getParentName() {
        return this.node.getParentName() == null ? "-" : this.node.getParentName();
    }

    /**
     * Returns null when there is no parent; otherwise builds a new wrapper on each call, without
     * recommendations, so identity checks between calls fail.
     */
    public TopologyNodeViewItem getParentDevice() {
        return this.node.getParentDevice() == null ? null : new TopologyNodeViewItem(this.node.getParentDevice(), this.defaultItemName);
    }

    /**
     * A strength of 0 counts as no reading; -65 becomes "-65 dBm".
     */
    public String getWlanSignalStrength() {
        final int returnedWlanSignalStrength = this.node.getWlanSignalStrength();
        return returnedWlanSignalStrength == 0 ? "-" : returnedWlanSignalStrength + " dBm";
    }

    /**
     * -1 means no channel is known and becomes "-"; 6 becomes "6".
     */
    public String getWlanChannel() {
        final int ReturnedWlanChannel = this.node.getWlanChannel();
        return ReturnedWlanChannel == -1 ? "-" : String.valueOf(ReturnedWlanChannel);
    }

    /**
     * True if the node is inactive, is a WLAN box that is not paired, or has poor signal; an
     * active, paired WLAN box with good signal yields false.
     */
    public boolean hasConnectionIssues() {
        return !isActive() || isUnpairedWlanbox() || getNodeSignalQuality() == TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR;
    }

    /**
     * Maps the response's pairing state; unlisted values fall back to UNKNOWN.
     */
    public TopologyNodePairingStateType getPairingState() {

        switch (this.node.getPairingState()) {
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
     * Formats the time since the node was last seen relative to the current clock, with one minute
     * as the smallest unit; "-" when no time is known.
     */
    public String getLastSeen() {
        if (this.node.getLastSeen() != null) {
            long now = System.currentTimeMillis();
            long time = this.node.getLastSeen().getTime();
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
        } else {
            return "-";
        }
    }

    /**
     * Wraps each parent node from the response in a new item, in the order the node list gives
     * them.
     */
    public ArrayList<TopologyNodeViewItem> getParentsNodes() {

        ArrayList<TopologyNodeViewItem> parentsNodes = new ArrayList<>();

        final NHTopologyNodeList nodes = this.node.getParentNodes();

        for (NHTopologyNode node : nodes) {
            parentsNodes.add(new TopologyNodeViewItem(node, this.defaultItemName));
        }

        return parentsNodes;
    }

    /**
     * Keeps only connected nodes whose link is Ethernet; nodes with an unknown link appear in
     * neither this list nor the WLAN one.
     */
    ArrayList<TopologyNodeViewItem> getConnectedNodesViaCable() {
        ArrayList<TopologyNodeViewItem> connectedNodesViaCable = new ArrayList<>();

        final ArrayList<TopologyNodeViewItem> connectedNodes = this.getConnectedNodes();

        for (TopologyNodeViewItem node : connectedNodes) {
            if (node.getNodeLink() == TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                connectedNodesViaCable.add(node);
            }
        }
        return connectedNodesViaCable;
    }

    /**
     * Same filter as the cable list, keeping only WLAN links.
     */
    ArrayList<TopologyNodeViewItem> getConnectedNodesViaWlan() {
        ArrayList<TopologyNodeViewItem> connectedNodesViaWlan = new ArrayList<>();
        final ArrayList<TopologyNodeViewItem> connectedNodes = this.getConnectedNodes();

        for (TopologyNodeViewItem node : connectedNodes) {
            if (node.getNodeLink() == TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                connectedNodesViaWlan.add(node);
            }
        }
        return connectedNodesViaWlan;
    }

    /**
     * Creates fresh wrappers on every call, so the cable and WLAN filters each rebuild the full
     * list before filtering.
     */
    public ArrayList<TopologyNodeViewItem> getConnectedNodes() {
        ArrayList<TopologyNodeViewItem> connectedNodes = new ArrayList<>();

        final ArrayList<NHTopologyNode> nodes = this.node.getConnectedDevices();

        for (NHTopologyNode node : nodes) {
            connectedNodes.add(new TopologyNodeViewItem(node, this.defaultItemName));
        }

        return connectedNodes;
    }

    /**
     * Both the paired and synced states count as paired; discovered and unknown do not.
     */
    public boolean isPaired() {
        return node.getPairingState() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStatePaired
                || node.getPairingState() == TopologyResponse.NHTopologyNodePairingState.NHTopologyNodePairingStateSynced;
    }

    /**
     * Covers both WLAN box models; any other device type is never reported as an unpaired WLAN
     * box.
     */
    public boolean isUnpairedWlanbox() {
        return (node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox || node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox2) && !isPaired();
    }

    /**
     * False when the node has no schedule.
     */
    public boolean isParentalControlOn() {
        return node.getSchedule() != null && node.getSchedule().isEnable();
    }

    /**
     * Changes the enabled flag on the node's schedule in place and does nothing when there is no
     * schedule; update with a new node replaces that state.
     */
    public void updateParentalControlState(boolean state) {
        if(node.getSchedule() != null) {
            node.getSchedule().setEnable(state);
        }
    }

    /**
     * Pairing states produced by getPairingState, with UNKNOWN as the fallback.
     */
    public enum TopologyNodePairingStateType {
        TOPOLOGY_NODE_PAIRING_STATE_UNKNOWN,
        TOPOLOGY_NODE_PAIRING_STATE_DISCOVERED,
        TOPOLOGY_NODE_PAIRING_STATE_PAIRED,
        TOPOLOGY_NODE_PAIRING_STATE_SYNCED
    }

    /**
     * Test signal levels produced by getNodeWlanTestSignalQuality, with UNKNOWN also standing for
     * "not available".
     */
    public enum TopologyNodeWlanTestSignalQualityType {
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK
    }

    /**
     * Signal levels produced by getNodeSignalQuality; only POOR feeds into hasConnectionIssues.
     */
    public enum TopologyNodeSignalQualityType {
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD,
        TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR
    }

    /**
     * Link kinds used by getNodeLink and by the cable and WLAN filters.
     */
    public enum TopologyNodeLinkType {
        TOPOLOGY_NODE_LINK_TYPE_UNKNOWN,
        TOPOLOGY_NODE_LINK_TYPE_ETHERNET,
        TOPOLOGY_NODE_LINK_TYPE_WLAN
    }

    /**
     * Device kinds produced by getNodeDevice, with UNKNOWN for anything unmapped.
     */
    public enum TopologyNodeDeviceType {
        TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX,
        TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2,
        TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER,
        TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX
    }
}
