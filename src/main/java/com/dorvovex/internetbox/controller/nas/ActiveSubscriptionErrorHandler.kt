/*
 * Error consumer for the active-event subscription. It only logs the throwable, using the subject
 * as the log tag, and does nothing else with it.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonutilityandroid.log.Log

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class ActiveSubscriptionErrorHandler<T>(private val subject: PublishSubject<*>) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e(subject, "ActiveEvent error:", error)
    }

}
