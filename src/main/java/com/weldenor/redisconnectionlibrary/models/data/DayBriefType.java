package com.weldenor.redisconnectionlibrary.models.data;

/**
 * This enum describes Services Plan Features Day Brief Type.
 * PREMIUM i.e. 31 day/s view
 * BASIC i.e. 14 day/s view
 * FREE i.e. 1 day view
 *
 */
public enum DayBriefType {
    PREMIUM(31),
    BASIC(14),
    FREE(1);

    private int value;

    DayBriefType(int numOfDays) {
        this.value = numOfDays;
    }

    /**
     * Maps a day count back to its type by exact match; any count other than 31, 14 or 1 gives
     * null, so callers must handle a missing type.
     */
    public static DayBriefType getByValue(int value) {
        if (value == PREMIUM.value)
            return PREMIUM;
        else if (value == BASIC.value)
            return BASIC;
        else if (value == FREE.value)
            return FREE;
        else
            return null;
    }

}
