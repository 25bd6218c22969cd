package com.weldenor.commonutilityandroid.utils;

import java.util.Calendar;

public class CalendarUtils {

    public static boolean isTheSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Moves the calendar on to the next whole hour, e.g. 14:20 becomes 15:00, and returns it.
     */
    public static Calendar setToNextWholeHour(Calendar calendar) {
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
