/*
 * A multiline header row for action lists that inflates the advanced-info layout and lets callers
 * set only its description text. The spacing and upper-line hooks are intentionally empty.
 * actionItemId can be read only when the ItemActionId constructor was used, because the two
 * attribute-based constructors never assign its lateinit field.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvovex.internetbox.R

class SimpleHeaderMultilineItemView : FrameLayout, ActionItemView {
    /**
     * Assigned only in the constructor that receives an ItemActionId.
     */
    private lateinit var mViewActionId: ItemActionId
    override val actionItemId: ItemActionId
        get() = mViewActionId

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        //no needed
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        //no needed
    }

    constructor(context: Context, viewActionId: ItemActionId) : super(context) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and
        // setLabelText can find its description view.
        LayoutInflater.from(getContext()).inflate(
            R.layout.view_action_advanced_info_layout,
            this,
            true
        )
        mViewActionId = viewActionId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(
            R.layout.view_action_advanced_info_layout,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(
            R.layout.view_action_advanced_info_layout,
            this,
            true
        )
    }

    /**
     * The cast requires the description view in the advanced-info layout to be a TextView.
     */
    override fun setLabelText(text: String) {
        (findViewById<View>(R.id.action_info_description) as TextView).text = text
    }
}
