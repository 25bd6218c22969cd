/*
 * Holds the global and per-user conditions shared by geofence actions, plus a helper that parses a
 * state string.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import org.json.JSONException

abstract class GeofenceBaseAction {

    lateinit var globalStateCondition: ConditionStateCompValueString
    lateinit var userConditionStates: MutableList<ConditionStateCompValueString>

    @Throws(JSONException::class)
    abstract fun updateArgs()

    companion object{
        @JvmStatic
        fun getUserIdFromState(state: String): String? {
            // Only a value with exactly three colon-separated parts yields an id: "a:b:c" gives
            // "b", and anything else gives null.
            val split = state.split(":")
            var userId: String? = null
            if (split.size == 3) {
                userId = split[1]
            }
            return userId
        }
    }
}
