/*
 * Converts density-independent pixels to pixels with the display metrics of AppHolder's context;
 * for example, 10dp on a screen of density 2.0 gives 20px.
 */
package com.weldenor.commonutilityandroid.utils

import android.util.TypedValue

import com.weldenor.commonutilityandroid.app.AppHolder

object DpUtils {
@JvmStatic
fun convertDpToPixel(dp: Float): Float {
    val resources = AppHolder.getContext().resources
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
}
