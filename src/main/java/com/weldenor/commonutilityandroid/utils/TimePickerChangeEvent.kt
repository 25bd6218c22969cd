package com.weldenor.commonutilityandroid.utils

import android.view.View

/**
 * A UI event from android.widget.TimePicker.OnTimeChangedListener
 */
data class TimePickerChangeEvent(val view: View, val hour: Int, val minute: Int);
