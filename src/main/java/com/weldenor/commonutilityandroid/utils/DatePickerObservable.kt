/*
 * Turns a DatePicker's date changes into an RxJava Observable of DatePickerChangeEvent. On each
 * subscription, the picker is initialised to the given year, month and day. A DateChangeListener,
 * which is also the observer's Disposable, becomes its change listener. Each change the picker
 * reports is forwarded to the observer through onNext, tagged with the picker that was observed.
 */
package com.weldenor.commonutilityandroid.utils

import android.widget.DatePicker

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class DatePickerObservable(
        val view: DatePicker,
        private val year: Int,
        private val monthOfYear: Int,
        private val dayOfMonth: Int
) : Observable<DatePickerChangeEvent>() {

    override fun subscribeActual(observer: Observer<in DatePickerChangeEvent>) {
        val listener = DateChangeListener(view, observer)
        observer.onSubscribe(listener)
        // If the observer disposed inside onSubscribe, the picker is initialised without a
        // listener, so no events are sent.
        view.init(year, monthOfYear, dayOfMonth, if (listener.isDisposed) null else listener)
    }

    class DateChangeListener(
            private val datePicker: DatePicker,
            private val observer: Observer<in DatePickerChangeEvent>
    ) : MainThreadDisposable(), DatePicker.OnDateChangedListener {

        override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            observer.onNext(DatePickerChangeEvent(datePicker, year, monthOfYear, dayOfMonth))
        }

        /**
         * The listener is removed on dispose, so the picker stops calling onNext after
         * disposal.
         */
        override fun onDispose() {
            datePicker.init(datePicker.year, datePicker.month, datePicker.dayOfMonth, null)
        }
    }
}
