/*
 * Extends a home device list item with selection state: a checked flag, an enabled flag that
 * starts true, a grouping-mode flag and an initiator flag, each read and set on its own with no
 * checks tying them together.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class HomeDeviceCheckableItem extends HomeDeviceItem {
    private boolean isChecked;
    private boolean isEnabled;
    private boolean sonosGroupingMode;
    private boolean isInitiator;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setSonosGroupingMode(boolean sonosGroupingMode) {
        this.sonosGroupingMode = sonosGroupingMode;
    }

    public boolean isSonosGroupingMode() {
        return sonosGroupingMode;
    }

    public void setInitiator(boolean initiator) {
        isInitiator = initiator;
    }

    public boolean isInitiator() {
        return isInitiator;
    }

    /**
     * Delegates with no analytics info and unchecked, so the item starts unchecked but enabled.
     */
    public HomeDeviceCheckableItem(Device device) {
        this(device, null, false);
    }

    public HomeDeviceCheckableItem(Device device, String analyticsInfo, boolean isChecked) {
        super(device, analyticsInfo);
        this.isChecked = isChecked;
        // Enabled is forced true whatever isChecked is, while the grouping-mode and initiator
        // flags keep their false default.
        isEnabled = true;
    }
}
