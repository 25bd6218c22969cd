/*
 * Holds the event names that rules use as trigger conditions. It maps the four button gestures to
 * Android string resources for gesture labels, device-selection prompts and device-adjustment
 * prompts. Every mapping returns -1 for any name it does not cover, including the intrusion event.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.R;

public class ActionCondition {

    /**
     * These four values are the gesture names that the three mappings below recognise and that
     * getIftttDeviceType in AutomationConfig classifies as button conditions.
     */
    public static final String BUTTON_CONDITION_TOUCH = "action_touch";
    public static final String BUTTON_CONDITION_TAP = "action_single";
    public static final String BUTTON_CONDITION_DOUBLE_TAP = "action_double";
    public static final String BUTTON_CONDITION_HOLD = "action_long";
    /**
     * This event is not a button gesture, so each mapping falls to its default of -1 for it.
     */
    public static final String GIGASET_INTRUSION_DETECTED = "SECURITY.INTRUSION.DETECTED";

    /**
     * The condition must be non-null, because a Java switch on a null String throws
     * NullPointerException. Callers must treat -1 as "no label", since it is not a valid resource
     * id.
     */
    public static int mapConditionToStringResId(String condition) {
        switch (condition) {
            case ActionCondition.BUTTON_CONDITION_TOUCH:
                return R.string.ActionNameTouch;
            case ActionCondition.BUTTON_CONDITION_TAP:
                return R.string.ActionNameTap;
            case ActionCondition.BUTTON_CONDITION_DOUBLE_TAP:
                return R.string.ActionNameDoubleTap;
            case ActionCondition.BUTTON_CONDITION_HOLD:
                return R.string.ActionNameHold;
            default:
                return -1;
        }
    }

    /**
     * Gives the prompt shown when picking devices for a gesture; for example, "action_double"
     * yields SelectDevicesForDoubleTapGesture.
     */
    public static int mapConditionToButtonActionDevicesStringResId(String condition) {
        switch (condition) {
            case ActionCondition.BUTTON_CONDITION_TOUCH:
                return R.string.SelectDevicesForTouchGesture;
            case ActionCondition.BUTTON_CONDITION_TAP:
                return R.string.SelectDevicesForTapGesture;
            case ActionCondition.BUTTON_CONDITION_DOUBLE_TAP:
                return R.string.SelectDevicesForDoubleTapGesture;
            case ActionCondition.BUTTON_CONDITION_HOLD:
                return R.string.SelectDevicesForHoldGesture;
            default:
                return -1;
        }
    }

    /**
     * Same keys as the method above, but it returns the prompt for adjusting the settings of
     * devices already chosen for that gesture.
     */
    public static int mapConditionToAdjustButtonActionDevicesStringResId(String condition) {
        switch (condition) {
            case ActionCondition.BUTTON_CONDITION_TOUCH:
                return R.string.AdjustDeviceSettingsForTouchGesture;
            case ActionCondition.BUTTON_CONDITION_TAP:
                return R.string.AdjustDeviceSettingsForTapGesture;
            case ActionCondition.BUTTON_CONDITION_DOUBLE_TAP:
                return R.string.AdjustDeviceSettingsForDoubleTapGesture;
            case ActionCondition.BUTTON_CONDITION_HOLD:
                return R.string.AdjustDeviceSettingsForHoldGesture;
            default:
                return -1;
        }
    }

}
