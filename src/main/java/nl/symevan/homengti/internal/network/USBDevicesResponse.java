package nl.symevan.homengti.internal.network;

import java.util.List;

public interface USBDevicesResponse {

    /**
     * Whether USB devices are present or absent, the application switch outcome, or a USB error.
     */
    enum USBState {
        DEVICES_PRESENT,
        DEVICES_EMPTY,
        APPLICATION_SWITCH_OFF,
        APPLICATION_SWITCH_ON,
        APPLICATION_SWITCH_ERROR,
        USB_ERROR
    }

    USBState getUsbState();

    List<NHUSBDevice> getUSBDevices();
}
