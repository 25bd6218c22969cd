/*
 * Lets a view mark UI updates as busy for a fixed time: the implementer sets isUpdatingUI, then
 * startUIUpdateDelay clears it after 1.3 or 2 seconds. cleanupUpdateUIHandler drops pending clears
 * and the handler.
 */
package com.dorvovex.internetbox.views

import android.os.Handler

interface DelayedUIUpdatingView {
    var uiUpdateDelayHandler: Handler?
    var isUpdatingUI: Boolean

    companion object {
        const val uiUpdateIntervalNormal = 2000L
        const val uiUpdateIntervalShort = 1300L
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so call this on a Looper
     * thread. Each call queues another reset and does not cancel earlier ones.
     */
    fun startUIUpdateDelay(isShort: Boolean = false) {
        if(uiUpdateDelayHandler == null) { uiUpdateDelayHandler = Handler() }
        uiUpdateDelayHandler?.postDelayed({
            isUpdatingUI = false
        }, if(isShort) uiUpdateIntervalShort else uiUpdateIntervalNormal)
    }

    fun cleanupUpdateUIHandler() {
        // A null token removes every queued callback, so no pending reset of isUpdatingUI runs
        // after cleanup.
        uiUpdateDelayHandler?.removeCallbacksAndMessages(null)
        uiUpdateDelayHandler = null
    }
}
