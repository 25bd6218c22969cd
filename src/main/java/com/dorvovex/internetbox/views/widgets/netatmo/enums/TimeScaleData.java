/*
 * Defines the chart's time scales. Each constant bundles an English date-label pattern, a visible
 * window length, labels per window, label spacing in calendar units and in milliseconds, a scroll
 * step, and an optional per-point time limit. All lengths are in milliseconds.
 */
package com.dorvovex.internetbox.views.widgets.netatmo.enums;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public enum TimeScaleData {
    /**
     * A 24 h window (86400000 ms) holding 5 labels spaced 6 h apart (21600000 ms), with a 10 min
     * scroll step and a 61 min point limit.
     */
    HOUR_OF_THE_DAY("HH:mm", 86400000L, 5, 6,
            21600000L, 600000L, 3660000L),
    DAY_OF_WEEK("EEEEE", 518400000L, 7, 1, 86400000L, 3600000L, 7200000L),
    DAY_OF_MONTH("dd", 2505600000L, 11, 3, 259200000L, 21600000L, 21600000L),
    /**
     * MONTHS spans 304 days with labels 58 days apart. A null here means no per-point limit, and
     * ALL also has no window length and zero label spacing.
     */
    MONTHS("MMM", 26265600000L, 6, 2, 5011200000L, 86400000L, null),
    ALL("MMM y", null, 4, 1, 0L, 10800000L, null);

    public final SimpleDateFormat dateFormat;
    public final int labelsCountPerWindow;
    public Long windowTimeLength;

    /**
     * The units count between labels
     */
    public int calendarUnitsCountBetweenLabels;
    public long timeLengthBetweenLabels;
    public final long scrollBasedSpeed;
    public final Long maxiumValidTimeForPoint;
    TimeScaleData(String dataPattern, Long windowTimeLength, int labelCount, int calendarUnitsCountBetweenLabels, long timeLengthBetweenLabels, long msBetweenXAxisValuesWhenScrollBased, Long maxiumValidTimeForPoint) {
        // The English locale keeps day and month names the same whatever the device language.
        dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
        dateFormat.applyPattern(dataPattern);
        this.windowTimeLength = windowTimeLength;
        this.labelsCountPerWindow = labelCount;
        this.calendarUnitsCountBetweenLabels = calendarUnitsCountBetweenLabels;
        this.timeLengthBetweenLabels = timeLengthBetweenLabels;
        this.scrollBasedSpeed = msBetweenXAxisValuesWhenScrollBased;
        this.maxiumValidTimeForPoint = maxiumValidTimeForPoint;
        // The default time zone is read once, when the constant is first initialized.
        dateFormat.setTimeZone(TimeZone.getDefault());
    }
}
