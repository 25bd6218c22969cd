/*
 * Immutable row model for the parental-control device list: all five fields are final and public,
 * set once in the constructor, with timeLeftText already formatted for display.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

class ParentalControlListViewItem {
    public final String deviceKey;
    public final int iconId;
    public final String deviceName;
    public final boolean schedulerOn;
    public final String timeLeftText;

    public ParentalControlListViewItem(String deviceKey, int iconId, String deviceName, boolean schedulerOn, String timeLeftText) {
        this.deviceKey = deviceKey;
        this.iconId = iconId;
        this.deviceName = deviceName;
        this.schedulerOn = schedulerOn;
        this.timeLeftText = timeLeftText;
    }
}
