/*
 * Wraps an existing click listener so that a click first records a click on the mbox for each
 * pending notification id and sends the pending notifications, and only then reaches the wrapped
 * listener.
 */
package com.adobe.target.mobile;

import android.view.View;

import java.util.Set;

class NotifyingClickListener implements View.OnClickListener {

	private final View.OnClickListener delegate;
	private PrefetchManager notifier;
	private Mbox mbox;
	/**
	 * Held by reference, so ids added through addPendingNotification are visible to whoever passed
	 * the set in.
	 */
	private Set<String> pendingNotifications;


	NotifyingClickListener(final View.OnClickListener delegate, final PrefetchManager notifier, final Mbox mbox,
						   Set<String> pendingNotifications) {
		this.delegate = delegate;
		this.notifier = notifier;
		this.mbox = mbox;
		this.pendingNotifications = pendingNotifications;

	}

	void addPendingNotification(String id) {
		this.pendingNotifications.add(id);
	}

	@Override
	public void onClick(View view) {
		try {
			for (String id : pendingNotifications) {
				notifier.recordClick(mbox, id);
			}

			notifier.sendPendingNotifications();
		} catch (Exception e) {
			Logger.logError(LogTag.TAG, "Failed to Send clicked notification" +  view);
		}
		finally {
			if (delegate != null) {
				try {
					delegate.onClick(view);
				} catch (IllegalStateException e) {
					Logger.logError(LogTag.TAG, "Wrapped click listener failed: " + e);
				}
			}
		}
	}
}
