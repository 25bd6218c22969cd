package com.weldenor.commonutilityandroid.analytics

import com.weldenor.commonutilityandroid.datamanager.BaseDataManager
import com.weldenor.commonutilityandroid.log.Log

/**
 * Debug tag value for Adobe Analytics
 *
 */
private const val TAG = "ANALYTICS"

/**
 * Tracks data to the Adobe implementation and, when enabled in dev mode, to a proxy server.
 * @see com.weldenor.commonutilityandroid.analytics.AnalyticsFrameworkWrapper.shouldUseProxyServer
 * @see com.weldenor.commonutilityandroid.analytics.AnalyticsProxyInterface
 */
class AnalyticsFrameworkWrapper @JvmOverloads constructor(private val proxy: AnalyticsProxyInterface? = null) {
    /**
     * Only in dev mode may the data also be sent to the proxy server.
     */
    var devMode = false

    /**
     * Tracks the given path as a state or an action through [AdobeFrameworkWrapper] and,
     * if enabled, also sends it to the proxy server.
     *
     * @see com.weldenor.commonutilityandroid.analytics.AnalyticsProxyInterface.trackAnalytics
     * @see com.weldenor.commonutilityandroid.analytics.AnalyticsFrameworkWrapper.Type
     */
    fun trackAnalytics(type: Type, path: String, additionalData: Map<String, String>) {
        val dataManager = BaseDataManager.getInstance()
        val username = dataManager.analyticsProxyUsername
        // The first letter of the enum name, "S" for STATE and "A" for ACTION; the proxy receives
        // this code and not the full name.
        val shortType = type.name.substring(0, 1)
        val useProxy = shouldUseProxyServer()
        if (useProxy) {
            // The proxy is optional, so with a null proxy this call is skipped even when
            // shouldUseProxyServer returns true.
            proxy?.trackAnalytics(username, shortType, path)
        }
        // The else branch stays empty because both enum values are already handled.
        when (type) {
            Type.STATE -> AdobeFrameworkWrapper.trackState(path, additionalData)
            Type.ACTION -> AdobeFrameworkWrapper.trackAction(path, additionalData)
            else -> {
            }
        }

        // Log type, char count, proxy usage, username, path and level.
        val len = path.length
        // Pads the length to three characters, e.g. 7 becomes "  7", so the counts line up in the
        // log; lengths above 999 take more room.
        val count = String.format("%3d", len)
        val msg = "CharCount=" + count + " Type:" + shortType + " useProxy:" + useProxy + " proxyUser=" + username + " PATH:" + path + "\n" + additionalData
        // Paths up to 100 characters are logged at debug level, longer ones at error level so they
        // stand out.
        if (len <= 100) {
            Log.d(TAG, msg)
        } else if (len >= 100) {
            Log.e(TAG, msg)
        }
    }

    /**
     * Should we send analytics data to the proxy server?
     *
     * Only in dev mode, when the proxy is enabled and a non-blank proxy username is set.
     */
    private fun shouldUseProxyServer(): Boolean {
        val configurationManager = BaseDataManager.getInstance()
        val username = configurationManager.analyticsProxyUsername
        var result = false
        if (devMode && configurationManager.analyticsProxyEnabled) {
            // isBlank already rejects empty strings, so the length check adds no further
            // condition.
            if (!username.isBlank() && username.length > 0) {
                result = true
            }
        }
        return result
    }

    enum class Type {
        STATE, ACTION
    }
}
