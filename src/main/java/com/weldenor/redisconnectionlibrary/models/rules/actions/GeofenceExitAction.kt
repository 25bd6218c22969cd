/*
 * Stores the same two-part geofencing condition as the entry action and round-trips it through
 * JSON with the same checks. The difference is that the user conditions are nested under an "and"
 * key rather than "or". fillArgs is the single writer of that shape, and fromJSONObject parses it,
 * so the two must change together.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * fromJSONObject accepts only the name "condition", so this default must stay in step with that
 * check.
 */
class GeofenceExitAction (
    override var name: String ="condition",
    override var args: String?,
    override var actionType: ActionType? = ActionType.GEOFENCING_ACTION,
    override var originalName: String? = null): GeofenceBaseAction(), ICommand{

    /**
     * These four properties are fixed: label and target are empty, luaCommand and targetId are
     * null, and their setters ignore the value.
     */
    override var label: String?
        get() = ""
        set(value) {}
    override var target: String?
        get() = ""
        set(value) {}
    override var luaCommand: String?
        get() = null
        set(value) {}

    override var targetId: String?
        get() = null
        set(value) {}

    companion object {

        @JvmStatic
        fun createWithGlobalStateAndUsers(globalStateKey: String, globalStateValue: String, idList: List<String>, geofencingState: String): GeofenceExitAction? {
            val action = GeofenceExitAction(args = "")
            action.globalStateCondition =
                ConditionStateCompValueString(
                    globalStateKey,
                    "StrEqual",
                    globalStateValue
                )
            action.userConditionStates = ArrayList<ConditionStateCompValueString>()
            for (userId in idList) {
                action.userConditionStates.add(ConditionStateCompValueString(
                    userId,
                    "StrEqual",
                    geofencingState
                ))
            }
            return fromJSONObject(action.toJSONObject())
        }

        @JvmStatic
        fun fromJSONObject(jsonCommand: JSONObject): GeofenceExitAction? {
            // Rejects input unless the name is "condition", the actionType string matches
            // GEOFENCING_ACTION's actionName, and args is a JSON object.
            val name = jsonCommand.optString("name", null)
            val actionType = jsonCommand.optString("actionType", null)
            val args = jsonCommand.optJSONObject("args")
            if (name != "condition" || actionType != ActionType.GEOFENCING_ACTION.actionName || args == null) {
                return null
            }
            val userStateConditions = ArrayList<ConditionStateCompValueString>()
            var globalStateCondition : ConditionStateCompValueString? = null
            val expression = args.optJSONObject("expression")
            if (expression != null) {
                val andArray = expression.optJSONArray("and")
                if (andArray != null) {

                    try {
                        // Reads the global condition from "cond" at index 0. A missing entry
                        // becomes the text "null", and exceptions are swallowed, so failure only
                        // shows up as a null variable.
                        globalStateCondition = GeofencingCommandWrapper.gson.fromJson(
                            andArray.optJSONObject(0)?.optJSONObject("cond").toString(),
                            ConditionStateCompValueString::class.java
                        )
                    }catch(e: Exception){}

                    val orItem = andArray.optJSONObject(1)
                    if (orItem != null) {
                        // Declared outside the loop and cleared for each element, so an element that
                        // fails to parse adds nothing.
                        var userStateCondition : ConditionStateCompValueString? = null
                        // Despite the variable name, user conditions are read from an "and" array,
                        // matching the "and" key written by fillArgs.
                        val orArray = orItem.optJSONArray("and")
                        if (orArray != null) {
                            for (i in 0 until orArray.length()) {
                                userStateCondition = null
                                try {
                                    userStateCondition = GeofencingCommandWrapper.gson.fromJson(
                                        orArray.optJSONObject(i)?.optJSONObject("cond").toString(),
                                        ConditionStateCompValueString::class.java
                                    )
                                } catch (ex: Exception) {
                                }
                                if (userStateCondition != null) {
                                    userStateConditions.add(userStateCondition)
                                }
                            }
                        }
                    }
                }
            }

            // Null unless a global condition parsed and at least one user condition did, so both
            // lateinit fields are always set on a returned action.
            return if (globalStateCondition == null || userStateConditions.size <= 0) {
                null
            } else GeofenceExitAction(
                 args = args.toString()
            ).also {
                it.globalStateCondition = globalStateCondition
                it.userConditionStates = userStateConditions
            }

        }
    }

    @Throws(JSONException::class)
    override fun updateArgs() {
        // Replaces args with a freshly serialised string. It throws
        // UninitializedPropertyAccessException if either condition field was never assigned.
        val args = JSONObject()
        fillArgs(args)
        this.args = args.toString()
    }

    override fun toJSONObject(): JSONObject {
        val jsonRule = JSONObject()
        val args = JSONObject()
        jsonRule.put("name", name)
        jsonRule.put("actionType", actionType.toString())
        // The empty args object is filled after insertion, which works because org.json stores the
        // object itself rather than a snapshot.
        jsonRule.put("args", args)

        fillArgs(args)
        return jsonRule
    }

    @Throws(JSONException::class)
    private fun fillArgs(args: JSONObject) {
        val expression = JSONObject()
        val andArray = JSONArray()
        val andArray2 = JSONArray()
        args.put("expression", expression)
        expression.put("and", andArray)

        var and0JSONObject: JSONObject = JSONObject()
        // The global condition must sit at index 0 and the user block at index 1, because those
        // are the positions fromJSONObject reads.
        andArray.put(0, and0JSONObject)
        and0JSONObject.put("cond", JSONObject(GeofencingCommandWrapper.gson.toJson(this.globalStateCondition)))

        val onObj = JSONObject()
        onObj.put("and", andArray2)
        andArray.put(1, onObj)

        // Each user condition gets its own new object, wrapped under "cond" just like the global
        // condition.
        for (cond in this.userConditionStates) {
            and0JSONObject = JSONObject()
            and0JSONObject.put("cond", JSONObject(GeofencingCommandWrapper.gson.toJson(cond)))
            andArray2.put(and0JSONObject)
        }
    }

    override fun copy(): ICommand {
        // Relies on fromJSONObject accepting this action's own JSON; with no user conditions it
        // returns null and the !! throws.
        return fromJSONObject(this.toJSONObject())!!
    }
}
