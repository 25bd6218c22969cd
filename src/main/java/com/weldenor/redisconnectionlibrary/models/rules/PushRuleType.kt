/*
 * Gives each push rule kind a type, an event and a condition name.
 */
package com.weldenor.redisconnectionlibrary.models.rules

enum class PushRuleType(var type:String, var event:String, var conditionName:String) {
    IROBOT_STUCK("IROBOT", "STUCK", "IRobotStuck"),
    IROBOT_FINISHED("IROBOT", "FINISHED", "IRobotFinished"),
    IROBOT_BIN_FULL("IROBOT","BIN_FULL","IRobotBinFull"),
    GIGASET_INTRUSION("GIGASET", "INTRUDER","SECURITY.INTRUSION.DETECTED"),
    MOTION_SENSOR_MOTION("MMS", "MOTION","motiondetected")
    ;


    companion object {
        @JvmStatic
        fun getByConditionName(conditionName: String): PushRuleType? {
            // This is an exact, case-sensitive scan that returns the first kind whose condition
            // name matches, or null when none does.
            return values().find { it.conditionName == conditionName }
        }
    }
}
