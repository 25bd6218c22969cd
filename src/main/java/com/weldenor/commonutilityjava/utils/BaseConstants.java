/*
 * Millisecond multipliers and plain counts for time conversions used by the text utilities, plus a
 * sentinel value and shared string and character constants.
 */
package com.weldenor.commonutilityjava.utils;

public class BaseConstants {

    public static final int MS_SECOND = 1_000;
    public static final long MS_SEC_MIN = 60L;

    public static final int MS_MINUTE = 60 * MS_SECOND;
    public static final int MS_HOUR = 60 * MS_MINUTE;
    /**
     * The product is computed in int arithmetic as 86,400,000, which fits, and is then widened to
     * long.
     */
    public static final long MS_DAY = 24 * MS_HOUR;
    /**
     * Evaluates to 1440.
     */
    public static final long MS_DAY_MIN = 24 * MS_SEC_MIN;
    public static final long MS_MIN_HOUR = 60L;

    public static final int UNKNOWN =-1;
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";

    public static final char ELLIPSIS = '\u2026';
}
