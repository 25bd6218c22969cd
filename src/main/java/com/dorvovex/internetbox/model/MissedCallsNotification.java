/*
 * Holds a notification id paired with a count of missed calls. Both are plain mutable ints, set in
 * the constructor and changeable through setters, with no validation or link between the two
 * values.
 */
package com.dorvovex.internetbox.model;

public class MissedCallsNotification {

	int notificationId;
	int missedCallsCount;

	public MissedCallsNotification(int notificationId, int missedCallsCount) {

		this.notificationId = notificationId;
		this.missedCallsCount = missedCallsCount;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	public int getMissedCallsCount() {
		return missedCallsCount;
	}

	public void setMissedCallsCount(int missedCallsCount) {
		this.missedCallsCount = missedCallsCount;
	}
}
