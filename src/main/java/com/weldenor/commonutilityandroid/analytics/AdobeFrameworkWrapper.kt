package com.weldenor.commonutilityandroid.analytics

import com.adobe.marketing.mobile.MobileCore

/**
 * [AdobeFrameworkWrapper] object is used to isolate Adobe-only code
 */
internal object AdobeFrameworkWrapper {

    /**
     * Simple wrapper for [MobileCore.trackAction]
     */
    fun trackAction(path: String, additionalData: Map<String, String>) {
        // Adobe-specific calls are kept in this object so the rest of the analytics code does not
        // touch MobileCore directly.
        MobileCore.trackAction(path, additionalData)
    }

    /**
     * Simple wrapper for [MobileCore.trackState]
     */
    fun trackState(path: String, additionalData: Map<String, String>) {
        MobileCore.trackState(path, additionalData)
    }

}
