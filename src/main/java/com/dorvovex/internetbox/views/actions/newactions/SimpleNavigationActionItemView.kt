/*
 * A navigation action row: it inflates its own layout, then lets the owner set the title text and
 * colour, pair a bottom gap with the bottom divider, and indent the top divider. Every setter
 * finds its child by id, so it relies on the inflation done in init.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.DpUtils

class SimpleNavigationActionItemView(context: Context, override val actionItemId: ItemActionId) : LinearLayout(context),
    ActionItemView {
    private var itemSelectedListener: ActionItemView.ActionItemListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.navigation_action_simple_view_item, this, true)
        setItemIsSelected(false)
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        // Enabled gives 20dp of bottom padding and shows the bottom divider; disabled gives
        // neither, and GONE frees the divider's space.
        val paddingDesiredDp = if (isEnabled) 20f else 0f
        val paddingAsDp = DpUtils.convertDpToPixel(paddingDesiredDp).toInt()
        setPadding(0, 0, 0, paddingAsDp)

        val bottomLine = findViewById<View>(R.id.list_item_bottom_line)
        bottomLine.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        val topLine = findViewById<View>(R.id.list_item_top_line)
        val topLineLayoutParams = topLine.layoutParams as MarginLayoutParams
        topLineLayoutParams.marginStart =
            if (isEnabled) AppHolder.getDimension(R.dimen.list_item_padding).toInt() else 0
        // Assigning the edited params back makes the view lay out again with the new margin.
        findViewById<View>(R.id.list_item_top_line).layoutParams = topLineLayoutParams
    }

    override fun setLabelText(text: String) {
        findViewById<TextView>(R.id.action_title).text = text
    }

    override fun setActionItemListener(actionItemListener: ActionItemView.ActionItemListener) {
        this.itemSelectedListener = actionItemListener
    }

    override fun setLabelTextColor(labelTextColor: Int) {
        val title = findViewById<TextView>(R.id.action_title)
        // The argument is resolved through AppHolder.getColor before use.
        title.setTextColor(AppHolder.getColor(labelTextColor))
    }
}
