/*
 * Contract for a serializable rule command. Implementers expose mutable naming, targeting and
 * action properties, return an independent copy, and render themselves as a JSONObject.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType
import org.json.JSONObject
import java.io.Serializable

interface ICommand :  Serializable {

    fun copy(): ICommand

    fun toJSONObject(): JSONObject

    var name: String

    var target: String?

    var args: String?

    var label: String?

    var luaCommand: String?

    var actionType: ActionType?

    var targetId: String?

    var originalName: String?
}
