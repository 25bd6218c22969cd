/*
 * Null-object listener: each callback only logs a warning naming the event and its argument, so
 * callers can invoke it without checking whether a real listener is held.
 */
package com.dorvovex.internetbox.ngti.client;

import com.dorvovex.internetbox.ngti.NHClientListener;

import timber.log.Timber;

public class EmptyNHClientListener implements NHClientListener {
    @Override
    public void frameworkFinished() {
        Timber.w("framework finished. Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsState(String state) {
        Timber.w("reportAnalyticsState " + state + ". Not notified to any listener, WeakReference empty.");
    }

    @Override
    public void reportAnalyticsAction(String action) {
        Timber.w("reportAnalyticsAction " + action + ". Not notified to any listener, WeakReference empty.");
    }
}
