/*
 * Models a resume command aimed at a device, with no arguments of its own, relying on CommonAction
 * for the shared JSON handling.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand

import org.json.JSONObject

class ResumeAction : CommonAction {
    constructor(jsonObject: JSONObject) : super(jsonObject)
    constructor(targetId:String?) : super("resume", null, null, null, "device", targetId,null,null)

    override fun fromJSONObjectArgs(args: JSONObject?) {
        return
    }

    override fun toJSONObjectArgs(args: JSONObject): JSONObject {
        return args
    }

    override fun copy(): ICommand {
        return ResumeAction(toJSONObject())
    }

    companion object{
        @JvmStatic
        fun fromJSONObject(jsonAction: JSONObject):ResumeAction?{
            val action = ResumeAction(jsonAction)
            if (action.name == "resume" || action.originalName == "resume"){
                // A resume action carries no arguments
                if (!action.args.isNullOrEmpty()){
                   return null
                }
            }else{
                return null
            }
            return action
        }

    }
}
