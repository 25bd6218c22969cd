/*
 * Builds an analytics path from an ordered list of segments, one per navigation level, joined with
 * '/'. Callers set, append or pop levels, and the Int overloads first resolve a string resource
 * through AppHolder. A locked base path replaces the built path until it is unlocked.
 * navigationAnalytics takes a level from a bundle or the class's TrackState annotation, updates
 * that level, then calls TrackingHelper.trackState().
 */
package com.weldenor.commonutilityandroid.analytics

import android.os.Bundle
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ClassUtils

object AppImmersionTrackingHelper {
    const val SEPARATOR = '/'

    private var basePath: String? = null

    /**
     * Index i holds the segment for navigation level i.
     */
    private val currentPath = ArrayList<String>()
    private val savedPaths = HashMap<String, ArrayList<String>>()

    const val ARG_NAVIGATION_LEVEL = "NAVIGATION_LEVEL"

    // A locked base path takes precedence over the path built from the current levels
    @JvmStatic
    val path: String
        @Synchronized
        get() {
            return (basePath ?: run {
                // When no base path is locked, level 0 is refreshed from the current activity if
                // it supplies a path.
                AppHolder.getCurrentActivity().let { activity ->
                    if (activity is AnalyticsActivityInterface) {
                        setAtLevel(0, activity.path)
                    }
                }
                val builder = StringBuilder()
                // Each segment gets a trailing separator, so ["a","b"] gives "a/b/" and an empty
                // list gives "".
                currentPath.forEach { builder.append(it).append(SEPARATOR)}
                builder.toString()
            })
        }


    @JvmStatic
    fun setAtLevel(level: Int, path: Int) {
        if (path == 0) throw IllegalArgumentException("Path is not valid")
        setAtLevel(level, AppHolder.getString(path))
    }

    @JvmStatic
    @Synchronized
    @Deprecated("")
    fun addLevel(path: String) {
        // Skips a segment equal to the current last one, so repeated calls add it once.
        if (currentPath.isEmpty() || (currentPath[currentPath.size - 1] != path)) {
            currentPath.add(path)
        }
    }

    @JvmStatic
    fun setAtLevel(level: Int, path: String?) {
        if (path != null) {
            // A level past the end appends just one segment, so with 2 levels, level 5 lands at
            // index 2.
            if (level > (currentPath.size - 1)) {
                addLevel(path)
            } else {
                currentPath[level] = path
                // Drops every level deeper than the replaced one, so setting "x" at level 1 turns
                // ["a","b","c"] into ["a","x"].
                for (i in level until currentPath.size - 1) {
                    removeLastLevel()
                }
            }
        }
    }


    @JvmStatic
    fun getCurrentLevel() : Int {
        // Returns -1 when no level is set.
        return currentPath.size - 1
    }


    @JvmStatic
    fun removeLastUntil(level: Int) {
        // Pops until exactly `level` entries remain, so removeLastUntil(1) keeps only level 0.
        while (level < currentPath.size) {
            removeLastLevel()
        }
    }

    @JvmStatic
    fun removeLastIfEqual(path: String) {
        if (currentPath.size > 0) {
            if (currentPath[currentPath.size - 1] == path) {
                removeLastLevel()
            }
        }
    }


    @JvmStatic
    fun removeLastIfEqual(path: Int) {
        removeLastIfEqual(AppHolder.getString(path))
    }

    @Synchronized
    private fun removeLastLevel() {
        if (currentPath.isNotEmpty()) {
            currentPath.removeAt(currentPath.size - 1)
        }
    }

    @JvmStatic
    fun lockBasePath(basePath: String) {
        var pathString = basePath
        // Adds a missing separator so "home" is stored as "home/", the same form as the built
        // path.
        if (!pathString.endsWith(AppImmersionTrackingHelper.SEPARATOR)) {
            pathString += AppImmersionTrackingHelper.SEPARATOR
        }
        AppImmersionTrackingHelper.basePath = pathString
    }

    @JvmStatic
    fun lockBasePath(basePath: Int) {
        lockBasePath(AppHolder.getString(basePath))
    }

    @JvmStatic
    fun unlockBasePath() {
        basePath = null
    }

    @JvmStatic
    fun saveImmersion(key: String) {
        // Stores a copy, so later level changes leave the saved list unchanged.
        savedPaths[key] = ArrayList(currentPath)
    }

    @JvmStatic
    fun navigationAnalytics(cls: Class<*>, params: Bundle?) {
        ClassUtils.getAnnotationTrackNavigation(cls)?.let { trackState ->
            val navLvlBundle = if (params != null && params.containsKey(ARG_NAVIGATION_LEVEL)) {
                params.getInt(ARG_NAVIGATION_LEVEL, -1)
            } else -1

            val navLvlAnnotation = trackState.stateLvl

            if (navLvlAnnotation == -1 && navLvlBundle == -1) throw IllegalStateException("Navigation lvl must be specified by static annotation or in navigation bundle")

            if(navLvlBundle != -1) {
                AppImmersionTrackingHelper.setAtLevel(navLvlBundle, trackState.pathId)
            } else {
                AppImmersionTrackingHelper.setAtLevel(navLvlAnnotation, trackState.pathId)
            }
            TrackingHelper.trackState()

        }
    }
}
