/*
 * Builds the rows of the full device list through Epoxy. reloadData stores a grouping and a search
 * filter, then hands the device data to setData, which runs buildModels. buildModels picks one of
 * two section orders, by connection type or by network type. Each section helper turns a filtered
 * slice of the data into header, row, empty-state or offline models. Every model except the
 * no-results one takes its id from the shared id counter, which each build resets to zero, so ids
 * follow the order rows are added and a zero count after all sections means nothing was shown. Row
 * taps reach the OnDeviceClickListener as FullDetailsItem values.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.Context;
import android.content.res.Resources;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.ngti.internal.RecommendationItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsItem;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class FullDeviceListEpoxyController extends TypedEpoxyController<FullDeviceListViewItem> {

    private final FullDeviceListPresenter fullDeviceListPresenter;
    private final Resources resources;
    private final Context context;
    private final NHClient nhClient;
    /**
     * Fixed id for the no-results model; it sits apart from the counter ids, which start at zero
     * each build, so it cannot clash while a build adds fewer than 10000 models.
     */
    private static final int NO_RESULT_ID = 10000;

    private OnDeviceClickListener onDeviceClickListener;
    private RecommendationCardPager.RecommendationCardListener recommendationCardListener;

    /**
     * Running model id for the current build; it is reset in each grouping method and bumped by
     * every header, row and empty model, so it also counts the models added so far.
     */
    private int id;
    /**
     * Section order read by buildModels; it is replaced on each reloadData call.
     */
    private FullDeviceListGrouping grouping = FullDeviceListGrouping.GroupByConnectionType;
    /**
     * Search text as given to reloadData; null or empty means no filtering. Names are lowercased
     * before the substring test, while the filter itself is used as stored.
     */
    private String filter;

    @Override
    protected void buildModels(FullDeviceListViewItem deviceList) {
        // Any other grouping value adds no models, leaving the list empty.
        switch (grouping) {
            case GroupByConnectionType:
                groupByConnectionType(deviceList);
                break;
            case GroupByNetworkType:
                groupByNetworkType(deviceList);
                break;
            default:
                break;
        }
    }

    private void groupByConnectionType(FullDeviceListViewItem deviceList) {
        // Reset before the null check so the counter never carries over from an earlier build; a
        // null list then yields no models at all, not even the end spacer.
        id = 0;
        if (deviceList == null) {
            return;
        }
        // Sections appear in this fixed order: Internet-Box, DECT phones, USB, cable, WLAN, VPN,
        // offline.
        addInternetBoxSection(deviceList);
        addHandsetsSection(deviceList);
        addUsbSection(deviceList);

        List<TopologyNodeViewItem> allEthernetDevices = deviceList.getAllEthernetDevices();
        addDevicesSection(R.string.deviceListCableConnectionCategory, allEthernetDevices);

        List<TopologyNodeViewItem> allWlanDevices = deviceList.getAllWlanDevices();
        addDevicesSection(R.string.deviceListWLANConnectionCategory, allWlanDevices);

        addVpnSection(deviceList);
        addOfflineDevicesSection(deviceList);
        // Must run after every section, since it reads the id counter to see whether any model was
        // added.
        addNoResultsFoundIfNeeded();
        // Added last; the spacer takes the current counter value without bumping it.
        addEndRow();
    }

    private void groupByNetworkType(FullDeviceListViewItem deviceList) {
        id = 0;
        if (deviceList == null) {
            return;
        }
        // Order here: network devices (Internet-Box and WLAN boxes), what hangs off the
        // Internet-Box, what hangs off each WLAN box, then offline devices minus WLAN boxes.
        addNetworkDevicesSection(deviceList);
        addDevicesConnectedToInternetBoxSection(deviceList);
        addDevicesConnectedToWlanboxSection(deviceList);
        addOfflineDevicesSection(deviceList);
        addNoResultsFoundIfNeeded();
        addEndRow();
    }

    /**
     * Adds one section per WLAN box, titled with that box's name, whether or not the box itself
     * matches the filter.
     */
    private void addDevicesConnectedToWlanboxSection(FullDeviceListViewItem deviceList) {
        List<TopologyNodeViewItem> wlanboxDevices = deviceList.getAllWlanBoxDevices();
        for (TopologyNodeViewItem wlanboxViewItem : wlanboxDevices) {
            String sectionHeaderTitle = resources.getString(R.string.deviceListConnectedToCategory, wlanboxViewItem.getNodeName());
            // Filtered only to choose between a populated and an empty section; addAllNodeRows
            // filters the raw list again when building the rows.
            List<TopologyNodeViewItem> devices = filterTopologyNodeList(wlanboxViewItem.getConnectedNodes());
            if (devices.size() != 0) {
                addHeader(sectionHeaderTitle);
                addAllNodeRows(wlanboxViewItem.getConnectedNodes());
            } else {
                addEmptySection(sectionHeaderTitle);
            }
        }
    }

    /**
     * One section for everything on the Internet-Box: handsets, USB devices, VPN users and
     * topology nodes, in that order. It is empty only when all four filtered lists are empty, and
     * while filtering the empty form adds nothing.
     */
    private void addDevicesConnectedToInternetBoxSection(FullDeviceListViewItem deviceList) {
        List<HandsetViewItem> handsets = getHandsets(deviceList);
        List<USBDeviceViewItem> usbDevices = getUsbDevices(deviceList);
        List<VPNNodeViewItem> vpnNodes = getVpnNodes(deviceList);

        List<TopologyNodeViewItem> devices = filterTopologyNodeList(deviceList.getInternetBox().getConnectedNodes());
        if ((devices.size() == 0) && (usbDevices.size() == 0) && (handsets.size() == 0) && (vpnNodes.size() == 0)) {
            // The box name is a fixed literal put into the resource template.
            addEmptySection(String.format(resources.getString(R.string.deviceListConnectedToCategory), "Internet-Box"));
        } else {
            addHeader(String.format(resources.getString(R.string.deviceListConnectedToCategory), "Internet-Box"));
            for (HandsetViewItem handsetViewItem : handsets) {
                addHandsetRow(handsetViewItem);
            }
            for (USBDeviceViewItem usbDeviceViewItem : usbDevices) {
                addUsbRow(usbDeviceViewItem);
            }
            for (VPNNodeViewItem vpnNodeViewItem : vpnNodes) {
                addVPNRow(vpnNodeViewItem);
            }
            addAllNodeRows(deviceList.getInternetBox().getConnectedNodes());
        }
    }

    private List<VPNNodeViewItem> getVpnNodes(FullDeviceListViewItem deviceList) {
        return filterVPNNodeList(deviceList.getVPNDevices());
    }

    private List<USBDeviceViewItem> getUsbDevices(FullDeviceListViewItem deviceList) {
        return filterUsbNodeList(deviceList.getUsbDevices());
    }

    private void addNetworkDevicesSection(FullDeviceListViewItem deviceList) {
        // Null when a filter is active and the Internet-Box name does not match it.
        TopologyNodeViewItem internetBox = filterTopologyNode(deviceList.getInternetBox());
        List<TopologyNodeViewItem> wlanboxDevices = filterTopologyNodeList(deviceList.getAllWlanBoxDevices());
        // The header shows if either the Internet-Box or any WLAN box survives the filter.
        if ((wlanboxDevices.size() != 0) || (internetBox != null)) {
            addHeader(resources.getString(R.string.deviceListNetworkDevicesCategory));

            if (internetBox != null) {
                // This row uses a fixed title string and carries no recommendation flags, unlike
                // the row built in addInternetBoxSection.
                FullDeviceListRowEpoxyModel_ ibRow = new FullDeviceListRowEpoxyModel_();
                ibRow.id(id++)
                        .deviceIconResourceId(R.drawable.ic_internetbox_type)
                        .deviceTitle(resources.getString(R.string.deviceDetailsInfoIb))
                        .deviceChevronVisible(true)
                        .deviceHashCode(deviceList.getInternetBoxViewItem().hashCode())
                        .clickListener(v -> onDeviceClickListener.onDeviceClick(
                                new FullDetailsItem(deviceList.getInternetBoxViewItem())
                        )).addTo(this);
            }

            // Passes the unfiltered list; addAllNodeRows applies the filter, and in this grouping
            // inactive WLAN boxes end up as offline rows after the active ones, which is why
            // addOfflineDevicesSection skips WLAN boxes here.
            addAllNodeRows(deviceList.getAllWlanBoxDevices());
        }
    }

    private void addVpnSection(FullDeviceListViewItem deviceList) {
        List<VPNNodeViewItem> vpnNodes = getVpnNodes(deviceList);

        // No empty state here: without VPN users the section is left out entirely.
        if (vpnNodes.size() != 0) {
            addHeader(resources.getString(R.string.deviceListVPNCategory));
            for (VPNNodeViewItem vpnNodeViewItem : vpnNodes) {
                addVPNRow(vpnNodeViewItem);
            }
        }
    }

    /**
     * This is used for both the cable and the WLAN categories. The first argument is a string
     * resource id used as the section title.
     */
    private void addDevicesSection(int titleResourceId, List<TopologyNodeViewItem> devices) {
        // The filtered size only picks the empty form; addAllNodeRows filters the list again for
        // the rows.
        if (filterTopologyNodeList(devices).size() != 0) {
            addHeader(resources.getString(titleResourceId));
            addAllNodeRows(devices);
        } else {
            addEmptySection(resources.getString(titleResourceId));
        }
    }

    private void addUsbSection(FullDeviceListViewItem deviceList) {
        // An Internet-Box Plus gateway gets its own USB section title.
        String headerUsb = resources.getString(nhClient.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus ? R.string.deviceListUSBCategoryIbPlus : R.string.deviceListUSBCategory);

        List<USBDeviceViewItem> usbDevices = getUsbDevices(deviceList);
        // Three outcomes: matching devices get a header and rows; no devices, no filter and an
        // empty USB state give a header and a message row; otherwise nothing is added.
        if (usbDevices.size() != 0) {
            addHeader(headerUsb);
            for (USBDeviceViewItem usbDeviceViewItem : usbDevices) {
                addUsbRow(usbDeviceViewItem);
            }
        } else if (!isFilterActive() && deviceList.hasEmptyUsbState()) {
            addHeader(headerUsb);
            FullDeviceListUSBEmptyEpoxyModel_ usbEmpty = new FullDeviceListUSBEmptyEpoxyModel_().id(id++);

            // DEVICES_EMPTY leaves the message text unset, APPLICATION_SWITCH_OFF gets its own
            // message, and every other state gets the switch-on message.
            switch (deviceList.getUsbState()) {
                case DEVICES_EMPTY:
                    break;
                case APPLICATION_SWITCH_OFF:
                    usbEmpty.text(resources.getString(R.string.deviceListUSBMessageAppSwitchOff));
                    break;
                default:
                    usbEmpty.text(resources.getString(R.string.deviceListUSBMessageAppSwitchOn));
                    break;
            }
            usbEmpty.addTo(this);
        }
    }

    private void addHandsetsSection(FullDeviceListViewItem deviceList) {
        List<HandsetViewItem> handsets = getHandsets(deviceList);

        // Unlike the VPN section, an empty handset list still shows a header with an empty row
        // when no filter is active.
        if (handsets.size() != 0) {
            addHeader(resources.getString(R.string.deviceListTelephonesDECTCategory));
            for (HandsetViewItem handsetViewItem : handsets) {
                addHandsetRow(handsetViewItem);
            }
        } else {
            addEmptySection(resources.getString(R.string.deviceListTelephonesDECTCategory));
        }
    }

    private List<HandsetViewItem> getHandsets(FullDeviceListViewItem deviceList) {
        return filterHandsetList(deviceList.getHandsets());
    }

    private void addInternetBoxSection(FullDeviceListViewItem deviceList) {
        // Null when a filter is active and the box name does not match, which drops the whole
        // section.
        TopologyNodeViewItem internetBox = filterTopologyNode(deviceList.getInternetBox());
        if (internetBox != null) {
            addHeader(resources.getString(R.string.deviceListInternetBoxCategory));
            FullDeviceListRowEpoxyModel_ internetBoxRow = new FullDeviceListRowEpoxyModel_();
            internetBoxRow.id(id++)
                    .deviceIconResourceId(R.drawable.ic_internetbox_type)
                    .deviceTitle(deviceList.getInternetBox().getNodeName())
                    .deviceChevronVisible(true)
                    .recommendationsAvailable(internetBox.getRecommendations().size() > 0)
                    .recommendationDrawableId(R.drawable.icon_home_exclamation_mark_padded)
                    .recommendationColorResourceId(AppHolder.getColor(R.color.interaction_orange))
                    .deviceHashCode(deviceList.getInternetBoxViewItem().hashCode())
                    .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(
                            deviceList.getInternetBoxViewItem(),
                            new RecommendationItem(internetBox.getRecommendations())
                    ))).addTo(this);
        }
    }

    private boolean isFilterActive() {
        // Both null and empty text count as no filter.
        return filter != null && !filter.isEmpty();
    }

    /**
     * Grouping and filter must be set before setData, because setData triggers a model build that
     * reads both.
     */
    void reloadData(FullDeviceListGrouping grouping, String filter, FullDeviceListViewItem deviceList) {
        this.grouping = grouping;
        this.filter = filter;
        setData(deviceList);
    }

    /**
     * Without a filter the input list itself is returned, not a copy; with one, a new list keeps
     * the nodes whose lowercased name contains the filter. Example: filter "tv" keeps "Living TV"
     * (lowercased "living tv") and drops "Laptop".
     */
    private List<TopologyNodeViewItem> filterTopologyNodeList(List<TopologyNodeViewItem> nodeList) {
        if (!isFilterActive()) {
            return nodeList;
        }
        List<TopologyNodeViewItem> result = new ArrayList<>();
        for (TopologyNodeViewItem topologyNodeViewItem : nodeList) {
            if (topologyNodeViewItem.getNodeName().toLowerCase().contains(filter)) {
                result.add(topologyNodeViewItem);
            }
        }
        return result;
    }

    /**
     * Same pattern as filterTopologyNodeList, matching on the handset name resolved from
     * resources.
     */
    private List<HandsetViewItem> filterHandsetList(List<HandsetViewItem> handsetList) {
        if (!isFilterActive()) {
            return handsetList;
        }
        List<HandsetViewItem> result = new ArrayList<>();
        for (HandsetViewItem handsetViewItem : handsetList) {
            if (handsetViewItem.getName(resources).toLowerCase().contains(filter)) {
                result.add(handsetViewItem);
            }
        }
        return result;
    }

    /**
     * Matches on the VPN username.
     */
    private List<VPNNodeViewItem> filterVPNNodeList(List<VPNNodeViewItem> vpnNodeList) {
        if (!isFilterActive()) {
            return vpnNodeList;
        }
        List<VPNNodeViewItem> result = new ArrayList<>();
        for (VPNNodeViewItem vpnNodeViewItem : vpnNodeList) {
            if (vpnNodeViewItem.getVpnUsername().toLowerCase().contains(filter)) {
                result.add(vpnNodeViewItem);
            }
        }
        return result;
    }

    /**
     * Matches on the USB device label.
     */
    private List<USBDeviceViewItem> filterUsbNodeList(List<USBDeviceViewItem> usbList) {
        if (!isFilterActive()) {
            return usbList;
        }
        List<USBDeviceViewItem> result = new ArrayList<>();
        for (USBDeviceViewItem usbDeviceViewItem : usbList) {
            if (usbDeviceViewItem.getLabel().toLowerCase().contains(filter)) {
                result.add(usbDeviceViewItem);
            }
        }
        return result;
    }

    /**
     * Single-node form of the list filters: returns the node when there is no filter or its
     * lowercased name contains the filter, and null otherwise.
     */
    private TopologyNodeViewItem filterTopologyNode(TopologyNodeViewItem node) {
        if (!isFilterActive()) {
            return node;
        }
        if (node.getNodeName().toLowerCase().contains(filter)) {
            return node;
        }
        return null;
    }

    /**
     * Regular online row; the recommendation colour is the stripe colour of the first
     * recommendation, or 0 when there are none.
     */
    private void addNodeRow(TopologyNodeViewItem node) {
        FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();

        // The connection icon is visible only for active nodes on a WLAN link, though its drawable
        // is set for every node.
        deviceRow.id(id++)
                .deviceTitle(node.getNodeName())
                .deviceIconResourceId(fullDeviceListPresenter.getIconTypeResourceId(context, node))
                .deviceChevronVisible(true)
                .recommendationsAvailable(node.getRecommendations().size() > 0)
                .recommendationDrawableId(R.drawable.icon_home_info)
                .recommendationColorResourceId(node.getRecommendationCount() > 0 ? RVRecommendationCard.getStripeColor(node.getRecommendations().get(0)) : 0)
                .deviceConnectionVisible((node.isActive()) && (node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN))
                .deviceConnectionResourceId(getConnectionIconResourceId(node))
                .deviceHashCode(node.hashCode())
                .unpaired(node.isUnpairedWlanbox())
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(
                        node,
                        new RecommendationItem(node.getRecommendations())
                )))
                .addTo(this);
    }

    /**
     * Row for inactive nodes with title, icon and unpaired flag only; a tap opens details without
     * recommendations.
     */
    private void addOfflineNodeRow(TopologyNodeViewItem node) {
        FullDeviceListOfflineEpoxyModel_ deviceRow = new FullDeviceListOfflineEpoxyModel_();

        deviceRow.id(id++)
                .deviceTitle(node.getNodeName())
                .unpaired(node.isUnpairedWlanbox())
                .deviceIconResourceId(fullDeviceListPresenter.getIconTypeResourceId(context, node))
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(node))).addTo(this);
    }

    /**
     * USB, handset and VPN rows hide the connection icon and carry no recommendations.
     */
    private void addUsbRow(USBDeviceViewItem usbDeviceViewItem) {
        FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();

        deviceRow.id(id++)
                .deviceTitle(usbDeviceViewItem.getLabel())
                .deviceIconResourceId(getUSBDeviceIconResourceId(usbDeviceViewItem))
                .deviceConnectionVisible(false)
                .deviceHashCode(usbDeviceViewItem.hashCode())
                .deviceChevronVisible(true)
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(usbDeviceViewItem))).addTo(this);
    }

    private void addHandsetRow(HandsetViewItem handsetViewItem) {
        FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();

        // FXS endpoints get ic_phone_horn; every other endpoint type gets ic_telephony_dect.
        deviceRow.id(id++)
                .deviceTitle(handsetViewItem.getName(resources))
                .deviceIconResourceId(handsetViewItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS ? R.drawable.ic_phone_horn : R.drawable.ic_telephony_dect)
                .deviceConnectionVisible(false)
                .deviceChevronVisible(true)
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(handsetViewItem)))
                .deviceHashCode(handsetViewItem.hashCode()).addTo(this);
    }

    private void addVPNRow(VPNNodeViewItem vpnNodeViewItem) {
        FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();

        deviceRow.id(id++)
                .deviceTitle(vpnNodeViewItem.getVpnUsername())
                .deviceIconResourceId(R.drawable.ic_vpn)
                .deviceConnectionVisible(false)
                .deviceChevronVisible(true)
                .deviceHashCode(vpnNodeViewItem.hashCode())
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(vpnNodeViewItem)))
                .addTo(this);
    }

    private boolean noResultsFound() {
        // True only when a filter is active and no section added a model. Sections skip empty
        // placeholders while filtering, so a filter that matches nothing leaves the counter at 0.
        // Example: filter "xyz" with no matches adds no header or row, id stays 0, and the
        // no-results model is added.
        return isFilterActive() && id == 0;
    }

    private void addNoResultsFoundIfNeeded() {
        if (noResultsFound()) {
            new FullDeviceListEmptySearchEpoxyModel_()
                    .id(NO_RESULT_ID)
                    .addTo(this);
        }
    }

    private void addOfflineDevicesSection(FullDeviceListViewItem deviceList) {
        String sectionHeaderTitle = resources.getString(R.string.deviceListNotConnectedCategory);
        List<TopologyNodeViewItem> offlineDevicesList = deviceList.getOfflineDevices();
        List<TopologyNodeViewItem> devices = filterTopologyNodeList(offlineDevicesList);
        if (devices.size() > 0) {
            // The header is added lazily, so if every offline device is skipped no empty header
            // appears.
            boolean headerAdded = false;
            for (TopologyNodeViewItem node : devices) {
                // In network grouping WLAN boxes are skipped because addNetworkDevicesSection
                // already lists the inactive ones as offline rows.
                if ((grouping == FullDeviceListGrouping.GroupByNetworkType) && ((node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) || (node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2))) {
                    continue;
                }
                if (!headerAdded) {
                    headerAdded = true;
                    addHeader(sectionHeaderTitle);
                }
                addOfflineNodeRow(node);
            }
        }
    }

    /**
     * In network grouping, active nodes come first and inactive ones are collected and appended as
     * offline rows; in connection grouping every node gets a normal row whatever its state.
     */
    private void addAllNodeRows(List<TopologyNodeViewItem> devices) {
        List<TopologyNodeViewItem> offline = new ArrayList<>();
        List<TopologyNodeViewItem> filtered = filterTopologyNodeList(devices);
        for (TopologyNodeViewItem node : filtered) {
            if (grouping == FullDeviceListGrouping.GroupByNetworkType) {
                if (node.isActive()) {
                    addNodeRow(node);
                } else {
                    offline.add(node);
                }
            } else {
                addNodeRow(node);
            }
        }
        for (TopologyNodeViewItem node : offline) {
            addOfflineNodeRow(node);
        }
    }

    private void addEmptySection(String sectionHeaderTitle) {
        // While filtering, empty sections are hidden entirely so only matches remain on screen.
        if (!isFilterActive()) {
            addHeader(sectionHeaderTitle);
            FullDeviceListEmptyEpoxyModel_ emptyHeader = new FullDeviceListEmptyEpoxyModel_();
            emptyHeader.id(id++).addTo(this);
        }
    }

    private void addEndRow() {
        FullDeviceListSpacerEpoxyModel_ endHeader = new FullDeviceListSpacerEpoxyModel_();
        // Uses id without incrementing, since the counter is not read again in this build.
        endHeader.id(id).addTo(this);
    }

    private void addHeader(String sectionHeaderTitle) {
        FullDeviceListHeaderEpoxyModel_ connectedToWlanBoxHeader = new FullDeviceListHeaderEpoxyModel_();
        connectedToWlanBoxHeader.id(id++).headerTitle(sectionHeaderTitle).addTo(this);
    }

    private int getConnectionIconResourceId(TopologyNodeViewItem node) {
        TopologyNodeViewItem.TopologyNodeSignalQualityType signalQuality = node.getNodeSignalQuality();

        // GOOD maps to ic_strenght_1, VERY_GOOD to 2 and EXCELLENT to 3, and any other value falls
        // back to ic_strenght_0; a null quality makes this switch throw NullPointerException.
        switch (signalQuality) {
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                return R.drawable.ic_strenght_1;
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                return R.drawable.ic_strenght_2;
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                return R.drawable.ic_strenght_3;
            default:
                return R.drawable.ic_strenght_0;
        }
    }

    /**
     * SD cards pick the supported or unsupported card icon; USB_DEVICE_TYPE_STICK always gets the
     * stick icon; any other type gets the stick icon when supported and the unsupported stick icon
     * otherwise.
     */
    private int getUSBDeviceIconResourceId(USBDeviceViewItem usbDeviceViewItem) {
        if (usbDeviceViewItem.getType() == USBDeviceViewItem.USBDeviceType.USB_DEVICE_TYPE_SD_CARD) {
            return usbDeviceViewItem.isSupported() ?
                    R.drawable.ic_sd_card :
                    R.drawable.ic_sd_card_unsupported;
        } else {
            return usbDeviceViewItem.getType() == USBDeviceViewItem.USBDeviceType.USB_DEVICE_TYPE_STICK ?
                    R.drawable.ic_usb_stick :
                    usbDeviceViewItem.isSupported() ?
                            R.drawable.ic_usb_stick :
                            R.drawable.ic_usb_stick_unsupported;
        }
    }

    /**
     * Stores the collaborators; the gateway client is read on each build to pick the USB section
     * title.
     */
    FullDeviceListEpoxyController(FullDeviceListPresenter fullDeviceListPresenter,
                                  Context context,
                                  Resources resources,
                                  OnDeviceClickListener onDeviceClickListener,
                                  RecommendationCardPager.RecommendationCardListener recommendationCardListener,
                                  NHClient nhClient) {
        this.fullDeviceListPresenter = fullDeviceListPresenter;
        this.onDeviceClickListener = onDeviceClickListener;
        this.recommendationCardListener = recommendationCardListener;
        this.resources = resources;
        this.context = context;
        this.nhClient = nhClient;
    }

    /**
     * Receives the details item built for the tapped row.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(FullDetailsItem item);
    }

}
