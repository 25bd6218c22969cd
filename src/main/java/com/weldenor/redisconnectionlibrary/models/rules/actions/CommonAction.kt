package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType
import org.json.JSONObject

abstract class CommonAction(
        /**
         * Action or condition name
         */
        override var name: String,

        /**
         * Original name of action or condition
         */
        override var originalName: String? = null,

        /**
         * Action arguments
         */
        override var args: String? = null,

        /**
         * Type of action
         */
        override var actionType: ActionType? = null,

        /**
         * actionType of object to edit
         */
        override var target: String? = null,

        /**
         * id of object of given actionType to change state
         */
        override var targetId: String? = null,

        /**
         * action or condition label
         */
        override var label: String? = null,

        /**
         * set automatically from original lua strings and used to execute action
         */
        override var luaCommand: String? = null,

        ) : ICommand {

    /**
     * The placeholder values are overwritten right away by fromJSONObject.
     */
    constructor(jsonObject: JSONObject) : this("", null, "") {
        fromJSONObject(jsonObject)
    }

    override fun toJSONObject(): JSONObject {
        val jsonRule = JSONObject()
        jsonRule.put("name", name)
        if (originalName != null) {
            jsonRule.put("original_name", originalName)
        }
        targetId?.let {
            jsonRule.put("id", it)
        }
        if (target != null) {
            jsonRule.put("target", target)
        }
        actionType?.toString()?.let {
            jsonRule.put("actionType", it)
        }

        // Subclass fields are added before args, so a subclass cannot put its own "args" key; the
        // line after this one would replace it.
        packAdditionalActionParameters(jsonRule)

        // Args are always written, even when empty, so the output always has an "args" object.
        val argsJson = toJSONObjectArgs(JSONObject())
        jsonRule.put("args", argsJson)
        return jsonRule
    }

    /**
     * should pack additional action specific fields
     * @param actionJson should be filled with additional fields
     */
    protected open fun packAdditionalActionParameters(actionJson: JSONObject) {}

    open fun isInvertable() = false

    /**
     * The default inverse is this same instance; subclasses that override isInvertable should
     * override this as well.
     */
    open fun toInvertedAction(): ICommand = this

    /**
     * should be implemented to fill args as required
     */
    protected abstract fun toJSONObjectArgs(args: JSONObject): JSONObject

    private fun fromJSONObject(jsonObject: JSONObject) {
        // A missing "args" key makes JSONObject(null) fail, so callers must provide args. Args are
        // unpacked before the top-level fields are assigned.
        fromJSONObjectArgs(JSONObject(jsonObject.optString("args", null)))

        name = jsonObject.optString("name", "")
        // "label" and "lua-command" are read here but toJSONObject never writes them, so they are
        // lost in a round trip.
        originalName = jsonObject.optString("original_name", null)
        actionType = ActionType.createFromString(jsonObject.optString("actionType"))
        // A missing key gives an empty string, not null, so the null checks in toJSONObject do not
        // skip these fields after parsing.
        target = jsonObject.optString("target")
        targetId = jsonObject.optString("id")
        label = jsonObject.optString("label")
        luaCommand = jsonObject.optString("lua-command")

        unpackAdditionalActionParameters(jsonObject)
    }

    /**
     * Should fill fileds from jsonObject
     */
    protected abstract fun fromJSONObjectArgs(args: JSONObject?)

    /**
     * Unpack specific action parameters to class variables
     * @param actionJson contains action parameters
     */
    protected open fun unpackAdditionalActionParameters(actionJson: JSONObject) {
    }

}
