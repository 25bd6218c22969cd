/*
 * Immutable pair of a device type name and the drawable resource id picked for it, built by
 * DeviceIconTable.
 */
package com.dorvovex.internetbox.ngti.internal.deviceIcon;

public class DeviceIcon {
    private final String deviceType;
    private final int iconResourceId;
    public DeviceIcon(String deviceType, int iconResourceId) {
        this.deviceType = deviceType;
        this.iconResourceId = iconResourceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }
}
