/*
 * A header row for action lists that shows one line of description text, with its separator always
 * hidden. Callers change the text, colour and weight through the description TextView, and the
 * ActionItemView spacing and line-padding hooks do nothing here. actionItemId may be read only on
 * instances created with the ItemActionId constructor, because only that constructor assigns the
 * lateinit backing field.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

class SimpleHeaderActionItemView : FrameLayout, ActionItemView {
    /**
     * This is the backing field for actionItemId, assigned only by the constructor that takes an
     * ItemActionId.
     */
    private lateinit var mViewActionId: ItemActionId

    override val actionItemId: ItemActionId
        get() = mViewActionId

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
    }

    constructor(context: Context, viewActionId: ItemActionId) : super(context) {
        // The layout is inflated with attachToRoot set to true, so its views become children of
        // this FrameLayout before findViewById looks up the separator.
        LayoutInflater.from(getContext()).inflate(R.layout.view_action_summary_header, this, true)
        val separator = findViewById<View>(R.id.action_simple_separator)
        separator.visibility = GONE
        mViewActionId = viewActionId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_action_summary_header, this, true)
        val separator = findViewById<View>(R.id.action_simple_separator)
        separator.visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_action_summary_header, this, true)
        val separator = findViewById<View>(R.id.action_simple_separator)
        separator.visibility = GONE
    }

    /**
     * colorId is a colour resource id resolved through AppHolder, not a packed colour value.
     */
    fun setTextColor(colorId: Int) {
        (findViewById<View>(R.id.action_info_description) as TextView).setTextColor(
            AppHolder.getColor(
                colorId
            )
        )
    }

    /**
     * A new Typeface is derived from the current one with the requested style, and the same style
     * is passed to setTypeface. Turning bold off therefore goes back to normal weight while
     * keeping the existing family.
     */
    fun setBoldEnabled(isEnabled: Boolean) {
        (findViewById<View>(R.id.action_info_description) as TextView).setTypeface(
            Typeface.create(
                (findViewById<View>(R.id.action_info_description) as TextView).typeface,
                if (isEnabled) Typeface.BOLD else Typeface.NORMAL
            ),
            if (isEnabled) Typeface.BOLD else Typeface.NORMAL
        )
    }

    /**
     * The cast requires the layout's action_info_description view to be a TextView.
     */
    override fun setLabelText(text: String) {
        (findViewById<View>(R.id.action_info_description) as TextView).text = text
    }
}
