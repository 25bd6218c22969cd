package com.dorvovex.internetbox.views.grids.listeners;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Listener that contains some callbacks for tile interaction
 */
public interface OnDeviceTileInteractionListener {
    void onDeviceClicked(Device device);

    /**
     * Optional hook; the default does nothing, so implementers that have no details screen can
     * ignore it.
     */
    default void onDeviceGoIntoDetails(Device device) {
    }
}
