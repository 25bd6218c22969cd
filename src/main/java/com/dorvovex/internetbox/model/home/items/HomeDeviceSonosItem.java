package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * The tile of a Sonos speaker; it is refreshed when the master of its group changes.
 */
public class HomeDeviceSonosItem extends HomeDeviceItem {

    public HomeDeviceSonosItem(Device device) {
        super(device);
    }
}
