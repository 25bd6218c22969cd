/*
 * Represents one day's schedule as a grid of half-hour boolean slots and converts between that
 * grid, second-of-day ranges and week-based ScheduleEntry spans. setEntriesByDayOffset fills slots
 * from a seconds range. isScheduleEnabledForNow looks up the slot for the current clock time.
 * getWeekOffsetScheduleEntry turns runs of set slots into spans shifted by the day's position in
 * the week.
 */
package com.dorvovex.internetbox.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleDayEntry implements Comparable<ScheduleDayEntry> {

	private ScheduleDay scheduleDay;
	private boolean[] scheduleEnabledDivisions;
	public static final int DIVISIONS_PER_DAY = 48;
	/**
	 * 86400 / 48 = 1800 seconds, so each slot is half an hour.
	 */
	private static final int DIVISION_IN_SECONDS = (24 * 60 * 60) / DIVISIONS_PER_DAY;

	public ScheduleDayEntry(ScheduleDay scheduleDay) {
		scheduleEnabledDivisions = new boolean[DIVISIONS_PER_DAY];
		this.scheduleDay = scheduleDay;
	}

	public boolean[] getScheduleEnabledDivisions() {
		return scheduleEnabledDivisions;
	}

	/**
	 * Reads the other array up to this array's length, so both arrays should hold
	 * DIVISIONS_PER_DAY entries.
	 */
	public boolean isSameScheduleAs(ScheduleDayEntry otherDay) {

		boolean[] otherDaySchedEnables = otherDay.getScheduleEnabledDivisions();

		for (int i = 0; i < scheduleEnabledDivisions.length; i++) {
			if (otherDaySchedEnables[i] != scheduleEnabledDivisions[i])
				return false;
		}

		return true;
	}

	/**
	 * Returns true only when no slot is set.
	 */
	public boolean allDayActive() {

		for (boolean enabledDivision : scheduleEnabledDivisions) {

			if (enabledDivision) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns true only when every slot is set.
	 */
	public boolean isWholeDayDisabled() {

		for (boolean enabledDivision : scheduleEnabledDivisions) {

			if (enabledDivision == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * begin and end are seconds into the day. Each step marks the slot containing i. Example:
	 * begin=3600, end=7200 marks slots 2 and 3. end above 86400 would index past slot 47.
	 */
	public void setEntriesByDayOffset(int begin, int end) {

		for (int i = begin; i < end; i += DIVISION_IN_SECONDS) {
			scheduleEnabledDivisions[i / DIVISION_IN_SECONDS] = true;
		}
	}

	public boolean isScheduleEnabledForNow() {

		Calendar calendar = Calendar.getInstance();

		int secondsOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
		// Example: 13:45:10 is 49510 seconds, and 49510 / 1800 = 27, so slot 27 is read.
		return scheduleEnabledDivisions[secondsOfDay / DIVISION_IN_SECONDS];
	}

	/**
	 * Turns each run of set slots into one entry, measured in seconds from Monday 00:00 via the
	 * day's ordinal. Example: WEDNESDAY has offset 172800, and slots 2 and 3 set give
	 * 176400..180000.
	 */
	public List<ScheduleEntry> getWeekOffsetScheduleEntry() {
		boolean wasLastDivisionActive = false;
		ScheduleEntry scheduleEntry = null;
		List<ScheduleEntry> scheduleEntries = new ArrayList<>();

		int offsetShift = scheduleDay.ordinal() * 24 * 60 * 60;
		for (int i = 0; i < scheduleEnabledDivisions.length; i++) {

			boolean isDivisionActive = scheduleEnabledDivisions[i];
			if (!wasLastDivisionActive && isDivisionActive) {

				scheduleEntry = new ScheduleEntry(0, 0);
				scheduleEntry.setStartTime(offsetShift + i * DIVISION_IN_SECONDS);
			} else if (wasLastDivisionActive && !isDivisionActive) {

				scheduleEntry.setEndTime(offsetShift + (i * DIVISION_IN_SECONDS));
				scheduleEntries.add(scheduleEntry);
				scheduleEntry = null;
			}

			wasLastDivisionActive = isDivisionActive;
		}

		// A run still open at the last slot closes at the end of the day, offset + 86400.
		if (scheduleEntry != null) {

			scheduleEntry.setEndTime(offsetShift + (scheduleEnabledDivisions.length * DIVISION_IN_SECONDS));
			scheduleEntries.add(scheduleEntry);
		}

		return scheduleEntries;
	}

	/**
	 * Orders by ScheduleDay position with Monday first. A null argument sorts before this entry.
	 */
	@Override
	public int compareTo(ScheduleDayEntry scheduleDayEntry) {
		if (scheduleDayEntry == null) {
			return 1;
		}

		return (scheduleDay.ordinal() - scheduleDayEntry.scheduleDay.ordinal());
	}

	/**
	 * Copies the slot array element by element, so edits to the copy leave this entry unchanged.
	 */
	public ScheduleDayEntry copy() {
		ScheduleDayEntry scheduleDayEntry = new ScheduleDayEntry(scheduleDay);
		scheduleDayEntry.scheduleEnabledDivisions = new boolean[scheduleEnabledDivisions.length];
		for (int i = 0; i < scheduleEnabledDivisions.length; i++) {
			scheduleDayEntry.scheduleEnabledDivisions[i] = scheduleEnabledDivisions[i];
		}

		return scheduleDayEntry;
	}

	/**
	 * Keeps the given array itself, so later changes by the caller show up in this entry.
	 */
	public void setScheduleEnabledDivisions(boolean[] scheduleEnabledDivisions) {
		this.scheduleEnabledDivisions = scheduleEnabledDivisions;
	}
}
