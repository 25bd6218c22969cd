/*
 * Keeps, for each mbox name, the click listeners that views had before they were changed, so those
 * listeners can be put back later. registerViewListeners finds each click metric's view by
 * selector and stores the view's current listener in a map from selector to listener.
 * attachClickListeners looks the views up again and sets those listeners back on them. All state
 * lives in one static map shared across activities.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ClickListenerRegistry {

    /**
     * The outer map is concurrent. Each inner map is fully built before it is stored and is only
     * read after that.
     */
    private static final Map<String, Map<String, View.OnClickListener>> clickListeners = new ConcurrentHashMap<String, Map<String, View.OnClickListener>>();

    static View.OnClickListener getClickListener(@NonNull final String mboxName, @NonNull final String selector) {
        final Map<String, View.OnClickListener> viewListeners = clickListeners.get(mboxName);
        // Returns null both when nothing was recorded and when the recorded listener was itself
        // null.
        return viewListeners == null ? null : viewListeners.get(selector);
    }

    // Registers the original view click listeners for the click metrics attached to the mbox.
    static void registerViewListeners(@NonNull final Mbox mbox, @NonNull final Activity activity) {
        if (mbox == null || MobileUtils2.isNullOrEmpty(mbox.getKey()) || MobileUtils2.isNullOrEmpty(mbox.getName())) {
            Logger.logDebug(LogTag.TAG, "Discarding invalid view");
            return;
        }

        if (mbox.getMetrics() == null) {
            return;
        }

        final Map<String, View.OnClickListener> viewListeners = new HashMap<String, View.OnClickListener>();
        for (final ClickAction metric : mbox.getMetrics()) {
            // We only care about registering original click listeners here
            if (metric == null || !metric.isClick()) {
                continue;
            }

            final View view = ViewSelector.findViewBySelector(metric.getSelector(), activity);
            if (view == null) {
                continue;
            }

            // A view without a listener stores null, which the inner HashMap allows; attaching
            // later sets that null listener back on the view.
            final View.OnClickListener registeredListener = view.hasOnClickListeners() ? ViewUtils2.getClickListener(view) : null;
            viewListeners.put(metric.getSelector(), registeredListener);
        }

        // Store the view listeners maps in the registry
        clickListeners.put(mbox.getName(), viewListeners);
    }

    // Sets the stored click listeners back on the views of the given mbox
    static void attachClickListeners(@NonNull final String mboxName, @NonNull final Activity activity) {
        final Map<String, View.OnClickListener> viewListeners = clickListeners.get(mboxName);
        if (viewListeners == null) {
            return;
        }

        for (final Map.Entry<String, View.OnClickListener> entry : viewListeners.entrySet()) {
            final String selector = entry.getKey();
            final View.OnClickListener clickListener = entry.getValue();
            // Selectors whose views cannot be found in this activity are skipped.
            final View view = ViewSelector.findViewBySelector(selector, activity);
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    static boolean hasListeners(@NonNull final String mboxName) {
        return !MobileUtils2.isEmptyMap(clickListeners.get(mboxName));
    }

    static void removeListeners(@NonNull final String mboxName) {
        clickListeners.remove(mboxName);
    }
}
