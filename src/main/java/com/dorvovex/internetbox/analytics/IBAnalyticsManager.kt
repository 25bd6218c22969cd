/*
 * Sets up app-wide tracking: init passes the application and an AnalyticsFrameworkWrapper to
 * TrackingHelper, and the other methods forward lifecycle calls to TrackingHelper or to the proxy
 * sender.
 */
package com.dorvovex.internetbox.analytics

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.analytics.AnalyticsClientInterface
import com.weldenor.commonutilityandroid.analytics.AnalyticsFrameworkWrapper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

object IBAnalyticsManager {
    private var proxySender: AnalyticsToolProxy? = null

    @JvmStatic
    fun init() {
        // A proxy sender exists only in dev mode; otherwise the wrapper receives null.
        if (IBAppHolder.getApp().isDevMode) {
            proxySender = AnalyticsToolProxy()
        }

        // The cast throws ClassCastException if the app does not implement
        // AnalyticsClientInterface.
        TrackingHelper.init(
            IBAppHolder.getApp() as AnalyticsClientInterface,
            AnalyticsFrameworkWrapper(proxySender)
        )
    }

    @JvmStatic
    fun onAppMovedToBackground() {
        // Does nothing when init created no proxy sender.
        proxySender?.dispose()
    }

    @JvmStatic
    fun startActivity() {
        TrackingHelper.startActivity()
    }

    @JvmStatic
    fun stopActivity() {
        TrackingHelper.stopActivity()
    }
}
