/*
 * Builds the rows of the WLAN test list from one TopologyNodeViewItem and a LoadingState.
 * reloadData stores the state and then passes the item to setData, which leads Epoxy to run
 * buildModels; buildModels reads the stored state, so the state must be set first. buildModels
 * adds a results section, which is a header plus one test row whose look depends on the state. It
 * then adds a topology section: on success, a chain of parent nodes followed by the current
 * device; on error, one placeholder device row; while in progress, nothing. Taps go out through
 * the three listeners given to the constructor.
 */
package nl.symevan.homengti.internal.wlantest;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import nl.symevan.homengti.internal.util.DeviceUtils;
import nl.symevan.homengti.internal.wlantest.WlanTestPresenter.LoadingState;

import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN;
import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK;

public class WlanTestEpoxyController extends TypedEpoxyController<TopologyNodeViewItem> {

    /**
     * Receives the tapped node; the placeholder row in the error state passes null.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(TopologyNodeViewItem topologyNodeViewItem);
    }

    private final Context context;

    private final WlanTestPresenter wlanTestPresenter;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener buttonClickListener;
    private final OnDeviceClickListener onDeviceClickListener;

    /**
     * Read only inside buildModels. If it matches none of the three states, the list holds just
     * the empty header.
     */
    private LoadingState state;

    WlanTestEpoxyController(Context context,
                            WlanTestPresenter wlanTestPresenter,
                            View.OnClickListener linkClickListener,
                            View.OnClickListener buttonClickListener,
                            OnDeviceClickListener onDeviceClickListener) {
        this.context = context;
        this.linkClickListener = linkClickListener;
        this.buttonClickListener = buttonClickListener;
        this.onDeviceClickListener = onDeviceClickListener;
        this.wlanTestPresenter = wlanTestPresenter;
    }

    /**
     * The state is assigned before setData because the model build that setData triggers branches
     * on this field.
     */
    void reloadData(LoadingState state, TopologyNodeViewItem topologyNodeViewItem) {
        this.state = state;
        setData(topologyNodeViewItem);
    }

    @Override
    protected void buildModels(TopologyNodeViewItem data) {
        setTestResults(data);
        setTopology(data);
    }

    private void setTestResults(TopologyNodeViewItem topologyNodeViewItem) {
        // The results header has an empty title and is added in every state.
        new FullDeviceListHeaderEpoxyModel_()
                .id("headerWlanTest")
                .headerTitle("")
                .addTo(this);

        // All three branches reuse the id "test_row", so Epoxy treats them as one row across state
        // changes.
        if (state == LoadingState.IN_PROGRESS) {
            // While the test runs, the button is disabled so the test cannot be started again, and
            // a progress indicator replaces the wifi icon and link.
            new WlanTestTestEpoxyModel_()
                    .id("test_row")
                    .signalImageResourceId(R.drawable.ic_connection_no_connection)
                    .wifiImageVisible(false)
                    .progressVisible(true)
                    .linkVisible(false)
                    .titleResourceId(R.string.wlan_test_progress)
                    .buttonTitleResourceId(R.string.wlan_test_button_progress)
                    .buttonEnabled(false)
                    .addTo(this);
        } else if (state == LoadingState.END_ERROR) {
            // A failed test shows no-connection icons and no link, and its button, titled as a
            // repeat, fires buttonClickListener.
            new WlanTestTestEpoxyModel_()
                    .id("test_row")
                    .signalImageResourceId(R.drawable.ic_connection_no_connection)
                    .wifiImageResourceId(R.drawable.ic_wifi_off)
                    .wifiImageVisible(true)
                    .progressVisible(false)
                    .linkVisible(false)
                    .titleResourceId(R.string.wlan_test_no_connection)
                    .buttonTitleResourceId(R.string.wlan_test_button_repeat)
                    .clickOnButtonListener(buttonClickListener)
                    .buttonEnabled(true)
                    .addTo(this);
        } else if (state == LoadingState.END_SUCCESS) {
            // For a successful test, the signal image and title come from the node's link type and
            // signal quality. The link is hidden for an ethernet node.
            new WlanTestTestEpoxyModel_()
                    .id("test_row")
                    .signalImageResourceId(getSignalImageResourceId(topologyNodeViewItem))
                    .wifiImageResourceId(R.drawable.ic_wifi_on)
                    .wifiImageVisible(true)
                    .progressVisible(false)
                    .linkVisible(topologyNodeViewItem.getNodeLink() != TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
                    .clickOnLink(linkClickListener)
                    .titleResourceId(getTitleResourceId(topologyNodeViewItem))
                    .buttonTitleResourceId(R.string.wlan_test_button_repeat)
                    .clickOnButtonListener(buttonClickListener)
                    .buttonEnabled(true)
                    .addTo(this);
        }
    }

    private void setTopology(TopologyNodeViewItem topologyNodeViewItem) {
        if (state == LoadingState.END_SUCCESS) {
            new FullDeviceListHeaderEpoxyModel_()
                    .id("headerConnectionOverview")
                    .headerTitle(context.getResources().getString(R.string.wlan_test_connection_title))
                    .addTo(this);

            // Each parent node is drawn together with the node after it: the next parent, or the
            // current item for the last parent. This pairing is needed because a row's bottom line
            // shows the next node's link. Example: with parents [A, B] and item C, A is paired
            // with B and B with C.
            for (int index = 0; index < topologyNodeViewItem.getParentsNodes().size(); index++) {
                TopologyNodeViewItem topologyNode = topologyNodeViewItem.getParentsNodes().get(index);
                TopologyNodeViewItem nextTopologyNode = index + 1 < topologyNodeViewItem.getParentsNodes().size() ?
                        topologyNodeViewItem.getParentsNodes().get(index + 1) :
                        topologyNodeViewItem;
                setParentTopologyNode(topologyNode, nextTopologyNode);
            }

            // The current device comes after all its parents, closing the chain.
            setCurrentNode(topologyNodeViewItem);

            new WlanTestSpacerEpoxyModel_()
                    .id("end_header")
                    .addTo(this);
        } else if (state == LoadingState.END_ERROR) {
            new FullDeviceListHeaderEpoxyModel_()
                    .id("headerConnectionOverview")
                    .headerTitle(context.getResources().getString(R.string.wlan_test_connection_title))
                    .addTo(this);

            // With no topology data, one placeholder row shows this phone or tablet with the
            // weakest strength icon and no connecting lines. Its click passes null because there
            // is no node to hand over.
            new WlanTestTopologyEpoxyModel_()
                    .id("node")
                    .bottomLineVisibility(View.INVISIBLE)
                    .topLineVisibility(View.INVISIBLE)
                    .connectionSignalVisibility(View.VISIBLE)
                    .signalImageResourceId(R.drawable.ic_strenght_0)
                    .title(DeviceUtils.getName())
                    .subTitleResourceId(DeviceUtils.isTablet(context) ? R.string.wlan_test_tablet : R.string.wlan_test_phone)
                    .deviceImageResourceId(DeviceUtils.isTablet(context) ? R.drawable.ic_tablet_type : R.drawable.ic_smartphone_type)
                    .chevronEnabled(true)
                    .clickListener(v -> onDeviceClickListener.onDeviceClick(null))
                    .addTo(this);

            new WlanTestSpacerEpoxyModel_()
                    .id("end_header")
                    .addTo(this);
        } else if (state == LoadingState.IN_PROGRESS) {
            //do nothing
        }
    }

    /**
     * Rows use node names as Epoxy ids, so names must be unique across the parents and the current
     * node. The bottom line uses the next node's link: solid for ethernet, dotted otherwise, with
     * a bottom margin only in the dotted case. The top line uses this node's own link and is
     * hidden when the node has no parents, that is, at the top of the chain. The strength icon
     * shows only for WLAN links.
     */
    private void setParentTopologyNode(TopologyNodeViewItem topologyNode, TopologyNodeViewItem nextTopologyNode) {
        new WlanTestTopologyEpoxyModel_()
                .id(topologyNode.getNodeName())
                .bottomLineImageResourceId(nextTopologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
                        R.drawable.device_details_line :
                        R.drawable.device_details_dot_line)
                .bottomLineBottomMargin(nextTopologyNode.getNodeLink() != TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
                .topLineImageResourceId(topologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
                        R.drawable.device_details_line :
                        R.drawable.device_details_dot_line)
                .topLineTopMargin(topologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
                .topLineVisibility(topologyNode.getParentsNodes().size() > 0 ? View.VISIBLE : View.INVISIBLE)
                .connectionSignalVisibility(topologyNode.getNodeLink() != TOPOLOGY_NODE_LINK_TYPE_WLAN ? View.GONE : View.VISIBLE)
                .signalImageResourceId(getConnectionIconResourceId(topologyNode))
                .title(topologyNode.getNodeName())
                .subTitleResourceId(wlanTestPresenter.getSubtitleResourceId(topologyNode))
                .deviceImageResourceId(topologyNode.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX ?
                        R.drawable.ic_internetbox_type :
                        R.drawable.ic_wlanbox_type)
                .chevronEnabled(isChevronEnabled(topologyNode))
                .clickListener(v -> {
                    if (isChevronEnabled(topologyNode)) {
                        onDeviceClickListener.onDeviceClick(topologyNode);
                    }
                })
                .addTo(this);
    }

    /**
     * Draws the last row of the chain, so it has no bottom line. Its subtitle and image describe
     * this phone or tablet instead of coming from the presenter. The top-line margin applies when
     * the link is not ethernet, which is the opposite of the parent rows.
     */
    private void setCurrentNode(TopologyNodeViewItem topologyNode) {
        new WlanTestTopologyEpoxyModel_()
                .id(topologyNode.getNodeName())
                .bottomLineVisibility(View.INVISIBLE)
                .topLineImageResourceId(topologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
                        R.drawable.device_details_line :
                        R.drawable.device_details_dot_line)
                .topLineTopMargin(topologyNode.getNodeLink() != TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
                .connectionSignalVisibility(topologyNode.getNodeLink() != TOPOLOGY_NODE_LINK_TYPE_WLAN ? View.GONE : View.VISIBLE)
                .signalImageResourceId(getConnectionIconResourceId(topologyNode))
                .title(topologyNode.getNodeName())
                .subTitleResourceId(DeviceUtils.isTablet(context) ? R.string.wlan_test_tablet : R.string.wlan_test_phone)
                .deviceImageResourceId(DeviceUtils.isTablet(context) ? R.drawable.ic_tablet_type : R.drawable.ic_smartphone_type)
                .chevronEnabled(isChevronEnabled(topologyNode))
                .clickListener(v -> {
                    if (isChevronEnabled(topologyNode)) {
                        onDeviceClickListener.onDeviceClick(topologyNode);
                    }
                })
                .addTo(this);
    }

    /**
     * Maps the signal quality to a strength icon: weak gives 1 bar, good gives 2, and unknown or
     * excellent gives 3. Any other value gives 0. The quality must be non-null, because a switch
     * on a null enum throws a NullPointerException.
     */
    private int getConnectionIconResourceId(TopologyNodeViewItem topologyNode) {
        TopologyNodeWlanTestSignalQualityType wlanTestSignalQuality = topologyNode.getNodeWlanTestSignalQuality();
        switch (wlanTestSignalQuality) {
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                return R.drawable.ic_strenght_1;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                return R.drawable.ic_strenght_2;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
                return R.drawable.ic_strenght_3;
            default:
                return R.drawable.ic_strenght_0;
        }
    }

    /**
     * Ethernet returns the very-good image regardless of the recorded quality. Otherwise, weak
     * becomes poor, good stays good, and unknown or excellent becomes very good. For example, a
     * WLAN node with weak quality gets ic_connection_poor.
     */
    private int getSignalImageResourceId(TopologyNodeViewItem topologyNode) {
        if (topologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
            return R.drawable.ic_connection_very_good;
        }
        switch (topologyNode.getNodeWlanTestSignalQuality()) {
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                return R.drawable.ic_connection_poor;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                return R.drawable.ic_connection_good;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
                return R.drawable.ic_connection_very_good;
            default:
                return R.drawable.ic_connection_no_connection;
        }
    }

    /**
     * Follows the same branches as getSignalImageResourceId, so the title always agrees with the
     * image. For example, ethernet gives the excellent text.
     */
    private int getTitleResourceId(TopologyNodeViewItem topologyNode) {
        if (topologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
            return R.string.wlan_test_result_excellent;
        }
        switch (topologyNode.getNodeWlanTestSignalQuality()) {
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                return R.string.wlan_test_result_weak;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                return R.string.wlan_test_result_good;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
                return R.string.wlan_test_result_excellent;
            default:
                return R.string.wlan_test_no_connection;
        }
    }

    /**
     * True only for a WLAN node with weak quality. A WLAN node with good quality gives false, and
     * an ethernet node with weak quality also gives false.
     */
    private boolean isChevronEnabled(TopologyNodeViewItem topologyNode) {
        return topologyNode.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_WLAN
                && topologyNode.getNodeWlanTestSignalQuality() == TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK;
    }
}
