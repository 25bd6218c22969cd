/*
 * A list row that can show a checked state, built on SimpleRowItemView's label, icons and lines.
 * It implements ActionItemView so an action list can change the top line's start margin and the
 * bottom spacing for each row. setItemChecked changes the tick state icon, the label colour and
 * the icon tint together.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.utils.MobileUtils
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.EllipsizedTextView

class CheckableActionSimpleRowItemView(context: Context, override val actionItemId: ItemActionId) :
    SimpleRowItemView(context), ActionItemView {
    init {
        setLabelTextMarginStart(R.dimen.list_item_padding)
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        val topLine = findViewById<View>(R.id.list_item_top_line)
        val lp = topLine.layoutParams as ViewGroup.MarginLayoutParams
        // The dimension resource is converted to an Int pixel margin; when disabled the line
        // starts flush with the row's start edge.
        lp.setMarginStart(if (isEnabled) AppHolder.getDimension(R.dimen.list_item_padding).toInt() else 0)
        topLine.layoutParams = lp
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        // Only the bottom padding carries a value; the other three sides are reset to zero on
        // every call, and the bottom line is shown only while the spacing is on.
        setPadding(
            0, 0, 0, MobileUtils.convertDpToPixel(
                if (isEnabled) 20 else 0, context
            ).toInt()
        )
        showBottomLine(isEnabled)
    }

    override fun setIcon(@DrawableRes icon: Int) {
        super.setIcon(icon)
    }

    fun setItemChecked(isChecked: Boolean) {
        setStateIcon(if (isChecked) R.drawable.icon_home_tick else null)
        // The green tint is applied even when unchecked, when the state icon has just been cleared
        // to null.
        setStateIconTint(R.color.jade_green)
        (findViewById<View>(R.id.list_item_label) as EllipsizedTextView)
            .setTextColor(
                AppHolder.getColor(
                    if (isChecked) R.color.jade_green else R.color.black
                )
            )
        setIconTint(if (isChecked) R.color.jade_green else null)
    }
}
