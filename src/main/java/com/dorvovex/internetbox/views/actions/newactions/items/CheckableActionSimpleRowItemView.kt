/*
 * Shows an action item as a row whose look follows a checked flag: setItemChecked sets a tick
 * state icon and jade green label and icon tint when checked, and no state icon, a black label and
 * a null icon tint when not. The setLabelTextColor override does nothing, so setItemChecked is the
 * only code here that colours the label. The spacing overrides set the top line's start margin and
 * the bottom padding and bottom line.
 */
package com.dorvovex.internetbox.views.actions.newactions.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.EllipsizedTextView

/**
 * It works a bit like simple row component but it is responsible for checking/unchecking state
 */
class CheckableActionSimpleRowItemView(
    context: Context,
    override val actionItemId: ItemActionId
) : SimpleRowItemView(context), ActionItemView {

    init {
        setLabelTextMarginStart(R.dimen.list_item_padding)
    }

    fun setItemChecked(
        isChecked: Boolean
    ) {
        setStateIcon(
            iconRes = if (isChecked) {
                R.drawable.icon_home_tick
            } else {
                null
            }
        )
        setStateIconTint(
            colorRes = R.color.jade_green
        )
        // The label is coloured on its view directly because the setLabelTextColor override in
        // this class drops every colour passed to it.
        findViewById<EllipsizedTextView>(R.id.list_item_label).setTextColor(AppHolder.getColor(if (isChecked) R.color.jade_green else R.color.black))
        setIconTint(
            colorRes = if (isChecked) {
                R.color.jade_green
            } else {
                null
            }
        )
    }


    override fun setIcon(drawableRes: Int) {
        // The qualified super call runs the SimpleRowItemView implementation of setIcon.
        super<SimpleRowItemView>.setIcon(drawableRes)
    }

    /**
     * Ignoring outside colours keeps the colour chosen by setItemChecked from being overwritten.
     */
    override fun setLabelTextColor(colorInt: Int) {
        //nothing
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        // The params object is changed in place and then assigned back to the view, which makes
        // Android lay the line out again with the new margin.
        val layoutParams = findViewById<View>(R.id.list_item_top_line).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = if (isEnabled) {
            AppHolder.getDimension(R.dimen.list_item_padding).toInt()
        } else {
            0
        }
        findViewById<View>(R.id.list_item_top_line).layoutParams = layoutParams
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        // Only the bottom padding changes, to 20dp in pixels or 0; the other three sides are
        // always reset to 0.
        setPadding(0, 0, 0, if (isEnabled) DpUtils.convertDpToPixel(20f).toInt() else 0)
        showBottomLine(isEnabled)
    }



}
