/*
 * An action row holding one test button; it ignores the layout setters, and its click listener is
 * set on the inner button rather than on the frame.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.view.extended.ExButton

class TestActionButton(context: Context, override val actionItemId: ItemActionId) : FrameLayout(context), ActionItemView {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_test_button, this, true)

    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) { //not needed
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean) { //not needed
    }

    override fun setLabelText(text: String) { //not needed
    }

    /**
     * Forwarding means a tap on the frame outside the button does not fire l; passing null clears
     * the button's listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<ExButton>(R.id.view_action_test_button).setOnClickListener(l)
    }
}
