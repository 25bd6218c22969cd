/*
 * Defines rows for a live list: an item id, a padding setter the implementer supplies, and a
 * shared toggle for bottom spacing and a divider.
 */
package com.dorvovex.internetbox.views.custom_views

import android.view.View
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.utils.DpUtils

interface LiveItemView {
    val itemId: LiveViewItemId
    val bottomLineView: View?
        get() = null

    /**
     * The divider follows isEnabled unless a separate value is passed; with no bottomLineView,
     * only the padding changes.
     */
    fun setBottomSpaceEnabled(isEnabled: Boolean, isBottomLineVisible: Boolean = isEnabled) {
        val spacing = if(isEnabled) DpUtils.convertDpToPixel(20f).toInt() else 0
        // Left, top and right padding are reset to zero.
        setPadding(0, 0, 0, spacing)

        bottomLineView?.visibility = if(isBottomLineVisible) View.VISIBLE else View.GONE
    }
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
}
