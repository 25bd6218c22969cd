package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import org.json.JSONObject

/**
 * Rule action that pauses one device and takes no arguments.
 */
class PauseAction : CommonAction {

    constructor(targetId: String?) : super(
        name = "pause",
        target = "device",
        targetId = targetId
    )

    constructor(jsonObject: JSONObject) : super(jsonObject = jsonObject)

    companion object{
        @JvmStatic
        fun fromJSONObject(jsonAction: JSONObject): PauseAction? {
            val action = PauseAction(jsonAction)
            // Both the name and the original name must be "pause"; anything else is not parsed as
            // this class.
            if (action.name != "pause" || action.originalName != "pause")
                return null

            // Any argument at all means another action type, so it is rejected.
            if (!action.args.isNullOrEmpty())
                return null

            return action
        }
    }

    override fun copy(): ICommand {
        return PauseAction(this.toJSONObject())
    }

    override fun fromJSONObjectArgs(args: JSONObject?) {
        //Empty, because there isn't any argument or not relative to this class
    }

    override fun toJSONObjectArgs(args: JSONObject): JSONObject {
        //Empty, because there isn't any argument or not relative to this class
        return args
    }
}
