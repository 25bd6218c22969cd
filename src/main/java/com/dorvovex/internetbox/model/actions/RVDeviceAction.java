/*
 * Extends the home device tile with the commands a scene or rule sends the device, plus flags that
 * change how the tile looks and reacts. All state goes through plain accessors except groupLabel,
 * which is a public field.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.ArrayList;
import java.util.List;

/**
 * A device tile of a scene or rule with the commands the automation sends it; groupLabel is shown
 * on Sonos tiles that act as a group.
 */
public class RVDeviceAction extends HomeDeviceItem {

    private List<ICommand> commands;
    private boolean hollidayMode;
    private boolean itemNonClickable;
    private boolean actionDisabled;
    /**
     * Read through ignoreOfflineState(), which, unlike the other flag getters, has no is prefix.
     */
    private boolean ignoreOfflineState;
    public String groupLabel;

    public RVDeviceAction(Device device, String analyticsInfo) {
        super(device, analyticsInfo);
    }

    public List<ICommand> getCommands() {
        return commands;
    }

    public void setCommands(List<? extends ICommand> commands) {
        // Copying into a new ArrayList turns a list of any ICommand subtype into List<ICommand>.
        // It also keeps later edits of the caller's list out of this item; null stays null.
        this.commands = commands != null ? new ArrayList<>(commands) : null;
    }

    public boolean isHollidayMode() {
        return hollidayMode;
    }

    public void setHollidayMode(boolean hollidayMode) {
        this.hollidayMode = hollidayMode;
    }

    public boolean isItemNonClickable() {
        return itemNonClickable;
    }

    public void setItemNonClickable(boolean itemNonClickable) {
        this.itemNonClickable = itemNonClickable;
    }

    public boolean isActionDisabled() {
        return actionDisabled;
    }

    public void setIsActionDisabled(boolean actionDisabled) {
        this.actionDisabled = actionDisabled;
    }

    public boolean ignoreOfflineState() {
        return ignoreOfflineState;
    }

    public void setIgnoreOfflineState(boolean ignoreOfflineState) {
        this.ignoreOfflineState = ignoreOfflineState;
    }
}
