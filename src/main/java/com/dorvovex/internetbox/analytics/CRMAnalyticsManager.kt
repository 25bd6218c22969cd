/*
 * Sends CRM action events for the paired device to the app server: one when pairing succeeds, and
 * one when the app returns after at least 30 seconds in the background. onAppMovedToBackground
 * stores the background time through AppDataManager, and onAppBackFromBackground measures against
 * it, so the interval only means something when the two are called in that order. When no
 * lanDeviceId is known on return, no launch event is sent and sendAnalyticsLater is raised
 * instead. A launch request is cancelled when the app goes to the background, and a pairing
 * request is cancelled when a newer one starts.
 */
package com.dorvovex.internetbox.analytics

import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Date

object CRMAnalyticsManager {
    /**
     * True only while a launch event was due but no device id was known; cleared when a launch
     * event is sent or the app goes to the background.
     */
    @JvmStatic
    var sendAnalyticsLater = false
    private var eventDisposable: Disposable? = null
    private var actionDisposable: Disposable? = null
    private const val ACTION_APP_PAIRED = "AppPaired"
    private const val ACTION_APP_LAUNCHED = "AppLaunched"
    // Minimum time in background before a new launch event is sent
    private const val ANALYTICS_DISPOSED_TIME_IN_MS = 30000L

    /**
     * Computed on every read, so it reflects the nasController's current pairing state rather than
     * a cached value.
     */
    private val lanDeviceId: Int?
        get() = IBAppHolder.getApp().nasController.lanDeviceId

    @JvmStatic
    fun onAppMovedToBackground() {
        // Cancels a launch request still in flight so that it cannot complete after the app has
        // left the foreground.
        eventDisposable?.dispose()
        AppDataManager.getInstance().setAppMovedToBackgroundTime()
        Log.d(this, "sendLaunchAppEvent onAppMovedToBackground, time=",
            AppDataManager.getInstance().appMovedToBackgroundTime)
        // A pending wait for pairing is dropped; the next return from the background decides
        // again.
        sendAnalyticsLater = false
    }

    @JvmStatic
    fun onAppBackFromBackground() {
        Log.d(this, "onAppBackFromBackground")
        sendLaunchAppEvent()
    }

    @JvmStatic
    fun sendCRMAnalyticAppPairedSuccessfully() {
        Log.d(this, "sendCRMAnalyticAppPairedSuccessfully")
        // The earlier pairing request is cancelled first, so at most one AppPaired request is
        // tracked; with no device id nothing is sent.
        DisposableUtils.dispose(actionDisposable)
        lanDeviceId?.let {
            actionDisposable = sendActionCRMAnalyticDisposable(it, ACTION_APP_PAIRED)
        }
    }

    private fun sendLaunchAppEvent() {
        Log.d(this, "sendLaunchAppEvent")
        if (isAnalyticsDisposedTimeUp()) {
            // Plain let rather than ?.let, so the null and non-null cases both run inside the
            // block and the log below reports either one.
            lanDeviceId.let {
                if (it == null) {
                    sendAnalyticsLater = true
                    Log.d(this, "App is not paired, analytics waits for pairing...")
                } else {
                    eventDisposable = sendActionCRMAnalyticDisposable(it, ACTION_APP_LAUNCHED)
                    sendAnalyticsLater = false
                }
                Log.d(this, "NasControllerId =",
                    it,
                    "sendAnalyticsLater =",
                    sendAnalyticsLater)
            }
        } else {
            Log.d(this, "sendLaunchAppEvent too short time",
                Date().time,
                AppDataManager.getInstance().appMovedToBackgroundTime)
        }
    }

    private fun isAnalyticsDisposedTimeUp(): Boolean {
        // Example: backgrounded at 1000 ms and back at 25000 ms gives 24000, below 30000, so no
        // event; back at 31000 ms gives exactly 30000, which passes.
        val elapsedTime = Date().time - AppDataManager.getInstance().appMovedToBackgroundTime
        Log.d(this, "Elapsed time =", elapsedTime)
        return elapsedTime >= ANALYTICS_DISPOSED_TIME_IN_MS
    }

    private fun sendActionCRMAnalyticDisposable(lanDeviceId: Int, action: String): Disposable {
        Log.d(this, "CRM sendActionCRMAnalyticDisposable try $lanDeviceId $action")
        // Without observeOn, the callbacks run on the IO thread; they only log, so no thread
        // switch is needed.
        return AppServerRetrofitAPIHelper
            .getInstance()
            .sendActionCRMAnalytic(lanDeviceId, action)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { Log.d(this, "CRM $action analytic sent successfully") },
                onError =  { Log.d(this, "Error $action sending CRM analytic: ",
                    it.message) }
            )
    }
}
