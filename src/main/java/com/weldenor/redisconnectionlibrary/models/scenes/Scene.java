/*
 * Model of a scene automation, with its id fixed at construction and its other fields set after
 * reading. Commands come in through commandsFromJSON, which also keeps the raw text, or through
 * setCommands or setCommandsMap. They go out through commandsToJSON, and both directions go
 * through CommandsParser. Broken and invalid-version checks ask AutomationValidationManager on
 * each call. equals and hashCode compare every field but rawJSON, while isJsonEqual compares only
 * the name, icon and serialized commands.
 */
package com.weldenor.redisconnectionlibrary.models.scenes;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A scene read from redis (scene:<id>:name, :icon, :commands, :requiredParserVersion): a named
 * set of commands that runs on demand.
 */
public class Scene implements AutomationInterface {
    private static final String TAG = "Scene";

    private final String id;
    private String name;
    private String icon;
    private boolean active;
    private String requiredParserVersion;
    /**
     * setCommands and setCommandsMap never store null; a failed parse stores an empty list.
     */
    private List<ICommand> commands = new ArrayList<>();
    private String rawJSON;

    public Scene(String id) {
        this.id = id;
    }

    @Override
    public Scene copy() {
        Scene copy = new Scene(id);
        copy.name = name;
        copy.icon = icon;
        copy.active = active;
        copy.requiredParserVersion = requiredParserVersion;
        // Copies the list but shares the command objects.
        copy.commands = new ArrayList<>(commands);
        copy.rawJSON = rawJSON;
        return copy;
    }

    public String getId() {
        return id;
    }

    /**
     * A scene needs an id and a name; the other fields may be missing.
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a blank name makes the scene invalid.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(name);
    }

    /**
     * Reads the commands from the JSON array of actions kept under scene:<id>:commands.
     */
    public void commandsFromJSON(String json) {
        // The raw text is kept even when parsing fails, so getRawJSON can return text that
        // produced no commands.
        rawJSON = json;
        try {
            commands = CommandsParser.parseActionsToCommandsList(new JSONArray(json), null);
        } catch (JSONException e) {
            Log.w(TAG, e);
            // Malformed JSON is logged and leaves an empty command list; no exception reaches the
            // caller.
            commands = new ArrayList<>();
        }
    }

    public String commandsToJSON() {
        try {
            return CommandsParser.parseCommandsListToActions(commands, RuleType.UNDEFINED).toString();
        } catch (JSONException e) {
            Log.w(TAG, e);
            // On a serialization failure, the result is the empty array "[]" rather than an
            // exception.
            return new JSONArray().toString();
        }
    }

    /**
     * Replaces the commands with those of the map, device by device.
     */
    @Override
    public void setCommandsMap(Map<String, List<ICommand>> commandsMap) {
        List<ICommand> newCommands = new ArrayList<>();
        // The commands end up in the order the map iterates its values, and a null list for a
        // device is skipped.
        for (List<ICommand> deviceCommands : commandsMap.values()) {
            if (deviceCommands != null) {
                newCommands.addAll(deviceCommands);
            }
        }
        commands = newCommands;
    }

    public String getRawJSON() {
        return rawJSON;
    }

    @Override
    public void setCommands(List<ICommand> commands) {
        this.commands = commands != null ? commands : new ArrayList<>();
    }

    @Override
    public List<ICommand> getCommands() {
        return commands;
    }

    @Override
    public boolean isJsonEqual(AutomationInterface automation) {
        if (!(automation instanceof Scene)) return false;
        Scene scene = (Scene) automation;
        // Two nulls count as equal. Commands are compared by their serialized JSON, so distinct
        // command objects with the same JSON match, and id, active and parser version are not
        // compared.
        return TextUtils.equals(name, scene.name) && TextUtils.equals(icon, scene.icon)
                && TextUtils.equals(commandsToJSON(), scene.commandsToJSON());
    }

    @Override
    public String getIcon() {
        // A null or empty icon is returned as "" so callers get no null.
        return !TextUtils.isEmpty(icon) ? icon : "";
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getRequiredParserVersion() {
        return requiredParserVersion;
    }

    @Override
    public void setRequiredParserVersion(String version) {
        requiredParserVersion = version;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isBroken() {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(AutomationValidationManager.getValidationStatus(this));
    }

    @Override
    public boolean isInvalidVersion() {
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(AutomationValidationManager.getValidationStatus(this));
    }

    /**
     * rawJSON is left out, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Scene scene = (Scene) o;
        // commands is compared with List.equals, so the result depends on the commands' own equals
        // and their order.
        return active == scene.active && Objects.equals(id, scene.id) && Objects.equals(name, scene.name)
                && Objects.equals(icon, scene.icon) && Objects.equals(commands, scene.commands)
                && Objects.equals(requiredParserVersion, scene.requiredParserVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, icon, active, commands, requiredParserVersion);
    }
}
