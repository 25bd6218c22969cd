/*
 * Represents a push-notification rule action and converts it to and from a JSON command object.
 * createPushAction builds one from a PushRuleType. fromJSONObject parses one only when name,
 * target and command match fixed values, and toJSONObject writes that same shape plus an id.
 * Recipients are held as a list but travel as one comma-joined string. event and type are
 * lateinit, so they must be assigned before the action is serialized or copied.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType

import org.json.JSONObject

/**
 * Constructor arguments only feed args, actionType and originalName; name, target, command and
 * targetId always start from fixed values.
 */
open class PushAction(args: String? = null, actionType: ActionType? = null, originalName: String? = null) :ICommand {
    override var name = "lua-command"
    override var args: String? = args
    override var target: String? = "globalaction"
    override var actionType: ActionType? = actionType
    var command = "push_notification"
    lateinit var event:String
    override var targetId: String? = TARGET_ID
    lateinit var type : String
    override var originalName: String? = originalName
    var recipients = mutableListOf<String>()
    companion object{
        const val TARGET_ID = "0"
        @JvmStatic
        fun createPushAction(pushType: PushRuleType):PushAction{
            val action = PushAction()
            action.event = pushType.event
            action.type = pushType.type
            return action
        }
        @JvmStatic
        fun fromJSONObject(jsonCommand: JSONObject):PushAction?{
            val name = jsonCommand.optString("name", null)
            val args = jsonCommand.optJSONObject("args")
            val target = jsonCommand.optString("target")
            val command = jsonCommand.optString("command")
            if (name == "lua-command" && args!=null && target == "globalaction" && command == "push_notification"){
                val event = args.optString("event")
                // optString returns an empty string, never null, when the key is missing, so this
                // check always passes and a missing list becomes an empty recipient list.
                val recipients = args.optString("recipients")
                val type = args.optString("type")
                if (recipients!=null){
                    val action = PushAction()
                    // An empty string would split into one blank entry, so it maps to an empty
                    // list instead; "a,b" gives ["a", "b"].
                    action.recipients = if (recipients.isEmpty()) mutableListOf() else recipients.split(",").toMutableList()
                    action.event = event
                    action.type = type
                    return action
                }
            }
            return null
        }
    }
    /**
     * Builds the outer command shape around the given args, without an id.
     */
    fun getPushActionCommonJSONObject(args:JSONObject):JSONObject{
        val jsonRule = JSONObject()
        jsonRule.put("name", name)
        jsonRule.put("args", args)
        jsonRule.put("command", command)
        jsonRule.put("target", target)
        return jsonRule
    }
    /**
     * Reads the lateinit event and type, so calling this before both are assigned throws;
     * recipients ["a", "b"] are written as "a,b".
     */
    fun getPushActionCommonArgsJSONObject():JSONObject{
        val args = JSONObject()
        args.put("event", event)
        args.put("recipients", recipients.joinToString(","))
        args.put("type", type)
        return args
    }
    override fun toJSONObject(): JSONObject {
        val jsonRule = getPushActionCommonJSONObject(getPushActionCommonArgsJSONObject())
        jsonRule.put("id", targetId)
        return jsonRule
    }

    // Push actions have no label; assignments are ignored
    override var label: String?
        get() = ""
        set(value) {

        }
    // Always reports the push command; assignments are ignored
    override var luaCommand: String?
        get() = command
        set(value) {

        }

    override fun copy(): ICommand {
        // Round-trips through JSON, so the copy keeps event, type and recipients while args,
        // actionType and originalName return to their defaults; the match in fromJSONObject holds
        // because toJSONObject writes the same fixed name, target and command.
        return fromJSONObject(toJSONObject())!!
    }
}
