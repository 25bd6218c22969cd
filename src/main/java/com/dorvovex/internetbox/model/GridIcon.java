/*
 * Mutable holder pairing an active and an inactive drawable id with an icon name for a grid tile.
 * It does no checking and derives nothing, so callers decide which id to show and when to replace
 * them.
 */
package com.dorvovex.internetbox.model;

public class GridIcon {

    private int activeIconID;
    private int inactiveIconID;
    private String iconName;

    public GridIcon(int activeIconID, int inactiveIconID, String iconName) {
        this.activeIconID = activeIconID;
        this.inactiveIconID = inactiveIconID;
        this.iconName = iconName;
    }

    public int getActiveIconID() {
        return activeIconID;
    }

    public void setActiveIconID(int activeIconID) {
        this.activeIconID = activeIconID;
    }

    public int getInactiveIconID() {
        return inactiveIconID;
    }

    public void setInactiveIconID(int inactiveIconID) {
        this.inactiveIconID = inactiveIconID;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
