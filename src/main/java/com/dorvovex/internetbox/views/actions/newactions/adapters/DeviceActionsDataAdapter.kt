package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ActionScreenInterface
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * Provides methods of conversion to and from [ActionItemView]s.
 */
interface DeviceActionsDataAdapter{

    /**
     * This method is called when setting adapter to denote the interface that needs to be used
     */
    fun setActionScreenInterface(screenInterface: ActionScreenInterface)

    /**
     * The way the actions are converted to [ActionItemView]and returns selected checkable item id
     */
    fun convertCommandsToViewAndReturnSelectedCheckableItemId(): ItemActionId?

    /**
     * Returns `true` if there is at least one [ActionItemView] that is selected.
     */
    fun areActionsValid(): Boolean


    /**
     * The way the [ActionItemView]is converted to commands.
     */
    fun getConvertedViewsToCommands(): List<ICommand>?

    /**
     * Evaluation criteria for [ActionItemView] selected state
     */
    fun isItemSelected(actionItemView: ActionItemView): Boolean

    /**
     * Advanced method to customize adapter implementation to notify state of [ActionItemView]s
     */
    fun handleAdvancedItemSelectedByUserAction(actionItemView: ActionItemView, selected: Boolean) {
        // Do nothing
    }
}
