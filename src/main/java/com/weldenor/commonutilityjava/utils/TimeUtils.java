package com.weldenor.commonutilityjava.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Current time in milliseconds since the epoch.
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimestampString() {
        return String.valueOf(getCurrentTimestamp());
    }

    /**
     * Current time written with the given SimpleDateFormat pattern.
     */
    public static String getCurrentTimeStamp(String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date(getCurrentTimestamp()));
    }
}
