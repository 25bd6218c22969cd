/*
 * Reads the TrackState annotation from a class at runtime, or returns null when the class lacks
 * it.
 */
package com.weldenor.commonutilityandroid.utils

import com.weldenor.commonutilityandroid.analytics.TrackState

import kotlin.jvm.JvmStatic

object ClassUtils {

    @JvmStatic
    fun getAnnotationTrackNavigation(currentClass: Class<*>): TrackState? = currentClass.getAnnotation(TrackState::class.java)

}
