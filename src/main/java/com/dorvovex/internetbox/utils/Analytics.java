/*
 * Thin static bridge from the app's lifecycle to TrackingHelper: init installs an
 * AnalyticsFrameworkWrapper on the application, and the other two calls forward activity start and
 * stop events.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;

import com.weldenor.commonutilityandroid.analytics.AnalyticsFrameworkWrapper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

public class Analytics {
    public static void init() {
        TrackingHelper.init(IBAppHolder.getApp(), new AnalyticsFrameworkWrapper());
    }

    /**
     * The activity argument is not passed on; TrackingHelper receives only the event.
     */
    public static void startActivity(Activity activity) {
        TrackingHelper.startActivity();
    }

    public static void stopActivity(@SuppressWarnings("UnusedParameters") Activity activity) {
        TrackingHelper.stopActivity();
    }
}
