/*
 * Builds a multiline info row for the action list by inflating the advanced info layout into
 * itself. Only the label text is forwarded, to that layout's description TextView, and the two
 * spacing toggles are ignored.
 */
package com.dorvovex.internetbox.views.actions.newactions.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId

class SimpleHeaderMultilineItemView : FrameLayout, ActionItemView {

    /**
     * Only the ItemActionId constructor assigns this. A view created through the AttributeSet
     * constructors throws when actionItemId is read.
     */
    private lateinit var mViewActionId: ItemActionId

    override val actionItemId: ItemActionId
        get() = mViewActionId

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {}

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {}

    constructor(context: Context, viewActionId: ItemActionId) : super(context) {
        // Unlike the summary header row, nothing in the inflated layout is hidden here.
        LayoutInflater.from(context).inflate(R.layout.view_action_advanced_info_layout, this, true)
        mViewActionId = viewActionId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_action_advanced_info_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_action_advanced_info_layout, this, true)
    }

    override fun setLabelText(text: String) {
        (findViewById<View>(R.id.action_info_description) as TextView).text = text
    }
}
