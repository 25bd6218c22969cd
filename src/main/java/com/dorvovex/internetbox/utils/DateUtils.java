/*
 * Turns Date values and second counts into display strings: clock times in 12- or 24-hour form,
 * day labels for history lists, and short hour and minute durations. The three history-label
 * methods share one scheme. Each compares the date's calendar day with the current one and uses a
 * localized Today or Yesterday string, or a weekday name when the date falls a few days back in
 * the same year. Otherwise it falls back to the dd. MMM yyyy pattern. Localized words are read
 * from app string resources through AppHolder.
 */
package com.dorvovex.internetbox.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CalendarUtils;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Day of month without padding, then the full month name in the default locale.
     */
    public static final String DAY_BRIEF_DETAILS_TIME_FORMAT = "d. MMMM"; //ie: 31. December
    public static final String PATTERN_DD_MMM_YYYY = "dd. MMM yyyy";
    public static final String PATTERN_HH_MM = "HH:mm";
    /**
     * Joins a day label and an HH:mm time with one space, e.g. Today 14:05.
     */
    public static final String PATTERN_DATE_HOURS = "%s %s";
    /**
     * The Z is a quoted literal, so formatting writes the letter Z without applying any offset;
     * the output reflects whatever time zone the formatter is given.
     */
    public static final String PATTERN_CIRCLE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String PATTERN_CIRCLE_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final WeekDay[] MONDAY_DAY_ORDER = new WeekDay[]{
            WeekDay.MONDAY, WeekDay.TUESDAY,
            WeekDay.WEDNESDAY, WeekDay.THURSDAY, WeekDay.FRIDAY,
            WeekDay.SATURDAY, WeekDay.SUNDAY};

    /**
     * The 12-hour and unpadded 24-hour formats use the default locale, so the AM/PM marker follows
     * the device language; only the padded 24-hour format is pinned to Locale.US.
     */
    private static final SimpleDateFormat time12HWithLeadingZeroDateFormat = new SimpleDateFormat("hh:mm a");
    private static final SimpleDateFormat time24HWithLeadingZeroDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private static final SimpleDateFormat time12HDateFormat = new SimpleDateFormat("h:mm a");
    private static final SimpleDateFormat time24HDateFormat = new SimpleDateFormat("H:mm");

    public static String timeBaseOnLocaleFormat(Date date, boolean withLeadingZero, Context context) {
        // The choice follows the device's 24-hour setting for the given context, not the locale.
        if (DateFormat.is24HourFormat(context)) {
            return time24HFormat(date, withLeadingZero);
        } else {
            return time12HFormat(date, withLeadingZero);
        }
    }

    public static Date dateTimeFrom24HFormat(String date) throws ParseException {
        // Only hours and minutes are set, so the result falls on 1 January 1970 in the default
        // time zone; text that cannot be read as hours:minutes from its start throws
        // ParseException.
        return time24HWithLeadingZeroDateFormat.parse(date);
    }

    public static String time24HFormat(Date date, boolean withLeadingZero) {
        // With padding 9:05 comes out as 09:05, without it as 9:05.
        SimpleDateFormat time24HFormat = withLeadingZero ? time24HWithLeadingZeroDateFormat : time24HDateFormat;
        return time24HFormat.format(date);
    }

    public static String time12HFormat(Date date, boolean withLeadingZero) {
        // Padded hh gives 09:05 AM, unpadded h gives 9:05 AM.
        SimpleDateFormat time12HFormat = withLeadingZero ? time12HWithLeadingZeroDateFormat : time12HDateFormat;
        return time12HFormat.format(date);
    }


    public static String time24HFormat(Date date) {
        return time24HFormat(date, true);
    }

    public static String time12HFormat(Date date) {
        return time12HFormat(date, true);
    }

    public static String getQBeeDayLabelFromDate(Date date) {
        Date minDate = new Date(date.getTime());

        Calendar limitDate = Calendar.getInstance();
        limitDate.setTime(minDate);
        Calendar currentDate = Calendar.getInstance();

        // Today wins before any year or day-count check.
        boolean isToday = CalendarUtils.isTheSameDay(limitDate, currentDate);
        SimpleDateFormat simpleDateFormat;

        if (isToday) {
            return AppHolder.getString(R.string.Today);
        } else if (limitDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            // Subtracting day-of-year only makes sense because both dates share a year; e.g. today
            // day 100 and date day 95 give 5, which shows the weekday name. Future dates give zero
            // or less and fall through to the full date, as do dates in an earlier year even one
            // day back.
            int days = currentDate.get(Calendar.DAY_OF_YEAR) - limitDate.get(Calendar.DAY_OF_YEAR);
            // A difference of 7 names the same weekday as today.
            if (days <= 7 && days > 0) {
                String dateString;
                if (days == 1) {
                    dateString = AppHolder.getString(R.string.Yesterday);
                } else {
                    dateString = WeekDay.fromCalendar(limitDate.get(Calendar.DAY_OF_WEEK)).getFullName();
                }
                return dateString;
            }
        }
        // A new formatter is built per call in the default locale, so the month abbreviation is
        // localized.
        simpleDateFormat = new SimpleDateFormat(PATTERN_DD_MMM_YYYY);
        return simpleDateFormat.format(minDate);
    }

    public static String getDayBriefDetailsTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DAY_BRIEF_DETAILS_TIME_FORMAT);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns Today hours, Yesterday hours, {weekday} hours or DD. MMM YYYY
     */
    public static String getEventHistoryTime(Date date) {
        Date minDate = new Date(date.getTime());

        Calendar limitDate = Calendar.getInstance();
        limitDate.setTime(minDate);
        Calendar currentDate = Calendar.getInstance();

        boolean isToday = CalendarUtils.isTheSameDay(limitDate, currentDate);
        SimpleDateFormat simpleDateFormat;

        // actual time for today
        simpleDateFormat = new SimpleDateFormat(PATTERN_HH_MM);
        // The time is formatted before branching but only the Today, Yesterday and weekday results
        // use it; the full-date fallback returns the date without it.
        String eventDate = simpleDateFormat.format(minDate).toString();

        if (isToday) {
            return String.format(PATTERN_DATE_HOURS, AppHolder.getString(R.string.Today), eventDate);
        } else if (limitDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            int days = currentDate.get(Calendar.DAY_OF_YEAR) - limitDate.get(Calendar.DAY_OF_YEAR);
            if (days <= 7 && days > 0) {
                String dateString;
                if (days == 1) {
                    dateString = AppHolder.getString(R.string.Yesterday);
                } else {
                    dateString = WeekDay.fromCalendar(limitDate.get(Calendar.DAY_OF_WEEK)).getFullName();
                }
                return String.format(PATTERN_DATE_HOURS, dateString, eventDate);
            }
        }

        simpleDateFormat = new SimpleDateFormat(PATTERN_DD_MMM_YYYY);
        return simpleDateFormat.format(minDate);
    }

    // Returns actual hours or Yesterday, {weekday} or DD. MMM YYYY
    public static String getVoipHistoryTime(Date date) {
        Date minDate = new Date(date.getTime());
        Calendar limitDate = Calendar.getInstance();
        limitDate.setTime(minDate);
        Calendar currentDate = Calendar.getInstance();
        boolean isToday = CalendarUtils.isTheSameDay(limitDate, currentDate);
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat(PATTERN_HH_MM);
        String eventDate = simpleDateFormat.format(minDate).toString();
        // Today shows only the HH:mm time, with no Today word in front.
        if (isToday) {
            return eventDate;
        } else if (limitDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
            int days = currentDate.get(Calendar.DAY_OF_YEAR) - limitDate.get(Calendar.DAY_OF_YEAR);
            // The window here is three days, against seven in the other two label methods; a call
            // from 4 days ago shows dd. MMM yyyy.
            if (days <= 3 && days > 0) {
                String dateString;
                if (days == 1) {
                    dateString = AppHolder.getString(R.string.Yesterday);
                } else {
                    dateString = WeekDay.fromCalendar(limitDate.get(Calendar.DAY_OF_WEEK)).getFullName();
                }
                return dateString;
            }
        }
        simpleDateFormat = new SimpleDateFormat(PATTERN_DD_MMM_YYYY);
        return simpleDateFormat.format(minDate);
    }

    public static String getDescriptionFromDuration(Integer durationInSeconds) {
        String duration;
        int hours;
        int minutes;

        // Templates are rebuilt per call from the short unit strings, each number directly
        // followed by its unit.
        String HOURS_MINUTES = "%s" + AppHolder.getString(R.string.DurationHoursShort) + " %s" + AppHolder.getString(R.string.DurationMinutesShort);
        String MINUTES_ONLY = "%s" + AppHolder.getString(R.string.DurationMinutesShort);
        String HOURS_ONLY = "%s" + AppHolder.getString(R.string.DurationHoursShort);

        // A null duration shows the localized off string, not zero.
        if (durationInSeconds == null) {
            duration = AppHolder.getString(R.string.off);
        } else {
            // The Integer unboxes and divides as int, truncating: 3900 s gives 1 hour, and 3900 /
            // 60 = 65, 65 % 60 = 5 minutes, so 1h 5m with the localized units.
            hours = (int) (Math.floor(durationInSeconds / 3600));
            minutes = (int) (Math.floor(durationInSeconds / 60) % 60);

            // Leftover seconds are dropped, so under an hour minutes show alone, even 0: 45 s
            // gives 0 with the minute unit.
            if (hours == 0) {
                //Minutes only
                duration = String.format(MINUTES_ONLY, minutes);
            } else if (minutes == 0) {
                //Hours only
                duration = String.format(HOURS_ONLY, hours);
            } else {
                // 7200 s would have taken the hours-only branch; only nonzero hours and minutes
                // reach here.
                duration = String.format(HOURS_MINUTES, hours, minutes);
            }

        }
        return duration;
    }
}
