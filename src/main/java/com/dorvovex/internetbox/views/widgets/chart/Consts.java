/*
 * Shared chart constants: the date pattern for the current-time text, durations in milliseconds
 * for the time scales, and per-scale limits on how long one entry may last.
 */
package com.dorvovex.internetbox.views.widgets.chart;

public class Consts {

    public static final String GRAPH_CURRENT_TIME_PATTERN = "E dd.MM.yy HH:mm";

    /**
     * Evaluated as int before widening to long, and the largest such product here, 3,600,000,
     * fits.
     */
    public static final long TEN_MINUTES = 1000 * 60 * 10;
    public static final long ONE_HOUR = 1000 * 60 * 60;
    public static final long SIX_HOURS = ONE_HOUR * 6;
    public static final long DAY = ONE_HOUR * 24;
    public static final long THREE_DAYS = DAY * 3;
    public static final long WEEK = DAY * 7;
    /**
     * A month is counted as 29 days and two months as 58.
     */
    public static final long MONTH = DAY * 29;
    public static final long TWO_MONTHS = DAY * 58;

    public static final int ONE_HOUR_IN_SECONDS = 60*60;

    //max valid time for an entry to last to be displayed correctly, per time scale
    public static final long MAXIMUM_VALID_TIME_FOR_DAY = ONE_HOUR + (ONE_HOUR/60);
    /**
     * The week limit is a twelfth of a day (two hours) and the month limit a quarter day (six
     * hours), while the day limit is one hour and one minute.
     */
    public static final long MAXIMUM_VALID_TIME_FOR_WEEK = DAY * 1 / 12;
    public static final long MAXIMUM_VALID_TIME_FOR_MONTH = DAY * 25 / 100;
}
