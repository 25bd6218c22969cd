/*
 * Models a global set action for a key and value pair and converts it to and from JSON.
 * toJSONObject writes name, actionType, target and an args object with key and value, and
 * fromJSONObject accepts only that shape with name "set". createSetCommand and copy both
 * round-trip through this pair, so their results carry args as the serialized args text.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType

import org.json.JSONObject

class GeofenceSetterAction(
    override var name: String,
    override var args: String?,
    override var actionType: ActionType? = ActionType.GEOFENCING_SETTER,
    override var target: String? = "globalaction",
    override var originalName: String? = null
) : ICommand {

    // Label, lua command and target id are not used by this command; writes are ignored
    override var label: String?
        get() = ""
        set(_) {}

    override var luaCommand: String?
        get() = null
        set(_) {}

    override var targetId: String?
        get() = null
        set(_) {}

    var key: String? = null
    var value: String? = null

    companion object {

        @JvmStatic
        fun createSetCommand(key: String, value: String): GeofenceSetterAction? {
            val setAction = GeofenceSetterAction("set", "")
            setAction.key = key
            setAction.value = value
            // The round trip replaces the empty args string with the JSON text of the key and
            // value.
            return GeofenceSetterAction.fromJSONObject(setAction.toJSONObject())
        }

        @JvmStatic
        fun fromJSONObject(jsonCommand: JSONObject): GeofenceSetterAction? {
            val name = jsonCommand.optString("name", null)
            val actionType = jsonCommand.optString("actionType", null)
            val args = jsonCommand.optJSONObject("args")
            val target = jsonCommand.optString("target")

            if (name != "set" || actionType != ActionType.GEOFENCING_SETTER.actionName || args == null || target != "globalaction")
                return null

            val key = args.optString("key", null)
            val value = args.optString("value", null)

            if (key == null || value == null)
                return null

            // originalName is not read from the JSON, so parsed objects always have it null.
            val geofenceSetterAction = GeofenceSetterAction(name, args.toString())
            geofenceSetterAction.key = key
            geofenceSetterAction.value = value
            return geofenceSetterAction
        }
    }

    override fun copy(): ICommand {
        // The assertion throws when name is not "set" or key or value is null, since a null put
        // drops that key and fromJSONObject then returns null.
        return GeofenceSetterAction.fromJSONObject(this.toJSONObject())!!
    }

    override fun toJSONObject(): JSONObject {
        val rule = JSONObject()
        val argsJSON = JSONObject()
        rule.put("name", name)
        rule.put("actionType", ActionType.GEOFENCING_SETTER.actionName)
        // argsJSON is attached before it is filled; the key and value still appear because the
        // rule holds the same object.
        rule.put("args", argsJSON)
        rule.put("target", "globalaction")
        argsJSON.put("key", key)
        argsJSON.put("value", value)
        return rule
    }
}
