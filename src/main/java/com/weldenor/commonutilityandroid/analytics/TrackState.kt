/*
 * Runtime class annotation giving a path string resource and navigation level.
 */
package com.weldenor.commonutilityandroid.analytics

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackState (val pathId: Int, val stateLvl: Int = -1)
