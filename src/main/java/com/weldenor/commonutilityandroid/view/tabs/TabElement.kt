/*
 * Holds one tab's layout, title resource, and analytics and test settings. The secondary
 * constructor sets analyticsViewId while keeping visibleByAnalytics true and automatedTestTabId
 * null.
 */
package com.weldenor.commonutilityandroid.view.tabs

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.weldenor.commonutilityandroid.app.AppHolder

class TabElement @JvmOverloads constructor(
    var layout: AbstractViewSingleChildLayout,
    @StringRes var titleResId: Int,
    var visibleByAnalytics: Boolean = true,
    var automatedTestTabId: Int? = null,
    @IdRes var analyticsViewId: Int = 0
) {
    /**
     * Read on every access from titleResId through AppHolder; a zero resource id yields null.
     */
    var title: String? = null
        get() = if (titleResId == 0) null else AppHolder.getString(titleResId)
        set(value) {
            field = value
        }

    constructor(layout: AbstractViewSingleChildLayout, @StringRes titleResId: Int, @IdRes analyticsViewId: Int) : this(
        layout,
        titleResId,
        true,
        null,
        analyticsViewId
    )


}
