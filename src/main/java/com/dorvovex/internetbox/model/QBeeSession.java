/*
 * Holds a session id string. The session counts as authorized while the id is non-null and
 * non-empty, and clearSession drops it to null.
 */
package com.dorvovex.internetbox.model;

import android.text.TextUtils;

public class QBeeSession {
	private String sessionId;

	public QBeeSession(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isAuthorized() {
		return !TextUtils.isEmpty(sessionId);
	}

	public void clearSession() {
		this.sessionId = null;
	}

	public String getSessionId() {
		return sessionId;
	}
}
