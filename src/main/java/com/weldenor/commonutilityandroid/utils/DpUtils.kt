@file:JvmName("DpUtils")

package com.weldenor.commonutilityandroid.utils

import android.util.TypedValue

import com.weldenor.commonutilityandroid.app.AppHolder

fun Float.convertDpToPixel(): Float {
    val resources = AppHolder.getContext().resources
    // Scales by screen density; e.g. 8dp on a 2.0-density screen is 16px.
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)
    return px
}
