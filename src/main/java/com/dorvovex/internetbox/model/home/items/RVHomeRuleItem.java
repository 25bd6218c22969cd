/*
 * Holds one row of the rules list. The constructor used decides the kind of rule: one constructor
 * stores a list position and leaves the device id null, the other stores a device id and sets the
 * position to -1. The holiday-mode check is done on each call from the type of the stored
 * automation. When the row is clicked, the listener gets either the automation and device id or
 * the position and holiday flag. The subtitle and inactive-location flag can be set after
 * construction.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

/**
 * A rule row of the rules list: a device's rule (with its device id), a scheduler (with its
 * position) or the holiday mode, with a subtitle describing it.
 */
public class RVHomeRuleItem extends AbstractHomeItem {

    /**
     * Device rules are reported with their automation and device, schedulers and the holiday mode
     * with their position.
     */
    public interface OnRuleItemClickListener {
        /**
         * Both methods have empty default bodies, so a listener only needs to override the one for
         * the kind of row it handles; the other is a no-op.
         */
        default void onRuleClick(AutomationInterface clickedAutomation, String deviceId) {
        }

        /**
         * isHoliday lets one listener tell the holiday row apart from schedulers that may share
         * the same kind of position.
         */
        default void onRuleClick(int position, boolean isHoliday) {
        }
    }

    private final AutomationInterface automationInterface;
    private final boolean anyDeviceOffline;
    private final int position;
    private final String deviceId;
    private final OnRuleItemClickListener onRuleItemClickListener;
    /**
     * Null until setSubtitle is called.
     */
    private String subtitle;
    private boolean isInactiveLocationBasedRule;

    public RVHomeRuleItem(AutomationInterface automationInterface, boolean anyDeviceOffline, int position,
                          OnRuleItemClickListener onRuleItemClickListener) {
        // Used for rows known by position: deviceId is null.
        this(automationInterface, anyDeviceOffline, position, null, onRuleItemClickListener);
    }

    public RVHomeRuleItem(AutomationInterface automationInterface, boolean anyDeviceOffline, String deviceId,
                          OnRuleItemClickListener onRuleItemClickListener) {
        // Used for rows known by device: the position is -1, so getPosition must not be used as an
        // index for such rows.
        this(automationInterface, anyDeviceOffline, -1, deviceId, onRuleItemClickListener);
    }

    /**
     * Private, so only the two public constructors can create an item, and each sets one of
     * position or deviceId.
     */
    private RVHomeRuleItem(AutomationInterface automationInterface, boolean anyDeviceOffline, int position, String deviceId,
                           OnRuleItemClickListener onRuleItemClickListener) {
        super(HomeViewType.Rule);
        this.automationInterface = automationInterface;
        this.anyDeviceOffline = anyDeviceOffline;
        this.position = position;
        this.deviceId = deviceId;
        this.onRuleItemClickListener = onRuleItemClickListener;
    }

    public AutomationInterface getAutomationInterface() {
        return automationInterface;
    }

    public boolean getAnyDeviceOffline() {
        return anyDeviceOffline;
    }

    public int getPosition() {
        return position;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Worked out on each call from the automation's runtime type: true only for a RedisApp, and
     * false for a null automation.
     */
    public boolean isHolidayMode() {
        return automationInterface instanceof RedisApp;
    }

    public OnRuleItemClickListener getOnRuleItemClickListener() {
        return onRuleItemClickListener;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean getIsInactiveLocationBasedRule() {
        return isInactiveLocationBasedRule;
    }

    /**
     * Starts false and is set only through this method.
     */
    public void setIsInactiveLocationBasedRule(boolean isInactiveLocationBasedRule) {
        this.isInactiveLocationBasedRule = isInactiveLocationBasedRule;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
