package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.model.USBDevice;

import java.util.Locale;

/**
 * A USB storage device: its free and total space as the box reports them.
 */
public class USBDeviceListItem extends DeviceListItem {

    private final USBDevice usbDevice;

    public USBDeviceListItem(USBDevice usbDevice) {
        super(usbDevice);
        this.usbDevice = usbDevice;
    }

    @Override
    public String getDescription() {
        if (usbDevice.getFreeSpace() == null || usbDevice.getTotalSpace() == null) {
            return "";
        }
        return String.format(Locale.getDefault(), "%.1f / %.1f", usbDevice.getFreeSpace(), usbDevice.getTotalSpace());
    }
}
