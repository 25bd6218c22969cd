package com.dorvovex.internetbox.model.listitems.devices;

import com.dorvovex.internetbox.model.Handset;

/**
 * A telephone (DECT or analogue handset): its telephone number.
 */
public class TelephoneDeviceListItem extends DeviceListItem {

    private final Handset handset;

    public TelephoneDeviceListItem(Handset handset) {
        super(handset);
        this.handset = handset;
    }

    @Override
    public String getDescription() {
        return handset.getTelephoneNumber();
    }
}
