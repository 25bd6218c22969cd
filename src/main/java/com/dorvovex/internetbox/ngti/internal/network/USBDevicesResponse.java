/*
 * Declares access to attached USB storage devices and a coarse state for them.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public interface USBDevicesResponse {

    enum USBState {
        DEVICES_PRESENT,
        DEVICES_EMPTY,
        APPLICATION_SWITCH_OFF,
        APPLICATION_SWITCH_ON,
        APPLICATION_SWITCH_ERROR,
        USB_ERROR
    }

    List<NHUSBDevice> getUSBDevices();
    USBState getUsbState();

}
