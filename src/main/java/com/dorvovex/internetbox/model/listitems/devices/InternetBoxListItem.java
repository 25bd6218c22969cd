package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.model.InternetBoxDevice;

/**
 * The Internet-Box itself: its local address, and its external address on a second line.
 */
public class InternetBoxListItem extends DeviceListItem {

    private final InternetBoxDevice internetBoxDevice;

    public InternetBoxListItem(InternetBoxDevice internetBoxDevice) {
        super(internetBoxDevice);
        this.internetBoxDevice = internetBoxDevice;
    }

    @Override
    public String getDescription() {
        return internetBoxDevice.getLocalIP();
    }

    @Override
    public String getAdditionalDescription() {
        return internetBoxDevice.getExternalIP();
    }
}
