package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * A checkable device tile of a wizard list (devices to add to a rule or scene).
 */
public class RVHomeDeviceCheckable extends HomeDeviceCheckableItem {

    public RVHomeDeviceCheckable(Device device) {
        super(device);
    }
}
