/*
 * Loads a font resource as a Typeface through ResourcesCompat, using the context from AppHolder;
 * the result is nullable, so callers must handle null.
 */
package com.weldenor.commonutilityandroid.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityjava.utils.BaseTextUtils

class TypefaceUtils : BaseTextUtils() {
    companion object {
        @JvmStatic
        fun getTypeface(fontResId: Int): Typeface? {
            return ResourcesCompat.getFont(AppHolder.getContext(), fontResId)
        }
    }
}
