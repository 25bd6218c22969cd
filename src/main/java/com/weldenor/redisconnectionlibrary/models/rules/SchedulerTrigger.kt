/*
 * A Gson-mapped scheduler trigger with a sunrise or sunset type and an integer offset. The enum
 * values are serialized in lowercase under the keys type and offset.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import com.google.gson.annotations.SerializedName

data class SchedulerTrigger(
        @SerializedName("type")
        val type: TriggerType,
        @SerializedName("offset")
        var offset: Int = 0) {

    fun copy(): SchedulerTrigger = SchedulerTrigger(type, offset)

    enum class TriggerType {
        @SerializedName("sunrise")
        SUNRISE,
        @SerializedName("sunset")
        SUNSET
    }

}
