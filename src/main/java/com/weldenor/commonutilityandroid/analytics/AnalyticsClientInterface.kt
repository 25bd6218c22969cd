/*
 * Declares what an analytics client exposes: gateway type, current Activity, username, and dev and
 * secure mode flags.
 */
package com.weldenor.commonutilityandroid.analytics

import android.app.Activity

interface AnalyticsClientInterface {
    val analyticsGatewayType: String?
    val currentContext: Activity?
    val username: String?
    val isDevMode: Boolean
    /**
     * @return The secure-mode value.
     */
    val isSecureMode: Boolean
}
