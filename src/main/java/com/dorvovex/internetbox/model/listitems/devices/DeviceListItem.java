package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.model.Device;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * A device row of the device list: its name, a description and an optional second line.
 */
public abstract class DeviceListItem extends AbstractRecyclerItem {

    private final Device device;

    protected DeviceListItem(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public abstract String getDescription();

    /**
     * A second line under the description; none by default.
     */
    public String getAdditionalDescription() {
        return null;
    }

    @Override
    public int getViewType() {
        return InternetBoxDeviceViewType.Device.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }
}
