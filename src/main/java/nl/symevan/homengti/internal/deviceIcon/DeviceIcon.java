/*
 * Immutable pair of a device type string and the drawable resource id used to show it, both fixed
 * at construction.
 */
package nl.symevan.homengti.internal.deviceIcon;

public class DeviceIcon {
    private final String deviceType;
    private final int iconResourceId;

    public DeviceIcon(final String deviceType,
                      final int iconResourceId) {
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
