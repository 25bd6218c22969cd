/*
 * Declares a class annotation kept at runtime, so reflection can read it.
 */
package com.weldenor.commonutilityandroid.analytics

/**
 * When omitted, navigationLvl defaults to -1.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackNavigation(val pathId: Int, val navigationLvl: Int = -1)
