/*
 * Gson model of a command named "condition" whose args hold an expression with an "or" list of
 * schedules, each with a time pair and a day list. createEmpty starts with an empty list that
 * callers fill with schedules in order.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.annotations.SerializedName

data class SensorRuleTimeCommand(
    @SerializedName("args")
    val args: Args,
    @SerializedName("name")
    val name: String
) {
    companion object {
        fun createEmpty(): SensorRuleTimeCommand {
            return SensorRuleTimeCommand(Args(Expression(arrayListOf())), "condition")
        }
    }

    data class Args(
        @SerializedName("expression")
        val expression: Expression
    )

    data class Expression(
        @SerializedName("or")
        val or: ArrayList<FakeObject>?
    )

    data class FakeObject(
        @SerializedName("schedule")
        val schedule: Schedule
    )

    data class Schedule(
        @SerializedName("time")
        var time: ArrayList<String>?,
        @SerializedName("days")
        var days: ArrayList<Int>?
    )
}
