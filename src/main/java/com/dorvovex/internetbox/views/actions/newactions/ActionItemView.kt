package com.dorvovex.internetbox.views.actions.newactions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Common contract for rows in the action screen. Optional hooks default to no-ops, so a row only
 * overrides what it supports.
 */
interface ActionItemView {
    val actionItemId : ItemActionId
    val itemComponent: Any?
        get() = null // can be View, integer resourceId, etc- some value that allows to create item component
    /**
     * A null value means the item cannot be selected, not that it is deselected.
     */
    val isItemSelected : Boolean?
        get() = null
    fun setLabelText(text: String)
    fun setLabelTextColor(@ColorRes labelTextColor: Int){}
    fun setActionItemListener(actionItemListener: ActionItemListener) {}
    fun setBottomSpaceEnabled(isEnabled: Boolean) // If true, space below the view is added
    fun setUpperLinePaddingEnabled(isEnabled: Boolean) // If true, padding is added above the separator
    fun setItemIsSelected(isSelected: Boolean) {}
    fun setShowPlaceholderContent(canShow : Boolean) {}
    fun setIcon(@DrawableRes drawableRes : Int) {}

    /**
     * Callbacks from a row back to its screen: selection by the user, or a request to rebuild the
     * item.
     */
    interface ActionItemListener{
        fun itemSelectedByUserAction(actionItemView : ActionItemView, isSelected: Boolean)
        fun reconfigureItem(actionItemView : ActionItemView)
    }
}
