/*
 * Decides whether an automation can be handled here. getValidationStatus picks a branch by
 * ruleType, or failing that by concrete class, and first compares the automation's
 * requiredParserVersion with that type's version field. Only when the version passes does it run a
 * structural check, and every such check goes through checkIf, which returns false unless the
 * automation has the expected class. overrideVersionIfValidAutomation runs the structural checks
 * in a fixed order and writes the matching version string onto the automation, so a later
 * getValidationStatus on it passes the version step. The version fields are shared, mutable state
 * of this singleton.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceBaseAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.PushAction
import com.weldenor.redisconnectionlibrary.models.rules.command.AutomationDelayCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser
import com.weldenor.redisconnectionlibrary.models.scenes.Scene
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler
import org.json.JSONException
import org.json.JSONObject

/**
 * Validates automations against the parser versions supported by this library.
 */
object AutomationValidationManager {

    /**
     * Each version field is the highest requiredParserVersion accepted for its type.
     * getValidOrInvalidStatus compares against it, and overrideVersionIfValidAutomation writes it
     * back as a string, so changing one at runtime changes both the check and the stamping.
     */
    @JvmField
    var SENSOR_RULES_PARSER_VERSION = 10
    @JvmField
    var TIME_BASED_RULES_PARSER_VERSION = 8
    @JvmField
    var LOCATION_BASED_RULES_PARSER_VERSION = 6
    @JvmField
    var BUTTON_RULES_PARSER_VERSION = 6
    @JvmField
    var GIGASET_ALARM_RULES_PARSER_VERSION = 7
    @JvmField
    var SCENES_PARSER_VERSION = 5
    @JvmField
    var HOLIDAY_RULES_PARSER_VERSION = 1
    @JvmField
    var PUSH_NOTIFICATION_RULES_PARSER_VERSION = 1

    @JvmStatic
    fun getValidationStatus(automationInterface: AutomationInterface): ValidationStatus {
        // The ruleType branches are tested before the class branches, so a Scheduler, Scene or
        // RedisApp whose ruleType matches an earlier case is judged by that case. A too-new
        // version yields INVALID_VERSION, otherwise the structural check gives VALID_VERSION or
        // BROKEN; UNDEFINED is never returned here.
        return when {
            automationInterface.ruleType == RuleType.BUTTON -> {
                val validationStatus = getValidOrInvalidStatus(automationInterface, BUTTON_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    if (isIftttButton(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            automationInterface.ruleType == RuleType.GIGASET_ALARM -> {
                val validationStatus = getValidOrInvalidStatus(automationInterface, GIGASET_ALARM_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    if (isIftttGigasetIntrusionMode(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            automationInterface.ruleType == RuleType.PUSH -> {
                val validationStatus =
                    getValidOrInvalidStatus(automationInterface, PUSH_NOTIFICATION_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    return if (isValidIftttPushNotificationRule(automationInterface))
                        ValidationStatus.VALID_VERSION
                    else
                        ValidationStatus.BROKEN
                }
            }
            automationInterface.ruleType == RuleType.SENSOR_RULE -> {
                val validationStatus = getValidOrInvalidStatus(automationInterface, SENSOR_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    if (isIftttSensorRule(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            // Both geofencing directions share one parser version and one structural check.
            automationInterface.ruleType == RuleType.GEOFENCING_IN ||
                automationInterface.ruleType == RuleType.GEOFENCING_OUT -> {
                val validationStatus = getValidOrInvalidStatus(automationInterface, LOCATION_BASED_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    if (isIftttGeofencingRule(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            automationInterface is Scheduler -> {
                val validationStatus =
                    getValidOrInvalidStatus(automationInterface, TIME_BASED_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    return if (isSchedulerRule(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            automationInterface is Scene -> {
                val validationStatus =
                    getValidOrInvalidStatus(automationInterface, SCENES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    return if (isScene(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            // Since this branch is only entered for a RedisApp, and isHolidayMode is just that
            // instance check, a passing version always ends in VALID_VERSION.
            automationInterface is RedisApp -> {
                val validationStatus =
                    getValidOrInvalidStatus(automationInterface, HOLIDAY_RULES_PARSER_VERSION)
                if (validationStatus != ValidationStatus.VALID_VERSION) {
                    validationStatus
                } else {
                    return if (isHolidayMode(automationInterface)) ValidationStatus.VALID_VERSION else ValidationStatus.BROKEN
                }
            }
            else -> ValidationStatus.BROKEN
        }
    }

    /**
     * Checks whether the automation is a button rule
     * with a single, double, long or touch event.
     */
    @JvmStatic
    fun isIftttButton(automationInterface: AutomationInterface): Boolean {
        // A null condition or event name falls to else and gives false.
        return checkIf<Rule>(automationInterface) {
            when (it.condition?.eventName) {
                "action_double",
                "action_single",
                "action_long",
                "action_touch" -> true
                else -> false
            }
        }
    }

    @JvmStatic
    fun isIftttGigasetIntrusionMode(automationInterface: AutomationInterface): Boolean {
        return checkIf<Rule>(automationInterface) {
            // The negated any rejects a rule if even one command is a PushAction, while an empty
            // command list passes this part.
            it.condition?.eventName == "SECURITY.INTRUSION.DETECTED" &&
                it.icon != null &&
                !it.name.isNullOrEmpty() &&
                it.commands.any { command ->
                    command is PushAction
                }.not()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun isValidIftttPushNotificationRule(
        automationInterface: AutomationInterface,
        pushRuleType: PushRuleType? = null
    ): Boolean {
        // When pushRuleType is given, the type derived from the condition name must equal it. A
        // valid rule needs a known condition name, an allowed command count and at least one
        // matching push command. For example, a GIGASET_INTRUSION rule with two valid push
        // commands still fails the count check.
        return checkIf<Rule>(automationInterface) { rule ->
            val pushNotificationRuleType =
                rule.condition?.eventName?.let { PushRuleType.getByConditionName(it) }
            if (pushNotificationRuleType != null) {
                if (pushRuleType != null && pushRuleType != pushNotificationRuleType) {
                    false
                } else {
                    if (isValidIftttPushCommandsSize(rule.commands.size, pushNotificationRuleType)) {
                        rule.commands.any { isValidPushNotificationCommand(it, pushNotificationRuleType) }
                    } else {
                        false
                    }
                }
            } else {
                false
            }
        }
    }

    /**
     * The four listed types allow exactly one command. Any other type accepts any count here, but
     * zero commands then fail the any() in the caller.
     */
    private fun isValidIftttPushCommandsSize(commandsSize: Int, pushRuleType: PushRuleType): Boolean {
        return when (pushRuleType) {
            PushRuleType.GIGASET_INTRUSION,
            PushRuleType.IROBOT_FINISHED,
            PushRuleType.IROBOT_BIN_FULL,
            PushRuleType.IROBOT_STUCK -> commandsSize == 1
            else -> true
        }
    }

    @JvmStatic
    fun isSchedulerRule(automationInterface: AutomationInterface): Boolean {
        return checkIf<Scheduler>(automationInterface) {
            // Null and empty command lists both give false.
            !it.commands.isNullOrEmpty()
        }
    }

    @JvmStatic
    fun isIftttSensorRule(automationInterface: AutomationInterface): Boolean {
        // Needs a uid, a condition, commands, and either the "motiondetected" event or a non-empty
        // state. singleOrNull { it } is true only when exactly one command is a time schedule. For
        // example, [schedule, action] maps to [true, false] and gives true, while [schedule,
        // schedule] or no schedule gives null, which becomes false.
        return checkIf<Rule>(automationInterface) { rule ->
            !rule.uid.isNullOrEmpty() &&
                rule.condition != null &&
                !rule.commands.isNullOrEmpty() &&
                (
                    rule.condition.eventName == "motiondetected" ||
                        rule.condition.state.isNullOrEmpty().not()
                    ) &&
                rule.commands.map { command ->
                    isTimeScheduleCommand(command)
                }.singleOrNull { it } ?: false
        }
    }

    @JvmStatic
    fun isIftttGeofencingRule(automationInterface: AutomationInterface): Boolean {
        // The ruleType test repeats the branch condition in getValidationStatus, but it matters
        // when this is called from overrideVersionIfValidAutomation, where no ruleType filter runs
        // first.
        return checkIf<Rule>(automationInterface) { rule ->
            !rule.uid.isNullOrEmpty() &&
                !rule.name.isNullOrEmpty() &&
                rule.condition != null &&
                rule.condition.eventName == "geofenced" &&
                rule.commands.any { command ->
                    command is GeofenceBaseAction
                } &&
                (rule.ruleType == RuleType.GEOFENCING_IN || rule.ruleType == RuleType.GEOFENCING_OUT)
        }
    }

    /**
     * Only the class is checked: no version or content check.
     */
    fun isHolidayMode(automationInterface: AutomationInterface): Boolean {
        return automationInterface is RedisApp
    }

    /**
     * A Scene needs at least one command.
     */
    fun isScene(automationInterface: AutomationInterface): Boolean {
        return automationInterface is Scene && automationInterface.commands.isNotEmpty()
    }

    /**
     * Recognises the current layout, with a schedule under the first element of expression.or, for
     * example {"expression":{"or":[{"schedule":{"time":…,"days":…}}]}} with name "condition". It
     * falls back to the older layout through isTimeScheduleCommandV01. Only index 0 of "or" is
     * examined.
     */
    @JvmStatic
    fun isTimeScheduleCommand(command: ICommand): Boolean {
        // Malformed args are not a time schedule, and an empty "or" array gives no schedule.
        val schedule = command.args?.takeIf { it.isNotEmpty() }
            ?.let { try { JSONObject(it) } catch (e: JSONException) { return false } }
            ?.optJSONObject("expression")
            ?.optJSONArray("or")
            ?.optJSONObject(0)
            ?.optJSONObject("schedule")
        // The return inside let is a non-local return from this function, so reaching here means
        // args were null, empty or valid JSON. The fallback's own parse of the same string
        // therefore cannot throw.
        return ((command.name == "condition" &&
            schedule?.run {
                has("time") && has("days")
            } == true) ||
            isTimeScheduleCommandV01(command))
    }

    @JvmStatic
    fun isConditionCommand(command: ICommand): Boolean {
        // The parse is not caught, so malformed args throw JSONException to the caller. optString
        // gives "" rather than null for a missing key, so once "cond" exists the three values are
        // non-null, and the result hinges on the name and the presence of "cond".
        val expression = command.args?.takeIf { it.isNotEmpty() }?.let { JSONObject(command.args) }
            ?.optJSONObject("expression")
        val condition = expression?.optJSONObject("cond")
        val state = condition?.optString("state")
        val comp = condition?.optString("comp")
        val valueA = condition?.optString("valueA")

        return (command.name == "condition" && state != null && comp != null && valueA != null)
    }

    @JvmStatic
    fun isDelayCommand(command: ICommand?): Boolean {
        // Serialises the command with toJSONObject and lets Gson map it onto
        // AutomationDelayCommand; validity is whatever that class's isValid reports. A null
        // command becomes the string "null", which Gson reads as null, giving false. Parse
        // failures are logged and count as not a delay.
        var fromJson: AutomationDelayCommand? = null
        try {
            fromJson = CommandsParser.gson.fromJson(
                command?.toJSONObject().toString(),
                AutomationDelayCommand::class.java
            )
        } catch (e: Exception) {
            Log.d(AutomationValidationManager, e)
        }
        return fromJson?.isValid() == true
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun isTimeScheduleCommandV01(command: ICommand): Boolean {
        // Older layout with the schedule directly under expression. Malformed JSON throws, as the
        // @Throws declares.
        val schedule = command.args?.takeIf { it.isNotEmpty() }?.let { JSONObject(command.args) }
            ?.optJSONObject("expression")
            ?.optJSONObject("schedule")
        return ((command.name == "condition" &&
            schedule?.run {
                has("time") && has("days")
            } == true))
    }

    private fun isValidPushNotificationCommand(
        command: ICommand?,
        pushRuleType: PushRuleType
    ): Boolean {
        // The command must be a PushAction whose type and event both equal the rule type's, with
        // at least one recipient.
        return command is PushAction && command.type == pushRuleType.type &&
            command.event == pushRuleType.event &&
            command.recipients.isNotEmpty()
    }

    fun isValidVersion(
        automationVersion: String?,
        currentValidVersion: Int
    ): Boolean {
        // A missing, empty or non-numeric version counts as valid. For example, with
        // currentValidVersion 6, "7" gives false, "6" gives true and "abc" gives true through
        // toIntOrNull returning null.
        return if (automationVersion.isNullOrEmpty()) {
            true
        } else {
            automationVersion.toIntOrNull()?.let {
                it <= currentValidVersion
            } ?: true
        }
    }

    fun getValidOrInvalidStatus(
        automationInterface: AutomationInterface,
        versionToCheckAgainst: Int
    ): ValidationStatus {
        // Maps the boolean to one of two statuses and never yields BROKEN.
        return if (isValidVersion(
                automationVersion = automationInterface.requiredParserVersion,
                currentValidVersion = versionToCheckAgainst
            )
        ) {
            ValidationStatus.VALID_VERSION
        } else {
            ValidationStatus.INVALID_VERSION
        }
    }

    @JvmStatic
    fun overrideVersionIfValidAutomation(automationInterface: AutomationInterface) {
        // The first check that matches wins, so the order matters: an automation passing several
        // checks gets the earliest one's version. One that passes none keeps its version, and a
        // RedisApp is never stamped because isHolidayMode is not in this list.
        when {
            isIftttGigasetIntrusionMode(automationInterface) -> automationInterface.requiredParserVersion =
                GIGASET_ALARM_RULES_PARSER_VERSION.toString()
            isValidIftttPushNotificationRule(automationInterface) -> automationInterface.requiredParserVersion =
                PUSH_NOTIFICATION_RULES_PARSER_VERSION.toString()
            isIftttButton(automationInterface) -> automationInterface.requiredParserVersion =
                BUTTON_RULES_PARSER_VERSION.toString()
            isIftttSensorRule(automationInterface) -> automationInterface.requiredParserVersion =
                SENSOR_RULES_PARSER_VERSION.toString()
            isIftttGeofencingRule(automationInterface) -> automationInterface.requiredParserVersion =
                LOCATION_BASED_RULES_PARSER_VERSION.toString()
            isSchedulerRule(automationInterface) -> automationInterface.requiredParserVersion =
                TIME_BASED_RULES_PARSER_VERSION.toString()
            isScene(automationInterface) -> automationInterface.requiredParserVersion =
                SCENES_PARSER_VERSION.toString()
        }
    }

    /**
     * reified T makes the runtime is-check possible, and the smart cast hands the automation to
     * ifYes as T; any other class gives false without calling it.
     */
    private inline fun <reified T : AutomationInterface> checkIf(
        automationInterface: AutomationInterface,
        ifYes: (T) -> Boolean
    ): Boolean = if (automationInterface is T) ifYes.invoke(automationInterface) else false

    @Suppress("unused")
    enum class ValidationStatus {
        VALID_VERSION,
        INVALID_VERSION,
        BROKEN,
        UNDEFINED
    }
}
