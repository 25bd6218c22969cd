package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.utils.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-day allowed surf time for one device; a TimeForm of 24 hours or more means no limit on
 * that day.
 */
public class SurfTimeEntry implements Serializable {

    private String id;
    // Device key, the MAC address prefixed with "MAC:".
    private String key;

    private String deviceName;
    private Map<ScheduleDay, TimeForm> allowedTime = new HashMap<>();

    public static SurfTimeEntry createEmptySurfTimeEntry() {
        SurfTimeEntry surfTimeEntry = new SurfTimeEntry();
        for (ScheduleDay day : ScheduleDay.values()) {
            surfTimeEntry.allowedTime.put(day, TimeForm.wholeDay());
        }
        return surfTimeEntry;
    }

    public void setKey(String macAddress) {
        // Adds the "MAC:" prefix only if it is missing, so calling this twice does not double it;
        // null clears the key.
        this.key = macAddress != null ? macAddress.startsWith("MAC:") ? macAddress : "MAC:" + macAddress : null;
    }

    public String getKey() {
        return this.key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public Map<ScheduleDay, TimeForm> getAllowedTime() {
        return allowedTime;
    }

    public void setAllowedTime(Map<ScheduleDay, TimeForm> allowedTime) {
        this.allowedTime = allowedTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Enabled when at least one day has a limit below a full day; an empty map gives false.
     */
    public boolean isEnabled() {
        boolean isEnabled = false;
        for (TimeForm timeForm : allowedTime.values()) {
            isEnabled |= !timeForm.isFullDay();
        }
        return isEnabled;
    }

    /**
     * Check if Surf time is set each day to the same value.
     *
     * @return a boolean representing the result.
     */
    public boolean hasSameScheduleForEachDay() {
        TimeForm comparable = null;

        for (TimeForm timeForm : allowedTime.values()) {
            if (comparable == null) {
                comparable = timeForm;
            } else {
                if (!comparable.equals(timeForm)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tells if this Surf Time is enabled for the indicated day.
     *
     * @return a boolean representing if the Surf Time is enabled for the
     * indicated day or not.
     */
    public boolean hasSurfTimeEnabledPerDay(ScheduleDay scheduleDay) {
        TimeForm timeForm = allowedTime.get(scheduleDay);
        return timeForm != null && !timeForm.isFullDay();
    }

    /**
     * Tells if this Surf Time is enabled for the current day.
     *
     * @return a boolean representing if the Surf Time is enabled for the
     * current day or not.
     */
    public boolean isEnabledForToday() {
        return isEnabled() && hasSurfTimeEnabledPerDay(ScheduleDay.currentDay());
    }

    public String getTimeString(ScheduleDay scheduleDay) {
        // Throws NullPointerException if the day has no TimeForm in the map.
        long min = allowedTime.get(scheduleDay).getTimeInMinutes();
        return TextUtils.getTimeToHours(min);
    }

    /**
     * It updates the attribute value for the indicated day using the given one.
     */
    public void setAllowedTimeForDay(ScheduleDay scheduleDay, TimeForm timeForm) {
        allowedTime.put(scheduleDay, timeForm);
    }

    /**
     * It updates the attribute value for all days using the given one.
     */
    public void setAllowedTimeForAllDays(TimeForm timeForm) {
        for (ScheduleDay day : ScheduleDay.values()) {
            setAllowedTimeForDay(day, timeForm);
        }
    }

    public TimeForm getAllowedTimeForDay(ScheduleDay scheduleDay) {
        return allowedTime.get(scheduleDay);
    }

    public String getMacAddress() {
        // Removes every "MAC:" occurrence, not only the prefix.
        return key != null ? key.replace("MAC:", "") : "";
    }

    public SurfTimeEntry copy() {
        SurfTimeEntry surfTimeEntry = createEmptySurfTimeEntry();
        surfTimeEntry.id = this.id != null ? new String(this.id) : null;
        surfTimeEntry.key = this.key != null ? new String(this.key) : null;
        surfTimeEntry.deviceName = this.deviceName != null ? new String(this.deviceName) : null;
        // The map is built fresh so edits to the copy do not reach the original's map.
        surfTimeEntry.allowedTime = new HashMap<ScheduleDay, TimeForm>();

        for (Map.Entry<ScheduleDay, TimeForm> entry : this.allowedTime.entrySet()) {
            surfTimeEntry.allowedTime.put(entry.getKey(), new TimeForm(entry.getValue().hour, entry.getValue().minutes));
        }

        return surfTimeEntry;
    }


    /**
     * Equality is based on hour and minutes; hashCode is not overridden, so it should not be used
     * as a hash key.
     */
    public static class TimeForm implements Serializable {
        public final int hour;
        public final int minutes;

        public TimeForm(int hour, int minutes) {

            this.hour = hour;
            this.minutes = minutes;
        }

        /**
         * For example 2 hours and 30 minutes gives 150.
         */
        public int getTimeInMinutes() {
            return (hour * 60) + minutes;
        }

        public boolean isFullDay() {
            return hour >= 24;
        }

        /**
         * For example 150 gives 2 hours and 30 minutes; 1440 gives 24:00, which counts as a full
         * day.
         */
        public static TimeForm fromMinutes(int fullMin) {
            int hours = fullMin / 60;
            int minutes = fullMin % 60;
            return new TimeForm(hours, minutes);
        }

        public static TimeForm wholeDay() {
            return new TimeForm(24, 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TimeForm) {
                TimeForm other = (TimeForm) obj;
                return this.hour == other.hour && this.minutes == other.minutes;
            }
            return false;
        }
    }

}
