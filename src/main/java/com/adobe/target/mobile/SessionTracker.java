/*
 * Holds the current session id, 0 meaning none, and the nonzero ids set since the last reset, all
 * guarded by the class lock.
 */
package com.adobe.target.mobile;

import java.util.HashSet;
import java.util.Set;

class SessionTracker {

	private static Set<Integer> activeIds = new HashSet<>();
	private static int currentId = 0;

	static synchronized int getCurrentId() {
		return currentId;
	}

	/**
	 * Returns true only when the id changes; a negative id is ignored, and setting 3 while the
	 * current id is 3 returns false.
	 */
	static synchronized boolean setCurrentId(int sessionId) {
		boolean updated = false;

		if (sessionId < 0) {
			updated = false;
		} else if (sessionId != currentId) {
			updated = true;
			currentId = sessionId;
			if (sessionId != 0) {
				activeIds.add(sessionId);
			}
		}

		return updated;
	}

	static synchronized void reset() {
		currentId = 0;
		activeIds.clear();
	}
}
