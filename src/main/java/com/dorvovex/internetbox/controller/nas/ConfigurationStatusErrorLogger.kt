/*
 * Rx error consumer that logs each Throwable it receives as a ConfigurationStatus error, with the
 * given subject as the first log argument.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonutilityandroid.log.Log

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

internal class ConfigurationStatusErrorLogger<T>(private val subject: PublishSubject<*>) :
    Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Log.e(subject,
              "ConfigurationStatus error:",
              error)
    }
}
