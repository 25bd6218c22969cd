/*
 * Exposes device lists grouped by connection kind (telephone, USB, LAN, WLAN), plus a single
 * InternetBoxDevice.
 */
package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.InternetBoxDevice;

import java.util.List;

/**
 * device models
 */
public interface DevicesModel {
    List<Device> getTelephoneDevices();
    List<Device> getUSBDevices();
    List<Device> getLanDevices();
    List<Device> getWlanDevices();
    InternetBoxDevice getInternetBox();
}
