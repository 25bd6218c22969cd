package com.dorvovex.internetbox.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class stores the WLAN Schedule state. It is composed of the scheduler state and
 * the schedule information (enabled/disabled divisions) for each week day.
 */
public class WLANScheduleState implements Serializable {

    /**
     * Scheduler state, can be enabled/disabled.
     */
    private boolean schedulerEnabled;

    /**
     * The Surf Time settings.
     */
    @Deprecated
    private SurfTimeEntry surfTimeEntry;

    /**
     * The reference is final, but the entries inside it are changed in place by the setters.
     */
    private final ScheduleWeekEntry wlanWeekSchedule;

    public WLANScheduleState(ScheduleWeekEntry scheduleWeekEntry) {
        wlanWeekSchedule = scheduleWeekEntry;
    }

    /**
     * Tells if the WLAN scheduler is enabled or not.
     *
     * @return a boolean telling is the WLAN scheduler is enabled or not.
     */
    public boolean isSchedulerEnabled() {
        return schedulerEnabled;
    }

    public void setSchedulerEnabled(boolean schedulerEnabled) {
        this.schedulerEnabled = schedulerEnabled;
    }

    /**
     * Returns the Surf Time settings.
     */
    public SurfTimeEntry getSurfTimeEntry() {
        return surfTimeEntry;
    }

    public void setSurfTimeEntry(SurfTimeEntry surfTimeEntry) {
        this.surfTimeEntry = surfTimeEntry;
    }

    public ScheduleWeekEntry getWlanWeekSchedule() {
        return wlanWeekSchedule;
    }

    /**
     * Returns the enabled divisions of the schedule of the given day.
     *
     * @return a boolean array telling which divisions of the day are enabled.
     */
    public boolean[] getScheduleForDay(ScheduleDay scheduleDay) {
        // Returns the entry's own array, so writes to it may change the stored schedule.
        return wlanWeekSchedule.get(scheduleDay).getScheduleEnabledDivisions();
    }

    public void setScheduleForDay(ScheduleDay day, boolean[] newSchedule) {
        wlanWeekSchedule.get(day).setScheduleEnabledDivisions(newSchedule);
    }

    public boolean hasSameScheduleForEachDay() {
        return wlanWeekSchedule.hasSameScheduleForEachDay();
    }

    /**
     * Returns whether or not the scheduler is enabled for all hours over the week.
     *
     * @return a boolean telling whether or not the scheduler is enabled for all hours over the week.
     */
    public boolean areAllSlotsActive() {
        if (!hasSameScheduleForEachDay()) {
            return false;
        } else {
            // With all days equal, Monday stands for the whole week.
            return wlanWeekSchedule.get(ScheduleDay.MONDAY).allDayActive();
        }
    }

    /**
     * Returns whether or not the scheduler is disabled (false) for all hours over the week.
     *
     * @return a boolean telling whether or not the scheduler is disabled for all hours over the week.
     */
    public boolean areAllSlotsDisabled() {
        if (!hasSameScheduleForEachDay()) {
            return false;
        } else {
            ScheduleDayEntry mondaySchedule = wlanWeekSchedule.get(ScheduleDay.MONDAY);
            return mondaySchedule.isWholeDayDisabled();
        }
    }

    /**
     * Return whether or not the current day and time is enabled (true) in the scheduler.
     *
     * @return the current time status in the scheduler.
     */
    public boolean isCurrentTimeScheduleEnabled() {
        GregorianCalendar calendar = new GregorianCalendar();
        ScheduleDayEntry scheduleDayEntry;

        if (hasSameScheduleForEachDay()) {
            scheduleDayEntry = wlanWeekSchedule.get(ScheduleDay.MONDAY);
        } else {
            // Map Calendar's Sunday-first week to a Monday-first index
            int dayNumber = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            if (dayNumber == -1) {
                dayNumber = 6;
            }

            // Uses the int index overload, which assumes ScheduleDay starts at Monday.
            scheduleDayEntry = wlanWeekSchedule.get(dayNumber);
        }

        return scheduleDayEntry.isScheduleEnabledForNow();
    }


    /***
     * Propagate the schedule from one day to all days of week.
     * @param schedule all enabled or disabled divisions
     */
    public void setWLANSchedulesForAllDays(boolean[] schedule) {
        wlanWeekSchedule.setForAllDays(schedule);
    }

    public WLANScheduleState copy() {
        // The week schedule and surf time are copied so edits on the copy do not reach this state.
        final WLANScheduleState copiedModel = new WLANScheduleState(wlanWeekSchedule.copy());
        copiedModel.schedulerEnabled = schedulerEnabled;
        copiedModel.surfTimeEntry = surfTimeEntry != null ? surfTimeEntry.copy() : null;
        return copiedModel;
    }

    /**
     * True when at least one division of the day is enabled; an empty array gives false.
     */
    public boolean hasScheduleForDay(ScheduleDay day) {
        final boolean[] scheduleDivisions = getScheduleForDay(day);
        boolean hasSchedule = false;

        for (boolean hasScheduleForDivision : scheduleDivisions) {
            hasSchedule |= hasScheduleForDivision;
        }

        return hasSchedule;
    }

}
