/*
 * Names the geofencing action kinds that an action JSON object can declare. Each kind carries the
 * string used in its actionType field, and toString also returns that string.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

enum class ActionType(val actionName: String)
{
    GEOFENCING_SETTER("geofencingSetter"),
    GEOFENCING_ACTION("geofencingAction"),
    GEOFENCING_PUSH("geofencingPush"),
    UNDEFINED("undefined");

    override fun toString(): String {
        return actionName
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or any other string, including the UNDEFINED
         * name, yields null rather than UNDEFINED.
         */
        @JvmStatic
        fun createFromString(stringValue: String?): ActionType? {
            return when (stringValue) {
                GEOFENCING_SETTER.actionName -> {
                    GEOFENCING_SETTER
                }

                GEOFENCING_PUSH.actionName -> {
                    GEOFENCING_PUSH
                }

                GEOFENCING_ACTION.actionName -> {
                    GEOFENCING_ACTION
                }

                else -> {
                    null
                }
            }
        }
    }
}
