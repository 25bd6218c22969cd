/*
 * Converts between a rule command's JSON and a time range with chosen days, in both directions.
 * Reading parses the command with Gson into SensorRuleTimeCommand. When the expression has no "or"
 * list, it reads a single schedule straight from the args JSON; otherwise it takes the times and
 * days from the first one or two schedules. Writing builds a template with one schedule and adds a
 * second when the range crosses midnight, so the reader can merge the two back into one range.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.SensorRuleTimeCommand.FakeObject
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class ScheduleTimeCommandWrapper {

    data class TimeAndDays(val timeRange: TimeRange, val chosenDays: ChosenDays)

    companion object {
        const val TAG = "ScheduleTimeObject"
        /**
         * serializeNulls keeps a null time or days list in the output as an explicit null key
         * instead of dropping it.
         */
        val gson: Gson = GsonBuilder().serializeNulls().create()

        @JvmStatic
        fun getTimeAndDaysFromCommand(command: ICommand): TimeAndDays {
            val clusterRuleCommandString = command.toJSONObject().toString()
            val timeRange = TimeRange()
            val chosenDays: ChosenDays
            // If Gson yields null, the fallback has one schedule with null time and days, which
            // leads to the else branch below: a null range and a full week.
            val sensorRuleCommand = gson.fromJson(clusterRuleCommandString, SensorRuleTimeCommand::class.java) ?: createWholeTimeAndDaySensorRuleCommand()
            // With no "or" list, the schedule is read from expression.schedule in the raw args
            // JSON.
            if (sensorRuleCommand.args.expression.or == null) {
                val expression = JSONObject(command.args).opt("expression") as? JSONObject
                val schedule = expression?.opt("schedule") as? JSONObject
                val timeJSONArray = schedule?.opt("time") as? JSONArray
                val days = schedule?.opt("days") as? JSONArray

                if (timeJSONArray != null) {
                    // Index 0 is the start and index 1 is the end. get throws if the array has
                    // fewer than two elements, and a non-string element becomes null.
                    timeRange.timeFromAsString = (timeJSONArray.get(0) as? String)
                    timeRange.timeToAsString = (timeJSONArray.get(1) as? String)
                }

                chosenDays = if (days == null) {
                    ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
                } else {
                    ChosenDays.fromJSONSensorRule(days)
                }
            } else {
                val firstSchedulerTime = sensorRuleCommand.args.expression.or?.getOrNull(0)?.schedule?.time
                val secondSchedulerTime = sensorRuleCommand.args.expression.or?.getOrNull(1)?.schedule?.time

                timeRange.timeFromAsString = firstSchedulerTime?.get(0)
                timeRange.timeToAsString = firstSchedulerTime?.get(1)

                // Two schedules mean an overnight range split by toJSON. The result runs from the
                // first schedule's start to the second schedule's end, so a 22:00–23:59 plus
                // 00:00–06:00 pair reads back as 22:00–06:00.
                val commandHasTwoSchedulers = sensorRuleCommand.args.expression.or?.size == 2

                if (commandHasTwoSchedulers) {
                    timeRange.timeToAsString = secondSchedulerTime?.get(1)
                }

                // Days come only from the first schedule, and the second schedule's shifted days
                // are not read. A missing or empty list means a full week.
                val hasWeek =  sensorRuleCommand.args.expression.or?.getOrNull(0)?.schedule?.days?.isNotEmpty() ?: false

                chosenDays = if (hasWeek) {
                    ChosenDays.fromIntListSensorRule(
                        sensorRuleCommand.args.expression.or?.getOrNull(0)?.schedule?.days!!
                    )
                } else {
                    ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
                }
            }

            return TimeAndDays(timeRange, chosenDays)
        }

        @JvmStatic
        fun toJSON(timeRange: TimeRange, chosenDays: ChosenDays): String {
            val timeFrom = timeRange.timeFromAsLong
            // For an overnight range this is replaced below by 23:59 on the start's day.
            var timeTo = timeRange.timeToAsLong
            var daysForSecondScheduler: ArrayList<Int>? = null
            val weekListFormatted = chosenDays.toJSONAsList()

            val templateCommand = SensorRuleTimeCommand.createEmpty()
            templateCommand.args.expression.or?.add(FakeObject(SensorRuleTimeCommand.Schedule(null, null)))
            templateCommand.args.expression.or?.getOrNull(0)?.schedule?.days = weekListFormatted

            // An overnight range is split: the first schedule ends at 23:59, the second runs from 00:00 on the following days
            if (timeFromAndToAreNightshift(timeRange) && timeFrom != null) {
                templateCommand.args.expression.or?.add(FakeObject(SensorRuleTimeCommand.Schedule(null, null)))

                // The calendar uses the default time zone, so the 23:59 and 00:00 values are local
                // times on the day of timeFrom.
                val cal = Calendar.getInstance()
                cal.timeZone = TimeZone.getDefault()
                cal.timeInMillis = timeFrom
                cal.set(Calendar.HOUR_OF_DAY, 23)
                cal.set(Calendar.MINUTE, 59)
                timeTo = cal.timeInMillis
                // The same calendar is reused, with hour and minute set to 00:00 to give the
                // second schedule's start.
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                val startTimeTwo = TimeRange.getTimeAsString(cal.timeInMillis)
                val endTimeTwo = timeRange.timeToAsString

                if (weekListFormatted != null) {
                    daysForSecondScheduler = ArrayList(weekListFormatted)
                    // Each day index moves to the next day, and 6 wraps to 0, so days [1, 6]
                    // become [2, 0] for the after-midnight part.
                    for (i in 0 until daysForSecondScheduler.size) {
                        daysForSecondScheduler[i] += 1
                        if (daysForSecondScheduler[i] == 7) {
                            daysForSecondScheduler[i] = 0
                        }
                    }
                }

                templateCommand.args.expression.or?.getOrNull(1)?.schedule?.days = daysForSecondScheduler

                // If the original end string is null, the second schedule's time is written as
                // null.
                setTimeToSchedulerIndex(templateCommand, 1, startTimeTwo, endTimeTwo)
            }

            val startTimeOne = timeRange.timeFromAsString
            // For a same-day range this is the original end; for an overnight one it is 23:59.
            val endTimeOne = TimeRange.getTimeAsString(timeTo)

            setTimeToSchedulerIndex(templateCommand, 0, startTimeOne, endTimeOne)

            return gson.toJson(templateCommand)
        }

        /**
         * Writes [start, end] into the schedule at index, or a null time when either value is
         * null. An index with no schedule is skipped.
         */
        private fun setTimeToSchedulerIndex(
            command: SensorRuleTimeCommand,
            index: Int,
            startTime: String?,
            endTime: String?
        ) {
            if (startTime == null || endTime == null) {
                command.args.expression.or?.getOrNull(index)?.schedule?.time = null
                return
            }

            command.args.expression.or?.getOrNull(index)?.schedule?.time = ArrayList()
            command.args.expression.or?.getOrNull(index)?.schedule?.time?.add(startTime)
            command.args.expression.or?.getOrNull(index)?.schedule?.time?.add(endTime)
        }

        private fun createWholeTimeAndDaySensorRuleCommand(): SensorRuleTimeCommand {
            val command = SensorRuleTimeCommand.createEmpty()
            command.args.expression.or?.add(FakeObject(SensorRuleTimeCommand.Schedule(null, null)))
            return command
        }

        /**
         * A start later than the end means the range crosses midnight. A null on either side
         * counts as 0, so a set start with a null end also counts as overnight.
         */
        private fun timeFromAndToAreNightshift(timeRange: TimeRange): Boolean {
            return (timeRange.timeFromAsLong ?: 0L) > (timeRange.timeToAsLong ?: 0L)
        }
    }
}
