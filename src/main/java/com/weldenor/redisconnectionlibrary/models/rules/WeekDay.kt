/*
 * Maps days of the week to localized display and analytics labels and converts them to and from
 * java.util.Calendar day constants. Every label is read through AppHolder.getString when the enum
 * is first loaded, so that string lookup must already work by then. Two lookup tables filled in
 * the companion init serve the two directions of the conversion. The list helpers apply the
 * single-value conversions element by element.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import android.util.SparseArray
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.R
import java.util.Calendar
import java.util.HashMap

enum class WeekDay(
        val fullName: String,
        val shortName: String,
        val analyticsName: String,
        val analyticsShortName: String) {

    /**
     * Declaration order starts at Monday, so ordinal order differs from Calendar numbering, where
     * SUNDAY is 1 and MONDAY is 2.
     */
    MONDAY(AppHolder.getString(R.string.Monday),
            AppHolder.getString(R.string.day_short_monday),
            AppHolder.getString(R.string.analytics_Monday),
            AppHolder.getString(R.string.analytics_Mon)),
    TUESDAY(AppHolder.getString(R.string.Tuesday),
            AppHolder.getString(R.string.day_short_tuesday),
            AppHolder.getString(R.string.analytics_Tuesday),
            AppHolder.getString(R.string.analytics_Tue)),
    WEDNESDAY(AppHolder.getString(R.string.Wednesday),
            AppHolder.getString(R.string.day_short_wednesday),
            AppHolder.getString(R.string.analytics_Wednesday),
            AppHolder.getString(R.string.analytics_Wed)),
    THURSDAY(AppHolder.getString(R.string.Thursday),
            AppHolder.getString(R.string.day_short_thursday),
            AppHolder.getString(R.string.analytics_Thursday),
            AppHolder.getString(R.string.analytics_Thu)),
    FRIDAY(AppHolder.getString(R.string.Friday),
            AppHolder.getString(R.string.day_short_friday),
            AppHolder.getString(R.string.analytics_Friday),
            AppHolder.getString(R.string.analytics_Fri)),
    SATURDAY(AppHolder.getString(R.string.Saturday),
            AppHolder.getString(R.string.day_short_saturday),
            AppHolder.getString(R.string.analytics_Saturday),
            AppHolder.getString(R.string.analytics_Sat)),
    SUNDAY(AppHolder.getString(R.string.Sunday),
            AppHolder.getString(R.string.day_short_sunday),
            AppHolder.getString(R.string.analytics_Sunday),
            AppHolder.getString(R.string.analytics_Sun));


    companion object {

        /**
         * Keyed by Calendar constant, and SparseArray.get gives null for a missing key, which
         * fromCalendar(Int) turns into SUNDAY.
         */
        private val fromCalendar = SparseArray<WeekDay>()
        /**
         * Holds all seven entries, so getValue in toCalendar never throws for any WeekDay.
         */
        private val toCalendar = HashMap<WeekDay, Int>()

        /**
         * Fills both tables with the same seven pairs, so each is the exact inverse of the other.
         */
        init {
            fromCalendar.put(Calendar.MONDAY, WeekDay.MONDAY)
            fromCalendar.put(Calendar.TUESDAY, WeekDay.TUESDAY)
            fromCalendar.put(Calendar.WEDNESDAY, WeekDay.WEDNESDAY)
            fromCalendar.put(Calendar.THURSDAY, WeekDay.THURSDAY)
            fromCalendar.put(Calendar.FRIDAY, WeekDay.FRIDAY)
            fromCalendar.put(Calendar.SATURDAY, WeekDay.SATURDAY)
            fromCalendar.put(Calendar.SUNDAY, WeekDay.SUNDAY)

            toCalendar[WeekDay.MONDAY] = Calendar.MONDAY
            toCalendar[WeekDay.TUESDAY] = Calendar.TUESDAY
            toCalendar[WeekDay.WEDNESDAY] = Calendar.WEDNESDAY
            toCalendar[WeekDay.THURSDAY] = Calendar.THURSDAY
            toCalendar[WeekDay.FRIDAY] = Calendar.FRIDAY
            toCalendar[WeekDay.SATURDAY] = Calendar.SATURDAY
            toCalendar[WeekDay.SUNDAY] = Calendar.SUNDAY
        }

        @JvmStatic
        fun toCalendar(weekDays: List<WeekDay>): ArrayList<Int> = weekDays.mapTo(ArrayList()) { toCalendar.getValue(it) }

        /**
         * Keeps order and duplicates: [2, 2, 1] gives [MONDAY, MONDAY, SUNDAY].
         */
        @JvmStatic
        fun fromCalendar(calendarDaysOfWeek: List<Int>): ArrayList<WeekDay> = calendarDaysOfWeek.mapTo(ArrayList()) { fromCalendar(it) }

        @JvmStatic
        fun fromCalendar(calendarDayOfWeek: Int): WeekDay {
            // Any value without an entry, such as 0 or 8, falls back to SUNDAY instead of failing.
            return fromCalendar.get(calendarDayOfWeek) ?: return WeekDay.SUNDAY
        }
    }
}
