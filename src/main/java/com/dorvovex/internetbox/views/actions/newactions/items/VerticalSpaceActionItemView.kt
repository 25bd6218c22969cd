/*
 * Provides a blank spacer row for the action list. Its id is always SPACE, it holds no state and
 * it ignores label text.
 */
package com.dorvovex.internetbox.views.actions.newactions.items

import android.content.Context
import android.widget.FrameLayout

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.weldenor.commonutilityandroid.app.AppHolder

class VerticalSpaceActionItemView : FrameLayout, ActionItemView {

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {}

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {}

    constructor(context: Context) : super(context) {
        // The height is the list_item_padding dimension truncated to whole pixels by toInt(). The
        // width reads this.width, which is 0 before the view has been laid out.
        layoutParams = FrameLayout.LayoutParams(this.width, AppHolder.getDimension(R.dimen.list_item_padding).toInt())
    }

    override val actionItemId: ItemActionId
        get() = ItemActionId.SPACE

    override fun setLabelText(text: String) {
        // unsupported
    }
}
