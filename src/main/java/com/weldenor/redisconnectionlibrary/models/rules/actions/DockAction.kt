/*
 * Models a dock action aimed at a device by id, using CommonAction's JSON format with an empty
 * args object.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import org.json.JSONObject

class DockAction : CommonAction {

    /**
     * Create dock action linked to given id
     */
    constructor(targetId: String?) : super(
        name = "dock",
        target = "device",
        targetId = targetId
    )

    /**
     * Create dock action object from given JSONObject
     */
    constructor(jsonObject: JSONObject) : super(jsonObject)

    /**
     * Copies by a round trip through toJSONObject and the JSON constructor, so only fields that
     * CommonAction writes survive; label and luaCommand are not written there.
     */
    override fun copy(): ICommand {
        return DockAction(this.toJSONObject())
    }

    override fun toJSONObjectArgs(args: JSONObject): JSONObject {
        return args
    }

    override fun fromJSONObjectArgs(args: JSONObject?) {}

    companion object {
        /**
         * Returns null unless the parsed name is "dock" and args is null or empty.
         */
        @JvmStatic
        fun fromJSONObject(jsonAction: JSONObject): DockAction? {
            val action = DockAction(jsonAction)
            if (action.name != "dock") {
                return null
            }
            if (!action.args.isNullOrEmpty()) {
                return null
            }
            return action
        }
    }
}
