/*
 * Notified through a single callback when a schedule changes.
 */
package com.dorvovex.internetbox.interfaces;

public interface ScheduleViewListener {
    void onScheduleChanged();
}
