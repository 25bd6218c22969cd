package com.weldenor.commonutilityandroid.analytics

import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.weldenor.commonutilityandroid.utils.AttributeSetUtils
import com.weldenor.commonutilityandroid.utils.LocaleUtils

/**
 * A helper class that allows to return the ExView custom-attribute (when present) or the
 * contentDescription set into a view.
 *
 */
object AnalyticsInfoHelper {
    /**
     * Overloads are generated so Java callers can pass the view alone.
     */
    @JvmOverloads
    fun getAnalyticsInfo(view: View, attributeSet: AttributeSet?= null): String? {
        // Get the value from the XML
        var result: String? = if (!view.isInEditMode && attributeSet != null) AttributeSetUtils.getExViewNameAttribute(attributeSet) else null

        // Otherwise, content description (which may be fed from xml, too)
        if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(view.contentDescription)) {
            result = view.contentDescription.toString()
        }
        // Otherwise, when is a CTA/Button
        if (TextUtils.isEmpty(result)) {
            // Reads the android:text resource ID, not the literal text, so a string given inline
            // in the XML yields 0 here and is skipped.
            val stringID = if (!view.isInEditMode && attributeSet != null) AttributeSetUtils.getResourceID(attributeSet, android.R.attr.text) else 0
            if (stringID > 0) {
                // The default-locale string is used, so the tracked name stays the same whatever
                // the device language.
                result = LocaleUtils.getDefaultString(stringID)
            }
        }
        // Returns null when the XML attribute, content description and text resource all give
        // nothing. In edit mode only the content description is consulted.
        return result
    }
}
