package com.dorvovex.internetbox.model.listitems.devices;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * A section title of the device list (Internet-Box, LAN, WLAN, telephones, USB).
 */
public class DeviceListHeaderItem extends AbstractRecyclerItem {

    private final String title;

    public DeviceListHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return InternetBoxDeviceViewType.Header.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }
}
