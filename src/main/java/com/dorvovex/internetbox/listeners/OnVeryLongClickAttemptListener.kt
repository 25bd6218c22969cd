/*
 * Turns a long press into a very long press: each long click starts a 10-second timer, and the
 * callback runs on the main thread unless reset, or an up or cancel event passed to onTouchEvent,
 * disposes the timer first. Cancelling on release therefore depends on the view forwarding its
 * touch events here.
 */
package com.dorvovex.internetbox.listeners

import android.view.MotionEvent
import android.view.View
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OnVeryLongClickAttemptListener(var onVeryLongClickSuccess: () -> Void) : View.OnLongClickListener {
    private var veryLongClickTimer: Disposable? = null

    override fun onLongClick(view: View?): Boolean {
        // Disposing any earlier timer keeps at most one pending, so a repeated long click restarts
        // the 10-second count.
        DisposableUtils.dispose(veryLongClickTimer)
        veryLongClickTimer =
            Single.timer(LONG_CLICK_DURATION, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onVeryLongClickSuccess.invoke()
                }, { throwable ->
                    Log.e(this, "Long click delay error", throwable)
                })
        // Returning true consumes the long click.
        return true
    }

    fun onTouchEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            reset()
        }
    }

    fun reset() {
        DisposableUtils.dispose(veryLongClickTimer)
    }

    companion object {
        private const val LONG_CLICK_DURATION = 10L
    }
}
