/*
 * Static helpers for automation rule commands (ICommand). They group commands by target id into
 * maps and flatten them back, edit the JSON args strings of commands, find or remove
 * time-schedule, condition and delay commands, and build inverted copies of commands.
 * ifIsInvertableThenReturnInverted makes the inverted copies; grabInvertedCommands collects them,
 * and both the invertibility checks and the delay-command builder rely on it. Device lookups go
 * through IBAppHolder's HA engine controller. Many methods change the lists and commands passed in
 * rather than returning copies. JSON parse failures are logged and swallowed, which leaves the
 * command as it was or yields null.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.actions.newactions.JSONCommandsBuilder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction;
import com.weldenor.redisconnectionlibrary.models.rules.actions.StartCleaningAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandUtils {
    public static final String TAG = "CommandUtils";
    /**
     * Names and "state" values that atLeastOneInvertableCommand counts as invertable; the same
     * list is checked against both the command name and its "state" argument.
     */
    private static List<String> invertableCommandNamesAndStateValues = new ArrayList<String>() {
        {
            add("on");
            add("off");
            add("all");
            add("play");
            add("fadein");
            add("start");
            add("fadeout");
        }
    };

    public static final String OR = "or";

    /**
     * Groups commands by getTargetId and keeps input order within each list; commands with a null
     * or empty target id are dropped, and null input gives an empty map. Example: [a(t1), b(t2),
     * c(t1)] gives {t1:[a,c], t2:[b]}.
     */
    public static Map<String, List<ICommand>> convertCommandsListToMap(List<ICommand> allCommandsList) {
        Map<String, List<ICommand>> allCommandsConvertedToMap = new HashMap<>();
        if (allCommandsList == null) {
            return allCommandsConvertedToMap;
        }

        for (ICommand iCommand : allCommandsList) {
            if (android.text.TextUtils.isEmpty(iCommand.getTargetId())) {
                continue;
            }
            List<ICommand> insideList = allCommandsConvertedToMap.get(iCommand.getTargetId());
            if (insideList == null) {
                insideList = new ArrayList<>();
            }
            insideList.add(iCommand);
            allCommandsConvertedToMap.put(iCommand.getTargetId(), insideList);
        }
        return allCommandsConvertedToMap;
    }

    /**
     * The commands of each target stay in list order, but the targets come out in the map's
     * iteration order, so a HashMap input does not restore the original interleaving.
     */
    public static List<ICommand> convertCommandsMapToList(Map<String, List<ICommand>> deviceIdAndCommands) {
        List<ICommand> allCommands = new LinkedList<>();
        for (Map.Entry<String, List<ICommand>> entry : deviceIdAndCommands.entrySet()) {
            allCommands.addAll(entry.getValue());
        }
        return allCommands;
    }

    /**
     * Rewrites fade commands in place in allCommands and returns that same list, so the fades are
     * not left to run against the delay. Example: delay 30 with a non-timebased coordinator turns
     * a bulb fadein with {"desired_value":50} into an "on" command with state "on", followed by a
     * new "bri" command carrying 50.
     */
    public static List<ICommand> modifyCommandsIfDelayAndFadeDurationsAreNotCompatible(List<ICommand> allCommands, ICommand delayCommand) {
        String delayCommandArgs = delayCommand.getArgs();
        String fadeCommandArgs;
        Integer delay = null;
        BaseAutomationCoordinator.CoordinatorType coordinatorType = MainCoordinator.coordinatorType();
        try {
            JSONObject delayCommandArgsJSob = new JSONObject(delayCommandArgs);
            delay = delayCommandArgsJSob.getInt("delay");
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
        // A delay of exactly 60 still leads to rewriting. A missing or unparseable "delay", or an
        // UNDEFINED coordinator, returns the list untouched.
        if (delay == null || delay > 60 || coordinatorType == BaseAutomationCoordinator.CoordinatorType.UNDEFINED) {
            return allCommands;
        }

        // Under a TIMEBASED coordinator only fadein is left alone; the fadeout case below has no
        // such check and is still rewritten.
        boolean isTimeBasedRule = coordinatorType == BaseAutomationCoordinator.CoordinatorType.TIMEBASED;
        // A ListIterator is used so that the helpers can insert follow-up commands right after the
        // current fade. ListIterator.add places them before the cursor, so next() does not visit
        // them again.
        ListIterator<ICommand> commandIterator = allCommands.listIterator();
        JSONObject fadeCommandArgsJSob = null;
        while (commandIterator.hasNext()) {
            ICommand currentCommand = commandIterator.next();
            // Reset on every pass so that one fade's parsed args are never handed to a later
            // command's helper.
            fadeCommandArgsJSob = null;
            switch (currentCommand.getName()) {
                case "fadein":
                    Device device = IBAppHolder.getHAEngineController().getDeviceByID(currentCommand.getTargetId());
                    if (isTimeBasedRule) {
                        break;
                    }

                    // If parsing the fade args fails, the name and args stay as they were, but the
                    // "state" call below still runs and the helper gets null, so no extra commands
                    // are added.
                    if (DeviceUtils.isDeviceTypeBulb(device)) {
                        try {
                            fadeCommandArgs = currentCommand.getArgs();
                            fadeCommandArgsJSob = new JSONObject(fadeCommandArgs);
                            currentCommand.setName("on");
                            currentCommand.setArgs(new JSONObject().toString());
                        } catch (JSONException e) {
                            Log.e(TAG, e);
                        }
                        ActionCommands.setObjectValueToArgsCommandUsingKey(currentCommand, "state", "on");
                        // Brightness and colour values from the fade are turned into separate
                        // commands that follow this one.
                        putAdditionalBulbCommandsIfOtherActionsArePresentInFadeInCommand(commandIterator, fadeCommandArgsJSob, currentCommand.getLabel(), currentCommand.getTarget(), currentCommand.getTargetId());
                    } else if (DeviceUtils.isSonosDevice(device)) {
                        try {
                            fadeCommandArgs = currentCommand.getArgs();
                            fadeCommandArgsJSob = new JSONObject(fadeCommandArgs);
                            currentCommand.setName("play");
                            currentCommand.setArgs(new JSONObject().toString());
                            // optString with a null fallback yields null for a missing key, which
                            // is what the check below relies on.
                            String metaValue = fadeCommandArgsJSob.optString("meta", null);
                            String uriValue = fadeCommandArgsJSob.optString("uri", null);
                            if (uriValue != null && metaValue != null) {
                                ActionCommands.setObjectValueToArgsCommandUsingKey(currentCommand, "meta", metaValue);
                                ActionCommands.setObjectValueToArgsCommandUsingKey(currentCommand, "uri", uriValue);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, e);
                        }
                        // Runs even if parsing failed. Then null is passed here and no volume
                        // command is added.
                        putAdditionalSonosCommandsIfOtherActionsArePresentInFadeInCommand(commandIterator, fadeCommandArgsJSob, device);
                    }
                    break;

                // fadeout on a bulb becomes "on" with state "off"; on Sonos it becomes "pause"
                // with empty args. Any other device keeps the fadeout unchanged.
                case "fadeout":
                    Device deviceFadeOut = IBAppHolder.getHAEngineController().getDeviceByID(currentCommand.getTargetId());
                    if (DeviceUtils.isDeviceTypeBulb(deviceFadeOut)) {
                        currentCommand.setName("on");
                        currentCommand.setArgs(new JSONObject().toString());
                        ActionCommands.setObjectValueToArgsCommandUsingKey(currentCommand, "state", "off");
                    } else if (DeviceUtils.isSonosDevice(deviceFadeOut)) {
                        currentCommand.setName("pause");
                        currentCommand.setArgs(new JSONObject().toString());
                    }
                    break;
            }
        }
        return allCommands;
    }

    /**
     * Parses the args, sets the key and writes the args back. If the args are not valid JSON, the
     * error is logged and the command is left unchanged.
     */
    public static void addOrReplaceArgument(ICommand subject, String actionKey, Object actionValue) {
        String argsString = subject.getArgs();
        try {
            JSONObject argsObj = new JSONObject(argsString);
            argsObj.put(actionKey, actionValue);
            subject.setArgs(argsObj.toString());
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Removing a key that is absent still rewrites the args from the parsed object.
     */
    public static void removeArgument(ICommand subject, String actionKey) {
        String argsString = subject.getArgs();
        try {
            JSONObject argsObj = new JSONObject(argsString);
            argsObj.remove(actionKey);
            subject.setArgs(argsObj.toString());
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Existing keys are overwritten. Since setArgs runs only after the whole loop, any failure
     * leaves the args untouched rather than half merged. A null argsToReplace does nothing.
     */
    public static void addOrReplaceArgumentsFromJson(ICommand commandSubject, JSONObject argsToReplace) {
        if (argsToReplace != null) {
            Iterator<String> keys = argsToReplace.keys();
            try {
                JSONObject argsObj = new JSONObject(commandSubject.getArgs());
                while (keys.hasNext()) {
                    String key = keys.next();
                    argsObj.put(key, argsToReplace.get(key));
                }
                commandSubject.setArgs(argsObj.toString());
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }


    /**
     * Copies the fade command's label and target onto a new Command; the caller fills in the args.
     * Setter failures are logged, and the partly filled command is still returned.
     */
    private static ICommand createAndFillNewCommand(String commandName, String label, String target, String targetId) {
        ICommand newCommand = new Command();
        try {
            newCommand.setName(commandName);
            newCommand.setLabel(label);
            newCommand.setTarget(target);
            newCommand.setTargetId(targetId);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return newCommand;
    }

    /**
     * Splits the values of a fadein into follow-up commands, each inserted after the current
     * command through the iterator; a null JSON object adds nothing. myStrom bulbs get "color" for
     * hsv alone, "bri" for desired_value alone, or one "all" carrying both, and mono and xyz are
     * ignored for them. Other bulbs get one command per key present, in the order color, mono,
     * bri, xyz. Example: hsv plus desired_value gives one "all" on myStrom, but "color" then "bri"
     * on other bulbs.
     */
    private static void putAdditionalBulbCommandsIfOtherActionsArePresentInFadeInCommand(ListIterator<ICommand> commandListIterator, JSONObject fadeCommandJSOB, String commandLabel, String target, String targetId) {
        boolean isBrightnessValuePresent = fadeCommandJSOB != null && fadeCommandJSOB.has("desired_value");
        boolean isTemperatureValuePresent = fadeCommandJSOB != null && fadeCommandJSOB.has("mono");
        boolean isXyzValuePresent = fadeCommandJSOB != null && fadeCommandJSOB.has("xyz");
        boolean isHSVValuePresent = fadeCommandJSOB != null && fadeCommandJSOB.has("hsv");
        Device targetDevice = IBAppHolder.getHAEngineController().getDeviceByID(targetId);
        if (DeviceUtils.isDeviceTypeMystromBulb(targetDevice)) {
            try {
                ICommand newCommand;
                if (isHSVValuePresent && !isBrightnessValuePresent) {
                    newCommand = createAndFillNewCommand("color", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "hsv", fadeCommandJSOB.get("hsv"));
                    // add color command
                    commandListIterator.add(newCommand);
                }

                if (isBrightnessValuePresent && !isHSVValuePresent) {
                    newCommand = createAndFillNewCommand("bri", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "bri", fadeCommandJSOB.get("desired_value"));
                    // add brightness command
                    commandListIterator.add(newCommand);
                }
                if (isBrightnessValuePresent && isHSVValuePresent) {
                    newCommand = createAndFillNewCommand("all", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "hsv", fadeCommandJSOB.get("hsv"));
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "bri", fadeCommandJSOB.get("desired_value"));
                    // add "all" command
                    commandListIterator.add(newCommand);
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        } else {
            try {
                ICommand newCommand;
                if (isHSVValuePresent) {
                    newCommand = createAndFillNewCommand("color", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "hsv", fadeCommandJSOB.get("hsv"));
                    // add color command
                    commandListIterator.add(newCommand);
                }
                if (isTemperatureValuePresent) {
                    newCommand = createAndFillNewCommand("mono", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "mono", fadeCommandJSOB.get("mono"));
                    // add mono command
                    commandListIterator.add(newCommand);
                }
                if (isBrightnessValuePresent) {
                    newCommand = createAndFillNewCommand("bri", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "bri", fadeCommandJSOB.get("desired_value"));
                    // add brightness command
                    commandListIterator.add(newCommand);
                }
                if (isXyzValuePresent) {
                    newCommand = createAndFillNewCommand("xyz", commandLabel, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(newCommand, "xyz", fadeCommandJSOB.get("xyz"));
                    // add xyz command
                    commandListIterator.add(newCommand);
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }

    /**
     * Adds at most one volume command, built by JSONCommandsBuilder from desired_value and
     * inserted after the "play" command.
     */
    private static void putAdditionalSonosCommandsIfOtherActionsArePresentInFadeInCommand(ListIterator<ICommand> commandListIterator, JSONObject fadeCommandJSOB, Device targetDevice) {
        if (fadeCommandJSOB == null) {
            return;
        }

        Integer volInt = null;
        try {
            // A missing or non-numeric desired_value falls back to -1 and is treated as absent; a
            // real value of -1 is treated as absent too.
            int volIntAsArgValue = fadeCommandJSOB.optInt("desired_value", -1);
            volInt = volIntAsArgValue == -1 ? null : volIntAsArgValue;
        } catch (Exception e2) {
            // don't log the exception
        }
        if (volInt != null) {
            ICommand convertedStringCommand = JSONCommandsBuilder.createVolumeConvertedToStringCommand(targetDevice, volInt);
            // The builder may return null, in which case nothing is added.
            if (convertedStringCommand != null) {
                commandListIterator.add(convertedStringCommand);
            }
        }
    }

    /**
     * The result has exactly the keys in targetIds. Targets missing from initialCommands get a new
     * empty list, and entries for targets not selected are dropped. Existing lists are shared with
     * initialCommands, not copied, and duplicate ids collapse into one key.
     */
    public static Map<String, List<ICommand>> modifyCommandsMapAccordingToSelectedTargets(List<String> targetIds, Map<String, List<ICommand>> initialCommands) {
        Map<String, List<ICommand>> targetsAndActions = new HashMap<>();
        for (String targetId : targetIds) {
            List<ICommand> actions;
            if (initialCommands.get(targetId) == null) {
                actions = new ArrayList<>();
            } else {
                actions = initialCommands.get(targetId);
            }
            targetsAndActions.put(targetId, actions);
        }
        return targetsAndActions;
    }

    /**
     * The commands of the selected targets: the current ones where a target has them, else the
     * stored ones, else an empty list.
     */
    public static Map<String, List<ICommand>> getAllCommandsForSelectedDevices(Map<String, List<ICommand>> storedCommands, Map<String, List<ICommand>> currentCommands, List<String> targetIds) {
        // Copies into a new map so that neither input map is modified by the putAll.
        Map<String, List<ICommand>> commands = new HashMap<>(storedCommands);
        commands.putAll(currentCommands);
        return modifyCommandsMapAccordingToSelectedTargets(targetIds, commands);
    }

    /**
     * Adds the commands of the button's rule for this condition, grouped by target id.
     */
    public static void fillUpAllButtonCommandsForDevices(Device button, String condition, Map<String, List<ICommand>> commandsMap) {
        // putAll replaces any list already stored for a target rather than merging with it; with
        // no matching rule the map is left as it was.
        AutomationInterface rule = AutomationUtils.getAutomationFromRulesList(button, condition);
        if (rule != null) {
            commandsMap.putAll(convertCommandsListToMap(rule.getCommands()));
        }
    }

    /**
     * An empty map gives true. A null key, or a null or empty command list, gives false.
     */
    public static boolean isAtLeastOneCommandDefinedForEachDevice(Map<String, List<ICommand>> commandsMapping) {
        for (Map.Entry<String, List<ICommand>> entry : commandsMapping.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null || entry.getValue().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares keys only: targets that were removed and changed command lists are not reported.
     */
    public static boolean currentMapHasNewKeys(Map<String, List<ICommand>> initialTargetIdsAndTheirCommands, Map<String, List<ICommand>> targetIdsAndCommands) {
        for (Map.Entry<String, List<ICommand>> entry : targetIdsAndCommands.entrySet()) {
            if (!initialTargetIdsAndTheirCommands.containsKey(entry.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first time-schedule command in list order, or null when the rule is null, has no
     * commands or has none of that kind.
     */
    public static ICommand getTimeScheduleCommandFromRule(Rule rule) {
        if (rule == null) {
            return null;
        }

        List<ICommand> commands = rule.getCommands();
        if (commands == null || commands.isEmpty()) {
            return null;
        } else {
            for (ICommand command : commands) {
                if (AutomationValidationManager.isTimeScheduleCommand(command)) {
                    return command;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first condition command in list order; null or empty input gives null.
     */
    public static ICommand getConditionCommandFromRuleCommands(List<ICommand> commands) {
        if (commands == null || commands.isEmpty()) {
            return null;
        } else {
            for (ICommand command : commands) {
                if (AutomationValidationManager.isConditionCommand(command)) {
                    return command;
                }
            }
        }
        return null;
    }

    /**
     * Removes every time-schedule command from the list that getCommands returns, using
     * iterator.remove so that the loop stays valid; that list must be modifiable.
     */
    public static void removeTimeScheduleCommandFromRule(Rule rule) {
        List<ICommand> ruleCommands = rule.getCommands();
        ListIterator<ICommand> listIterator = ruleCommands.listIterator();
        while (listIterator.hasNext()) {
            ICommand command = listIterator.next();
            if (AutomationValidationManager.isTimeScheduleCommand(command)) {
                listIterator.remove();
            }
        }
    }

    /**
     * Same as the method above, but removes every condition command.
     */
    public static void removeAllConditionCommandsFromRule(Rule rule) {
        List<ICommand> ruleCommands = rule.getCommands();
        ListIterator<ICommand> listIterator = ruleCommands.listIterator();
        while (listIterator.hasNext()) {
            ICommand command = listIterator.next();
            if (AutomationValidationManager.isConditionCommand(command)) {
                listIterator.remove();
            }
        }
    }

    /**
     * True when more ids are selected than at first, or when any selected id is not in the initial
     * list. Example: initial [a,b] and selected [b,c] gives true because of c. Removing ids alone
     * gives false, an empty selection gives false, and a selection of [a,a] against [a] gives true
     * through the size check.
     */
    public static boolean thereAreUndefinedYetActions(List<String> initiallySelectedDevicesIds, List<String> selectedDevicesIdsList) {
        boolean result = true;
        if (selectedDevicesIdsList.size() > initiallySelectedDevicesIds.size()) {
            return true;
        }

        for (String selectedDevicesId : selectedDevicesIdsList) {
            result &= initiallySelectedDevicesIds.contains(selectedDevicesId);
        }
        return !result;
    }

    /**
     * A whole-day range gives the localized "Always", any other range gives its range string, and
     * a "when" time is formatted from its millisecond value. Anything else gives an empty string.
     */
    public static String getSubtitleFromTimeRange(TimeRange ruleTimeRange) {
        String timeConfig = "";
        if (ruleTimeRange.isRangedTime()) {
            if (ruleTimeRange.isWholeDay()) {
                timeConfig = AppHolder.getString(R.string.Always);
            } else {
                timeConfig = ruleTimeRange.toRangeString();
            }
        } else if (ruleTimeRange.isWhenTime()) {
            Calendar rightTime = Calendar.getInstance();
            rightTime.setTimeInMillis(ruleTimeRange.getTimeWhenAsLong());
            timeConfig = RulesUtils.prepareTime(rightTime);
        }
        return timeConfig;
    }

    /**
     * The cast needs "delay" to have been parsed as an Integer; a string or long value makes it
     * throw, which is logged and yields null.
     */
    public static Integer getDelayFromDelayCommandInCommandsList(List<ICommand> commands) {
        Integer delayValue = null;
        ICommand delayCommand = getDelayCommandFromCommandsList(commands);
        if (delayCommand != null) {
            try {
                JSONObject jsonObject = new JSONObject(delayCommand.getArgs());
                delayValue = (Integer) jsonObject.get("delay");
            } catch (Exception e) {
                Log.d(TAG, e);
            }
        }
        return delayValue;
    }

    /**
     * Returns the first delay command in list order, or null for null input or when there is none.
     */
    public static ICommand getDelayCommandFromCommandsList(List<ICommand> sortedCommands) {
        if (sortedCommands == null) return null;

        ICommand delayCommand = null;
        for (ICommand command : sortedCommands) {
            if (AutomationValidationManager.isDelayCommand(command)) {
                delayCommand = command;
                break;
            }
        }
        return delayCommand;
    }

    /**
     * Every target must have at least one invertable command; an empty map gives true. Example:
     * {t1:[on], t2:[pause]} gives false, because "pause" is not in the list.
     */
    public static boolean isDurationPossibleForGivenCommands(Map<String, List<ICommand>> targetIdsAndCommands) {
        for (Map.Entry<String, List<ICommand>> entry : targetIdsAndCommands.entrySet()) {
            List<ICommand> targetIdCommands = entry.getValue();
            if (!atLeastOneInvertableCommand(targetIdCommands)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Scans commands in order. Roomba "pause" is skipped. A group action decides at once by its
     * own isInvertable, so a non-invertable group action ends the scan with false even if later
     * commands qualify. Otherwise a command counts when its state is in the list, or when its name
     * is in the list and its state is not "toggle". Example: "play" with no state counts; "on"
     * with {"state":"toggle"} does not.
     */
    private static boolean atLeastOneInvertableCommand(List<ICommand> targetIdCommands) {
        for (ICommand command : targetIdCommands) {
            String commandArgsState = null;
            // Args that do not parse, or have no "state", leave the state null, so only the name
            // is checked.
            try {
                JSONObject jsonObject = new JSONObject(command.getArgs());
                commandArgsState = jsonObject.getString("state");
            } catch (Exception e) {
                // no need to log
            }
            boolean isCommandArgsInvertable = commandArgsState != null && invertableCommandNamesAndStateValues.contains(commandArgsState);
            boolean isCommandNameInvertable = invertableCommandNamesAndStateValues.contains(command.getName());
            Device device = IBAppHolder.getHAEngineController().getDeviceByID(command.getTargetId());
            if (device instanceof DeviceRoomba && "pause".equals(command.getName())) {
                // skip pause command for Roomba
                continue;
            }
            if (command instanceof GroupContextAction) {
                return ((GroupContextAction) command).isInvertable();
            } else if (isCommandArgsInvertable || (isCommandNameInvertable && !"toggle".equals(commandArgsState))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds every inverted copy just to test whether there is at least one.
     */
    public static boolean hasAtLeastOneInvertableCommand(List<ICommand> commands) {
        return !grabInvertedCommands(commands).isEmpty();
    }

    public static List<ICommand> grabInvertedCommands(List<ICommand> commands) {
        return grabInvertedCommands(commands, false);
    }

    /**
     * With disableInitialCommand set, each inverted copy, not the source command, is passed to the
     * conflicts controller's disableAction before being collected.
     */
    public static List<ICommand> grabInvertedCommands(List<ICommand> commands, boolean disableInitialCommand) {
        List<ICommand> invertedCommands = new ArrayList<>();
        for (ICommand command : commands) {
            ICommand inverted = ifIsInvertableThenReturnInverted(command);
            if (inverted != null) {
                if (disableInitialCommand) {
                    IBAppHolder.getAutomationConflictsController().disableAction(inverted);
                }
                invertedCommands.add(inverted);
            }
        }
        return invertedCommands;
    }

    /**
     * Group actions and StartCleaningAction use their own toInvertedAction. Other commands flip a
     * "state" of on or off and keep their name; otherwise they are inverted by name. null is
     * returned when nothing matches or when parsing fails. Example: name "x" with
     * {"state":"on","bri":40} becomes a copy named "x" with {"state":"off","bri":40}.
     */
    public static ICommand ifIsInvertableThenReturnInverted(ICommand command) {
        if (command instanceof GroupContextAction) {
            GroupContextAction groupContextAction = (GroupContextAction) command;
            if (groupContextAction.isInvertable()) {
                return groupContextAction.toInvertedAction();
            } else {
                return null;
            }
        }

        ICommand inverted = null;
        // The device is used only to decide whether the target is a speaker, which picks the
        // fadein and fadeout inversions below.
        Device targetDevice = IBAppHolder.getHAEngineController().getDeviceByID(command.getTargetId());

        if (command instanceof StartCleaningAction) {
            StartCleaningAction startCleaningAction = (StartCleaningAction) command;
            return startCleaningAction.toInvertedAction();
        }

        boolean isSpeaker = DeviceUtils.isSonosDevice(targetDevice);

        try {
            JSONObject jsonObject = new JSONObject(command.getArgs());
            String state = null;

            if (jsonObject.has("state")) {
                // A "state" that is not a string makes this cast throw; the catch below then
                // leaves the result null.
                state = (String) jsonObject.get("state");
            }

            if ("on".equals(state)) {
                inverted = command.copy();
                jsonObject.put("state", "off");
                // The current name is kept even when it is "disabled_action", so a disabled on/off
                // command stays disabled once inverted.
                inverted.setName(command.getName());
                modifyDisabledActionIfNeeded(inverted);
                inverted.setArgs(jsonObject.toString());
            } else if ("off".equals(state)) {
                inverted = command.copy();
                jsonObject.put("state", "on");
                inverted.setName(command.getName());
                modifyDisabledActionIfNeeded(inverted);
                inverted.setArgs(jsonObject.toString());
            } else {
                String originalName;
                // Disabled commands keep their real name in originalName, so they are inverted by
                // that real name while setName below replaces "disabled_action".
                if ("disabled_action".equals(command.getName()))
                    originalName = command.getOriginalName();
                else
                    originalName = command.getName();
                // Names with no case here, such as "on" without an on or off state, leave the
                // result null.
                switch (originalName) {
                    case "all":
                        // "all" keeps its other args, such as hsv or bri, but becomes "on" with
                        // state "off"; the play and pause cases below clear their args instead.
                        inverted = command.copy();
                        inverted.setName("on");
                        modifyDisabledActionIfNeeded(inverted);
                        jsonObject.put("state", "off");
                        inverted.setArgs(jsonObject.toString());
                        break;
                    case "play":
                        inverted = command.copy();
                        inverted.setName("pause");
                        modifyDisabledActionIfNeeded(inverted);
                        inverted.setArgs(new JSONObject().toString());
                        break;
                    case "pause":
                        inverted = command.copy();
                        inverted.setName("play");
                        modifyDisabledActionIfNeeded(inverted);
                        inverted.setArgs(new JSONObject().toString());
                        break;
                    case "fadein":
                        inverted = command.copy();
                        if (isSpeaker) {
                            inverted.setName("pause");
                            modifyDisabledActionIfNeeded(inverted);
                            inverted.setArgs(new JSONObject().toString());
                        } else {
                            inverted.setName("on");
                            modifyDisabledActionIfNeeded(inverted);
                            // Unlike "all", a non-speaker fade replaces the args with only the
                            // state, so its fade values are dropped.
                            jsonObject = new JSONObject();
                            jsonObject.put("state", "off");
                            inverted.setArgs(jsonObject.toString());
                        }
                        break;
                    case "fadeout":
                        inverted = command.copy();
                        if (isSpeaker) {
                            inverted.setName("play");
                            modifyDisabledActionIfNeeded(inverted);
                            inverted.setArgs(new JSONObject().toString());
                        } else {
                            inverted.setName("on");
                            modifyDisabledActionIfNeeded(inverted);
                            jsonObject = new JSONObject();
                            jsonObject.put("state", "on");
                            inverted.setArgs(jsonObject.toString());
                        }
                        break;
                }
            }

        } catch (Exception e) {
            Log.d(TAG, e);
        }

        return inverted;
    }

    private static void modifyDisabledActionIfNeeded(ICommand inverted) {
        // keep the original name in sync with the new name unless the action is disabled
        if (!android.text.TextUtils.isEmpty(inverted.getOriginalName()) && !inverted.getName().equals("disabled_action")) {
            inverted.setOriginalName(inverted.getName());
        }
    }

    /**
     * Keeps a single delay command in step with the other commands. When the list holds a delay
     * command, the first one found is removed if delay is null or some target lacks an invertable
     * command; otherwise its args are rewritten, and the method returns, leaving any later delay
     * commands alone. When there is none and the conditions hold, a new one is added at the end,
     * so newCommands must be modifiable.
     */
    public static void setDelayToCommandsOrRemoveItIfConflictingActions(Integer delay, List<ICommand> newCommands) {
        Iterator<ICommand> commandIterator = newCommands.iterator();
        Map<String, List<ICommand>> targetIdsAndActions = convertCommandsListToMap(newCommands);
        // Starts false when no command has a target id, so a delay is never kept or added for such
        // a list.
        boolean isInvertableCommandsPerDevice = !targetIdsAndActions.isEmpty();
        for (Map.Entry<String, List<ICommand>> entry : targetIdsAndActions.entrySet()) {
            isInvertableCommandsPerDevice = isInvertableCommandsPerDevice && CommandUtils.hasAtLeastOneInvertableCommand(entry.getValue());
        }

        while (commandIterator.hasNext()) {
            ICommand command = commandIterator.next();
            if (isDelayAction(command)) {
                if (delay == null || !isInvertableCommandsPerDevice) {
                    commandIterator.remove();
                } else {
                    modifyDelayCommand(command, newCommands, delay);
                }
                return;
            }
        }

        if (delay != null && isInvertableCommandsPerDevice) {
            ICommand command = new Command();
            command.setName("delay");
            modifyDelayCommand(command, newCommands, delay);
            newCommands.add(command);
        }
    }

    /**
     * Also matching originalName lets a disabled delay command be found and replaced.
     */
    public static boolean isDelayAction(ICommand action) {
        return "delay".equals(action.getName()) || "delay".equals(action.getOriginalName());
    }

    /**
     * Replaces the args wholly with {"delay": delay, "id": ids}, where the ids are the target ids
     * of the commands that can be inverted.
     */
    private static void modifyDelayCommand(ICommand delayCommand, List<ICommand> newCommands, Integer delay) {
        List<ICommand> invertedList = CommandUtils.grabInvertedCommands(newCommands);
        String delayCommandId = getDelayCommandIdBasedOnInvertedCommands(invertedList);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("delay", delay);
            jsonObject.put("id", delayCommandId);
            delayCommand.setArgs(jsonObject.toString());
        } catch (Exception e) {
            Log.d(TAG, e);
        }
    }

    /**
     * Joins the distinct target ids with dots in first-seen order. Example: inverted commands for
     * t1, t2 and t1 give "t1.t2"; no commands give an empty string.
     */
    private static String getDelayCommandIdBasedOnInvertedCommands(List<ICommand> invertedCommands) {
        ArrayList<String> uniqDeviceIdsList = new ArrayList<>();
        if (invertedCommands != null) {
            for (ICommand command : invertedCommands) {
                if (!uniqDeviceIdsList.contains(command.getTargetId()))
                    uniqDeviceIdsList.add(command.getTargetId());
            }
        }
        return android.text.TextUtils.join(".", uniqDeviceIdsList);
    }

    /**
     * Checks getTarget, not the target id, against "scene"; null input gives false.
     */
    public static boolean hasCommandWithSceneTarget(List<ICommand> commands) {
        if (commands != null) {
            for (ICommand command : commands) {
                if ("scene".equals(command.getTarget())) {
                    return true;
                }
            }
        }
        return false;
    }
}
