package com.weldenor.commonutilityandroid.analytics

/**
 * Implemented by an Activity that provides an analytics path.
 */
interface AnalyticsActivityInterface {
    /**
     * Gets the path to be sent to the Analytics framework.
     */
    val path: String?
}
