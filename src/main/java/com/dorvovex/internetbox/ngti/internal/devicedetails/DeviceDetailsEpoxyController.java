/*
 * Epoxy controller that turns one TopologyNodeViewItem into the rows of the device details list.
 * buildModels runs each time data is set and adds rows in a fixed order: a configuration section
 * (name, optional LED brightness), device information, the chain of parent nodes leading to the
 * device, devices reached by cable and by WLAN, and an unpair row. Click and seekbar listeners
 * come from the constructor and are attached to rows unchanged. The presenter answers device-type
 * questions and supplies the gateway type for subtitles, and the counter mId gives every row its
 * Epoxy id.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BrightnessToProgressStepsConverter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CableInfoModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CurrentNodeModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DeviceInfoModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.HeaderModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NameModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NoConnectedDevicesModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.RootNodeModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.SpacerModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.UnpairModel_;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

import java.util.ArrayList;
import java.util.Arrays;

public class DeviceDetailsEpoxyController extends TypedEpoxyController<TopologyNodeViewItem> {

    private final Context context;
    private final View.OnClickListener onNodeClickListener;
    private final View.OnClickListener onNameClickListener;
    private final View.OnClickListener onUnpairClickListener;
    private final LedBrightnessSeekBarChangeListener ledSeekbarListener;
    private final DeviceDetailsPresenter deviceDetailsPresenter;
    /**
     * Row id counter, reset to 0 at the start of every build so the same node yields the same ids
     * 1, 2, 3 and so on at each rebuild; Epoxy matches rows across builds by these ids.
     */
    private int mId;

    DeviceDetailsEpoxyController(Context context,
                                 DeviceDetailsPresenter deviceDetailsPresenter,
                                 View.OnClickListener onNodeClickListener,
                                 View.OnClickListener onNameClickListener,
                                 View.OnClickListener onUnpairClickListener,
                                 LedBrightnessSeekBarChangeListener ledSeekbarListener) {
        this.context = context;
        this.deviceDetailsPresenter = deviceDetailsPresenter;
        this.onNodeClickListener = onNodeClickListener;
        this.onNameClickListener = onNameClickListener;
        this.onUnpairClickListener = onUnpairClickListener;
        this.ledSeekbarListener = ledSeekbarListener;
    }

    @Override
    protected void buildModels(TopologyNodeViewItem currentNode) {
        // Reset comes before the null check, so an empty build also starts from 0; a null node
        // adds no rows and leaves the list empty.
        mId = 0;
        if (currentNode == null)
            return;

        addHeader(R.string.deviceDetailsConfigHeader);
        addName(currentNode);

        // The LED row appears only when the value differs from Integer.MAX_VALUE and the presenter
        // reports a WLAN box 1 or 2 device; both checks must pass.
        int ledBrightness = currentNode.getWlanBoxLEDBrightness();
        if (ledBrightness != Integer.MAX_VALUE &&
                (deviceDetailsPresenter.isWlanbox1Device() || deviceDetailsPresenter.isWlanbox2Device())) {
            addLedBrightness(ledBrightness);
        }

        addHeader(R.string.DeviceInformationTitle);
        addDeviceInfo(currentNode);

        addHeader(R.string.topologyNodeDetailsConnectionHeader);
        addConnection(currentNode);

        // Each connection type gets its own header even when it has no devices, in which case
        // addConnectedVia shows a placeholder row.
        addHeader(R.string.topologyNodeDetailsDevicesViaEthernet);
        addConnectedVia(currentNode.getConnectedNodesViaCable());
        addHeader(R.string.topologyNodeDetailsDevicesViaWLAN);
        addConnectedVia(currentNode.getConnectedNodesViaWlan());

        addUnpair();
    }

    private void addUnpair() {
        new UnpairModel_()
                .id(++mId)
                .clickListener(onUnpairClickListener)
                .addTo(this);
    }

    /**
     * An empty list yields a single NoConnectedDevicesModel_ row; otherwise there is one
     * CableInfoModel_ per node in list order, each taking a new id.
     */
    private void addConnectedVia(ArrayList<TopologyNodeViewItem> nodeList) {
        if (nodeList.isEmpty())
            new com.dorvovex.internetbox.ngti.internal.devicedetails.models.NoConnectedDevicesModel_()
                    .id(++mId)
                    .addTo(this);
        else for (int i = 0; i < nodeList.size(); i++) {
            TopologyNodeViewItem currentNode = nodeList.get(i);
            new CableInfoModel_()
                    .id(++mId)
                    .currentNode(currentNode)
                    .context(context)
                    .deviceDetailsPresenter(deviceDetailsPresenter)
                    .addTo(this);
        }
    }

    /**
     * Adds five label/value rows in fixed order: IPv4, IPv6, MAC, parent name, and the port.
     */
    private void addDeviceInfo(TopologyNodeViewItem currentNode) {
        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.deviceDetailsInformationLabelIPAddress))
                .detailsText(currentNode.getIp())
                .addTo(this);

        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.device_details_IPv6))
                .detailsText(currentNode.getIpv6())
                .addTo(this);

        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.deviceDetailsInformationLabelMacAddress))
                .detailsText(currentNode.getMacAddress())
                .addTo(this);

        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(context.getResources().getString(R.string.deviceDetailsInformationLabelConnectedTo))
                .detailsText(currentNode.getParentName())
                .addTo(this);

        // The port label reads Ethernet only for an Ethernet link; any other link type is labelled
        // WLAN.
        new DeviceInfoModel_()
                .id(++mId)
                .detailsTitle(currentNode.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
                        context.getResources().getString(R.string.deviceDetailsInformationLabelEthernet) :
                        context.getResources().getString(R.string.deviceDetailsInformationLabelWlan))
                .detailsText(currentNode.getConnectedPort(context.getResources()))
                .addTo(this);

    }

    /**
     * Renders the path from the root to this device. Index 0 of parentsList becomes a
     * RootNodeModel_ with no click listener, later parents become clickable CurrentNodeModel_
     * rows, then the device itself is added and a spacer closes the section. For parents [A, B]
     * the rows are Root(A), Current(B), Current(device), Spacer; with no parents only the device
     * and the spacer appear.
     */
    private void addConnection(TopologyNodeViewItem currentNode) {
        ArrayList<TopologyNodeViewItem> parentsList = currentNode.getParentsNodes();
        for (int i = 0; i < parentsList.size(); i++) {
            TopologyNodeViewItem node = parentsList.get(i);
            if ( i == 0 )
                new com.dorvovex.internetbox.ngti.internal.devicedetails.models.RootNodeModel_()
                        .id(++mId)
                        .node(node)
                        .subTitle(getSubtitleResourceId(node))
                        .addTo(this);
            else
                new com.dorvovex.internetbox.ngti.internal.devicedetails.models.CurrentNodeModel_()
                        .id(++mId)
                        .currentNode(node)
                        .subTitle(getSubtitleResourceId(node))
                        .onNodeClickListener(onNodeClickListener)
                        .addTo(this);
        }
        new CurrentNodeModel_()
                .id(++mId)
                .currentNode(currentNode)
                .subTitle(getSubtitleResourceId(currentNode))
                .onNodeClickListener(onNodeClickListener)
                .addTo(this);

        new com.dorvovex.internetbox.ngti.internal.devicedetails.models.SpacerModel_()
                .id(++mId)
                .addTo(this);
    }

    private void addName(TopologyNodeViewItem currentNode) {
        new com.dorvovex.internetbox.ngti.internal.devicedetails.models.NameModel_()
                .id(++mId)
                .name(currentNode.getNodeName())
                .onNameClickListener(onNameClickListener)
                .addTo(this);
    }

    /**
     * The seekbar has 5 steps, mapped to brightness values by the anonymous converter; isLastInRow
     * is fixed to false.
     */
    private void addLedBrightness(int ledBrightness) {
        new com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel_()
                .id(++mId)
                .title(context.getResources().getString(R.string.deviceDetailsInformationLEDsBrightness))
                .isLastInRow(false)
                .brightness(ledBrightness)
                .stepsCount(5)
                .converter(new BrightnessToProgressStepsConverter() {
                    // Must stay sorted ascending because brightnessToStep relies on
                    // Arrays.binarySearch; stepToBrightness accepts only steps 0 to 4.
                    int[] brightnessSteps = {0, 30, 70, 100, 130};
                    @Override
                    public int stepToBrightness(int step) {
                        return brightnessSteps[step];
                    }

                    @Override
                    public int brightnessToStep(int brightness) {
                        int i = Arrays.binarySearch(brightnessSteps, brightness);
                        // An exact hit returns its index. Otherwise binarySearch returns
                        // -(insertionPoint)-1, and -i-2 equals insertionPoint-1, the largest step
                        // below the value. Example: 50 gives -3, then step 1 (30); 200 gives step
                        // 4 (130); a negative brightness gives -1.
                        return i >= 0 ? i : -i - 2;
                    }
                })
                .seekbarListener(ledSeekbarListener)
                .addTo(this);
    }

    private void addHeader(int hedearTitle) {
        new HeaderModel_()
                .id(++mId)
                .title(hedearTitle)
                .addTo(this);
    }

    /**
     * Picks the subtitle string by node device type. The internet box asks the presenter's
     * NHClient for its gateway type resource, and any type not listed, null included, falls back
     * to InternetBox2.
     */
    private int getSubtitleResourceId(TopologyNodeViewItem node) {
        if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.wlanTestWLANBox;
        } else if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
            return R.string.deviceDetailsWlanBox2;
        } else if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            return deviceDetailsPresenter.getNhClient().getGatewayType().getResourceId();
        } else if (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.string.internetBooster;
        } else {
            return R.string.InternetBox2;
        }
    }

}
