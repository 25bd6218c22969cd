package com.dorvovex.internetbox.model;

import java.util.Calendar;

public enum ScheduleDay {

	MONDAY,
	TUESDAY,
	WEDNESDAY,
	THURSDAY,
	FRIDAY,
	SATURDAY,
	SUNDAY;

	/**
	 * Calendar numbers Sunday 1 through Saturday 7. For example, Monday: (2 - 2 + 7) % 7 = 0 gives
	 * MONDAY; Sunday: (1 - 2 + 7) % 7 = 6 gives SUNDAY.
	 */
	public static ScheduleDay currentDay() {
		//In Calendar the first day is Sunday and the last is Saturday
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

		//Enum days start with Monday and end with Sunday, so we need to shift
		int scheduleDayIdx = (dayOfWeek - 2 + values().length) % values().length;
		return ScheduleDay.values()[scheduleDayIdx];
	}
}
