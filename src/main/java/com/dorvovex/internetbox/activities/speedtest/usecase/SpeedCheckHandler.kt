/*
 * Runs on the main looper, so handleMessage is always called on the main thread. Each message is
 * mapped by toEvent and pushed into a subject that callers read through observeEvents. Messages
 * with other what codes, and statuses that toEvent does not map, produce no event.
 */
package com.dorvovex.internetbox.activities.speedtest.usecase

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents
import com.dorvovex.speedtestlibrary.enums.StatusCode
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage
import com.dorvovex.speedtestlibrary.message.ErrorMessage
import com.dorvovex.speedtestlibrary.message.StatusMessage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Receives the messages of InternetSpeedTester (what 1: the internet test, what 2: the WLAN test,
 * what -1: an exception of the internet test) and turns them into SpeedTestEvents.
 */
class SpeedCheckHandler : Handler(Looper.getMainLooper()) {

    /**
     * A PublishSubject keeps nothing: a subscriber sees only the events sent after it subscribed.
     */
    private val events = PublishSubject.create<SpeedTestEvents>()

    fun observeEvents(): Observable<SpeedTestEvents> = events

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // obj must be a BaseMessage here, otherwise the cast throws.
            INTERNET_TEST_MESSAGE -> toEvent(msg.obj as BaseMessage, true)?.let { events.onNext(it) }
            WLAN_TEST_MESSAGE -> toEvent(msg.obj as BaseMessage, false)?.let { events.onNext(it) }
            // An obj that is not a Throwable gives an exception event holding null.
            INTERNET_TEST_EXCEPTION -> events.onNext(SpeedTestEvents.SpeedTestException(msg.obj as? Throwable))
        }
    }

    private fun toEvent(message: BaseMessage, internet: Boolean): SpeedTestEvents? {
        if (message is ErrorMessage) {
            return SpeedTestEvents.SpeedTestErrorString(message.errorString)
        }
        if (message !is StatusMessage) {
            return null
        }
        // The average speed wins over the current value: with avgSpeed null and currentValue 12.5
        // the speed is 12.5, and with both null it is 0.0.
        val speed = message.avgSpeed ?: message.currentValue ?: 0.0
        return when (message.statusCode) {
            // A ping status without a ping value gives no event.
            StatusCode.ping -> message.ping?.let { SpeedTestEvents.Ping(it) }
            StatusCode.downloadDone ->
                if (internet) SpeedTestEvents.InternetDownloadSpeed(speed) else SpeedTestEvents.WlanDownloadSpeed(speed)
            StatusCode.uploadDone ->
                if (internet) SpeedTestEvents.InternetUploadSpeed(speed) else SpeedTestEvents.WlanUploadSpeed(speed)
            StatusCode.error -> SpeedTestEvents.SpeedTestErrorString(null)
            else -> null
        }
    }

    private companion object {
        const val INTERNET_TEST_MESSAGE = 1
        const val WLAN_TEST_MESSAGE = 2
        const val INTERNET_TEST_EXCEPTION = -1
    }
}
