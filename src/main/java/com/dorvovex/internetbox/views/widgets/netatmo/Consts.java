/*
 * Holds time spans for the charts, in milliseconds except for ONE_HOUR_IN_SECONDS, plus the text
 * pattern for the current-time label.
 */
package com.dorvovex.internetbox.views.widgets.netatmo;

public class Consts {

    /**
     * The products are small enough that the int arithmetic cannot overflow before widening to
     * long.
     */
    public static final long TEN_MINUTES = 10 * 60 * 1000;
    public static final long ONE_HOUR = 60 * 60 * 1000;
    public static final int ONE_HOUR_IN_SECONDS = 60 * 60;
    public static final long SIX_HOURS = 6 * ONE_HOUR;
    public static final long DAY = 24 * ONE_HOUR;
    public static final long THREE_DAYS = 3 * DAY;
    public static final long WEEK = 7 * DAY;
    /**
     * MONTH is fixed at 29 days.
     */
    public static final long MONTH = 29 * DAY;
    public static final long TWO_MONTHS = 2 * MONTH;

    /**
     * One hour plus one minute, i.e. 3,660,000 ms.
     */
    public static final long MAXIMUM_VALID_TIME_FOR_DAY = ONE_HOUR + 60 * 1000;
    public static final long MAXIMUM_VALID_TIME_FOR_WEEK = 2 * ONE_HOUR;
    public static final long MAXIMUM_VALID_TIME_FOR_MONTH = SIX_HOURS;

    /**
     * The pattern gives a short weekday, then dd.MM.yy, then a 24-hour HH:mm time.
     */
    public static final String GRAPH_CURRENT_TIME_PATTERN = "E dd.MM.yy HH:mm";

}
