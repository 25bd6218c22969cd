/*
 * Holds a time of day either as a single moment or as a from-to range, stored only in three
 * epoch-millisecond fields. The String properties have no storage of their own: they parse "HH:mm"
 * on set and format on get through the companion helpers. A set timeWhenAsLong marks a single
 * time, and all three fields null mean a whole day. The factories build either a zero-length range
 * at the next full hour or that whole-day value.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeRange : Serializable {

    var timeWhenAsLong: Long? = null
    var timeToAsLong: Long? = null
    var timeFromAsLong: Long? = null

    /**
     * Setting "07:30" stores today's date at 07:30 with the current seconds kept, and reading it
     * back gives "07:30".
     */
    var timeToAsString: String?
        get() = getTimeAsString(timeToAsLong)
        set(value) {
            timeToAsLong = getTimeAsLong(value)
        }

    var timeFromAsString: String?
        get() = getTimeAsString(timeFromAsLong)
        set(value) {
            timeFromAsLong = getTimeAsLong(value)
        }

    var timeWhenAsString: String?
        get() = getTimeAsString(timeWhenAsLong)
        set(value) {
            timeWhenAsLong = getTimeAsLong(value)
        }

    fun toRangeString(): String = "$timeFromAsString - $timeToAsString"

    /**
     * True only when all three fields are null, because isRangedTime already requires
     * timeWhenAsLong to be null.
     */
    fun isWholeDay() = isRangedTime() && timeFromAsLong == null && timeToAsLong == null

    fun isWhenTime() = timeFromAsLong == null && timeToAsLong == null && timeWhenAsLong != null

    fun isRangedTime() = timeWhenAsLong == null


    fun copy(): TimeRange {
        val copied = TimeRange()
        copied.timeWhenAsLong = this.timeWhenAsLong
        copied.timeToAsLong = this.timeToAsLong
        copied.timeFromAsLong = this.timeFromAsLong

        return copied
    }



    companion object {


        private fun getTimeAsLong(time: String?): Long? {
            if (time == null) {
                return null
            }
            // Text without a colon, or with parts that are not numbers, makes the following parse
            // calls throw instead of returning null.
            val parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val hour = Integer.parseInt(parts[0])
            val minutes = Integer.parseInt(parts[1])
            // Date, seconds and milliseconds come from the current moment, and only hour and
            // minute are replaced.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minutes)
            return calendar.timeInMillis
        }

        fun getTimeAsString(time: Long?): String? {
            if (time == null) {
                return null
            }
            val simpleDateFormat = SimpleDateFormat()
            simpleDateFormat.applyPattern("HH:mm")
            return simpleDateFormat.format(time)
        }


        @JvmStatic
        fun createSensorRuleDefaultTime(): TimeRange {
            val timeRange = TimeRange()
            val now = Calendar.getInstance()
            now.timeInMillis = System.currentTimeMillis()
            // At 14:25 this adds 35 minutes and gives 15:00, with seconds unchanged; at exactly
            // 14:00 it adds 60 and also gives 15:00.
            now.add(Calendar.MINUTE, 60 - now.get(Calendar.MINUTE))
            timeRange.timeFromAsLong = now.timeInMillis
            // From and to are the same instant, so the default range has zero length.
            timeRange.timeToAsLong = now.timeInMillis
            return timeRange
        }

        /**
         * Create time range as is without any parameters
         * called whole day time range it it's type of time
         */
        @JvmStatic
        fun createWholeDaySensorRuleTime(): TimeRange {
            return TimeRange()
        }
    }
}
