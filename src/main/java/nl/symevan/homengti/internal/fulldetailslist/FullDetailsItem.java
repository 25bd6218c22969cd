/*
 * Wraps exactly one of five kinds of view item, so that one object can describe whichever node or
 * device a details list is about. Each constructor stores its argument and sets the other four
 * fields to null. Readers find out which kind they hold by checking which getter returns non-null;
 * FullDetailsListConfigSection checks getDevice first and the USB item second. Because the class
 * is Serializable, serializing an instance only succeeds if the one non-null item is serializable
 * too.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import java.io.Serializable;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.HandsetViewItem;
import nl.symevan.homengti.internal.fulldevicelist.InternetBoxViewItem;
import nl.symevan.homengti.internal.fulldevicelist.USBDeviceViewItem;
import nl.symevan.homengti.internal.fulldevicelist.VPNNodeViewItem;

public class FullDetailsItem implements Serializable {

    /**
     * The only non-final field, so setDevice can replace it after construction.
     */
    private TopologyNodeViewItem device;
    private final InternetBoxViewItem ibViewItem;
    private final VPNNodeViewItem vpnNodeViewItem;
    private final USBDeviceViewItem usbDeviceViewItem;
    private final HandsetViewItem handsetViewItem;

    /**
     * A null argument gives an item whose getters all return null;
     * FullDetailsListConfigSection.addSection then adds no rows for it.
     */
    public FullDetailsItem(TopologyNodeViewItem device) {
        this.device = device;
        this.ibViewItem = null;
        this.vpnNodeViewItem = null;
        this.usbDeviceViewItem = null;
        this.handsetViewItem = null;
    }

    public FullDetailsItem(InternetBoxViewItem ibViewItem) {
        this.ibViewItem = ibViewItem;
        this.vpnNodeViewItem = null;
        this.device = null;
        this.usbDeviceViewItem = null;
        this.handsetViewItem = null;
    }

    public FullDetailsItem(VPNNodeViewItem vpnNodeViewItem) {
        this.vpnNodeViewItem = vpnNodeViewItem;
        this.ibViewItem = null;
        this.device = null;
        this.usbDeviceViewItem = null;
        this.handsetViewItem = null;
    }

    public FullDetailsItem(USBDeviceViewItem usbDeviceViewItem) {
        this.usbDeviceViewItem = usbDeviceViewItem;
        this.vpnNodeViewItem = null;
        this.ibViewItem = null;
        this.device = null;
        this.handsetViewItem = null;
    }

    public FullDetailsItem(HandsetViewItem handsetViewItem) {
        this.handsetViewItem = handsetViewItem;
        this.usbDeviceViewItem = null;
        this.vpnNodeViewItem = null;
        this.ibViewItem = null;
        this.device = null;
    }

    public TopologyNodeViewItem getDevice() {
        return device;
    }

    /**
     * On an item built with one of the other constructors, this makes two fields non-null, and
     * addSection then takes only the device branch.
     */
    public void setDevice(TopologyNodeViewItem topologyNodeViewItem) {
        this.device = topologyNodeViewItem;
    }

    public InternetBoxViewItem getIbViewItem() {
        return ibViewItem;
    }

    public VPNNodeViewItem getVpnNodeViewItem() {
        return vpnNodeViewItem;
    }

    public USBDeviceViewItem getUsbDeviceViewItem() {
        return usbDeviceViewItem;
    }

    public HandsetViewItem getHandsetViewItem() {
        return handsetViewItem;
    }
}
