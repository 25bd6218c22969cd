/*
 * Moves a Date to a fixed clock time on the same calendar day, using Calendar's default time zone.
 * getTimeOfDay sets the hour, minute and second but leaves the milliseconds as they were in the
 * input; getBeginingOfDay then zeroes them as well.
 */
package com.weldenor.commonutilityandroid.utils

import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

object DateUtils {

    @JvmStatic
    fun getBeginingOfDay(date: Date): Date = Calendar.getInstance().apply { time = getTimeOfDay(date, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time

    @JvmStatic
    fun getEndOfDay(date: Date): Date = getTimeOfDay(date, 23, 59, 59)


    fun getTimeOfDay( date: Date, hour: Int, min: Int, sec: Int): Date {

        val dateCal = Calendar.getInstance()
        dateCal.time = date

        dateCal.set(Calendar.HOUR_OF_DAY, hour)
        dateCal.set(Calendar.MINUTE, min)
        dateCal.set(Calendar.SECOND, sec)

        return dateCal.time
    }

}
