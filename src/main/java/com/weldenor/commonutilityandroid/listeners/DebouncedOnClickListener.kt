package com.weldenor.commonutilityandroid.listeners

import android.view.View

/**
 * Abstract class for debounce clicking
 */
abstract class DebouncedOnClickListener : View.OnClickListener {
    private val DEBOUNCE_TIME = 600
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastClickTime
        // The time is updated even for ignored clicks, so a fast burst of taps is all dropped
        // until there is a 600 ms pause.
        lastClickTime = currentTime

        // Ignore clicks that come too soon after the previous one
        if (elapsedTime <= DEBOUNCE_TIME) {
            return
        } else {
            debouncedOnClick(v)
        }
    }

    abstract fun debouncedOnClick(v: View)
}
