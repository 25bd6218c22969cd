/*
 * Turns one TopologyNodeViewItem into the Epoxy model list of the device details screen, in a
 * fixed order. The configuration section holds the name, plus LED brightness for WLAN boxes. Then
 * come the info rows, the chain of parent nodes ending with the device, the cable and WLAN
 * children, and the unpair row. Each build restarts the mId counter, so models get sequential ids
 * that repeat across rebuilds of the same shape. The presenter, context and listeners from the
 * constructor are only forwarded to the models.
 */
package nl.symevan.homengti.internal.devicedetails;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.CableInfoModel_;
import nl.symevan.homengti.internal.devicedetails.models.CurrentNodeModel_;
import nl.symevan.homengti.internal.devicedetails.models.DeviceInfoModel_;
import nl.symevan.homengti.internal.devicedetails.models.HeaderModel_;
import nl.symevan.homengti.internal.devicedetails.models.LedBrightnessModel_;
import nl.symevan.homengti.internal.devicedetails.models.NameModel_;
import nl.symevan.homengti.internal.devicedetails.models.NoConnectedDevicesModel_;
import nl.symevan.homengti.internal.devicedetails.models.RootNodeModel_;
import nl.symevan.homengti.internal.devicedetails.models.SpacerModel_;
import nl.symevan.homengti.internal.devicedetails.models.UnpairModel_;

public class DeviceDetailsEpoxyController extends TypedEpoxyController<TopologyNodeViewItem> {

    private final Context context;
    private final DeviceDetailsPresenter deviceDetailsPresenter;
    private final View.OnClickListener onNodeClickListener;
    private final View.OnClickListener onNameClickListener;
    private final View.OnClickListener onUnpairClickListener;
    /**
     * Forwarded to the LED brightness row; it is package-private and non-final, so it can be
     * reassigned before the next build.
     */
    SeekBar.OnSeekBarChangeListener ledSeekbarListener;
    /**
     * Running model id, pre-incremented per model, so the first model of a build gets id 1.
     */
    private int mId;

    /**
     * Constructor
     *
     * @param context                The context.
     * @param deviceDetailsPresenter The presenter.
     */
    DeviceDetailsEpoxyController(Context context, DeviceDetailsPresenter deviceDetailsPresenter,View.OnClickListener onNodeClickListener, View.OnClickListener onNameClickListener, View.OnClickListener onUnpairClickListener, SeekBar.OnSeekBarChangeListener ledSeekbarListener) {
        this.context = context;
        this.deviceDetailsPresenter = deviceDetailsPresenter;
        this.onNodeClickListener = onNodeClickListener;
        this.onNameClickListener = onNameClickListener;
        this.onUnpairClickListener = onUnpairClickListener;
        this.ledSeekbarListener = ledSeekbarListener;
    }

    @Override
    protected void buildModels(TopologyNodeViewItem currentNode) {
        // Reset before the null check so ids restart on every build; a null node produces an empty
        // list.
        mId = 0;

        if (currentNode == null) {
            return;
        }

        // Configuration
        addHeader(R.string.device_details_config_header);
        addName(currentNode);
        // The slider row needs both a WLAN box device and a brightness other than
        // Integer.MAX_VALUE; otherwise the configuration section holds only the name.
        if (deviceDetailsPresenter.isWlanboxDevice() && currentNode.getWlanBoxLEDBrightness()!= Integer.MAX_VALUE) addLedBrightness(currentNode);


        // Info
        addHeader(R.string.device_details_info_header);
        addDeviceInfo(currentNode);

        // Connection
        addHeader(R.string.device_details_connection_header);
        addConnection(currentNode);

        addHeader(R.string.device_details_via_eth_header);
        // Both the cable and the WLAN section get their header even when empty; addConnectedVia
        // then adds a placeholder row.
        addConnectedVia(currentNode.getConnectedNodesViaCable());

        addHeader(R.string.device_details_via_wlan_header);
        addConnectedVia(currentNode.getConnectedNodesViaWlan());

        // Added for every non-null node, whatever its device type.
        addUnpair();
    }

    private void addUnpair() {
        new UnpairModel_()
                .id(++mId)
                .clickListener(onUnpairClickListener)
                .addTo(this);

    }

    /**
     * Used for both the cable and the WLAN lists. An empty list adds one NoConnectedDevicesModel_;
     * otherwise one CableInfoModel_ is added per node in list order. The list must not be null.
     */
    private void addConnectedVia(ArrayList<TopologyNodeViewItem> connectedNodes) {
        if (connectedNodes.isEmpty()) {
            new NoConnectedDevicesModel_()
                    .id(++mId)
                    .addTo(this);

            return;
        }
        for (int i = 0; i < connectedNodes.size(); i++) {
            TopologyNodeViewItem node = connectedNodes.get(i);
            new CableInfoModel_()
                    .id(++mId)
                    .currentNode(node)
                    .context(context)
                    .deviceDetailsPresenter(deviceDetailsPresenter)
                    .addTo(this);
        }
    }

    /**
     * Adds five rows in fixed order: IPv4, IPv6, MAC, parent name and connected port; the values
     * are passed through unchanged.
     */
    private void addDeviceInfo(TopologyNodeViewItem currentNode) {
        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.full_details_list_information_label_ip_address))
                .detailsText(currentNode.getIp())
                .addTo(this);

        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.full_details_list_information_label_ipv6))
                .detailsText(currentNode.getIpv6())
                .addTo(this);

        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.full_details_list_information_label_mac_address))
                .detailsText(currentNode.getMacAddress())
                .addTo(this);

        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.full_details_list_information_label_connected_to))
                .detailsText(currentNode.getParentName())
                .addTo(this);

        // Only an Ethernet link gets the Ethernet label; every other link type gets the WLAN
        // label.
        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(currentNode.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? context.getResources().getString(R.string.full_details_list_information_label_ethernet) : context.getResources().getString(R.string.full_details_list_information_label_wlan))
                .detailsText(currentNode.getConnectedPort(context.getResources()))
                .addTo(this);
    }

    /**
     * The first parent is drawn as a RootNodeModel_ without a click listener, and later parents as
     * clickable CurrentNodeModel_ rows. With parents [box, booster], the rows are root(box),
     * current(booster), current(device), then a spacer.
     */
    private void addConnection(TopologyNodeViewItem currentNode) {
        ArrayList<TopologyNodeViewItem> parents = currentNode.getParentsNodes();

        for (int i = 0; i < parents.size(); i++) {
            TopologyNodeViewItem parent = parents.get(i);
            if (i == 0) {
                new RootNodeModel_()
                        .id(++mId)
                        .node(parent)
                        .subTitle(getSubtitleResourceId(parent))
                        .addTo(this);

            } else {
                new CurrentNodeModel_()
                        .id(++mId)
                        .currentNode(parent)
                        .subTitle(getSubtitleResourceId(parent))
                        .onNodeClickListener(onNodeClickListener)
                        .addTo(this);
            }
        }

        // The device itself is always added, even with no parents, and uses the same click
        // listener as the parent rows.
        new CurrentNodeModel_()
                .id(++mId)
                .currentNode(currentNode)
                .subTitle(getSubtitleResourceId(currentNode))
                .onNodeClickListener(onNodeClickListener)
                .addTo(this);

        new SpacerModel_()
                .id(++mId)
                .addTo(this);
    }

    private void addName(TopologyNodeViewItem currentNode) {
        new NameModel_()
                .id(++mId)
                .name(currentNode.getNodeName())
                .onNameClickListener(onNameClickListener)
                .addTo(this);
    }

    private void addLedBrightness(TopologyNodeViewItem currentNode) {
        new LedBrightnessModel_()
                .id(++mId)
                .brightness(currentNode.getWlanBoxLEDBrightness())
                .seekbarListener(ledSeekbarListener)
                .addTo(this);
    }

    private void addHeader(int titleResourceId) {
        new HeaderModel_()
                .id(++mId)
                .title(titleResourceId)
                .addTo(this);
    }

    /**
     * WLAN box and booster map straight to their subtitle; for an Internet Box the subtitle
     * follows the client's gateway type.
     */
    private int getSubtitleResourceId(TopologyNodeViewItem node) {
        if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX)
            return R.string.wlan_test_wlan_box;

        else if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            // A gateway type not listed here leaves the switch and reaches the final return.
            switch (deviceDetailsPresenter.getNhClient().getGatewayType()) {

                case NHGatewayTypeInternetBox2:
                    return R.string.internetBox2;
                case NHGatewayTypeInternetBoxLight:
                    return R.string.internetBoxLight;
                case NHGatewayTypeInternetBoxPlus:
                    return R.string.internetBoxPlus;
                case NHGatewayTypeInternetBoxStandard:
                    return R.string.internetBoxStandard;
            }

        } else if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.string.internetBooster;
        }
        // Every other device type, and any unmatched gateway type, gets the internetBox2 subtitle.
        return R.string.internetBox2;
    }

}
