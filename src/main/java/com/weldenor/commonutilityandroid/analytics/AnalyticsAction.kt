package com.weldenor.commonutilityandroid.analytics

import androidx.annotation.StringRes
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Class represents tracking action at Adobe.
 * Use [build] static method to create this class.
 */
class AnalyticsAction {

    private var initialPath: String

    constructor(initialPath: String) {
        this.initialPath = initialPath
    }

    /**
     * The resource string is resolved once, when the object is constructed.
     */
    constructor(@StringRes initialPathId: Int) : this(AppHolder.getString(initialPathId))

    /**
     * Add next analytics level as String
     *
     * @param [path] String representation of level to add
     */
    fun addLevel(path: String): AnalyticsAction {
        // Levels are joined with "/". For example, build("a", "b", "c") produces the path "a/b/c".
        initialPath += "/$path"
        return this
    }

    /**
     * Add next analytics level using resource ID of string
     *
     * @param [pathId] ID of string resource to add
     */
    fun addLevel(@StringRes pathId: Int): AnalyticsAction {
        return addLevel(AppHolder.getString(pathId))
    }

    /**
     * Send built action to Adobe
     */
    fun send() =
            TrackingHelper.trackAction(initialPath)



    companion object {

        /**
         * Build [AnalyticsAction] instance. [pathArray] should contain at least one element. If this
         * argument won't contain any elements exception will be thrown.
         *
         * @param [pathArray] Array of Strings which is result of Analytics actions
         */
        @JvmStatic
        fun build(vararg pathArray: String): AnalyticsAction {
            // An empty vararg throws IllegalArgumentException, because the first element is needed
            // as the initial path.
            if (pathArray.size < 1) {
                throw IllegalArgumentException()
            }
            val result = AnalyticsAction(pathArray[0])
            // Index 0 was already used by the constructor. Only the following elements are
            // appended as levels, in order.
            pathArray.forEachIndexed { index, path ->
                if (index != 0) {
                    result.addLevel(path)
                }
            }
            return result
        }

        /**
         * @see build
         *
         * @param [pathArray] Array of String resources IDs which is result of Analytics actions
         */
        @JvmStatic
        fun build(vararg pathArray: Int): AnalyticsAction =
                build(*pathArray.map { AppHolder.getString(it) }.toTypedArray())
    }

}
