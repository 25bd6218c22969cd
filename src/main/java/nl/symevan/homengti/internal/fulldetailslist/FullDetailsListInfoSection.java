package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListUSBStorageEpoxyModel_;
import nl.symevan.homengti.internal.fulldevicelist.HandsetViewItem;
import nl.symevan.homengti.internal.fulldevicelist.InternetBoxViewItem;
import nl.symevan.homengti.internal.fulldevicelist.USBDeviceViewItem;
import nl.symevan.homengti.internal.network.HandsetsResponse.NHHandsetEndpointType;

import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER;
import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX;
import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
import static nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET;
import static nl.symevan.homengti.internal.fulldevicelist.InternetBoxViewItem.InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON;
import static nl.symevan.homengti.internal.fulldevicelist.InternetBoxViewItem.InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;

/**
 * Builds the "information" part of the full details list as Epoxy models added to the controller;
 * each row gets a string id "infoSection" plus a running counter.
 */
public class FullDetailsListInfoSection {

    private int id = 0;

    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    private final NHClient nhClient;
    private final CompoundButton.OnCheckedChangeListener ibLedClickListener;

    /*package*/ FullDetailsListInfoSection(
            @NonNull FullDetailsListEpoxyController controller,
            @NonNull Resources resources,
            @NonNull NHClient nhClient,
            @NonNull CompoundButton.OnCheckedChangeListener ibLedClickListener) {
        this.controller = controller;
        this.resources = resources;
        this.nhClient = nhClient;
        this.ibLedClickListener = ibLedClickListener;
    }

    /**
     * This is the main section to add the device information to the list
     */
    /*package*/ void addSection(FullDetailsItem fullDetailsItem) {
        // The counter restarts on every build so the same rows get the same ids each time, e.g.
        // header "infoSection0", first row "infoSection1"; without the reset ids would grow on
        // each rebuild and Epoxy would treat every row as new.
        id = 0;
        // information header
        addHeader(R.string.full_details_list_information_header);

        // Only the first non-null source is shown, checked in this order: device, VPN node, USB,
        // handset, internet box. If all are null only the header is added.
        if (fullDetailsItem.getDevice() != null) {
            if (fullDetailsItem.getDevice().isActive()) {
                addOnlineDevice(fullDetailsItem);
            } else {
                addOfflineDevice(fullDetailsItem);
            }
        } else if (fullDetailsItem.getVpnNodeViewItem() != null) {
            addUsername(fullDetailsItem.getVpnNodeViewItem().getVpnUsername());
            addInternalIp(fullDetailsItem.getVpnNodeViewItem().getVpnIp());
        } else if (fullDetailsItem.getUsbDeviceViewItem() != null) {
            addUsbRows(fullDetailsItem);
        } else if (fullDetailsItem.getHandsetViewItem() != null) {
            addHandsetRows(fullDetailsItem);
        } else if (fullDetailsItem.getIbViewItem() != null) {
            addIBType();
            addInternalIp(fullDetailsItem.getIbViewItem().getInternalIp());
            addExternalIp(fullDetailsItem.getIbViewItem());
            // Boxes that do not support the LED get no switch row at all, rather than a disabled
            // one.
            if (fullDetailsItem.getIbViewItem().getLedStatus() != INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED) {
                addLedStatus(fullDetailsItem.getIbViewItem().getLedStatus());
            }
        }
    }

    /**
     * * This method adds information about the node for the online situation: device type, ip, ipv6, mac, connected to, port
     */
    private void addOnlineDevice(FullDetailsItem fullDetailsItem) {
        // Only these three node types get a device type row; other devices start directly with the
        // IP row.
        if (fullDetailsItem.getDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX
                || fullDetailsItem.getDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER
                || fullDetailsItem.getDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceType(fullDetailsItem.getDevice());
        }
        addInternalIp(fullDetailsItem.getDevice().getIp());
        addIpV6(fullDetailsItem.getDevice());
        addMacAddress(fullDetailsItem.getDevice());
        addConnectedTo(fullDetailsItem.getDevice());
        addPort(fullDetailsItem.getDevice());
    }

    /**
     * This method adds information about the node for the offline situation: device type, mac & last seen
     */
    private void addOfflineDevice(FullDetailsItem fullDetailsItem) {
        // Offline devices show no IP, IPv6, connection or port, only type, last seen and MAC.
        if (fullDetailsItem.getDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX
                || fullDetailsItem.getDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER
                || fullDetailsItem.getDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceType(fullDetailsItem.getDevice());
        }
        addLastSeen(fullDetailsItem.getDevice());
        addMacAddress(fullDetailsItem.getDevice());
    }

    /**
     * This method adds information about the handset : device type, name, number external & internal
     */
    private void addHandsetRows(FullDetailsItem fullDetailsItem) {
        HandsetViewItem item = fullDetailsItem.getHandsetViewItem();
        // Handsets of any other endpoint type get no type or name row, only the two number rows.
        if (item.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
            addDeviceType(resources.getString(R.string.telephone));
        } else if (item.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
            addName(item.getName(resources));
            addDeviceType(resources.getString(R.string.dectDevice));
        }

        addRowTitleText(resources.getString(R.string.full_details_list_information_label_external_number), item.getExternalPhoneNumber());
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_internal_number), item.getInternalPhoneNumber());
    }

    /**
     * This method add the device type row
     */
    private void addDeviceType(String deviceType) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_device_type), deviceType);
    }

    /**
     * This method adds information about USB : label, device type & mass storage section
     */
    private void addUsbRows(FullDetailsItem fullDetailsItem) {
        USBDeviceViewItem usbItem = fullDetailsItem.getUsbDeviceViewItem();
        addName(usbItem.getLabel());
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_device_type), usbItem.getDisplayableDeviceType(resources));
        // The storage row is added only for supported devices, so unsupported USB devices show
        // just name and type.
        if (usbItem.isSupported()) {
            new FullDeviceListUSBStorageEpoxyModel_()
                    .id(getId(id++))
                    .total(usbItem.getCapacity(resources))
                    .used(usbItem.getUsedSpace(resources))
                    .available(usbItem.getFreeSpace(resources))
                    .progress((int) usbItem.getUsedSpacePercentage())

                    .addTo(controller);
        }
    }

    /**
     * this method add the row in the view to fill the FullDetailsListInfoEpoxyModel_.
     */
    private void addRowTitleText(String detailsTitle, String detailsText) {
        new FullDetailsListInfoEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(detailsTitle)
                .detailsText(detailsText)
                .addTo(controller);
    }

    /**
     * Ids must stay unique within the controller, so the prefix keeps this section's ids apart
     * from ids used elsewhere in the list.
     */
    private String getId(int id) {
        return "infoSection" + id;
    }

    /**
     * this method add the header in the view to fill the FullDeviceListHeaderEpoxyModel_.
     */
    private void addHeader(int headerTitleId) {
        new FullDeviceListHeaderEpoxyModel_()
                .id(getId(id++))
                .headerTitle(resources.getString(headerTitleId))
                .addTo(controller);
    }

    /**
     * This method add the device type icon & type in the view to fill the DeviceTypeHeaderEpoxyModel.
     */
    private void addDeviceType(TopologyNodeViewItem deviceType) {
        // A result of 0 means no picture exists for this type; the type is then shown as a plain
        // text row instead of a header with an image.
        int imageResourceId = getImageResourceId(deviceType);

        if (imageResourceId != 0) {
            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                    .id(getId(id++))
                    .detailsImage(imageResourceId)
                    .detailsText(resources.getString(getSubtitleResourceId(deviceType)))
                    .addTo(controller);
        } else {
            addDeviceType(resources.getString(getSubtitleResourceId(deviceType)));
        }
    }

    /**
     * This method add the internal ip address row
     */
    private void addInternalIp(String internalIp) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_ip_address), internalIp);
    }

    /**
     * This method add the connected to row in the view to fill the FullDetailsListInfoTruncEpoxyModel.
     */
    private void addConnectedTo(TopologyNodeViewItem nodeViewItem) {
        // Uses the truncating model so a long parent name stays on one line with an ellipsis.
        new FullDetailsListInfoTruncEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(R.string.full_details_list_information_label_connected_to))
                .detailsText(nodeViewItem.getParentName())
                .addTo(controller);
    }

    /**
     * This method add a row with the mac address
     */
    private void addMacAddress(TopologyNodeViewItem nodeViewItem) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_mac_address), nodeViewItem.getMacAddress());
    }

    /**
     * This method adds a row with the IPV6 address
     */
    private void addIpV6(TopologyNodeViewItem nodeViewItem) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_ipv6), nodeViewItem.getIpv6());
    }

    /**
     * This method add the port row, ethernet or wlan
     */
    private void addPort(TopologyNodeViewItem nodeViewItem) {
        // The title depends on the link: ethernet links get the ethernet label, every other link
        // type gets the WLAN label.
        addRowTitleText(nodeViewItem.getNodeLink() == TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? resources.getString(R.string.full_details_list_information_label_ethernet)
                : resources.getString(R.string.full_details_list_information_label_wlan), nodeViewItem.getConnectedPort(resources));
    }

    /**
     * This method add the user name
     */
    private void addUsername(String username) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_username), username);
    }

    /**
     * This method add the device name
     */
    private void addName(String name) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_name), name);
    }

    /**
     * This method add the internet box type row in the view to fill the DeviceTypeHeaderEpoxyModel.
     */

    private void addIBType() {
        // Same 0 rule as for topology nodes: with no picture for the gateway type the type is
        // shown as a text row.
        int imageResourceId = getIBDeviceTypeImageResourceId();

        if (imageResourceId != 0) {
            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                    .id(getId(id++))
                    .detailsImage(imageResourceId)
                    .detailsText(resources.getString(getIBDeviceTypeResourceId()))
                    .addTo(controller);
        } else {
            addDeviceType(resources.getString(getIBDeviceTypeResourceId()));
        }
    }

    /**
     * This method add external ip row
     */
    private void addExternalIp(InternetBoxViewItem ibViewItem) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_external_ip), ibViewItem.getExternalIp());
    }

    /**
     * This method add a row with last seen
     */
    private void addLastSeen(TopologyNodeViewItem nodeViewItem) {
        addRowTitleText(resources.getString(R.string.full_details_list_information_label_last_seen), nodeViewItem.getLastSeen());
    }

    /**
     * This method add the led of the internet box: status on or off.
     */
    private void addLedStatus(InternetBoxViewItem.InternetBoxViewItemLEDStatus ledStatus) {
        new FullDetailsListSwitchEpoxyModel_()
                .id(getId(id++))
                .title(resources.getString(R.string.full_details_list_information_label_status_led))
                .checkedState(ledStatus == INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON)
                .checkedChangeListener(ibLedClickListener)
                .addTo(controller);
    }

    /**
     * This method retrieves the resource id subtitle for each type
     *
     * @return resource id
     */
    @StringRes
    private int getSubtitleResourceId(TopologyNodeViewItem nodeViewItem) {
        if (nodeViewItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.wlan_test_wlan_box;
        } else if (nodeViewItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.string.internetBooster;
        } else if (nodeViewItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            return R.string.tvBox;
        }
        // Any other node type falls back to the internetBox2 string.
        return R.string.internetBox2;
    }

    /**
     * This method retrieves the resource id image for each type
     *
     * @return resource id
     */
    @DrawableRes
    private int getImageResourceId(TopologyNodeViewItem nodeViewItem) {
        if (nodeViewItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.drawable.photo_wlan_box;
        } else if (nodeViewItem.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.drawable.photo_internet_booster;
        }
        // TV boxes and all other types have no picture and return 0, which makes the caller use a
        // text row.
        return 0;
    }

    /**
     * This method retrieves the resource id image for the internet box type
     *
     * @return resource id
     */
    @DrawableRes
    private int getIBDeviceTypeImageResourceId() {
        // The light box and any other gateway type have no picture and return 0.
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBoxStandard:
                return R.drawable.photo_internet_box_standard;
            case NHGatewayTypeInternetBoxPlus:
                return R.drawable.photo_internet_box_plus;
            case NHGatewayTypeInternetBox2:
                return R.drawable.photo_internet_box_2;
        }
        return 0;
    }

    /**
     * This method retrieves the resource id subtitle for the internet box type
     *
     * @return resource id.
     */
    @StringRes
    private int getIBDeviceTypeResourceId() {
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBoxStandard:
                return R.string.internetBoxStandard;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.internetBoxPlus;
            case NHGatewayTypeInternetBox2:
                return R.string.internetBox2;
            case NHGatewayTypeInternetBoxLight:
                return R.string.internetBoxLight;
        }
        // Gateway types not listed fall back to the internetBox2 string.
        return R.string.internetBox2;
    }

}
