/*
 * Builds, parses and serializes geofencing push-notification actions on top of PushAction.
 * createPushAction fills recipients, rule name and rule type from app values. fromJSONObject
 * accepts only a lua-command JSON for the push_notification global action and rebuilds the same
 * fields. toJSONObject adds rule_name and rule_type to PushAction's common args. The two lateinit
 * fields are set only by the two factories, so an instance made with the bare constructor throws
 * on toJSONObject.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType

import org.json.JSONObject

class GeofencePushAction(
    override var actionType: ActionType? = ActionType.GEOFENCING_PUSH
) : PushAction() {

    private lateinit var ruleName: String
    private lateinit var ruleType: String

    companion object {

        @JvmStatic
        fun createPushAction(idList: List<String>, ruleType: RuleType, ruleName: String): GeofencePushAction {
            // Only GEOFENCING_IN maps to comingHome; every other RuleType value becomes
            // leavingHome.
            val ruleTypeString = when (ruleType) {
                RuleType.GEOFENCING_IN -> "comingHome"
                else -> "leavingHome"
            }
            val pushAction = GeofencePushAction().apply {
                recipients = idList.toMutableList()
                this.ruleType = ruleTypeString
                this.ruleName = ruleName
                event = "TRIGGERED"
                type = "GEOFENCING"
            }
            return pushAction
        }

        @JvmStatic
        fun fromJSONObject(jsonCommand: JSONObject): GeofencePushAction? {
            // The null fallback makes a missing name or actionType null rather than an empty
            // string, so either absence fails the check below.
            val name = jsonCommand.optString("name", null)
            val actionType = jsonCommand.optString("actionType", null)
            val args = jsonCommand.optJSONObject("args")
            val target = jsonCommand.optString("target")
            val command = jsonCommand.optString("command")

            // All five header values must match exactly; otherwise the method returns null instead
            // of throwing.
            if (name != "lua-command" || actionType != ActionType.GEOFENCING_PUSH.actionName ||
                args == null || target != "globalaction" ||
                command != "push_notification")
                return null

            val event = args.optString("event")
            val recipients = args.optString("recipients")
            val ruleName = args.optString("rule_name")
            val ruleType = args.optString("rule_type")
            val type = args.optString("type")

            if (event != "TRIGGERED" || recipients == null || ruleName == null ||
                ruleType == null || type != "GEOFENCING")
                return null

            val pushAction = GeofencePushAction().apply {
                // Recipients arrive as one comma-joined string, so "a,b" becomes ["a", "b"] and an
                // empty string becomes an empty list.
                this.recipients = if (recipients.isEmpty()) mutableListOf() else recipients.split(",").toMutableList()
                this.ruleName = ruleName
                this.ruleType = ruleType
                this.event = "TRIGGERED"
                this.type = "GEOFENCING"
            }
            return pushAction
        }
    }

    /**
     * The common args are fetched first and extended with the rule fields, then wrapped by
     * getPushActionCommonJSONObject, and only after that is actionType added at the top level.
     */
    override fun toJSONObject(): JSONObject {
        val commonArgs = this.getPushActionCommonArgsJSONObject()
        commonArgs.put("rule_name", this.ruleName)
        commonArgs.put("rule_type", this.ruleType)
        val rule =this.getPushActionCommonJSONObject(commonArgs)
        rule.put("actionType", this.actionType.toString())
        return rule
    }
}
