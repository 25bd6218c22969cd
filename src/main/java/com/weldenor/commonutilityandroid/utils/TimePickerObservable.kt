/*
 * Turns a TimePicker's time changes into an RxJava stream: each subscriber gets its own listener,
 * which serves as the subscriber's Disposable and emits a TimePickerChangeEvent per change until
 * disposal installs a no-op listener.
 */
package com.weldenor.commonutilityandroid.utils

import android.widget.TimePicker
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * An rx observable of time changes.
 */
class TimePickerObservable(val view: TimePicker) : Observable<TimePickerChangeEvent>() {

    override fun subscribeActual(observer: Observer<in TimePickerChangeEvent>) {
        val listener = TimeChangeListener(view, observer)
        observer.onSubscribe(listener)
        // Skips attaching if the observer already disposed inside onSubscribe, so no listener
        // outlives the subscription.
        if (!listener.isDisposed) {
            view.setOnTimeChangedListener(listener)
        }
    }

    class TimeChangeListener(private val timePicker: TimePicker, private val observer: Observer<in TimePickerChangeEvent>)
        : MainThreadDisposable(), TimePicker.OnTimeChangedListener {

        override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
            observer.onNext(TimePickerChangeEvent(timePicker, hourOfDay, minute))
        }

        override fun onDispose() {
            timePicker.setOnTimeChangedListener { _, _, _ -> }
        }
    }
}
