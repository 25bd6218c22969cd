/*
 * A begin/end pair in seconds with a state fixed to Disable, serialized by Gson as state, begin
 * and end. equals and hashCode use only the two times.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleEntry {

	@SerializedName("state")
	private final String state;
	@SerializedName("begin")
	private int startTime;
	@SerializedName("end")
	private int endTime;

	/**
	 * Every entry carries the state Disable; getState returns the same literal.
	 */
	public ScheduleEntry(int startTime, int endTime) {
		this.state = "Disable";
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public ScheduleEntry copy() {
		return new ScheduleEntry(startTime, endTime);
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public String getState() {
		return "Disable";
	}

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}

		if (!(o instanceof ScheduleEntry)) {
			return false;
		}

		ScheduleEntry compareTo = (ScheduleEntry) o;
		// Ignores state, which is the same for every instance.
		return compareTo.endTime == endTime && compareTo.startTime == startTime;
	}

	/**
	 * A 0..0 span is what this class offers as the full-week entry.
	 */
	public static ScheduleEntry generateFullWeekEntry() {
		return new ScheduleEntry(0, 0);
	}

	@Override
	public int hashCode() {
		int result = startTime ^ (startTime >>> 32);
		result = 31 * result + (endTime ^ (endTime >>> 32));
		return result;
	}
}
