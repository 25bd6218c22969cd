/*
 * Callbacks for a recognized-devices view: a device click, an opener click, and content height
 * adjustment.
 */
package com.dorvovex.internetbox.views.grids.listeners;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public interface RecognizedDevicesListener {

    void onDeviceClicked(Device device);

    void onOpenerClicked();

    void onContentHeightAdjusted();
}
