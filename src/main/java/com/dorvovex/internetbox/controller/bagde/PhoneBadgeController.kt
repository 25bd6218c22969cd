/*
 * Keeps the missed-call count behind the phone badge in MainNavigationActivity's bottom
 * navigation. While the activity is paused the count lives in AppDataManager.phoneBadgeCount, and
 * on resume that stored value is added back to the count in memory. Calls received in the
 * background arrive through addMissedCallsComingFromBackground. Badge redraws wait one second on
 * an Rx timer, and only one timer is pending at a time. If the phone recents tab is open when the
 * timer fires, the count and the badge are cleared.
 */
package com.dorvovex.internetbox.controller.bagde

import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object PhoneBadgeController {

    /**
     * Null before the first resume or pause; isBottomNavigationVisible() treats null as not
     * visible.
     */
    private var isBottomNavigationVisible: Boolean? = null

    /**
     * The one pending badge timer; scheduling a new one or pausing the activity disposes it.
     */
    private var disposable: Disposable? = null

    var missedCallsNumber = 0
        private set

    @JvmStatic
    fun hasMissedCalls(): Boolean = missedCallsNumber > 0

    @JvmStatic
    fun reset() {
        Log.d(this, "reset number")
        // While DisposableUtils reports the timer as still emitting, the reset is skipped; the
        // timer itself resets when the recents tab is selected.
        if (!isDataLoading()) {
            DisposableUtils.dispose(disposable)
            resetNumberAndBadge()
        }
    }

    private fun isDataLoading(): Boolean = DisposableUtils.isEmitting(disposable)

    fun resetNumberAndBadge() {
        // Does nothing when the in-memory count is already zero.
        if (hasMissedCalls()) {
            missedCallsNumber = 0
            val phoneBadgeCount = 0
            AppDataManager.getInstance().phoneBadgeCount = phoneBadgeCount
            val appCompatActivity = IBAppHolder.getCurrentActivity() as? MainNavigationActivity
            if (appCompatActivity != null) {
                Log.d(appCompatActivity, "reset succeed!")
                appCompatActivity.resetPhoneBadge()
            }
        }
    }

    @JvmStatic
    fun onNavigationActivityResume() {
        Log.d(this, "update badge $missedCallsNumber")
        isBottomNavigationVisible = true
        loadMissedCalls()
        // Passes the total after loading, for example 2 saved plus 1 from the background gives 3.
        scheduleBadgeUpdate(missedCallsNumber)
    }

    private fun saveMissedCalls() {
        AppDataManager.getInstance().phoneBadgeCount = missedCallsNumber
        // Zeroing after saving keeps the next load from counting twice: pausing with 3 stores 3
        // and leaves 0, and resuming adds it back to give 3.
        missedCallsNumber = 0
    }

    private fun loadMissedCalls() {
        missedCallsNumber += AppDataManager.getInstance().phoneBadgeCount
    }

    @JvmStatic
    fun notifyMissedCallOnForeground() {
        val application = IBAppHolder.getApp()
        if (application != null && !application.isMovedToBackground) {
            missedCallsNumber++
            val missedCalls = missedCallsNumber
            scheduleBadgeUpdate(missedCalls)
        }
    }

    @JvmStatic
    fun onNavigationActivityPause() {
        Log.d(this, "stop updating")
        isBottomNavigationVisible = false
        saveMissedCalls()
        DisposableUtils.dispose(disposable)
    }

    /**
     * Called from AppIconBadgeController.updateOnAppMovedToForeground.
     */
    internal fun addMissedCallsComingFromBackground(missedCalls: Int) {
        missedCallsNumber += missedCalls
    }

    // Updates the bottom navigation badge after a one second delay
    private fun scheduleBadgeUpdate(missedCalls: Int): Unit? {
        (IBAppHolder.getCurrentActivity() as? MainNavigationActivity)?.let { activity ->
            DisposableUtils.dispose(disposable)
            // Emits once after one second on the computation scheduler and is handled on the main
            // thread.
            disposable = Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (isBottomNavigationVisible()) {
                            Log.d(this, "updating badge succeed with: $missedCallsNumber")
                            activity.updatePhoneBadgeCount(missedCalls)
                        }

                        // The user is already looking at recents, so the calls are treated as
                        // seen.
                        if (isPhoneRecentsTabSelected()) {
                            resetNumberAndBadge()
                        }

                    }, {
                        Log.w(this, it)
                    })
            return Unit
        }
        // Null means the current activity is not MainNavigationActivity, so nothing is scheduled
        // and any earlier timer is left running.
        return null
    }

    fun isBottomNavigationVisible(): Boolean = isBottomNavigationVisible == true

    fun isPhoneRecentsTabSelected(): Boolean {
        return MainActivityTabController.isPhoneRecentsTabOpened()
    }
}
