/*
 * Keeps today's and tomorrow's sunrise and sunset as Calendar values built from "HH:mm" strings,
 * and reports which is next relative to now, optionally shifted by an offset in seconds. Both
 * parse entry points decide which of the four slots a value fills and pass it to the synchronized
 * setTime, which puts the clock time on the current date. getNextSunrise and getNextSunset read
 * the slots through getNextTime, which returns a shifted copy and leaves the stored values
 * unchanged. A slot that was never filled yields null.
 */
package com.weldenor.redisconnectionlibrary.models.data

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse
import java.text.SimpleDateFormat
import java.util.Calendar

class SunriseSunsetTime {

    private var todaySunrise: Calendar? = null
    private var todaySunset: Calendar? = null
    private var tomorrowSunrise: Calendar? = null
    private var tomorrowSunset: Calendar? = null
    private val dateFormat = SimpleDateFormat("HH:mm")

    fun parseLUAResponses(responses: List<LUAResponse>) {
        responses.forEach { luaResponse ->
            val isToday = luaResponse.namespace[2] == "today"
            val isSunrise = luaResponse.namespace[3] == "sunrise"
            val time = luaResponse.value
            setTime(isToday, isSunrise, time)
        }
    }

    // the values come on OkHttp's threads, several at once, and SimpleDateFormat is not thread-safe
    @Synchronized
    private fun setTime(isToday: Boolean, isSunrise: Boolean, time: String) {
        val calendarDate = Calendar.getInstance()
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match
        // HH:mm.
        val calendarTime = Calendar.getInstance().apply { this.time = dateFormat.parse(time) }

        // For example, "06:30" gives the current date at 06:30:00, and the milliseconds keep
        // whatever the current time had.
        calendarDate.run {
            set(
                Calendar.HOUR_OF_DAY,
                calendarTime.get(Calendar.HOUR_OF_DAY)
            )
            set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
        }

        if (isToday) {
            if (isSunrise) {
                todaySunrise = calendarDate
            } else {
                todaySunset = calendarDate
            }
        } else {
            // Tomorrow slots hold the same clock time on the day after the date of parsing.
            calendarDate.add(Calendar.DAY_OF_YEAR, 1)
            if (isSunrise) {
                tomorrowSunrise = calendarDate
            } else {
                tomorrowSunset = calendarDate
            }
        }
    }

    fun parseResponse(field: String, value: String) {
        // A field containing "today" anywhere counts as today, and only a field ending in
        // "sunrise" counts as sunrise.
        val isToday = field.contains("today")
        val isSunrise = field.endsWith("sunrise")
        val time = value
        setTime(isToday, isSunrise, time)
    }

    /**
     * BOTH checks today first and then tomorrow, while TODAY and TOMORROW each restrict the check
     * to one slot.
     */
    enum class NextSunriseSunsetAvailableTime {
        TODAY,
        TOMORROW,
        BOTH,
        NONE
    }

    fun getNextSunrise(
        offset: Int = 0,
        availableDays: NextSunriseSunsetAvailableTime = NextSunriseSunsetAvailableTime.BOTH
    ) = getNextTime(
        offset,
        todaySunrise,
        tomorrowSunrise,
        availableDays
    )

    fun getNextSunset(
        offset: Int = 0,
        availableDays: NextSunriseSunsetAvailableTime = NextSunriseSunsetAvailableTime.BOTH
    ) = getNextTime(
        offset,
        todaySunset,
        tomorrowSunset,
        availableDays
    )

    private fun getNextTime(
        offsetSeconds: Int,
        today: Calendar?,
        tomorrow: Calendar?,
        availableDays: NextSunriseSunsetAvailableTime
    ): Calendar? {
        // NONE returns null before any slot is read.
        if (availableDays == NextSunriseSunsetAvailableTime.NONE) return null

        val currentDate = Calendar.getInstance()
        // The offset is applied to clones, so repeated calls never shift the stored calendars.
        val todayOffset = today?.clone() as? Calendar
        todayOffset?.add(Calendar.SECOND, offsetSeconds)

        val tomorrowOffset = tomorrow?.clone() as? Calendar
        tomorrowOffset?.add(Calendar.SECOND, offsetSeconds)

        // Moving now back by the offset and comparing the unshifted value is the same test as
        // comparing the shifted copy with now.
        currentDate.add(Calendar.SECOND, -offsetSeconds)

        // Today is preferred over tomorrow. For example, with an offset of 600 and a 06:00
        // sunrise, 06:10 is returned if 06:00 is after the current time minus 600 seconds. A missing
        // or passed value yields null.
        return when {
            (availableDays == NextSunriseSunsetAvailableTime.BOTH || availableDays == NextSunriseSunsetAvailableTime.TODAY) && today?.after(
                currentDate
            ) == true -> todayOffset
            (availableDays == NextSunriseSunsetAvailableTime.BOTH || availableDays == NextSunriseSunsetAvailableTime.TOMORROW) && tomorrow?.after(
                currentDate
            ) == true -> tomorrowOffset
            else -> {
                null
            }
        }
    }

}
