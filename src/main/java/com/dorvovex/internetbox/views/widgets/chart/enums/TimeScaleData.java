/*
 * Each chart time scale pairs a date pattern for axis labels with values for window length, label
 * count and spacing, scrolling speed and a per-point time limit. Each constant owns one
 * SimpleDateFormat built from its pattern.
 */
package com.dorvovex.internetbox.views.widgets.chart.enums;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public enum TimeScaleData {

    HOUR_OF_THE_DAY("HH:mm", 86400000L, 5, 6, 21600000L, 600000L, 3660000L),
    DAY_OF_WEEK("EEEEE", 518400000L, 7, 1, 86400000L, 3600000L, 7200000L),
    DAY_OF_MONTH("dd", 2505600000L, 11, 3, 259200000L, 21600000L, 21600000L),
    MONTHS("MMM", 26265600000L, 6, 2, 5011200000L, 86400000L, null),
    ALL("MMM y", null, 4, 1, 0L, 10800000L, null);

    /**
     * Created with an empty pattern and English locale. The constructor then applies the real
     * pattern and the default time zone, which is read once when the enum is initialised.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public final int labelsCountPerWindow;
    public int calendarUnitsCountBetweenLabels;
    // Minimum time interval between two labels
    public long timeLengthBetweenLabels;
    // Defines the scrolling speed
    public final long scrollBasedSpeed;
    /**
     * Null for ALL, and not final, so it can be reassigned at run time.
     */
    public Long windowTimeLength;
    public final Long maxiumValidTimeForPoint;

    TimeScaleData(String pattern, Long windowTimeLength, int labelsCountPerWindow, int calendarUnitsCountBetweenLabels, long timeLengthBetweenLabels,
                  long scrollingSpeedDefiner, Long maxiumValidTimeForPoint) {
        this.dateFormat.applyPattern(pattern);
        this.windowTimeLength = windowTimeLength;
        this.labelsCountPerWindow = labelsCountPerWindow;
        this.calendarUnitsCountBetweenLabels = calendarUnitsCountBetweenLabels;
        this.timeLengthBetweenLabels = timeLengthBetweenLabels;
        this.scrollBasedSpeed = scrollingSpeedDefiner;
        this.maxiumValidTimeForPoint = maxiumValidTimeForPoint;
        this.dateFormat.setTimeZone(TimeZone.getDefault());
    }
}
