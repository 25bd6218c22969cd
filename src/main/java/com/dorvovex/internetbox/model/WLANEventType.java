package com.dorvovex.internetbox.model;

/**
 * The possible WLAN event types.
 */
public enum WLANEventType {
    /**
     * The order of constants sets their ordinal values.
     */
    WLAN,
    GUEST,
    SCHEDULER;
}
