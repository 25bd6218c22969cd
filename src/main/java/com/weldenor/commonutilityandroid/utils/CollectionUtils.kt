/*
 * Returns the list item at position, or null for a null, negative or out-of-range position.
 */
package com.weldenor.commonutilityandroid.utils

import kotlin.jvm.JvmStatic

object CollectionUtils {

    @JvmStatic
    fun <T> safeGetListItem(list: List<T>, position: Int?): T? {
        return if (position != null && position >= 0 && position < list.size) list[position] else null
    }

}
