/*
 * Holds one ScheduleDayEntry per ScheduleDay and converts between that per-day form and a flat
 * list of ScheduleEntry intervals counted in seconds from the start of the first day.
 * fromScheduleEntries splits each interval at 86400-second day boundaries and marks the pieces on
 * the matching day entries. toScheduleEntries gathers each day's entries back into one list. The
 * constructor fills every day, so get normally returns the stored entry.
 */
package com.dorvovex.internetbox.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleWeekEntry {
    /**
     * Filled with one entry per ScheduleDay by the constructor; put may replace an entry.
     */
    private final Map<ScheduleDay, ScheduleDayEntry> scheduleDayEntries = new HashMap<>();

    public ScheduleWeekEntry() {
        for (ScheduleDay day : ScheduleDay.values()) {
            scheduleDayEntries.put(day, new ScheduleDayEntry(day));
        }
    }

    /**
     * @param scheduleDay 0 for monday
     */
    @Deprecated
    public ScheduleDayEntry get(int scheduleDay) {
        // The index follows ScheduleDay.values() order; a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        return get(ScheduleDay.values()[scheduleDay]);
    }

    public ScheduleDayEntry get(ScheduleDay scheduleDay) {
        ScheduleDayEntry dayEntry = scheduleDayEntries.get(scheduleDay);
        // A fresh entry made here is not stored in the map, so changes to it are lost unless it is
        // passed to put.
        if (dayEntry == null) {
            dayEntry = new ScheduleDayEntry(scheduleDay);
        }
        return dayEntry;
    }

    public void put(ScheduleDay scheduleDay, ScheduleDayEntry dayEntry) {
        scheduleDayEntries.put(scheduleDay, dayEntry);
    }

    public void setForAllDays(boolean[] schedule) {
        for (ScheduleDayEntry entry : scheduleDayEntries.values()) {
            entry.setScheduleEnabledDivisions(schedule);
        }
    }

    public Collection<ScheduleDayEntry> getDayEntries() {
        return scheduleDayEntries.values();
    }

    /**
     * Compares every entry against the first one the map yields.
     */
    public boolean hasSameScheduleForEachDay() {
        ScheduleDayEntry comparable = null;

        for (ScheduleDayEntry scheduleDayEntry : scheduleDayEntries.values()) {
            if (comparable == null) {
                comparable = scheduleDayEntry;
            } else {
                if (!comparable.isSameScheduleAs(scheduleDayEntry)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static ScheduleWeekEntry fromScheduleEntries(List<ScheduleEntry> scheduleEntries) {
        final ScheduleWeekEntry scheduleWeekEntry = new ScheduleWeekEntry();
        if (scheduleEntries == null) {
            return scheduleWeekEntry;
        }

        for (final ScheduleEntry scheduleEntry : scheduleEntries) {
            // Example: start 90000, end 172800 gives beginOffset 3600 and dayStart 1, then
            // endOffset 0 and dayEnd 2.
            int beginOffset = scheduleEntry.getStartTime() % 86400;
            int endOffset = scheduleEntry.getEndTime() % 86400;

            int dayStart = scheduleEntry.getStartTime() / 86400;
            int dayEnd = scheduleEntry.getEndTime() / 86400;

            // It means the rule is true to the very end of day
            if (endOffset == 0) {
                endOffset = 86400;
                dayEnd -= 1;
            }

            // A span across midnight is split into pieces. For start 82800 and end 90000, day 0
            // gets 82800 to 86400 and day 1 gets 0 to 3600.
            for (int currentDay = dayStart; currentDay <= dayEnd; currentDay++) {

                int beginDayOffset;
                if (currentDay == dayStart) {
                    beginDayOffset = beginOffset;
                } else {
                    beginDayOffset = 0;
                }

                int endDayOffset;
                if (currentDay == dayEnd) {
                    endDayOffset = endOffset;
                } else {
                    endDayOffset = 86400;
                }

                // A time past the last ScheduleDay gives an index outside values() and throws.
                ScheduleDay scheduleDay = ScheduleDay.values()[currentDay];
                final ScheduleDayEntry dayEntry = scheduleWeekEntry.get(scheduleDay);
                dayEntry.setEntriesByDayOffset(beginDayOffset, endDayOffset);
                // Stores the entry in case get returned an entry that was not in the map.
                scheduleWeekEntry.put(scheduleDay, dayEntry);

            }
        }
        return scheduleWeekEntry;
    }

    public List<ScheduleEntry> toScheduleEntries() {
        List<ScheduleEntry> scheduleEntries = new ArrayList<>();
        for (ScheduleDayEntry scheduleDayEntry : getDayEntries()) {
            // The list follows HashMap iteration order, not weekday order.
            scheduleEntries.addAll(scheduleDayEntry.getWeekOffsetScheduleEntry());
        }
        return scheduleEntries;
    }

    public ScheduleWeekEntry copy() {
        final ScheduleWeekEntry scheduleWeekEntry = new ScheduleWeekEntry();
        // Walks the new object's keys, which the constructor set to every day, and replaces each
        // with a copy of this object's entry for that day.
        for (ScheduleDay scheduleDay : scheduleWeekEntry.scheduleDayEntries.keySet()) {
            scheduleWeekEntry.put(scheduleDay, scheduleDayEntries.get(scheduleDay).copy());
        }
        return scheduleWeekEntry;
    }
}
