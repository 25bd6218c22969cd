/*
 * Takes the device groups from one full device load and turns each group into display items the
 * first time it is asked for. Each getter returns its cache field if that field is already set,
 * and otherwise builds the list once and stores it. Wired, WLAN and WLAN box items each get the
 * HAL recommendations whose monitored MAC matches their own, and the box node gets the overheat
 * recommendations. The constructor may append a 4G stick entry to the USB group. Nothing in the
 * class resets a cache, so a built list keeps the data it saw on its first call.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NHUSBDevice;
import com.dorvovex.internetbox.ngti.internal.network.NHVPNNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullDeviceListViewItem implements Serializable {
    /**
     * Passed whole to the box node item in getInternetBox and not filtered per device.
     */
    private List<Recommendation> overheatRecommendations;
    /**
     * Split per device by MAC in filterRecommendationsByMac for the ethernet, WLAN and WLAN box
     * items.
     */
    private List<Recommendation> halRecommendations;
    private final List<NHTopologyNode> ethernetDevices;
    private final List<NHTopologyNode> wlanDevices;
    private final List<NHTopologyNode> wlanBoxDevices;
    private final NHTopologyNode internetBoxLanNode;
    private final NHTopologyNode internetBoxNode;
    private final List<NHUSBDevice> usbDevices;
    private final List<NHHandset> handsets;
    private final TrunksResponse trunksResponse;
    private final List<NHVPNNode> vpnDevices;
    private final List<NHTopologyNode> guestNetworkDevices;
    private final String externalIp;
    private final USBDevicesResponse.USBState mUSBState;

    private List<NHTopologyNode> offlineDevices;
    private GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState;

    // caches
    private List<TopologyNodeViewItem> ethernetViewItemDevices;
    private List<TopologyNodeViewItem> wlanViewItemDevices;
    private List<TopologyNodeViewItem> wlanBoxViewItemDevices;
    private List<TopologyNodeViewItem> offlineViewItemDevices;
    private List<USBDeviceViewItem> usbViewItemDevices;
    private List<HandsetViewItem> handsetViewItemDevices;
    private List<VPNNodeViewItem> vpnViewItemDevices;
    private List<TopologyNodeViewItem> guestNetworkViewItemDevices;
    private InternetBoxViewItem internetBoxViewItem;
    /**
     * This item and internetBoxViewItem are built from different nodes: this one from
     * internetBoxNode with the overheat recommendations, the other from internetBoxLanNode with
     * the external IP and LED state.
     */
    private TopologyNodeViewItem internetBox;

    public FullDeviceListViewItem(FullDeviceLoadingInteractor.FullDeviceList fullDeviceList) {
        this.overheatRecommendations = fullDeviceList.getOverheatRecommendations();
        this.halRecommendations = fullDeviceList.getHalRecommendations();
        this.ethernetDevices = fullDeviceList.getAllEthernetDevices();
        this.wlanDevices = fullDeviceList.getAllWlanDevices();
        this.wlanBoxDevices = fullDeviceList.getAllWlanBoxDevices();
        this.internetBoxLanNode = fullDeviceList.getInternetBoxLanNode();
        this.internetBoxNode = fullDeviceList.getInternetBoxNode();
        List<NHUSBDevice> tempUsbDevices = fullDeviceList.getUSBDevices();
        // When the IMC controller reports the 4G stick as connected, an entry labelled with the
        // Usb4GStick string is added so the stick is listed with the other USB devices.
        if (IBAppHolder.getIMCController().is4GStickConnectedToSG()) {
            // The shared Collections.EMPTY_LIST throws UnsupportedOperationException on add, so it
            // is swapped for a new ArrayList before the stick entry is appended.
            if (tempUsbDevices == Collections.EMPTY_LIST) {
                tempUsbDevices = new ArrayList<>();
            }
            String usbStickLabel = AppHolder.getString(R.string.Usb4GStick);
            tempUsbDevices.add(NHUSBDevice.createIMCUsbStick(usbStickLabel, IBAppHolder.getIMCController().getIMCMode()));
        }
        usbDevices = tempUsbDevices;

        this.handsets = fullDeviceList.getHandsets();
        this.trunksResponse = fullDeviceList.getTrunksResponse();
        this.vpnDevices = fullDeviceList.getVPNDevices();
        this.guestNetworkDevices = fullDeviceList.getGuestNetworkDevices();
        this.externalIp = fullDeviceList.getExternalIP();
        this.mUSBState = fullDeviceList.getUsbState();
        this.offlineDevices = fullDeviceList.getOfflineDevices();
        this.internetBoxStatusLedState = fullDeviceList.getInternetBoxStatusLedState();
    }

    /**
     * Two passes put WLAN box entries first and all other offline devices after them, each group
     * keeping its source order. For example, [phone, box A, laptop, box B] becomes [box A, box B,
     * phone, laptop].
     */
    public List<TopologyNodeViewItem> getOfflineDevices() {
        if (offlineViewItemDevices != null) {
            return offlineViewItemDevices;
        }
        offlineViewItemDevices = new ArrayList<>();
        for (NHTopologyNode device : offlineDevices) {
            if(device.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(device, "");
                offlineViewItemDevices.add(topologyNodeViewItem);
            }
        }

        for (NHTopologyNode device : offlineDevices) {
            if(device.getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(device, "");
                offlineViewItemDevices.add(topologyNodeViewItem);
            }
        }
        return offlineViewItemDevices;
    }

    TopologyNodeViewItem getInternetBox(){
        if (internetBox != null) {
            return internetBox;
        }
        // Assigning inside the return stores the new item in the cache and returns it in one step,
        // so later calls get the same instance.
        return internetBox = new TopologyNodeViewItem(internetBoxNode, "", overheatRecommendations);
    }

    InternetBoxViewItem getInternetBoxViewItem() {
        if (internetBoxViewItem != null) {
            return internetBoxViewItem;
        }
        // The internal IP shown by this item comes from the LAN node, not from internetBoxNode.
        return internetBoxViewItem = new InternetBoxViewItem(internetBoxLanNode, externalIp, internetBoxStatusLedState);
    }

    /**
     * Each ethernet item gets only the recommendations for its own MAC address. A device with a
     * null MAC gets an empty list.
     */
    List<TopologyNodeViewItem> getAllEthernetDevices() {
        if (ethernetViewItemDevices != null) {
            return ethernetViewItemDevices;
        }

        ethernetViewItemDevices = new ArrayList<>();
        for (NHTopologyNode device : ethernetDevices) {
            TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(device, "", filterRecommendationsByMac(halRecommendations, device.getMacAddress()));
            ethernetViewItemDevices.add(topologyNodeViewItem);
        }
        return ethernetViewItemDevices;
    }

    /**
     * Built like the ethernet list, with recommendations matched per device MAC.
     */
    List<TopologyNodeViewItem> getAllWlanDevices() {
        if (wlanViewItemDevices != null) {
            return wlanViewItemDevices;
        }

        wlanViewItemDevices = new ArrayList<>();

        for (NHTopologyNode device : wlanDevices) {
            TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(device, "", filterRecommendationsByMac(halRecommendations, device.getMacAddress()));
            wlanViewItemDevices.add(topologyNodeViewItem);
        }
        return wlanViewItemDevices;
    }

    /**
     * Built like the ethernet list, from the WLAN box group.
     */
    List<TopologyNodeViewItem> getAllWlanBoxDevices() {
        if (wlanBoxViewItemDevices != null) {
            return wlanBoxViewItemDevices;
        }

        wlanBoxViewItemDevices = new ArrayList<>();
        for (NHTopologyNode device : wlanBoxDevices) {
            TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(device, "", filterRecommendationsByMac(halRecommendations, device.getMacAddress()));
            wlanBoxViewItemDevices.add(topologyNodeViewItem);
        }

        return wlanBoxViewItemDevices;
    }

    /**
     * The source list already includes the 4G stick entry if the constructor added one.
     */
    List<USBDeviceViewItem> getUsbDevices() {
        if (usbViewItemDevices != null) {
            return usbViewItemDevices;
        }

        usbViewItemDevices = new ArrayList<>();

        for (NHUSBDevice device : usbDevices) {
            USBDeviceViewItem usbDeviceViewItem = new USBDeviceViewItem(device);
            usbViewItemDevices.add(usbDeviceViewItem);
        }
        return usbViewItemDevices;
    }

    List<HandsetViewItem> getHandsets() {
        if (handsetViewItemDevices != null) {
            return handsetViewItemDevices;
        }

        handsetViewItemDevices = new ArrayList<>();

        for (NHHandset handset : handsets) {
            // The external number for each handset is looked up in the trunks response using the
            // handset's outgoing trunk line.
            HandsetViewItem handsetViewItem = new HandsetViewItem(handset, trunksResponse.directoryNumberForLine(handset.getOutgoingTrunkLine()));
            handsetViewItemDevices.add(handsetViewItem);
        }
        return handsetViewItemDevices;
    }

    List<VPNNodeViewItem> getVPNDevices() {
        if (vpnViewItemDevices != null) {
            return vpnViewItemDevices;
        }

        vpnViewItemDevices = new ArrayList<>();

        for(NHVPNNode vpnNode: vpnDevices) {
            VPNNodeViewItem vpnNodeViewItem = new VPNNodeViewItem(vpnNode);
            vpnViewItemDevices.add(vpnNodeViewItem);
        }

        return vpnViewItemDevices;
    }

    /**
     * Guest network items are built without recommendations, unlike the ethernet and WLAN items.
     */
    List<TopologyNodeViewItem> getGuestNetworkDevices() {
        if (guestNetworkViewItemDevices != null) {
            return guestNetworkViewItemDevices;
        }

        guestNetworkViewItemDevices = new ArrayList<>();

        for (NHTopologyNode guestNetworkDeviceNode: guestNetworkDevices) {
            TopologyNodeViewItem guestNetworkViewItem = new TopologyNodeViewItem(guestNetworkDeviceNode, "");
            guestNetworkViewItemDevices.add(guestNetworkViewItem);
        }

        return guestNetworkViewItemDevices;
    }

    USBDevicesResponse.USBState getUsbState() {
        return mUSBState;
    }

    /**
     * True for every state other than DEVICES_PRESENT and USB_ERROR, including a null state.
     */
    boolean hasEmptyUsbState() {
        return mUSBState != USBDevicesResponse.USBState.DEVICES_PRESENT && mUSBState != USBDevicesResponse.USBState.USB_ERROR;
    }

    /**
     * Always returns a new list. A null mac gives an empty list, recommendations with a null
     * monitored MAC are skipped, and duplicates stay in input order.
     */
    private List<Recommendation> filterRecommendationsByMac(List<Recommendation> recommendations, String mac) {
        List<Recommendation> filtered = new ArrayList<>();

        if (mac != null) {
            for (Recommendation recommendation: recommendations) {
                if (recommendation.getMonitoredPointMac() != null && mac.equals(recommendation.getMonitoredPointMac())) {
                    filtered.add(recommendation);
                }
            }
        }

        return filtered;
    }
}
