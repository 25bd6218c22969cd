/*
 * Listener that drops every callback and only logs a Timber warning instead, for use when no real
 * listener can be reached.
 */
package nl.symevan.homengti.client;

import nl.symevan.homengti.NHClientListener;

import timber.log.Timber;

public class EmptyNHClientListener implements NHClientListener {

	@Override
	public void frameworkFinished() {
		Timber.w("framework finished. Not notified to any listener, WeakReference empty.");
	}

	@Override
	public void reportAnalyticsState(String analyticsState) {
		// The analytics value is passed as a Timber format argument, so it appears in the warning
		// text.
		Timber.w("reportAnalyticsState %s. Not notified to any listener, WeakReference empty.", analyticsState);
	}

	@Override
	public void reportAnalyticsAction(String analyticsAction) {
		Timber.w("reportAnalyticsAction %s. Not notified to any listener, WeakReference empty.", analyticsAction);
	}
}
