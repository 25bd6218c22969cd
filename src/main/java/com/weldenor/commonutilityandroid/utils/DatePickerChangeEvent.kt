package com.weldenor.commonutilityandroid.utils

import android.view.View

/**
 * A changed event on a DatePicker.
 */
data class DatePickerChangeEvent(
        val view: View,
        val year: Int = 0,
        val monthOfYear: Int = 0,
        val dayOfMonth: Int = 0
)
