/*
 * Models an automation rule as an if condition, an ordered list of then commands, an optional
 * scheduler trigger and descriptive metadata. A rule read through createFromJSON keeps the
 * original JSON text and gets a validation status. A rule from createNewRule starts with an
 * UNDEFINED status and no raw text. toJSON rebuilds the JSON from the fields, except that a rule
 * whose status is INVALID_VERSION returns its stored text unchanged, so a rule this parser can't
 * handle is written back as it was read. copy and isJsonEqual let callers edit a copy and then
 * check whether its serialized form changed.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rule implements AutomationInterface
{
    public static final String KEY_UID = "uid";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_HIDDEN = "hidden";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_IF = "if";
    public static final String KEY_THEN = "then";

    private static Gson gson;
    public static Gson getGson() {
        // Returns the cached instance when one is set, otherwise builds a default Gson for this
        // call.
        return gson == null ? new GsonBuilder().create() : gson;
    }

    private String uid, groupId;
    private String name, author, icon;
    private boolean active;
    /**
     * Boxed so that null can mean "not stated": toJSON then omits the key and isHidden reports
     * false.
     */
    private Boolean hidden;

    private Condition condition;

    private List<ICommand> commands;
    private SchedulerTrigger schedulerTrigger;

    private RuleType ruleType;

    private AutomationValidationManager.ValidationStatus validationStatus;
    private String requiredParserVersion;

    /**
     * The exact input text, which toJSON returns for rules with an invalid version.
     */
    private String rawJSON;

    private Rule(JSONObject json) {
        this.rawJSON = json.toString();
        // Set before parsing so that if parsing throws, the rule still has an empty, non-null
        // command list.
        this.commands = new LinkedList<>();
        // The explicit null default keeps an absent key as null rather than an empty string, so
        // toJSON leaves it out.
        this.requiredParserVersion = json.optString("requiredParserVersion", null);
        this.uid = json.optString(KEY_UID);
        this.groupId = json.optString(KEY_GROUP_ID);
        this.active = json.optBoolean(KEY_ENABLED);
        // optBoolean gives false for a missing key, so a rule read from JSON always has a non-null
        // hidden value and writes it back out.
        this.hidden = json.optBoolean(KEY_HIDDEN);
        // Both parses share one try: if the then key is missing, the condition keeps whatever was
        // parsed and the commands stay empty, and only a warning is logged.
        try {
            this.condition = Condition.createFromJSON(json);
            JSONArray thenActions = new JSONArray(json.getString(KEY_THEN));
            // The condition's event name is passed along so the commands are parsed in the context
            // of the triggering event.
            this.commands = CommandsParser.parseActionsToCommandsList(thenActions, this.condition.getEventName());
        } catch (JSONException e) {
            Log.w(this, e);
        }
        this.icon = json.optString("icon");
        this.name = json.optString("name");
        this.author = json.optString("author");
        // Stays UNDEFINED unless a ruleType key is present.
        this.ruleType = RuleType.UNDEFINED;
        String ruleTypeString = json.optString("ruleType", null);
        if(ruleTypeString != null) {
            this.ruleType = RuleType.find(ruleTypeString);
        }
        JSONObject triggerJson = json.optJSONObject("trigger");
        if(triggerJson != null) {
            // Gson maps the trigger object directly onto SchedulerTrigger fields.
            this.schedulerTrigger = getGson().fromJson(triggerJson.toString(), SchedulerTrigger.class);
        }
        // Computed last so the validation manager sees a rule whose fields are all populated.
        this.validationStatus = AutomationValidationManager.getValidationStatus(this);
    }

    /**
     * The condition is deep-copied and the command list is a new list, so adding or removing
     * commands in the copy leaves the original alone, but the ICommand objects and the scheduler
     * trigger are shared.
     */
    private Rule(Rule rule) {
        this.uid = rule.uid;
        this.groupId = rule.groupId;
        this.name = rule.name;
        this.author = rule.author;
        this.icon = rule.icon;
        this.active = rule.active;
        this.hidden = rule.hidden;
        this.condition = rule.condition != null ? rule.condition.copy() : null;
        this.commands = new ArrayList<>(rule.commands);
        this.schedulerTrigger = rule.schedulerTrigger;
        this.ruleType = rule.ruleType;
        this.validationStatus = rule.validationStatus;
        this.requiredParserVersion = rule.requiredParserVersion;
        this.rawJSON = rule.rawJSON;
    }

    public static Rule createFromJSON(JSONObject jsonObject) {
        return new Rule(jsonObject);
    }

    /**
     * Builds a rule with a condition named after the event, an UNDEFINED type and no uid.
     */
    public static Rule createNewRule(String eventName) {
        return createNewRule(Condition.createWithName(eventName), null);
    }

    public static Rule createNewRule(Condition condition, RuleType ruleType) {
        return createNewRule(condition, ruleType, null);
    }

    /**
     * The UNDEFINED validation status makes both isInvalidVersion and isBroken false, so toJSON
     * always rebuilds this rule from its fields.
     */
    public static Rule createNewRule(Condition condition, RuleType ruleType, String uid) {
        Rule rule = new Rule();
        rule.condition = condition;
        rule.validationStatus = AutomationValidationManager.ValidationStatus.UNDEFINED;
        rule.ruleType = ruleType == null ? RuleType.UNDEFINED : ruleType;
        rule.uid = uid;
        return rule;
    }

    /**
     * Used only by createNewRule, and it starts with an empty command list.
     */
    private Rule() {
        this.commands = new ArrayList<>();
    }

    /**
     * Returns toJSON unchanged when the inverted list is null or empty. Otherwise the then array
     * becomes this rule's own commands followed by the inverted ones: with commands [A, B] and
     * inverted [C] it becomes [A, B, C]. The list is parsed with no event name.
     */
    public JSONObject toJSONWithInvertedCommands(List<ICommand> invertedCommands) {
        JSONObject json = toJSON();
        if(invertedCommands != null && !invertedCommands.isEmpty()) {
            List<ICommand> combinedNormalCommandsWithInverted = new ArrayList<>(this.commands);
            combinedNormalCommandsWithInverted.addAll(invertedCommands);
            try {
                json.put(KEY_THEN, CommandsParser.parseCommandsListToActions(combinedNormalCommandsWithInverted, null));
            } catch (Exception e) {
                Log.e(this, e);
            }
        }
        return json;
    }

    public JSONObject toJSON() {
        // If the stored text fails to parse, the error is logged and the rule is rebuilt from its
        // fields instead.
        if(isInvalidVersion() && !TextUtils.isEmpty(this.rawJSON)) {
            try {
                return new JSONObject(this.rawJSON);
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }
        JSONObject json = new JSONObject();
        // Optional keys are written only when they are non-empty, so an empty uid or groupId
        // leaves no key at all.
        if (!TextUtils.isEmpty(uid)) {
            try {
                json.put(KEY_UID, uid);
            } catch (Exception e) {
                Log.e(this, e);
            }
        }
        if (!TextUtils.isEmpty(groupId)) {
            try {
                json.put(KEY_GROUP_ID, groupId);
            } catch (Exception e) {
                Log.e(this, e);
            }
        }
        if (hidden != null)
        {
            try {
                json.put(KEY_HIDDEN, hidden);
            } catch (Exception e) {
                Log.e(this, e);
            }
        }
        // These three keys share one try: if the condition is null, enabled is written but if and
        // then are not.
        try {
            json.put(KEY_ENABLED, active);
            json.put(KEY_IF, condition.toJSON());
            JSONArray commandsJSON = new JSONArray();
            for (ICommand action : commands) {
                commandsJSON.put(action.toJSONObject());
            }
            json.put(KEY_THEN, commandsJSON);
        } catch (Exception e) {
            Log.w(this, e);
        }
        if (!TextUtils.isEmpty(name))
        {
            try {
                json.put("name", name);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        if (!TextUtils.isEmpty(author))
        {
            try {
                json.put("author", author);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        if (!TextUtils.isEmpty(icon))
        {
            try {
                json.put("icon", icon);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        if(schedulerTrigger != null) {
            try {
                json.put("trigger", new JSONObject(getGson().toJson(schedulerTrigger)));
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        // With an UNDEFINED type, the key is left out, matching how the constructor defaults a
        // missing key.
        if(ruleType != RuleType.UNDEFINED) {
            try {
                json.put("ruleType", ruleType);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        if(!TextUtils.isEmpty(requiredParserVersion)) {
            try {
                json.put("requiredParserVersion", requiredParserVersion);
            } catch (JSONException jsonException) {
                Log.w(this, jsonException);
            }
        }
        return json;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setRequiredParserVersion(String requiredParserVersion) {
        this.requiredParserVersion = requiredParserVersion;
    }

    @Override
    public String getRequiredParserVersion() {
        return requiredParserVersion;
    }

    @Override
    public void setRuleType(RuleType ruleType) {
        this.ruleType = ruleType;
    }

    @Override
    public RuleType getRuleType() {
        return ruleType;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }

    @Override
    public boolean isInvalidVersion() {
        // Calling equals on the constant makes a null status simply return false.
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(this.validationStatus);
    }

    @Override
    public boolean isBroken() {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(this.validationStatus);
    }

    /**
     * An unset hidden value is reported as false.
     */
    public Boolean isHidden() {
        if(hidden != null) {
            return hidden;
        }
        return false;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    // AutomationInterface

    @Override
    public List<ICommand> getCommands() {
        return commands;
    }

    @Override
    public SchedulerTrigger getSchedulerTrigger() {
        return schedulerTrigger;
    }

    @Override
    public void setSchedulerTrigger(SchedulerTrigger schedulerTrigger) {
        this.schedulerTrigger = schedulerTrigger;
    }

    @Override
    public AutomationInterface copy() {
        return new Rule(this);
    }

    @Override
    public boolean isJsonEqual(AutomationInterface automation) {
        // Compares the serialized JSON text rather than the fields, so differences in fields
        // toJSON leaves out, such as the validation status, are ignored, and a non-Rule automation
        // never matches.
        if(automation == null
                || !(automation instanceof Rule)) {
            return false;
        }
        Rule rule = (Rule) automation;
        return TextUtils.equals(rule.toJSON().toString(), this.toJSON().toString());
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
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Boolean getHidden() {
        return hidden;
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
    public void setCommands(List<ICommand> commands) {
        // Stores the caller's list itself, so later changes to that list show up in this rule.
        this.commands = commands;
    }

    public String getRawJSON() {
        return rawJSON;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Rule rule = (Rule) o;
        // Unlike isJsonEqual, this covers rawJSON and validationStatus too, so a rule read from
        // JSON never equals one made by createNewRule with the same content.
        return active == rule.active
                && Objects.equals(name, rule.name)
                && Objects.equals(icon, rule.icon)
                && Objects.equals(author, rule.author)
                && Objects.equals(uid, rule.uid)
                && Objects.equals(groupId, rule.groupId)
                && Objects.equals(hidden, rule.hidden)
                && Objects.equals(condition, rule.condition)
                && Objects.equals(commands, rule.commands)
                && ruleType == rule.ruleType
                && Objects.equals(rawJSON, rule.rawJSON)
                && Objects.equals(schedulerTrigger, rule.schedulerTrigger)
                && validationStatus == rule.validationStatus
                && Objects.equals(requiredParserVersion, rule.requiredParserVersion);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields as equals, with null fields adding 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (hidden != null ? hidden.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (commands != null ? commands.hashCode() : 0);
        result = 31 * result + (ruleType != null ? ruleType.hashCode() : 0);
        result = 31 * result + (rawJSON != null ? rawJSON.hashCode() : 0);
        result = 31 * result + (schedulerTrigger != null ? schedulerTrigger.hashCode() : 0);
        result = 31 * result + (validationStatus != null ? validationStatus.hashCode() : 0);
        result = 31 * result + (requiredParserVersion != null ? requiredParserVersion.hashCode() : 0);
        return result;
    }
}
