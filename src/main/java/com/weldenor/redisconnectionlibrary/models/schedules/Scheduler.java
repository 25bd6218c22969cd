/*
 * A time-based automation that is read from JSON and written back to JSON. fromJSON stores the raw
 * text, fills the fields and then computes a validation status once from the filled object. toJSON
 * returns the stored raw text unchanged when that status is INVALID_VERSION; otherwise it rebuilds
 * the JSON from the fields. equals and hashCode cover the same field set, which leaves out rawJSON
 * and validationStatus, and isJsonEqual relies on that.
 */
package com.weldenor.redisconnectionlibrary.models.schedules;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Scheduler implements AutomationInterface {
    private static final String TAG = "Scheduler";
    protected String name;
    protected String icon;
    protected boolean active;
    /**
     * Starts as an empty time-based set, so a Scheduler made with new still has days for copy()
     * and toJSON() to use.
     */
    protected ChosenDays chosenDays = ChosenDays.createEmpty(RuleType.TIME_BASED);
    protected String when;
    protected SchedulerTrigger trigger;
    private static final String WHEN_FORMAT = "HH:mm";
    private List<ICommand> commands;
    private static Gson gson;

    /**
     * The exact text this scheduler was parsed from, so toJSON can write an invalid-version
     * scheduler back unchanged instead of rebuilding it from its fields.
     */
    private String rawJSON;
    private String requiredParserVersion;
    /**
     * Set only by fromJSON or copied by copy(). For a Scheduler made with new it stays null, and
     * then isInvalidVersion and isBroken both return false.
     */
    private AutomationValidationManager.ValidationStatus validationStatus;

    /**
     * Returns the static gson when it is set, and otherwise builds a fresh default Gson on each
     * call without storing it.
     */
    public static Gson getGson() {
        if (gson == null) {
            return new GsonBuilder().create();
        }
        return gson;
    }

    @Override
    public Scheduler copy() {
        Scheduler copy = new Scheduler();
        copy.name = this.name;
        copy.icon = this.icon;
        copy.active = this.active;
        copy.when = this.when;
        copy.chosenDays = this.chosenDays.copy();
        copy.trigger = this.trigger == null ? null : this.trigger.copy();
        // Copies the list but shares the command objects; a null list stays null.
        copy.commands = this.commands == null ? null : new ArrayList<>(this.commands);
        copy.requiredParserVersion = this.requiredParserVersion;
        copy.validationStatus = this.validationStatus;
        copy.rawJSON = this.rawJSON;
        return copy;
    }

    @Override
    public String getIcon() {
        // Null and empty icons both come back as "", so callers such as toJSON never get null.
        return !TextUtils.isEmpty(icon) ? icon : "";
    }

    /**
     * Missing optional keys read as "" or false through optString and optBoolean. "days" and
     * "actions" use getJSONArray, which throws when the key is absent, and the catch then leaves
     * every later field unset.
     */
    public static Scheduler fromJSON(JSONObject schedulerJSON) {
        Scheduler scheduler = new Scheduler();
        scheduler.rawJSON = schedulerJSON.toString();

        scheduler.requiredParserVersion = schedulerJSON.optString("requiredParserVersion");
        try {
            // Encodes the name to UTF-8 bytes and decodes it back with the same charset. The
            // checked UnsupportedEncodingException still has to be caught, although the platform
            // always supports UTF-8.
            scheduler.setName(new String(schedulerJSON.optString("name").getBytes("UTF-8"), "UTF-8"));
            scheduler.setIcon(schedulerJSON.optString("icon"));
            scheduler.setActive(schedulerJSON.optBoolean("active"));
            scheduler.setWhen(schedulerJSON.optString("time"));
            // If "days" is missing, the throw here skips both trigger and actions, so commands
            // stays null.
            scheduler.chosenDays = ChosenDays.fromJSONTimeBasedRule(schedulerJSON.getJSONArray("days"));


            JSONObject trigger = schedulerJSON.optJSONObject("trigger");
            if (trigger != null) {
                scheduler.trigger = getGson().fromJson(trigger.toString(), SchedulerTrigger.class);
            }

            JSONArray actions = schedulerJSON.getJSONArray("actions");
            scheduler.setCommands(CommandsParser.parseActionsToCommandsList(actions));
        } catch (JSONException ex) {
            Log.w(TAG, ex);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e);
        }

        // Runs after the try, so even a partly filled scheduler gets a status.
        scheduler.validationStatus = AutomationValidationManager.getValidationStatus(scheduler);
        return scheduler;
    }

    /**
     * Starts from toJSON, so for an invalid-version scheduler this is the parsed raw text. With
     * own commands [A, B] and inverted [C], "actions" is replaced by the list built from [A, B,
     * C]. If that conversion throws, the JSON keeps its original actions.
     */
    public JSONObject toJSONWithInvertedCommands(List<ICommand> invertedCommands) {
        JSONObject schedulerJSON = toJSON();

        if (invertedCommands == null || invertedCommands.isEmpty()) return schedulerJSON;
        List<ICommand> tempCommands = new ArrayList<>(commands);
        tempCommands.addAll(invertedCommands);

        try {
            schedulerJSON.put("actions", CommandsParser.parseCommandsListToActions(tempCommands, RuleType.TIME_BASED));
        } catch (Exception e) {
            Log.d(this, e);
        }

        return schedulerJSON;
    }

    public JSONObject toJSON() {
        // Raw text is used only when the version is invalid and text was stored. If the text fails
        // to parse, the method falls through and rebuilds from the fields.
        if (isInvalidVersion() && !TextUtils.isEmpty(rawJSON)) {
            try {
                return new JSONObject(rawJSON);
            } catch (JSONException e) {
                Log.d(this, e);
            }
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", getName());
            obj.put("icon", getIcon());
            obj.put("active", isActive());
            // Written under "time", the same key fromJSON reads into when.
            obj.put("time", getWhen());
            obj.put("days", chosenDays.toJSON());
            // Trigger and requiredParserVersion are written only when present, so JSON that lacked
            // them does not gain empty entries.
            if (trigger != null) {
                obj.put("trigger", new JSONObject(getGson().toJson(trigger)));
            }
            if (!TextUtils.isEmpty(requiredParserVersion)) {
                obj.put("requiredParserVersion", requiredParserVersion);
            }
            // A JSONException at any step returns the object with only the keys put before the
            // failure.
            obj.put("actions", CommandsParser.parseCommandsListToActions(getCommands(), RuleType.TIME_BASED));

        } catch (JSONException e) {
            Log.w(TAG, e);
        }

        return obj;
    }

    @Override
    public void setRequiredParserVersion(String version) {
        requiredParserVersion = version;
    }

    @Override
    public String getRequiredParserVersion() {
        return requiredParserVersion;
    }

    @Override
    public void setCommands(List<ICommand> commands) {
        this.commands = commands;
    }

    @Override
    public List<ICommand> getCommands() {
        return commands;
    }

    @Override
    public SchedulerTrigger getSchedulerTrigger() {
        return trigger;
    }

    @Override
    public void setSchedulerTrigger(SchedulerTrigger schedulerTrigger) {
        trigger = schedulerTrigger;
    }

    @Override
    public boolean isInvalidVersion() {
        // Calling equals on the constant keeps this null-safe when validationStatus was never set.
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    @Override
    public boolean isBroken() {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(validationStatus);
    }

    @Override
    public boolean isJsonEqual(AutomationInterface automation) {
        // Because equals ignores rawJSON and validationStatus, two schedulers whose stored text
        // differs still match when their parsed fields agree.
        return equals(automation);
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
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public ChosenDays getChosenDays() {
        return chosenDays;
    }

    public void setChosenDays(ChosenDays chosenDays) {
        this.chosenDays = chosenDays;
    }

    public SchedulerTrigger getTrigger() {
        return trigger;
    }

    public void setTrigger(SchedulerTrigger trigger) {
        this.trigger = trigger;
    }

    public String getRawJSON() {
        return rawJSON;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Scheduler scheduler = (Scheduler) o;
        if (active != scheduler.active) return false;
        if (!Objects.equals(name, scheduler.name)) return false;
        if (!Objects.equals(icon, scheduler.icon))
            return false;
        if (!Objects.equals(commands, scheduler.commands)) return false;
        if (!Objects.equals(when, scheduler.when)) return false;
        if (!Objects.equals(chosenDays, scheduler.chosenDays))
            return false;
        if (!Objects.equals(trigger, scheduler.trigger)) return false;
        return Objects.equals(requiredParserVersion, scheduler.requiredParserVersion);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (commands != null ? commands.hashCode() : 0);
        result = 31 * result + (when != null ? when.hashCode() : 0);
        result = 31 * result + (chosenDays != null ? chosenDays.hashCode() : 0);
        result = 31 * result + (trigger != null ? trigger.hashCode() : 0);
        result = 31 * result + (requiredParserVersion != null ? requiredParserVersion.hashCode() : 0);
        return result;
    }
}
