/*
 * Maps the camera surveillance choice on the action screen to stored commands and back. Going out,
 * the selected checkable item becomes at most one camera command carrying "on", "off" or "toggle".
 * Coming in, the device's stored "motion" command is read for its "enable" value to pick the item
 * to pre-select. setActionScreenInterface must run first, since screenInterface is lateinit.
 */
package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.JSONCommandsBuilder
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

class CameraActionsDataAdapter : BaseActionsDataAdapter() {

    /**
     * @return null if there are no selected items
     * else the converted view to list of commands for the specific device
     */
    override fun getConvertedViewsToCommands(): List<ICommand>? {
        // Null means nothing is selected; areActionsValid treats it, like an empty list, as
        // invalid.
        screenInterface.getCurrentSelectedCheckableItem() ?: return null
        var menuId = screenInterface.getCurrentSelectedCheckableItem()
        var matchingCommand: ICommand? = null
        val device = screenInterface.getDevice()
        val commandsToSave: ArrayList<ICommand> = ArrayList()

        if(menuId!=null){
            when {
                // These strings match the ones the reverse conversion checks, so both mappings
                // must change together.
                menuId == ItemActionId.ACTIVATE_SURVEILLANCE ->
                    matchingCommand = JSONCommandsBuilder.createCameraCommand(device, "on")
                menuId == ItemActionId.DEACTIVATE_SURVEILLANCE ->
                    matchingCommand = JSONCommandsBuilder.createCameraCommand(device, "off")
                menuId == ItemActionId.TOGGLE_SURVEILLANCE ->
                    matchingCommand = JSONCommandsBuilder.createCameraCommand(device, "toggle")
            }
        }

        // Any other selected item yields an empty list, not null.
        if (matchingCommand != null) {
            commandsToSave.add(matchingCommand)
        }
        return commandsToSave
    }

    /**
     * Selects items based on the commands values
     */
    override fun convertCommandsToViewAndReturnSelectedCheckableItemId(): ItemActionId? {

        var selectedCheckableItemId: ItemActionId? = null
        // A missing device, coordinator or "motion" command leaves the result null.
        screenInterface.getDevice()?.let {
            val cameraCommands = getDeviceActions()

            // Only the first matching command counts; an "enable" of "off" gives
            // DEACTIVATE_SURVEILLANCE.
            val event = cameraCommands?.firstOrNull { it.name == "motion" }

            val type = event?.let {
                ActionCommands.getValueByKeyFromJsonCommand(it, "enable")
            }

            when (type) {
                "on" -> selectedCheckableItemId =
                    ItemActionId.ACTIVATE_SURVEILLANCE
                "off" -> selectedCheckableItemId =
                    ItemActionId.DEACTIVATE_SURVEILLANCE
                "toggle" -> selectedCheckableItemId =
                    ItemActionId.TOGGLE_SURVEILLANCE
            }
        }
        return selectedCheckableItemId
    }

    /**
     * @return true if the [ActionItemView] is selected using the view provided.
     */
    override fun isItemSelected(actionItemView: ActionItemView): Boolean {
        actionItemView.actionItemId
        return false
    }

}
