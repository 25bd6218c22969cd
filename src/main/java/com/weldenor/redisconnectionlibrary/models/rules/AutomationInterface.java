package com.weldenor.redisconnectionlibrary.models.rules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Automations are Serializable, so every implementing class and its fields must be serializable as
 * well.
 */
public interface AutomationInterface extends Serializable
{
    //Automation json properties
    String AUTHOR = "author";
    /**
     * Key names used when automations are read from and written to JSON.
     */
    String ACTIONS = "actions";
    String NAME = "name";
    String ICON = "icon";
    String ACTIVE = "active";
    String REQUIRED_PARSER_VERSION = "requiredParserVersion";
    String RULE_TYPE = "ruleType";
    //Timer json properties
    String DAYS = "days";
    String TIME = "time";
    //IFTTT json properties
    String TRIGGER = "trigger";
    enum Mode
    {
        SCHEDULER, HOLIDAY_MODE, IFTTT, SCENE, UNDEFINED;
    }

    /**
     * Default implementation does nothing
     * @param RuleType
     */
    default void setRuleType(RuleType RuleType) { };
    /**
     * Default implementation returns undefined
     * @return RuleType
     */
    default RuleType getRuleType() { return RuleType.UNDEFINED; };

    /**
     * By default there is no scheduler trigger and setting one is ignored, so only implementations
     * that override both will keep it.
     */
    default SchedulerTrigger getSchedulerTrigger() {
        return null;
    }
    default void setSchedulerTrigger(SchedulerTrigger schedulerTrigger){ };

    default void setCommands(List<ICommand> commands){ };
    /**
     * The default returns an immutable empty list, so callers must not add to it.
     */
    default List<ICommand> getCommands() { return Collections.emptyList();};

    /**
     * The commands grouped by target id, in their order. The map is a new one: changing it does
     * not change the automation until it is handed to setCommandsMap.
     */
    default Map<String, List<ICommand>> getCommandsMap() {
        Map<String, List<ICommand>> commandsMap = new LinkedHashMap<>();
        for (ICommand command : getCommands()) {
            List<ICommand> targetCommands = commandsMap.get(command.getTargetId());
            if (targetCommands == null) {
                targetCommands = new ArrayList<>();
                commandsMap.put(command.getTargetId(), targetCommands);
            }
            targetCommands.add(command);
        }
        return commandsMap;
    }

    /**
     * Replaces the commands with those of the map, target by target.
     */
    default void setCommandsMap(Map<String, List<ICommand>> commandsMap) {
        List<ICommand> commands = new ArrayList<>();
        for (List<ICommand> targetCommands : commandsMap.values()) {
            if (targetCommands != null) {
                commands.addAll(targetCommands);
            }
        }
        setCommands(commands);
    }


    /**
     * Returns true if there is json equality with other Automation
     * @param automation
     * @return boolean
     */
    default boolean isJsonEqual(AutomationInterface automation)
    {
        // The default never reports equality, so code that uses this to skip saves will always
        // treat the automation as changed.
        return false;
    }
    /** Creates a copy of the Automation **/
    AutomationInterface copy();

    String getIcon();

    String getName();

    String getRequiredParserVersion();

    /**
     * @return true if it is active
     */
    boolean isActive();

    boolean isBroken();

    boolean isInvalidVersion();

    void setActive(boolean active);

    void setIcon(String icon);

    void setName(String name);

    void setRequiredParserVersion(String version);


}
