package nl.symevan.homengti.internal.fulldevicelist;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.NHHandset;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHUSBDevice;
import nl.symevan.homengti.internal.network.NHVPNNode;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.network.USBDevicesResponse;

/**
 * Full view device list view item
 *
 */
public class FullDeviceListViewItem implements Serializable {

    /**
     * Raw model data copied from the loaded device list at construction; the view item lists below
     * are built from these lazily and then cached, so later changes to these lists are not
     * reflected once a getter has run.
     */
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
    /**
     * Lazily built caches; null means "not built yet". They are never reset, so each getter
     * converts its source list at most once per instance.
     */
    private List<TopologyNodeViewItem> ethernetViewItemDevices;
    private List<TopologyNodeViewItem> wlanViewItemDevices;
    private List<TopologyNodeViewItem> wlanBoxViewItemDevices;
    private List<USBDeviceViewItem> usbViewItemDevices;
    private List<HandsetViewItem> handsetViewItemDevices;
    private List<VPNNodeViewItem> vpnViewItemDevices;
    private List<TopologyNodeViewItem> guestNetworkViewItemDevices;
    private InternetBoxViewItem internetBoxViewItem;
    private List<NHTopologyNode> offlineDevices;
    private List<TopologyNodeViewItem> offlineViewItemDevices;
    private TopologyNodeViewItem internetBox;
    private GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus mInternetBoxLedStatus;

    /**
     * Only copies references out of the loaded list; no view items are built here, so construction
     * stays cheap and the conversion happens on first access.
     */
    public FullDeviceListViewItem(FullDeviceLoadingInteractor.FullDeviceList fullDeviceList) {
        ethernetDevices = fullDeviceList.getAllEthernetDevices();
        wlanDevices = fullDeviceList.getAllWlanDevices();
        wlanBoxDevices = fullDeviceList.getAllWlanBoxDevices();
        internetBoxLanNode = fullDeviceList.getInternetBoxLanNode();
        internetBoxNode = fullDeviceList.getInternetBoxNode();
        usbDevices = fullDeviceList.getUSBDevices();
        handsets = fullDeviceList.getHandsets();
        trunksResponse = fullDeviceList.getTrunksResponse();
        vpnDevices = fullDeviceList.getVPNDevices();
        guestNetworkDevices = fullDeviceList.getGuestNetworkDevices();
        externalIp = fullDeviceList.getExternalIP();
        mUSBState = fullDeviceList.getUsbState();

        offlineDevices = fullDeviceList.getOfflineDevices();
        mInternetBoxLedStatus = fullDeviceList.getInternetBoxLedStatus();
    }

    /**
     * Get the list of offline devices, WLANBox devices first
     * Gets cached list if it is exists
     *
     * @return offline devices list
     */
    public List<TopologyNodeViewItem> getOfflineDevices() {
        // A cached list is returned as the same mutable instance, so callers that modify it change
        // what later calls return.
        if (offlineViewItemDevices != null) {
            return offlineViewItemDevices;
        }
        offlineViewItemDevices = new ArrayList<>();

        // Two passes keep WLAN box nodes ahead of all others while preserving the source order
        // within each group, e.g. [pc, box1, phone, box2] becomes [box1, box2, pc, phone].
        for (NHTopologyNode node : offlineDevices) {
            if (node.getDeviceType() == TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(node, "");
                offlineViewItemDevices.add(topologyNodeViewItem);
            }
        }

        for (NHTopologyNode node : offlineDevices) {
            if (node.getDeviceType() != TopologyResponse.NHTopologyNodeDeviceType.NHTopologyNodeDeviceTypeWLANBox) {
                TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(node, "");
                offlineViewItemDevices.add(topologyNodeViewItem);
            }
        }

        return offlineViewItemDevices;
    }

    /**
     * Gets internet box view item if it is exists otherwise instantiates it
     *
     * @return Internet box view item
     */
    TopologyNodeViewItem getInternetBox() {
        if (internetBox != null) {
            return internetBox;
        }
        // Built even when internetBoxNode is null; the cache check above does not distinguish a
        // missing node, only an unbuilt item.
        internetBox = new TopologyNodeViewItem(internetBoxNode, "");
        return internetBox;
    }

    /**
     * Gets internet box view item if it is exists otherwise instantiates it
     *
     * @return Internet box view item
     */
    InternetBoxViewItem getInternetBoxViewItem() {
        if (internetBoxViewItem != null) {
            return internetBoxViewItem;
        }
        // Combines the LAN node, the external IP and the LED status into one item;
        // InternetBoxViewItem handles a null LAN node itself.
        internetBoxViewItem = new InternetBoxViewItem(internetBoxLanNode, externalIp,
                mInternetBoxLedStatus);
        return internetBoxViewItem;
    }

    /**
     * Get a list of all ethernet devices
     * Gets cached list if it is exists
     *
     * @return A list of ethernet devices
     */
    @NonNull
    List<TopologyNodeViewItem> getAllEthernetDevices() {
        if (ethernetViewItemDevices != null) {
            return ethernetViewItemDevices;
        }
        ethernetViewItemDevices = new ArrayList<>();

        // A null source list would throw here, so the loaded device list is expected to supply
        // empty lists rather than null.
        for (NHTopologyNode node : ethernetDevices) {
            TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(node, "");
            ethernetViewItemDevices.add(topologyNodeViewItem);
        }
        return ethernetViewItemDevices;
    }

    /**
     * Get a list of all wlan devices
     * Gets cached list if it is exists
     *
     * @return A list of wlan devices
     */
    @NonNull
    List<TopologyNodeViewItem> getAllWlanDevices() {
        if (wlanViewItemDevices != null) {
            return wlanViewItemDevices;
        }
        wlanViewItemDevices = new ArrayList<>();

        for (NHTopologyNode node : wlanDevices) {
            TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(node, "");
            wlanViewItemDevices.add(topologyNodeViewItem);
        }
        return wlanViewItemDevices;
    }

    /**
     * Get a list of all WLAN box devices
     * Gets cached list if it is exists
     *
     * @return A list of WLAN box devices
     */
    @NonNull
    List<TopologyNodeViewItem> getAllWlanBoxDevices() {
        if (wlanBoxViewItemDevices != null) {
            return wlanBoxViewItemDevices;
        }
        wlanBoxViewItemDevices = new ArrayList<>();

        for (NHTopologyNode node : wlanBoxDevices) {
            TopologyNodeViewItem topologyNodeViewItem = new TopologyNodeViewItem(node, "");
            wlanBoxViewItemDevices.add(topologyNodeViewItem);
        }
        return wlanBoxViewItemDevices;
    }

    /**
     * Get a list of USB devices
     * Gets cached list if it is exists
     *
     * @return A list of USB devices
     */
    @NonNull
    List<USBDeviceViewItem> getUsbDevices() {
        if (usbViewItemDevices != null) {
            return usbViewItemDevices;
        }
        usbViewItemDevices = new ArrayList<>();

        for (NHUSBDevice usbDevice : usbDevices) {
            USBDeviceViewItem usbDeviceViewItem = new USBDeviceViewItem(usbDevice);
            usbViewItemDevices.add(usbDeviceViewItem);
        }
        return usbViewItemDevices;
    }

    /**
     * Get a list of handsets
     * Gets cached list if it is exists
     *
     * @return A list of handsets
     */
    @NonNull
    List<HandsetViewItem> getHandsets() {
        if (handsetViewItemDevices != null) {
            return handsetViewItemDevices;
        }
        handsetViewItemDevices = new ArrayList<>();

        for (NHHandset handset : handsets) {
            // Each handset's external number is looked up from the trunks by its outgoing trunk
            // line, so trunksResponse must be non-null whenever there are handsets.
            HandsetViewItem handsetViewItem = new HandsetViewItem(handset, trunksResponse.directoryNumberForLine(handset.getOutgoingTrunkLine()));
            handsetViewItemDevices.add(handsetViewItem);
        }
        return handsetViewItemDevices;
    }

    /**
     * Get a list of VPN devices
     * Gets cached list if it is exists
     *
     * @return A list of VPN devices
     */
    @NonNull
    List<VPNNodeViewItem> getVPNDevices() {
        if (vpnViewItemDevices != null) {
            return vpnViewItemDevices;
        }
        vpnViewItemDevices = new ArrayList<>();

        for (NHVPNNode vpnNode : vpnDevices) {
            VPNNodeViewItem vpnNodeViewItem = new VPNNodeViewItem(vpnNode);
            vpnViewItemDevices.add(vpnNodeViewItem);
        }
        return vpnViewItemDevices;
    }

    /**
     * Get a list of Guest network devices
     * Gets cached list if it is exists
     *
     * @return A list of Guest network devices
     */
    @NonNull
    List<TopologyNodeViewItem> getGuestNetworkDevices() {
        if (guestNetworkViewItemDevices != null) {
            return guestNetworkViewItemDevices;
        }
        guestNetworkViewItemDevices = new ArrayList<>();
        for (NHTopologyNode guestNetworkDeviceNode : guestNetworkDevices) {
            TopologyNodeViewItem guestNetworkViewItem = new TopologyNodeViewItem(guestNetworkDeviceNode, "");
            guestNetworkViewItemDevices.add(guestNetworkViewItem);
        }
        return guestNetworkViewItemDevices;
    }

    USBDevicesResponse.USBState getUsbState() {
        return mUSBState;
    }

    /**
     * True for any state other than DEVICES_PRESENT or USB_ERROR, including null, so an error
     * still counts as a state worth showing.
     */
    boolean hasEmptyUsbState() {
        return mUSBState != USBDevicesResponse.USBState.DEVICES_PRESENT &&
                mUSBState != USBDevicesResponse.USBState.USB_ERROR;
    }
}
