/*
 * Builds and carries the state that automation editing works from: what is edited (scene,
 * scheduler, holiday mode or IFTTT rule), whether it is new, and its position or owning device.
 * Each static factory fills only the fields that its case needs and leaves the rest at Java
 * defaults. Existing scenes, schedules and holiday mode are fetched from the shared HA engine
 * controller, while new ones are created locally. Lombok supplies the accessors, and the class is
 * Serializable so it can be passed around whole.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.io.Serializable;

import lombok.Data;

@Data
public class AutomationConfig implements Serializable {
    private AutomationInterface automationInterface;
    /**
     * Decides how automationInterface is read; getAutomationCondition casts it to Rule only in
     * IFTTT mode.
     */
    private AutomationInterface.Mode mode;
    private boolean isNew;
    private boolean isTestAutomationMode;
    /**
     * Scenes reuse this field for their list position. New configs leave it at 0, so check isNew
     * before trusting it.
     */
    private int schedulerPosition;
    /**
     * Set only by the IFTTT factories.
     */
    private String deviceId;

    public static AutomationConfig createConfigWithExistingScene(int scenePosition) {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.mode = AutomationInterface.Mode.SCENE;
        defaultAutomationConfig.automationInterface = IBAppHolder.getHAEngineController().getScene(scenePosition);
        defaultAutomationConfig.schedulerPosition = scenePosition;
        return defaultAutomationConfig;
    }

    public static AutomationConfig createNewSceneConfig() {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.mode = AutomationInterface.Mode.SCENE;
        defaultAutomationConfig.automationInterface = AutomationUtils.createNewScene();
        defaultAutomationConfig.isNew = true;
        return defaultAutomationConfig;
    }

    public static AutomationConfig createConfigWithExistingScheduler(int schedulerPosition) {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.setMode(AutomationInterface.Mode.SCHEDULER);
        defaultAutomationConfig.setAutomationInterface(IBAppHolder.getHAEngineController().getSchedule(schedulerPosition));
        defaultAutomationConfig.schedulerPosition = schedulerPosition;
        return defaultAutomationConfig;
    }

    public static AutomationConfig createNewSchedulerConfig() {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.setMode(AutomationInterface.Mode.SCHEDULER);
        defaultAutomationConfig.setAutomationInterface(new Scheduler());
        defaultAutomationConfig.setNew(true);
        return defaultAutomationConfig;
    }

    public static AutomationConfig createConfigWithExistingHolidayMode() {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.setMode(AutomationInterface.Mode.HOLIDAY_MODE);
        defaultAutomationConfig.setAutomationInterface(IBAppHolder.getHAEngineController().getHolidayMode());
        return defaultAutomationConfig;
    }

    /**
     * Unlike the other "new" factories, this one creates no automation object, so
     * automationInterface stays null and callers must build it themselves.
     */
    public static AutomationConfig createNewHolidayModeConfig() {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.mode = AutomationInterface.Mode.HOLIDAY_MODE;
        defaultAutomationConfig.automationInterface = null;
        defaultAutomationConfig.isNew = true;
        return defaultAutomationConfig;
    }

    /**
     * The parameter order here is (deviceId, condition), the reverse of
     * createNewButtonIftttConfig.
     */
    public static AutomationConfig createNewIftttConfig(String deviceId, String condition) {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.mode = AutomationInterface.Mode.IFTTT;
        defaultAutomationConfig.automationInterface = Rule.createNewRule(condition);
        defaultAutomationConfig.isNew = true;
        defaultAutomationConfig.deviceId = deviceId;
        return defaultAutomationConfig;
    }

    /**
     * Besides building the rule, this factory marks it active and turns on test-automation mode,
     * which the generic IFTTT factory leaves false.
     */
    public static AutomationConfig createNewButtonIftttConfig(String condition, String deviceId) {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.mode = AutomationInterface.Mode.IFTTT;
        defaultAutomationConfig.automationInterface = Rule.createNewRule(condition);
        defaultAutomationConfig.automationInterface.setActive(true);
        defaultAutomationConfig.isNew = true;
        defaultAutomationConfig.isTestAutomationMode = true;
        defaultAutomationConfig.deviceId = deviceId;
        return defaultAutomationConfig;
    }

    /**
     * The rule is looked up from the button's existing rules by condition, and deviceId is taken
     * from the button itself.
     */
    public static AutomationConfig createConfigWithExistingButtonIfttt(String condition, Device button) {
        AutomationConfig defaultAutomationConfig = new AutomationConfig();
        defaultAutomationConfig.mode = AutomationInterface.Mode.IFTTT;
        defaultAutomationConfig.automationInterface = AutomationUtils.getAutomationFromRulesList(button, condition);
        defaultAutomationConfig.deviceId = button.getId();
        return defaultAutomationConfig;
    }

    /**
     * Returns null for any mode other than IFTTT. In IFTTT mode, automationInterface must be a
     * Rule with a condition.
     */
    public String getAutomationCondition() {
        if (mode == AutomationInterface.Mode.IFTTT) {
            return ((Rule) automationInterface).getCondition().getEventName();
        }
        return null;
    }

    public DeviceType getIftttDeviceType() {
        if(mode != AutomationInterface.Mode.IFTTT){
            return null;
        }
        String condition =  getAutomationCondition();
        // The constants are compared with equals first, so a null condition falls through to null
        // instead of throwing. For example, "action_long" gives BUTTON and
        // "SECURITY.INTRUSION.DETECTED" gives GIGASET.
        if (ActionCondition.BUTTON_CONDITION_DOUBLE_TAP.equals(condition) ||
                ActionCondition.BUTTON_CONDITION_HOLD.equals(condition) ||
                ActionCondition.BUTTON_CONDITION_TAP.equals(condition) ||
                ActionCondition.BUTTON_CONDITION_TOUCH.equals(condition)) {
            return DeviceType.BUTTON;
        } else if (ActionCondition.GIGASET_INTRUSION_DETECTED.equals(condition)) {
            return DeviceType.GIGASET;
        } else {
            return null;
        }
    }

    public boolean isHolidayMode(){
        return (mode == AutomationInterface.Mode.HOLIDAY_MODE);
    }
}
