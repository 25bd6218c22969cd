package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.model.EthernetDevice;

/**
 * A LAN or WLAN device: its IPv4 address, and its IPv6 address on a second line.
 */
public class EthernetDeviceListItem extends DeviceListItem {

    private final EthernetDevice ethernetDevice;

    public EthernetDeviceListItem(EthernetDevice ethernetDevice) {
        super(ethernetDevice);
        this.ethernetDevice = ethernetDevice;
    }

    @Override
    public String getDescription() {
        return ethernetDevice.getIpAddress();
    }

    @Override
    public String getAdditionalDescription() {
        return ethernetDevice.getIpv6Address();
    }
}
