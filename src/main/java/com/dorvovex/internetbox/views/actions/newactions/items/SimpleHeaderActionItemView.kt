/*
 * Builds a header row for the action list by inflating the summary header layout into itself and
 * hiding its separator. Label text, text color and bold styling all go to the one description
 * TextView, and the two spacing toggles are ignored.
 */
package com.dorvovex.internetbox.views.actions.newactions.items

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.weldenor.commonutilityandroid.app.AppHolder

class SimpleHeaderActionItemView : FrameLayout, ActionItemView {

    /**
     * Only the constructor that takes an ItemActionId assigns this. A view built through the
     * AttributeSet constructors throws UninitializedPropertyAccessException when actionItemId is
     * read.
     */
    private lateinit var mViewActionId: ItemActionId

    override val actionItemId: ItemActionId
        get() = mViewActionId

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {}

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {}

    constructor(context: Context, viewActionId: ItemActionId) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_action_summary_header, this, true)
        // Each constructor sets the separator to GONE, so it takes no space in the row.
        findViewById<View>(R.id.action_simple_separator).visibility = View.GONE
        mViewActionId = viewActionId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_action_summary_header, this, true)
        findViewById<View>(R.id.action_simple_separator).visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_action_summary_header, this, true)
        findViewById<View>(R.id.action_simple_separator).visibility = View.GONE
    }

    /**
     * The argument is resolved through AppHolder.getColor before it is applied to the description
     * text.
     */
    fun setTextColor(color: Int) {
        (findViewById<View>(R.id.action_info_description) as TextView).setTextColor(AppHolder.getColor(color))
    }

    fun setBoldEnabled(enabled: Boolean) {
        // Typeface.create derives the requested style from the TextView's current typeface, which
        // keeps its font family. Passing the style again to setTypeface lets TextView fake bold
        // when that family has no bold face.
        val typeFace = if (enabled) Typeface.BOLD else Typeface.NORMAL
        (findViewById<View>(R.id.action_info_description) as TextView).setTypeface(Typeface.create((findViewById<View>(R.id.action_info_description) as TextView).typeface, typeFace), typeFace)
    }

    override fun setLabelText(text: String) {
        (findViewById<View>(R.id.action_info_description) as TextView).text = text
    }
}
