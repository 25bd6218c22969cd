/*
 * Pairs an icon name with its position in the list and the listener to call on a click. Only the
 * selected flag can change after construction, so moving the choice to another icon means clearing
 * the flag on one item and setting it on another.
 */
package com.dorvovex.internetbox.model.listitems;

import com.dorvovex.internetbox.activities.interfaces.IconClickListener;

/**
 * One icon of an icon list, by its position and name, marked when it is the chosen one.
 */
public class ListItemIcon {

    private final int position;
    private final String iconName;
    private boolean selected;
    private final IconClickListener iconClickListener;

    public ListItemIcon(int position, String iconName, boolean selected, IconClickListener iconClickListener) {
        this.position = position;
        this.iconName = iconName;
        this.selected = selected;
        this.iconClickListener = iconClickListener;
    }

    public int getPosition() {
        return position;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public IconClickListener getIconClickListener() {
        return iconClickListener;
    }
}
