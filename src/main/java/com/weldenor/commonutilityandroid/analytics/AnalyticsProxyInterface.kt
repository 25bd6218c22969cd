package com.weldenor.commonutilityandroid.analytics

/**
 * An interface used by the analytics module to log certain events to a proxy server.
 */
interface AnalyticsProxyInterface {
    /**
     * Data for the proxy server. This method is only invoked in dev mode when the analytics proxy
     * is enabled and a proxy username is set.
     * @param user The analytics proxy username.
     * @param type A short code for the tracking type, the first letter of
     * @see AnalyticsFrameworkWrapper.Type.name
     * @param path The tracked path.
     */
    fun trackAnalytics(user: String, type: String, path: String)
}
