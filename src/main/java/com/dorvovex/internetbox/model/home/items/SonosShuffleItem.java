/*
 * Wraps a Sonos device as a one-column recycler row of the Shuffle view type, so the adapter can
 * choose the shuffle layout and reach the device through getDevice().
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

/**
 * The shuffle switch at the top of a Sonos speaker's queue.
 */
public class SonosShuffleItem extends AbstractRecyclerItem {

    private final DeviceSonos device;

    public SonosShuffleItem(DeviceSonos device) {
        this.device = device;
    }

    public DeviceSonos getDevice() {
        return device;
    }

    @Override
    public int getViewType() {
        return SonosViewType.Shuffle.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }
}
