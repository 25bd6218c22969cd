/*
 * Wraps one Device as a home grid item of the Device view type. It keeps a fixed analytics label
 * and mutable tile state: the interaction listener and two flags that callers set and read.
 */
package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * A device tile of the home grid, with the analytics label its selection is reported under.
 */
public class HomeDeviceItem extends AbstractHomeItem {

    private final Device device;
    private final String analyticsInfo;
    /**
     * Null until setOnTileInteractionListener is called; the item only stores it for whatever
     * binds the tile.
     */
    private OnDeviceTileInteractionListener onTileInteractionListener;
    private boolean hasDisabledActions;
    private boolean forceStateUpdate;

    public HomeDeviceItem(Device device) {
        // Tiles built this way have a null analytics label.
        this(device, null);
    }

    public HomeDeviceItem(Device device, String analyticsInfo) {
        // Every instance, subclasses included, reports the Device view type and takes one column
        // from the base class.
        super(HomeViewType.Device);
        this.device = device;
        this.analyticsInfo = analyticsInfo;
    }

    public Device getDevice() {
        return device;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public OnDeviceTileInteractionListener getOnTileInteractionListener() {
        return onTileInteractionListener;
    }

    public void setOnTileInteractionListener(OnDeviceTileInteractionListener onTileInteractionListener) {
        this.onTileInteractionListener = onTileInteractionListener;
    }

    public boolean getHasDisabledActions() {
        return hasDisabledActions;
    }

    public void setHasDisabledActions(boolean hasDisabledActions) {
        this.hasDisabledActions = hasDisabledActions;
    }

    public boolean isForceStateUpdate() {
        return forceStateUpdate;
    }

    public void setForceStateUpdate(boolean forceStateUpdate) {
        this.forceStateUpdate = forceStateUpdate;
    }
}
