/*
 * Extension functions that wrap a picker in its observable type; Java sees them as
 * RxDateTimePicker statics.
 */
@file:JvmName("RxDateTimePicker")

package com.weldenor.commonutilityandroid.utils

import android.widget.DatePicker
import android.widget.TimePicker

fun DatePicker.dateChange(year: Int, monthOfYear: Int, dayOfMonth: Int) = DatePickerObservable(this, year, monthOfYear, dayOfMonth)

fun TimePicker.timeChange() = TimePickerObservable(this)
