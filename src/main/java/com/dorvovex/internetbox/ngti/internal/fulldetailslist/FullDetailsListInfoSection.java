/*
 * Builds the device-information section of a details list by adding Epoxy row models to the shared
 * controller, one row per fact. addSection resets the shared id counter and adds a header. It then
 * takes exactly one branch from the FullDetailsItem, checked in this order: topology device
 * (online or offline), VPN node, USB device, handset, gateway view item. Each add helper creates
 * one model, gives it the next id from the counter and adds it to the controller, so rows appear
 * in call order. For the gateway item, NHClient feature checks choose between a brightness slider,
 * an LED switch or no LED row.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.BrightnessToProgressStepsConverter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListUSBStorageEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.HandsetViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.InternetBoxViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.USBDeviceViewItem;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

public class FullDetailsListInfoSection {
    private final FullDetailsListEpoxyController controller;
    private final Resources resources;

    /**
     * Running row index shared by every add helper: each model takes getId(id++). addSection sets
     * it back to 0, so a rebuild gives the same ids: infoSection0 for the header, infoSection1 for
     * the next row, and so on.
     */
    private int id = 0;
    private final NHClient nhClient;
    /**
     * Attached to the LED switch row, which is only built when the brightness slider is not
     * supported.
     */
    private final CompoundButton.OnCheckedChangeListener ibLedClickListener;
    private final LedBrightnessSeekBarChangeListener ibLedBrightnessChangeListener;

    FullDetailsListInfoSection(FullDetailsListEpoxyController controller,
                               Resources resources,
                               NHClient nhClient,
                               CompoundButton.OnCheckedChangeListener ibLedClickListener,
                               LedBrightnessSeekBarChangeListener ibLedBrightnessChangeListener) {
        this.controller = controller;
        this.resources = resources;
        this.nhClient = nhClient;
        this.ibLedClickListener = ibLedClickListener;
        this.ibLedBrightnessChangeListener = ibLedBrightnessChangeListener;
    }

    /**
     * Only the first non-null source is shown, so an item carrying both a device and a USB item
     * gets only the device rows. If every source is null, the section holds just the header.
     */
    void addSection(FullDetailsItem fullDetailsItem) {
        id = 0;
        addHeader(R.string.DeviceInformation);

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
            addSerialNumber(fullDetailsItem.getIbViewItem());
            addFirmware(fullDetailsItem.getIbViewItem());
            addDectVersion(fullDetailsItem.getIbViewItem());
            // The slider takes priority; the on/off switch is only a fallback when the slider is
            // unsupported but the status LED is supported.
            if (nhClient.internetBoxLEDBrightnessSliderSupported()) {    
                addLedBrightnessSlider(fullDetailsItem.getIbViewItem().getLedBrightness());
            } else if (nhClient.internetBoxStatusLedSupported()) {        
                InternetBoxViewItem.InternetBoxViewItemLedState statusLedState;

                // When the brightness API exists, the on/off state is derived from the brightness
                // value rather than read from the status LED state.
                if (nhClient.internetBoxLEDBrightnessAPISupported()) {
                    statusLedState = fullDetailsItem.getIbViewItem().getStatusLedFromBrightness();
                } else {
                    statusLedState = fullDetailsItem.getIbViewItem().getStatusLedState();
                }

                // An UNSUPPORTED state drops the LED row entirely, so the gateway section ends
                // with the DECT version row.
                if (statusLedState != InternetBoxViewItem.InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_UNSUPPORTED) {
                    addLedSwitch(statusLedState, nhClient.internetBoxWirelessLEDSupported());
                }
            }
        }
    }

    /**
     * Online devices show IP, IPv6, MAC, parent and port rows. A device-type row comes first, but
     * only for the WLAN box, WLAN box 2, internet booster and TV box node types.
     */
    private void addOnlineDevice(FullDetailsItem fullDetailsItem) {
        TopologyNodeViewItem.TopologyNodeDeviceType nodeDevice = fullDetailsItem.getDevice().getNodeDevice();
        if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2 ||
                nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER ||
                nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceType(fullDetailsItem.getDevice());
        }
        addInternalIp(fullDetailsItem.getDevice().getIp());
        addIpV6(fullDetailsItem.getDevice());
        addMacAddress(fullDetailsItem.getDevice());
        addConnectedTo(fullDetailsItem.getDevice());
        addPort(fullDetailsItem.getDevice());
    }

    /**
     * Offline devices replace the address, parent and port rows with a last-seen row, using the
     * same device-type rule as addOnlineDevice.
     */
    private void addOfflineDevice(FullDetailsItem fullDetailsItem) {
        TopologyNodeViewItem.TopologyNodeDeviceType nodeDevice = fullDetailsItem.getDevice().getNodeDevice();
        if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2 ||
                nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER ||
                nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceType(fullDetailsItem.getDevice());
        }
        addLastSeen(fullDetailsItem.getDevice());
        addMacAddress(fullDetailsItem.getDevice());
    }

    /**
     * FXS endpoints get only a type row, DECT endpoints get a name row and a type row, and any
     * other endpoint type gets neither; both number rows are added in every case.
     */
    private void addHandsetRows(FullDetailsItem fullDetailsItem) {
        HandsetViewItem item = fullDetailsItem.getHandsetViewItem();

        if (item.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
            addDeviceType(resources.getString(R.string.telephone));
        } else if (item.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
            addName(item.getName(resources));
            addDeviceType(resources.getString(R.string.dectDevice));
        }
        addRowTitleText(resources.getString(R.string.ExternalNumber), item.getExternalPhoneNumber());
        addRowTitleText(resources.getString(R.string.InternalNumber), item.getInternalPhoneNumber());
    }

    private void addDeviceType(String type) {
        addRowTitleText(resources.getString(R.string.deviceDetailsInformationDeviceType), type);
    }

    /**
     * A state row appears only for stick-type devices, and the storage usage row only when
     * isSupported() is true.
     */
    private void addUsbRows(FullDetailsItem fullDetailsItem) {
        USBDeviceViewItem usbItem = fullDetailsItem.getUsbDeviceViewItem();
        addName(usbItem.getLabel());
        addRowTitleText(resources.getString(R.string.deviceDetailsInformationDeviceType), usbItem.getDisplayableDeviceType(resources));
        if (usbItem.getType() == USBDeviceViewItem.USBDeviceType.USB_DEVICE_TYPE_STICK) {
            addRowTitleText(resources.getString(R.string.state), usbItem.getUsb4GStickStatus());
        }
        if (usbItem.isSupported()) {
            // The usage percentage is cast to int for the progress bar, so a value such as 42.7
            // becomes 42.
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
     * Plain two-text row used by most helpers; each call consumes one id from the counter.
     */
    private void addRowTitleText(String detailsTitle, String detailsText) {
        new FullDetailsListInfoEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(detailsTitle)
                .detailsText(detailsText)
                .addTo(controller);
    }

    /**
     * The prefix keeps these string ids apart from ids that lack it; for example, index 3 gives
     * infoSection3.
     */
    private String getId(int id) {
        return "infoSection" + id;
    }

    private void addHeader(int titleResourceId) {
        new FullDeviceListHeaderEpoxyModel_()
                .id(getId(id++))
                .headerTitle(resources.getString(titleResourceId))
                .addTo(controller);
    }

    /**
     * The WLAN box, WLAN box 2 and internet booster get an image header row. The TV box has no
     * image (0), so it falls back to a plain type row with the tvBox text.
     */
    private void addDeviceType(TopologyNodeViewItem topologyNodeViewItem) {
        int imageResourceId = getImageResourceId(topologyNodeViewItem);
        if (imageResourceId != 0) {
            new FullDetailsListDeviceTypeHeaderEpoxyModel_()
                    .id(getId(id++))
                    .detailsImage(imageResourceId)
                    .detailsText(resources.getString(getSubtitleResourceId(topologyNodeViewItem)))
                    .addTo(controller);
        } else {
            addDeviceType(resources.getString(getSubtitleResourceId(topologyNodeViewItem)));
        }
    }

    private void addInternalIp(String ip) {
        addRowTitleText(resources.getString(R.string.deviceDetailsInformationLabelIPAddress), ip);
    }

    /**
     * Uses the truncating row model, so a long parent name stays on one line and ends in an
     * ellipsis.
     */
    private void addConnectedTo(TopologyNodeViewItem topologyNodeViewItem) {
        new FullDetailsListInfoTruncEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(R.string.deviceDetailsInformationLabelConnectedTo))
                .detailsText(topologyNodeViewItem.getParentName())
                .addTo(controller);
    }

    private void addMacAddress(TopologyNodeViewItem topologyNodeViewItem) {
        addRowTitleText(resources.getString(R.string.deviceDetailsInformationLabelMacAddress),
                topologyNodeViewItem.getMacAddress());
    }

    private void addIpV6(TopologyNodeViewItem topologyNodeViewItem) {
        addRowTitleText(resources.getString(R.string.device_details_IPv6),
                topologyNodeViewItem.getIpv6());
    }

    /**
     * Ethernet-linked nodes get the Ethernet label; every other link type gets the WLAN label.
     */
    private void addPort(TopologyNodeViewItem topologyNodeViewItem) {
        addRowTitleText(topologyNodeViewItem.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? resources.getString(R.string.deviceDetailsInformationLabelEthernet) : resources.getString(R.string.deviceDetailsInformationLabelWlan),
                topologyNodeViewItem.getConnectedPort(resources));
    }

    private void addUsername(String name) {
        addRowTitleText(resources.getString(R.string.Username), name);
    }

    private void addName(String name) {
        addRowTitleText(resources.getString(R.string.Name), name);
    }

    /**
     * Makes the same image-or-text choice as addDeviceType, keyed on the gateway type. Four
     * gateway types have a photo; any other type falls back to a text row.
     */
    private void addIBType() {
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

    private void addExternalIp(InternetBoxViewItem internetBoxViewItem) {
        addRowTitleText(resources.getString(R.string.deviceDetailsInformationExtIPv4Address),
                internetBoxViewItem.getExternalIp());
    }

    private void addSerialNumber(InternetBoxViewItem internetBoxViewItem) {
        addRowTitleText(resources.getString(R.string.DiagnosticSerialNumber),
                internetBoxViewItem.getSerialNumber());
    }

    private void addFirmware(InternetBoxViewItem internetBoxViewItem) {
        addRowTitleText(resources.getString(R.string.DiagnosticFirmware),
                internetBoxViewItem.getFirmwareVersion());
    }

    private void addDectVersion(InternetBoxViewItem internetBoxViewItem) {
        addRowTitleText(resources.getString(R.string.DiagnosticDectVersion),
                internetBoxViewItem.getDectVersion());
    }

    private void addLastSeen(TopologyNodeViewItem topologyNodeViewItem) {
        addRowTitleText(resources.getString(R.string.deviceDetailsInformationLabelLastSeen), topologyNodeViewItem.getLastSeen());
    }

    /**
     * The title covers all LEDs when wireless LEDs are supported, otherwise only the status LED.
     * The switch is checked only for the ON state; every other state shows it unchecked.
     */
    private void addLedSwitch(InternetBoxViewItem.InternetBoxViewItemLedState ledState, boolean wirelessLedSupported) {
        new FullDetailsListSwitchEpoxyModel_()
                .id(getId(id++))
                .title(resources.getString(wirelessLedSupported ? R.string.DeviceDetailsLEDsLabel : R.string.deviceDetailsInformationLabelStatusLED))
                .checkedState(ledState == InternetBoxViewItem.InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_ON)
                .checkedChangeListener(ibLedClickListener)
                .addTo(controller);
    }

    /**
     * Maps five slider steps to brightness values spaced by 32: step 0 gives 0, step 1 gives 31
     * and step 5 gives 159. brightnessToStep inverts this, so (31+1)/32 = 1. It also caps values
     * above the last step, so 255 gives 256/32 = 8, which is capped to 5.
     */
    private void addLedBrightnessSlider(int brightness) {
        final int stepsCount = 5;
        new LedBrightnessModel_()
                .id(getId(id++))
                .title(resources.getString(R.string.deviceDetailsInformationLEDsBrightness))
                .isLastInRow(true)
                .brightness(brightness)
                .stepsCount(stepsCount)
                .converter(new BrightnessToProgressStepsConverter() {
                    private static final int MULTIPLIER = 32;

                    @Override
                    public int stepToBrightness(int step) {
                        // The max keeps step 0 at brightness 0 instead of -1.
                        return Math.max(step * MULTIPLIER - 1, 0);
                    }

                    @Override
                    public int brightnessToStep(int brightness) {
                        return Math.min((brightness + 1) / MULTIPLIER, stepsCount);
                    }
                })
                .seekbarListener(ibLedBrightnessChangeListener)
                .addTo(controller);
    }

    /**
     * Node types not listed here fall back to the string for the gateway type.
     */
    private int getSubtitleResourceId(TopologyNodeViewItem node) {
        TopologyNodeViewItem.TopologyNodeDeviceType nodeDevice = node.getNodeDevice();
        if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.wlanTestWLANBox;
        } else if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
            return R.string.deviceDetailsWlanBox2;
        } else if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.string.internetBooster;
        } else if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            return R.string.tvBox;
        } else {
            return nhClient.getGatewayType().getResourceId();
        }
    }

    /**
     * Returns 0 to mean no image; addDeviceType then shows a text row instead of the image header.
     */
    private int getImageResourceId(TopologyNodeViewItem node) {
        TopologyNodeViewItem.TopologyNodeDeviceType nodeDevice = node.getNodeDevice();
        if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.drawable.photo_wlan_box;
        } else if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
            return R.drawable.photo_wlan_box_2;
        } else if (nodeDevice == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.drawable.photo_internet_booster;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for any other gateway type, which makes addIBType fall back to a text row.
     */
    private int getIBDeviceTypeImageResourceId() {
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBox3:
                return R.drawable.photo_internet_box_3;
            case NHGatewayTypeInternetBox2:
                return R.drawable.photo_internet_box_2;
            case NHGatewayTypeInternetBoxPlus:
                return R.drawable.photo_internet_box_plus;
            case NHGatewayTypeInternetBoxStandard:
                return R.drawable.photo_internet_box_standard;
            default:
                return 0;
        }
    }

    private int getIBDeviceTypeResourceId() {
        return nhClient.getGatewayType().getResourceId();
    }

}
