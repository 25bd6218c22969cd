/*
 * Static helpers that change and store the home automations. A device's rules live in that
 * device's own rule list and are written back as one JSON array by saveDeviceRules. Scenes and
 * schedulers go to the engine controller from IBAppHolder instead. Add and update paths first
 * match the new object to a stored one with RulesUtils.isEqual, then check for a change with
 * isJsonEqual, and write only when something differs. They upgrade the version through
 * AutomationValidationManager when the stored or the incoming automation validates as the current
 * version. Rule and scheduler serialisation adds inverted commands whenever a delay command is
 * present.
 */
package com.dorvovex.internetbox.utils;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.automation.AutomationConfig;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONArray;

public class AutomationUtils {

    /**
     * Event names whose rules may exist only once per device. isUniqueRule tests a rule's
     * condition event against this list, so a matching new rule replaces an equal stored rule
     * instead of being appended.
     */
    private static final List<String> uniqueConditionEventNames = new ArrayList<String>() {{
        add("SECURITY.INTRUSION.DETECTED");
        add("action_single");
        add("action_double");
        add("action_long");
        add("action_touch");
    }};

    public static void addAndSaveIfttt(Device device, Rule ruleToSave) {
        addIftttRule(device, ruleToSave);
        saveDeviceRules(device);
    }

    /**
     * rule is added to device.rules unless an equal unique rule already exists; in that case the existing rule is updated and saved
     */
    public static void addIftttRule(Device device, Rule ruleToSave) {
        ListIterator<Rule> iterator = device.getRules().listIterator();
        while (iterator.hasNext()) {
            Rule rule = iterator.next();
            // isUniqueRule depends only on ruleToSave, so its value is the same on every pass of
            // this loop.
            boolean isUniqueRule = isUniqueRule(ruleToSave);
            boolean ruleAlreadyExist = RulesUtils.isEqual(rule, ruleToSave);
            // Broken stored rules never count as duplicates. A unique rule that matches a healthy
            // stored rule goes through updateAndSaveIfttt, which replaces and saves it only if its
            // JSON differs. In that case the new rule is not appended.
            if (ruleAlreadyExist && isUniqueRule && !rule.isBroken()) {
                updateAndSaveIfttt(device, ruleToSave);
                return;
            }
        }
        // Reached when nothing matched or the rule is not unique, so non-unique rules with an
        // equal condition are appended as extra entries. Nothing is saved here; addAndSaveIfttt
        // saves afterwards.
        AutomationValidationManager.overrideVersionIfValidAutomation(ruleToSave);
        device.getRules().add(ruleToSave);
    }

    /**
     * If rule has been updated, then save it
     */
    public static void updateAndSaveIfttt(Device device, Rule ruleToUpdate) {
        boolean hasBeenUpdated = updateIftttRule(device, ruleToUpdate);
        if (hasBeenUpdated) {
            saveDeviceRules(device);
        }
    }

    /**
     * Device rule is updated only if it's different (json compare) from the previous one.
     *
     * @return true if rule has been replaced, false otherwise
     */
    public static boolean updateIftttRule(Device device, Rule ruleToUpdate) {
        ListIterator<Rule> iterator = device.getRules().listIterator();
        while (iterator.hasNext()) {
            Rule existingRule = iterator.next();
            if (existingRule.isBroken()) {
                continue;
            }
            // Only the first healthy stored rule that RulesUtils.isEqual matches and whose JSON
            // differs is replaced. A match with identical JSON is passed over and the search goes
            // on.
            boolean ruleChanged = !existingRule.isJsonEqual(ruleToUpdate);
            boolean ruleAlreadyExist = RulesUtils.isEqual(existingRule, ruleToUpdate);
            if (ruleAlreadyExist && ruleChanged) {
                //If it's a valid rule, convert it into new version
                if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(AutomationValidationManager.getValidationStatus(existingRule))) {
                    AutomationValidationManager.overrideVersionIfValidAutomation(ruleToUpdate);
                }
                // Replacing through the iterator keeps the rule at the stored rule's position in
                // the list.
                iterator.set(ruleToUpdate);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every stored rule that RulesUtils.isEqual matches, not just the first, and does not
     * save; call saveDeviceRules afterwards to persist the change.
     */
    public static void removeIftttFromDevice(Device device, Rule ruleToRemove) {
        List<Rule> deviceRules = device.getRules();
        for (Iterator<Rule> ruleIterator = deviceRules.iterator(); ruleIterator.hasNext(); ) {
            Rule rule = ruleIterator.next();
            if (RulesUtils.isEqual(rule, ruleToRemove)){
                ruleIterator.remove();
            }
        }
    }

    public static Scene createNewScene() {
        // The id is the current time in milliseconds as a decimal string, e.g. a clock value of
        // 1234567890123 gives "1234567890123". Two scenes created in the same millisecond get the
        // same id.
        String sceneID = String.valueOf(new Date().getTime());
        return new Scene(sceneID);
    }

    public static void saveScene(Scene scene, List<ICommand> allCommands) {
        // Commands are set before the version override so that validation sees the final command
        // list.
        scene.setCommands(allCommands);
        AutomationValidationManager.overrideVersionIfValidAutomation(scene);
        IBAppHolder.getHAEngineController().addScene(scene);
    }

    public static void updateScene(Scene scene, List<ICommand> allCommands) {
        scene.setCommands(allCommands);

        boolean sceneHasChanged;
        Scene currentScene = IBAppHolder.getHAEngineController().getSceneBySceneId(scene.getId());
        // A scene the engine does not know counts as changed and is still sent. An identical JSON
        // skips the engine call, though the commands were already set on the passed scene.
        if (currentScene == null || !currentScene.isJsonEqual(scene)) {
            sceneHasChanged = true;
        } else {
            sceneHasChanged = false;
        }

        if (sceneHasChanged) {
            updateScene(scene);
        }
    }

    /**
     * Upgrades the version only when the scene already validates as the current version, then
     * replaces the engine's copy without comparing it first.
     */
    public static void updateScene(Scene scene) {
        //If it's a valid scene, convert it into new version
        if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(AutomationValidationManager.getValidationStatus(scene))) {
            AutomationValidationManager.overrideVersionIfValidAutomation(scene);
        }
        IBAppHolder.getHAEngineController().updateScene(scene);
    }

    public static void saveNewScheduler(AutomationConfig automationConfig) {
        // The cast needs the config to hold a Scheduler; any other automation type throws
        // ClassCastException.
        Scheduler scheduler = (Scheduler) automationConfig.getAutomationInterface();
        AutomationValidationManager.overrideVersionIfValidAutomation(scheduler);
        IBAppHolder.getHAEngineController().addSchedule(scheduler);
    }

    public static void updateExistingScheduler(AutomationConfig automationConfig) {
        Scheduler schedulerToUpdate = (Scheduler) automationConfig.getAutomationInterface();
        // The scheduler is found by its position in the engine's list, not by an id, so this
        // position must still match that list when this runs.
        int schedulerPosition = automationConfig.getSchedulerPosition();

        Scheduler currentScheduler = IBAppHolder.getHAEngineController().getSchedule(schedulerPosition);
        boolean schedulerHasChanged;
        // A missing stored scheduler counts as changed, so the replace below still runs for it.
        if (currentScheduler == null || !currentScheduler.isJsonEqual(schedulerToUpdate)) {
            schedulerHasChanged = true;
        } else {
            schedulerHasChanged = false;
        }

        if (!schedulerHasChanged) {
            return;
        }

        //If it's a valid scheduler, convert it into new version
        if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(AutomationValidationManager.getValidationStatus(schedulerToUpdate))) {
            AutomationValidationManager.overrideVersionIfValidAutomation(schedulerToUpdate);
        }

        IBAppHolder.getHAEngineController().replaceScheduler(schedulerToUpdate, schedulerPosition);
    }

    public static void removeScheduleUsingConfig(AutomationConfig automationConfig) {
        // Looks the scheduler up by position and removes that object. The overload further down
        // does the same for the model config type.
        Scheduler schedulerToRemove = IBAppHolder.getHAEngineController().getSchedule(automationConfig.getSchedulerPosition());
        IBAppHolder.getHAEngineController().removeSchedule(schedulerToRemove);
    }

    /**
     * Returns null, not an empty list, when the device has no rule list or no non-push rule with
     * an equal condition. Otherwise it returns the distinct target ids of the first such rule.
     */
    public static ArrayList<String> getSelectedDevicesIdsList(Condition condition, Device device) {
        List<Rule> rules = device.getRules();
        if (rules == null) {
            return null;
        }
        Rule rule = null;
        for (Rule ruleToFind : rules) {
            if (ruleToFind.getCondition().equals(condition) && ruleToFind.getRuleType() != RuleType.PUSH) {
                rule = ruleToFind;
                break;
            }
        }
        if (rule == null) {
            return null;
        }
        return getSelectedDevicesIdsList(rule);
    }

    public static ArrayList<String> getSelectedDevicesIdsList(Rule rule) {
        List<ICommand> commands = rule.getCommands();
        ArrayList<String> ids = new ArrayList<>();
        for (ICommand command : commands) {
            String targetId = command.getTargetId();
            // Keeps the order of first appearance and drops repeats and null or empty ids, e.g.
            // targets A, A, "", B give [A, B].
            if (!ids.contains(targetId) && !android.text.TextUtils.isEmpty(targetId)) {
                ids.add(targetId);
            }
        }
        return ids;
    }

    /**
     * Matches by event name only, returning the first rule with that event whatever its type, or
     * null when none matches; the rule list and every condition must be non-null.
     */
    public static AutomationInterface getAutomationFromRulesListByCondition(Device device, Condition condition) {
        List<Rule> rules = device.getRules();
        for (Rule rule : rules){
            if(rule.getCondition().getEventName().equals(condition.getEventName())){
                return rule;
            }
        }
        return null;
    }

    /**
     * Puts the commands in place of the automation's commands for that target, or adds them.
     */
    public static void appendOrUpdateCommand(AutomationInterface automation, List<ICommand> commands, String targetId) {
        Map<String, List<ICommand>> commandsMap = automation.getCommandsMap();
        // Changes the map from getCommandsMap and sets it back. Any existing list for targetId is
        // replaced whole, not merged.
        commandsMap.put(targetId, commands);
        automation.setCommandsMap(commandsMap);
    }

    public static List<ICommand> getCommandsFromSelectedDevicesOnly(AutomationInterface automation, List<String> targetIds) {
        List<ICommand> commands = new ArrayList<>();
        // Keeps, in their original order, only the commands whose target id is in targetIds.
        for (ICommand command : automation.getCommands()) {
            if (targetIds.contains(command.getTargetId())) {
                commands.add(command);
            }
        }
        return commands;
    }

    public static Map<String, List<ICommand>> createCommandsMapForSelectedDevices(List<ICommand> commands, List<String> targetIds) {
        return CommandUtils.modifyCommandsMapAccordingToSelectedTargets(targetIds, CommandUtils.convertCommandsListToMap(commands));
    }

    public static void removeAllIftttFromDevice(Device device) {
        // Empties the rule list in place, then persists the empty JSON array.
        device.getRules().clear();
        saveDeviceRules(device);
    }

    /**
     * The rule type shown in an existing rule's settings, as the automation screens name it; null
     * where no type is shown.
     */
    public static String getRuleTypeTitle(com.dorvovex.internetbox.model.actions.AutomationConfig automationConfig) {
        // SCHEDULER and HOLIDAY_MODE always give a title. IFTTT gives one only when the config's
        // IFTTT device type equals the DeviceType constant checked below. Every other mode gives
        // null.
        switch (automationConfig.getMode()) {
            case SCHEDULER:
                return AppHolder.getString(R.string.RuleTypeTimeRule);
            case HOLIDAY_MODE:
                return AppHolder.getString(R.string.RuleTypeHolidayMode);
            case IFTTT:
                return DeviceType.GIGASET.equals(automationConfig.getIftttDeviceType()) ? AppHolder.getString(R.string.RuleTypeGigasetAlarm) : null;
            default:
                return null;
        }
    }

    public static AutomationInterface getAutomationFromRulesList(Device device, String condition) {
        // Wraps the name in a Condition so the lookup uses the event-name match above.
        return getAutomationFromRulesListByCondition(device, Condition.createWithName(condition));
    }

    /**
     * The wizard config that the screens pass on under "AutomationConfig".
     */
    public static com.dorvovex.internetbox.model.actions.AutomationConfig getConfigFromBundle(Bundle bundle) {
        // Returns null when the bundle has nothing under that key; a value of another type there
        // throws ClassCastException.
        return (com.dorvovex.internetbox.model.actions.AutomationConfig) bundle.getSerializable("AutomationConfig");
    }

    public static void removeScheduleUsingConfig(com.dorvovex.internetbox.model.actions.AutomationConfig automationConfig) {
        Scheduler schedulerToRemove = IBAppHolder.getHAEngineController().getSchedule(automationConfig.getSchedulerPosition());
        IBAppHolder.getHAEngineController().removeSchedule(schedulerToRemove);
    }

    public static AutomationInterface.Mode getModeFromAutomation(AutomationInterface automation) {
        // The instanceof checks run in this order. Anything unmatched, null included, yields
        // UNDEFINED.
        if (automation instanceof RedisApp) {
            return AutomationInterface.Mode.HOLIDAY_MODE;
        } else if (automation instanceof Scheduler) {
            return AutomationInterface.Mode.SCHEDULER;
        } else if (automation instanceof Rule) {
            return AutomationInterface.Mode.IFTTT;
        } else {
            return AutomationInterface.Mode.UNDEFINED;
        }
    }

    public static Double getHysteresisForEventOrState(String conditionStateOrEventName) {
        // An unknown name returns null. A null name throws NullPointerException, because a switch
        // on a String cannot take null.
        switch (conditionStateOrEventName) {
            case "pressure":
                return 10d;
            case "illumination":
                return 0.5;
            case "light":
                return 3d;
            case "co2":
                return 50d;
            case "humidity":
                return 0.1;
            case "temperature":
                return 0.5;
            default:
                return null;
        }
    }

    public static void saveDeviceRules(Device device) {
        // Every change made by the helpers above reaches storage only when this writes the whole
        // list.
        device.saveRules(rulesToJSON(device.getRules()));
    }

    public static JSONArray rulesToJSON(List<Rule> rules) {
        JSONArray rulesArray = new JSONArray();
        for (Rule rule : rules) {
            List<ICommand> invertedCommands = null;
            // Rules without a delay command are written with null inverted commands. Otherwise the
            // commands are first adjusted against the delay, and their inverted form goes to
            // toJSONWithInvertedCommands.
            ICommand delayCommand = CommandUtils.getDelayCommandFromCommandsList(rule.getCommands());
            if (delayCommand != null) {
                // The adjusted list is used only for the JSON; the rule's own commands stay as
                // they are, unlike in schedulersToJSON.
                List<ICommand> commandToInvert = CommandUtils.modifyCommandsIfDelayAndFadeDurationsAreNotCompatible(rule.getCommands(), delayCommand);
                invertedCommands = CommandUtils.grabInvertedCommands(commandToInvert);
            }
            rulesArray.put(rule.toJSONWithInvertedCommands(invertedCommands));
        }
        return rulesArray;
    }


    public static JSONArray schedulersToJSON(List<Scheduler> schedulers) {
        JSONArray schedulersArray = new JSONArray();
        for (Scheduler scheduler : schedulers) {
            List<ICommand> invertedCommands = null;
            ICommand delayCommand = CommandUtils.getDelayCommandFromCommandsList(scheduler.getCommands());
            if (delayCommand != null) {
                List<ICommand> commandToInvert = CommandUtils.modifyCommandsIfDelayAndFadeDurationsAreNotCompatible(scheduler.getCommands(), delayCommand);
                // The adjusted commands are stored back into the scheduler, so calling this
                // changes the schedulers passed in.
                scheduler.setCommands(commandToInvert);
                // A delay command named "disabled_action" makes grabInvertedCommands produce
                // disabled inverted commands.
                boolean shouldDisableInvertedCommands = "disabled_action".equals(delayCommand.getName());
                invertedCommands = CommandUtils.grabInvertedCommands(commandToInvert, shouldDisableInvertedCommands);
            }
            schedulersArray.put(scheduler.toJSONWithInvertedCommands(invertedCommands));
        }
        return schedulersArray;
    }

    /**
     * Multiple rules with the same condition are not allowed for button rules,
     * Gigaset intrusion modes and Push-Notification rules
     * whose event is one of uniqueConditionEventNames
     */
    private static boolean isUniqueRule(Rule rule) {
        boolean isButtonRule = AutomationValidationManager.isIftttButton(rule);
        boolean isGigasetIntrusionRule = AutomationValidationManager.isIftttGigasetIntrusionMode(rule);
        boolean isPushNotificationRule = AutomationValidationManager.isValidIftttPushNotificationRule(rule);

        if (!isButtonRule && !isGigasetIntrusionRule && !isPushNotificationRule) {
            return false;
        }

        // For example, a button rule with event action_single is unique, while a button rule with
        // any other event is not.
        return uniqueConditionEventNames.contains(rule.getCondition().getEventName());
    }
}
