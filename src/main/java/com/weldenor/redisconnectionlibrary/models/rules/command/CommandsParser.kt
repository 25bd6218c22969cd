/*
 * Converts between action JSON arrays and command objects in both directions.
 * parseActionsToCommandsList walks an array in order and hands each object to
 * convertToExplicitAction, which maps known names or actionType values to typed actions. When
 * nothing typed matches, it falls back to a generic Command. parseCommandsListToActions goes the
 * other way: it first shortens fade commands that would outlast a delay command's wait, then
 * serializes every command. The shared Gson instance only tests whether an element is a valid
 * delay command.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.actions.DockAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceEntryAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceExitAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofencePushAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceSetterAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.PauseAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.PushAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.ResumeAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.StartCleaningAction
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommandsParser {

    @JvmField
    val gson: Gson = GsonBuilder().create()

    /**
     * Keeps array order. An element whose conversion throws is logged and contributes nothing. One
     * with no typed match becomes a raw Command, and a do_in_group element can contribute several
     * commands.
     */
    @JvmStatic
    @JvmOverloads
    @Throws(JSONException::class)
    fun parseActionsToCommandsList(actionsJsonArray: JSONArray, condition: String? = null): MutableList<ICommand> {
        var resultCommandsList = mutableListOf<ICommand>()

        for (i in 0 until actionsJsonArray.length()) {
            // getJSONObject throws JSONException for a non-object element, and that escapes to the
            // caller instead of being caught below.
            val nextActionJsonObject = actionsJsonArray.getJSONObject(i)
            var parsedNextActionsArray: List<ICommand>?= ArrayList()
            try {
                parsedNextActionsArray = convertToExplicitAction(nextActionJsonObject, condition);
            } catch (e: Exception) {
                Log.d(this, e)
            }

            if (parsedNextActionsArray != null) {
                if (parsedNextActionsArray.isNotEmpty()) {
                    resultCommandsList.addAll(parsedNextActionsArray)
                }
            } else {
                resultCommandsList.add(Command(nextActionJsonObject))
            }

            // A valid delay command ends the list
            if (gson.fromJson(nextActionJsonObject.toString(), AutomationDelayCommand::class.java)?.isValid() == true) {
                // The check runs after the element is added, so the delay command itself is kept
                // and only later elements are dropped.
                break
            }
        }

        return resultCommandsList
    }

    /**
     * Rewrites args in place on fadein commands (unless the rule is time based) and on fadeout
     * commands, then serializes all commands.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseCommandsListToActions(commands: List<ICommand>?, ruleType: RuleType?): JSONArray {
        val fadeinCommands = commands?.filter { (it.name == "fadein" && ruleType != RuleType.TIME_BASED) || it.name == "fadeout" } ?: listOf()
        // The first command named or originally named delay supplies the wait. Its delay arg is
        // multiplied by 1000 to match transition_time's unit, so 300 becomes 300000.
        val delay: Long? = commands?.find { it.name == "delay" || it.originalName == "delay" }?.let { JSONObject(it.args).getInt("delay").toLong() * 1000 }
        fadeinCommands.forEach {
            val argsJSONObject = JSONObject(it.args)
            val transitionTime = argsJSONObject.getLong("transition_time")
            if (delay != null) {
                // With a delay of 300000 and a transition_time of 400000, the new value is
                // max(60000, 240000) = 240000. A transition shorter than the delay is left
                // unchanged.
                if (transitionTime >= delay) {
                    // Shorten the fade to one minute before the delay, but keep it at least one minute long
                    val minOneMinute = (1 * 60 * 1000).toLong()
                    argsJSONObject.put("transition_time", Math.max(minOneMinute, (delay - minOneMinute)))
                    it.args = argsJSONObject.toString()
                }
            }
        }
        return JSONArray(commands?.map { it.toJSONObject() });
    }

    /**
     * Returns a typed action list, or null when nothing matched so the caller wraps the raw JSON.
     * A missing name throws JSONException, which the caller catches.
     */
    @JvmStatic
    @Throws(JSONException::class)
    private fun convertToExplicitAction(jsonAction:JSONObject, conditionName: String?): List<ICommand>? {
        val actionTypeString = jsonAction.getString("name")

        // When a named branch's fromJSONObject returns null, control falls through to the
        // actionType check below instead of returning.
        when (actionTypeString) {
            "resume" -> {
                val newAction = ResumeAction.fromJSONObject(jsonAction)
                if (newAction != null) {
                    return mutableListOf(newAction)
                }
            }

            "dock" -> {
                val newAction = DockAction.fromJSONObject(jsonAction)
                if (newAction != null) {
                    return mutableListOf(newAction)
                }
            }

            "pause" -> {
                val newAction = PauseAction.fromJSONObject(jsonAction)
                if (newAction != null) {
                    return mutableListOf(newAction)
                }
            }

            "start" -> {
                val newAction = StartCleaningAction.fromJSONObject(jsonAction)
                if (newAction != null) {
                    return mutableListOf(newAction)
                }
            }

            "do_in_group" -> {
                val newAction = GroupContextAction.fromJSONObject(jsonAction)
                if (newAction != null) {
                    val resultActionsList = mutableListOf<ICommand>()
                    resultActionsList.add(newAction)
                    // The group action comes first, followed by one separate action per id taken
                    // from the group.
                    resultActionsList.addAll(newAction.extractListOfAllSeparateActionsForIdsFromGroupList())
                    return resultActionsList
                }
            }

            "do_standalone" -> {
                val newAction = GroupContextAction.fromJSONObject(jsonAction)
                if (newAction != null) {
                    return mutableListOf(newAction)
                }
            }
        }

        // A missing or unrecognized actionType maps to null and takes the else branch.
        val actionType = ActionType.createFromString(jsonAction.optString("actionType"))

        return when (actionType) {
            ActionType.GEOFENCING_ACTION -> {
                // Entry is tried before exit, so JSON that parses as both yields an entry action.
                GeofenceEntryAction.fromJSONObject(jsonAction)?.let {
                    return listOf(it) }

                GeofenceExitAction.fromJSONObject(jsonAction)?.let {
                    return listOf(it) }

                null
            }

            ActionType.GEOFENCING_SETTER -> {
                GeofenceSetterAction.fromJSONObject(jsonAction)?.let {
                    return listOf(it) }

                null
            }

            ActionType.GEOFENCING_PUSH -> {
                GeofencePushAction.fromJSONObject(jsonAction)?.let {
                    return listOf(it) }

                null
            }

            else -> {
                // A push action is accepted only when a condition name was given and maps to a
                // PushRuleType. Otherwise, null sends the element to the raw Command fallback.
                val rule = conditionName?.let { PushRuleType.getByConditionName(it) }
                val action = PushAction.fromJSONObject(jsonAction) as? ICommand

                if (rule != null && action != null) {
                    return listOf<ICommand>(action)
                } else {
                    return null
                }
            }
        }
    }
}
