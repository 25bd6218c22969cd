/*
 * Turns a FullDeviceListViewItem into Epoxy row models, in one of two layouts chosen by the
 * grouping field. reloadData stores the grouping and a text filter, then calls setData, which has
 * Epoxy run buildModels. buildModels hands off to groupByConnectionType or groupByNetworkType;
 * each resets the shared id counter and calls section builders in a fixed order. Every section
 * passes its items through the filter helpers, then adds a header and rows, or an empty
 * placeholder when no filter is active. Row ids come from that counter, so they follow the row's
 * position in the build, and row clicks reach OnDeviceClickListener as a FullDetailsItem.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHGatewayType;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;
import nl.symevan.homengti.internal.network.HandsetsResponse;

public class FullDeviceListEpoxyController extends TypedEpoxyController<FullDeviceListViewItem> {

    /**
     * Fixed id for the no-results model, kept apart from the counter ids, which restart at 0 on
     * every build.
     */
    private static final int NO_RESULT_ID = 10_000;
    /**
     * Running model id: reset to 0 at the start of each build and increased after each header, row
     * or empty model. noResultsFound reads it to tell whether any model was added.
     */
    private int id;
    private final Resources resources;
    private final NHClient nhClient;
    private FullDeviceListGrouping grouping = FullDeviceListGrouping.GroupByConnectionType;
    /**
     * Null or empty means no filtering. Otherwise names are lowercased before the contains check,
     * so a filter with uppercase letters will not match those letters.
     */
    private String filter;
    private final Context context;
    private final FullDeviceListPresenter fullDeviceListPresenter;
    private OnDeviceClickListener onDeviceClickListener;

    FullDeviceListEpoxyController(final FullDeviceListPresenter presenter, Context context, final Resources resources, final OnDeviceClickListener onDeviceClickListener, NHClient nhClient) {
        fullDeviceListPresenter = presenter;
        this.onDeviceClickListener = onDeviceClickListener;
        this.resources = resources;
        this.context = context;
        this.nhClient = nhClient;
    }


    /**
     * Epoxy calls this after setData. A null device list adds no models at all, not even the end
     * spacer.
     */
    @Override
    protected void buildModels(@Nullable final FullDeviceListViewItem deviceList) {
        switch (grouping) {
            case GroupByConnectionType:
                groupByConnectionType(deviceList);
                break;
            case GroupByNetworkType:
                groupByNetworkType(deviceList);
                break;
        }
    }

    /**
     * Sections run in this order: internet box, DECT handsets, USB, cable, WLAN, VPN, offline. The
     * no-results check must come after all of them, because it relies on id still being 0.
     */
    private void groupByConnectionType(@Nullable final FullDeviceListViewItem deviceList) {
        // Restarting ids on each build gives a row at the same position the same id across
        // rebuilds.
        id = 0;
        if (deviceList == null) {
            return;
        }
        addInternetBoxSection(deviceList);

        addHandsetsSection(deviceList);

        addUsbSection(deviceList);

        addDevicesSection(R.string.full_device_list_cable_connection_category, deviceList.getAllEthernetDevices());

        addDevicesSection(R.string.full_device_list_wlan_connection_category, deviceList.getAllWlanDevices());

        addVpnSection(deviceList);

        addOfflineDevicesSection(deviceList);

        addNoResultsFoundIfNeeded();

        // The spacer is added last, so it always closes the list when a device list is present.
        addEndRow();
    }

    /**
     * Network grouping: network devices first, then devices per box (internet box, then each WLAN
     * box), then offline devices, followed by the same no-results check and spacer.
     */
    private void groupByNetworkType(@Nullable final FullDeviceListViewItem deviceList) {
        id = 0;
        if (deviceList == null) {
            return;
        }

        addNetworkDevicesSection(deviceList);

        addDevicesConnectedToInternetBoxSection(deviceList);

        addDevicesConnectedToWlanboxSection(deviceList);

        addOfflineDevicesSection(deviceList);

        addNoResultsFoundIfNeeded();

        addEndRow();
    }

    /**
     * Adds one section per WLAN box, titled with the box's node name. The filtered list decides
     * between rows and the empty placeholder, and addAllNodeRows applies the filter again when it
     * adds the rows.
     */
    private void addDevicesConnectedToWlanboxSection(@NonNull FullDeviceListViewItem deviceList) {
        for (TopologyNodeViewItem topologyNodeViewItem : deviceList.getAllWlanBoxDevices()) {
            String headerTitle = resources.getString(R.string.full_device_list_connected_to_category, topologyNodeViewItem.getNodeName());
            if (filterTopologyNodeList(topologyNodeViewItem.getConnectedNodes()).size() != 0) {
                addHeader(headerTitle);
                addAllNodeRows(topologyNodeViewItem.getConnectedNodes());
            } else {
                addEmptySection(headerTitle);
            }
        }
    }

    private void addDevicesConnectedToInternetBoxSection(@NonNull FullDeviceListViewItem deviceList) {
        List<HandsetViewItem> handsets = getHandsets(deviceList);
        List<USBDeviceViewItem> usbDeviceViewItems = getUsbDevices(deviceList);
        List<VPNNodeViewItem> vpnNodeViewItems = getVpnNodes(deviceList);
        // The internet box section appears when at least one of these is non-empty after
        // filtering: its connected nodes, USB devices, handsets or VPN nodes.
        if (filterTopologyNodeList(deviceList.getInternetBox().getConnectedNodes()).size() != 0 || usbDeviceViewItems.size() != 0 || handsets.size() != 0 || vpnNodeViewItems.size() != 0 ) {
            addHeader(String.format(resources.getString(R.string.full_device_list_connected_to_category), "Internet-Box"));
            // Rows are ordered handsets, then USB, then VPN, then the box's own connected nodes.
            for (HandsetViewItem handsetViewItem : handsets) {
                addHandsetRow(handsetViewItem);
            }
            for (USBDeviceViewItem usbDeviceViewItem : usbDeviceViewItems) {
                addUsbRow(usbDeviceViewItem);
            }
            for (VPNNodeViewItem vpnNodeViewItem : vpnNodeViewItems) {
                addVPNRow(vpnNodeViewItem);
            }
            addAllNodeRows(deviceList.getInternetBox().getConnectedNodes());
        } else {
            addEmptySection(String.format(resources.getString(R.string.full_device_list_connected_to_category), "Internet-Box"));
        }
    }

    @NonNull
    private List<VPNNodeViewItem> getVpnNodes(@NonNull FullDeviceListViewItem deviceList) {
        return filterVPNNodeList(deviceList.getVPNDevices());
    }

    @NonNull
    private List<USBDeviceViewItem> getUsbDevices(@NonNull FullDeviceListViewItem deviceList) {
        return filterUsbNodeList(deviceList.getUsbDevices());
    }

    /**
     * Appears when the internet box name matches the filter or any WLAN box name does.
     * filterTopologyNode returns null for a box that is filtered out.
     */
    private void addNetworkDevicesSection(@NonNull FullDeviceListViewItem deviceList) {
        TopologyNodeViewItem internetBox = filterTopologyNode(deviceList.getInternetBox());
        if (filterTopologyNodeList(deviceList.getAllWlanBoxDevices()).size() != 0 || internetBox != null) {
            addHeader(resources.getString(R.string.full_device_list_network_device_category));
            if (internetBox != null) {
                // This row's title comes from a string resource, while addInternetBoxSection uses
                // the node name. The hash code and the click target both use
                // getInternetBoxViewItem.
                final FullDeviceListRowEpoxyModel_ internetBoxRow = new FullDeviceListRowEpoxyModel_();
                internetBoxRow
                        .id(id++)
                        .deviceIconResourceId(R.drawable.ic_internetbox_type)
                        .deviceTitle(resources.getString(R.string.device_details_info_ib))
                        .deviceChevronVisible(true)
                        .deviceHashCode(deviceList.getInternetBoxViewItem().hashCode())
                        .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(deviceList.getInternetBoxViewItem())))
                        .addTo(this);
            }
            addAllNodeRows(deviceList.getAllWlanBoxDevices());
        }
    }

    private void addVpnSection(@NonNull FullDeviceListViewItem deviceList) {
        List<VPNNodeViewItem> vpnNodes = getVpnNodes(deviceList);
        if (vpnNodes.size() != 0) {
            addHeader(resources.getString(R.string.full_device_list_vpn_category));
            for (VPNNodeViewItem vpnNodeViewItem : vpnNodes) {
                addVPNRow(vpnNodeViewItem);
            }
        }
    }

    private void addDevicesSection(int titleResourceId, @NonNull List<TopologyNodeViewItem> devices) {
        if (filterTopologyNodeList(devices).size() != 0) {
            addHeader(resources.getString(titleResourceId));
            addAllNodeRows(devices);
        } else {
            addEmptySection(resources.getString(titleResourceId));
        }
    }

    private void addUsbSection(@NonNull FullDeviceListViewItem deviceList) {
        // The USB header text depends on the client's gateway type.
        String headerUsb = resources.getString(nhClient.getGatewayType() == NHGatewayType.NHGatewayTypeInternetBoxPlus ?
                                                       R.string.full_device_list_usb_category_ibplus :
                                                       R.string.full_device_list_usb_category);
        List<USBDeviceViewItem> usbDeviceViewItems = getUsbDevices(deviceList);
        if (usbDeviceViewItems.size() != 0) {
            addHeader(headerUsb);
            for (USBDeviceViewItem usbDeviceViewItem : usbDeviceViewItems) {
                addUsbRow(usbDeviceViewItem);
            }
        } else if (!isFilterActive() && deviceList.hasEmptyUsbState()) {
            addHeader(headerUsb);

            FullDeviceListUSBEmptyEpoxyModel_ model = new FullDeviceListUSBEmptyEpoxyModel_().id(id++);
            // DEVICES_EMPTY leaves the text at the model's default. APPLICATION_SWITCH_OFF gets
            // the switched-off message, and every other state gets the switched-on message.
            switch (deviceList.getUsbState()) {
                case DEVICES_EMPTY:
                    break;
                case APPLICATION_SWITCH_OFF:
                    model.text(resources.getString(R.string.full_device_list_usb_message_appswitch_off));
                    break;
                default:
                    model.text(resources.getString(R.string.full_device_list_usb_message_appswitch_on));
                    break;
            }
            model.addTo(this);
        }
    }

    /**
     * With no matching handsets this falls back to addEmptySection, which adds nothing while a
     * filter is active.
     */
    private void addHandsetsSection(@NonNull FullDeviceListViewItem deviceList) {
        final List<HandsetViewItem> handsets = getHandsets(deviceList);
        if (handsets.size() != 0) {
            addHeader(resources.getString(R.string.full_device_list_telephones_dect_category));
            for (HandsetViewItem handsetViewItem : handsets) {
                addHandsetRow(handsetViewItem);
            }
        } else {
            addEmptySection(resources.getString(R.string.full_device_list_telephones_dect_category));
        }
    }

    @NonNull
    private List<HandsetViewItem> getHandsets(@NonNull FullDeviceListViewItem deviceList) {
        return filterHandsetList(deviceList.getHandsets());
    }

    /**
     * Unlike the other sections, this one has no empty placeholder: if the box is filtered out, it
     * adds nothing.
     */
    private void addInternetBoxSection(@NonNull FullDeviceListViewItem deviceList) {
        TopologyNodeViewItem internetBox = filterTopologyNode(deviceList.getInternetBox());
        if (internetBox != null) {
            addHeader(resources.getString(R.string.full_device_list_internetbox_category));
            final FullDeviceListRowEpoxyModel_ internetBoxRow = new FullDeviceListRowEpoxyModel_();
            internetBoxRow.id(id++)
                    .deviceIconResourceId(R.drawable.ic_internetbox_type)
                    .deviceTitle(deviceList.getInternetBox().getNodeName())
                    .deviceChevronVisible(true)
                    .deviceHashCode(deviceList.getInternetBoxViewItem().hashCode())
                    .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(deviceList.getInternetBoxViewItem())))
                    .addTo(this);
        }
    }

    private boolean isFilterActive() {
        return filter != null && !filter.isEmpty();
    }

    /**
     * Grouping and filter are stored before setData, because the build that setData requests reads
     * both fields.
     */
    void reloadData(final FullDeviceListGrouping grouping, final String filter, final FullDeviceListViewItem deviceList) {
        this.grouping = grouping;
        this.filter = filter;
        setData(deviceList);
    }

    /**
     * With no filter this returns the given list itself. Otherwise it returns a new list of the
     * nodes whose lowercased name contains the filter. For example, filter "tv" keeps "Living TV",
     * because "living tv" contains "tv".
     */
    @NonNull
    private List<TopologyNodeViewItem> filterTopologyNodeList(@NonNull List<TopologyNodeViewItem> nodeList) {
        if (!isFilterActive()) {
            return nodeList;
        }
        List<TopologyNodeViewItem> result = new ArrayList<>();
        for (TopologyNodeViewItem topologyNodeViewItem : nodeList) {
            String nodeName = topologyNodeViewItem.getNodeName().toLowerCase();
            if (nodeName.contains(filter)) {
                result.add(topologyNodeViewItem);
            }
        }
        return result;
    }

    /**
     * Same pattern as filterTopologyNodeList, matched on the handset name resolved through
     * resources.
     */
    @NonNull
    private List<HandsetViewItem> filterHandsetList(@NonNull List<HandsetViewItem> handsetList) {
        if (!isFilterActive()) {
            return handsetList;
        }
        List<HandsetViewItem> result = new ArrayList<>();
        for (HandsetViewItem handsetViewItem : handsetList) {
            String handsetName = handsetViewItem.getName(resources).toLowerCase();
            if (handsetName.contains(filter)) {
                result.add(handsetViewItem);
            }
        }
        return result;
    }

    /**
     * Same pattern, matched on the VPN username.
     */
    @NonNull
    private List<VPNNodeViewItem> filterVPNNodeList(@NonNull List<VPNNodeViewItem> vpnNodeList) {
        if (!isFilterActive()) {
            return vpnNodeList;
        }
        List<VPNNodeViewItem> result = new ArrayList<>();
        for (VPNNodeViewItem vpnNodeViewItem : vpnNodeList) {
            String nodeName = vpnNodeViewItem.getVpnUsername().toLowerCase();
            if (nodeName.contains(filter)) {
                result.add(vpnNodeViewItem);
            }
        }
        return result;
    }

    /**
     * Same pattern, matched on the USB label.
     */
    @NonNull
    private List<USBDeviceViewItem> filterUsbNodeList(@NonNull List<USBDeviceViewItem> usbList) {
        if (!isFilterActive()) {
            return usbList;
        }
        List<USBDeviceViewItem> result = new ArrayList<>();
        for (USBDeviceViewItem usbDeviceViewItem : usbList) {
            String label = usbDeviceViewItem.getLabel().toLowerCase();
            if (label.contains(filter)) {
                result.add(usbDeviceViewItem);
            }
        }
        return result;
    }

    /**
     * Returns the node, or null when an active filter does not match its name. When a filter is
     * active, the node itself must be non-null.
     */
    private TopologyNodeViewItem filterTopologyNode(TopologyNodeViewItem node) {
        if (!isFilterActive()) {
            return node;
        }
        String nodeName = node.getNodeName().toLowerCase();
        if (nodeName.contains(filter)) {
            return node;
        }
        return null;
    }

    /**
     * The connection icon is shown only for active nodes linked over WLAN. The icon is still
     * resolved for other nodes but stays hidden.
     */
    private void addNodeRow(@NonNull TopologyNodeViewItem node) {
        final FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();
        deviceRow.id(id++)
                .deviceTitle(node.getNodeName())
                .deviceIconResourceId(fullDeviceListPresenter.getIconTypeResourceId(context, node))
                .deviceConnectionVisible(node.isActive() && node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN)
                .deviceConnectionResourceId(getConnectionIconResourceId(node))
                .deviceChevronVisible(true)
                .deviceHashCode(node.hashCode())
                .unpaired(node.isUnpairedWlanbox())
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(node)))
                .addTo(this);
    }

    /**
     * Offline rows carry no hash code and no connection icon, but they stay clickable.
     */
    private void addOfflineNodeRow(TopologyNodeViewItem node) {
        final FullDeviceListOfflineEpoxyModel_ deviceRow = new FullDeviceListOfflineEpoxyModel_();
        deviceRow
                .id(id++)
                .deviceTitle(node.getNodeName())
                .unpaired(node.isUnpairedWlanbox())
                .deviceIconResourceId(fullDeviceListPresenter.getIconTypeResourceId(context, node))
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(node)))
                .addTo(this);
    }

    private void addUsbRow(USBDeviceViewItem usbDeviceViewItem) {
        final FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();
        deviceRow.id(id++)
                .deviceTitle(usbDeviceViewItem.getLabel())
                .deviceIconResourceId(getUSBDeviceIconResourceId(usbDeviceViewItem))
                .deviceConnectionVisible(false)
                .deviceHashCode(usbDeviceViewItem.hashCode())
                .deviceChevronVisible(true)
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(usbDeviceViewItem)))
                .addTo(this);
    }

    private void addHandsetRow(@NonNull HandsetViewItem handsetViewItem) {
        final FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();
        deviceRow.id(id++)
                .deviceTitle(handsetViewItem.getName(resources))
                .deviceIconResourceId(handsetViewItem.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS
                        ? R.drawable.ic_phone_horn : R.drawable.ic_phone)
                .deviceConnectionVisible(false)
                .deviceChevronVisible(true)
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(handsetViewItem)))
                .deviceHashCode(handsetViewItem.hashCode())
                .addTo(this);
    }

    private void addVPNRow(VPNNodeViewItem vpnNodeViewItem) {
        final FullDeviceListRowEpoxyModel_ deviceRow = new FullDeviceListRowEpoxyModel_();
        deviceRow.id(id++)
                .deviceTitle(vpnNodeViewItem.getVpnUsername())
                .deviceIconResourceId(R.drawable.ic_vpn)
                .deviceConnectionVisible(false)
                .deviceChevronVisible(true)
                .deviceHashCode(vpnNodeViewItem.hashCode())
                .clickListener(v -> onDeviceClickListener.onDeviceClick(new FullDetailsItem(vpnNodeViewItem)))
                .addTo(this);
    }

    /**
     * id stays 0 only if no header, row or empty model was added in this build.
     */
    private boolean noResultsFound() {
        return isFilterActive() && id == 0;
    }

    /**
     * Uses the fixed NO_RESULT_ID instead of the counter, so id remains 0 afterwards.
     */
    private void addNoResultsFoundIfNeeded() {
        if (noResultsFound()) {
            final FullDeviceListEmptySearchEpoxyModel_ empty = new FullDeviceListEmptySearchEpoxyModel_();
            empty.id(NO_RESULT_ID).addTo(this);
        }
    }

    /**
     * The header is added lazily before the first row, so it appears only when at least one
     * offline row is actually added.
     */
    private void addOfflineDevicesSection(@NonNull FullDeviceListViewItem deviceList) {
        String headerTitle = resources.getString(R.string.full_device_list_not_connected_category);
        List<TopologyNodeViewItem> offlineDevices = deviceList.getOfflineDevices();

        List<TopologyNodeViewItem> filtered = filterTopologyNodeList(offlineDevices);
        if (filtered.size() > 0) {
            boolean headerAdded = false;
            for (TopologyNodeViewItem node : filtered) {
                // In network grouping, offline WLAN boxes are left out of this section; in
                // connection grouping every filtered offline node is listed.
                if(grouping==FullDeviceListGrouping.GroupByNetworkType){
                    if (node.getNodeDevice() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
                        if (!headerAdded) {
                            headerAdded = true;
                            addHeader(headerTitle);
                        }
                        addOfflineNodeRow(node);
                    }
                } else {
                    if (!headerAdded) {
                        headerAdded = true;
                        addHeader(headerTitle);
                    }
                    addOfflineNodeRow(node);
                }
            }
        }
    }


    /**
     * In connection grouping every filtered node becomes a normal row, whatever its active state.
     * In network grouping the inactive nodes are collected and appended as offline rows after the
     * loop.
     */
    private void addAllNodeRows(@NonNull List<TopologyNodeViewItem> devices) {
        List<TopologyNodeViewItem> offline = new ArrayList<>();
        List<TopologyNodeViewItem> filtered = filterTopologyNodeList(devices);
        for (TopologyNodeViewItem node : filtered) {
            // Network grouping lists inactive nodes after the active ones
            if(grouping==FullDeviceListGrouping.GroupByNetworkType){
                if(node.isActive()){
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

    /**
     * Adds the header plus an empty-state model, but only without a filter, so filtered searches
     * hide sections that have no matches.
     */
    private void addEmptySection(String headerTitle) {
        if (!isFilterActive()) {
            addHeader(headerTitle);
            FullDeviceListEmptyEpoxyModel_ emptyHeader = new FullDeviceListEmptyEpoxyModel_();
            emptyHeader.id(id++).addTo(this);
        }
    }

    /**
     * Uses the current id without incrementing it. This is the last model of the build, so that id
     * is not reused.
     */
    private void addEndRow() {
        FullDeviceListSpacerEpoxyModel_ endHeader = new FullDeviceListSpacerEpoxyModel_();
        endHeader.id(id).addTo(this);
    }

    /**
     * Every header takes the next counter id, which keeps header and row ids from colliding.
     */
    private void addHeader(String headerTitle) {
        FullDeviceListHeaderEpoxyModel_ connectedToWlanBoxHeader = new FullDeviceListHeaderEpoxyModel_();
        connectedToWlanBoxHeader.id(id++).headerTitle(headerTitle).addTo(this);
    }


    /**
     * Maps signal quality to one of four strength icons: unknown and poor share level 0, then
     * good, very good and excellent give levels 1 to 3. Any other value falls back to 0.
     */
    @DrawableRes
    private int getConnectionIconResourceId(@NonNull TopologyNodeViewItem node) {
        TopologyNodeViewItem.TopologyNodeSignalQualityType quality = node.getNodeSignalQuality();

        switch (quality) {
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
            case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                return R.drawable.ic_strenght_0;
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
     * SD cards and other USB devices have separate icons, each in a supported and an unsupported
     * variant.
     */
    @DrawableRes
    private int getUSBDeviceIconResourceId(USBDeviceViewItem usbDeviceViewItem) {
        if (usbDeviceViewItem.getType() == USBDeviceViewItem.USBDeviceType.USB_DEVICE_TYPE_SD_CARD) {
            return usbDeviceViewItem.isSupported() ? R.drawable.ic_sd_card : R.drawable.ic_sd_card_unsupported;
        }
        return usbDeviceViewItem.isSupported() ? R.drawable.ic_usb_stick : R.drawable.ic_usb_stick_unsupported;
    }

    /**
     * Receives the FullDetailsItem built from the clicked row's source item.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(final FullDetailsItem item);
    }
}
