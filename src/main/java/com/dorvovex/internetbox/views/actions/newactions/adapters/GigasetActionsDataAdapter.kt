/*
 * Maps the Gigaset intrusion-mode choice on the action screen to stored commands and back. Going
 * out, the selected checkable item becomes at most one command built from the name of the HOME,
 * AWAY, NIGHT or CUSTOM mode. Coming in, the device's stored "configure_intrusion_mode" command is
 * read for its "currentMode" value. That value is compared with the same mode names to pick the
 * item to pre-select. screenInterface is lateinit, so setActionScreenInterface must run before
 * either conversion.
 */
package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.JSONCommandsBuilder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * Adapter for the action data of Gigaset devices, based on their intrusion modes
 */
class GigasetActionsDataAdapter : BaseActionsDataAdapter() {

    /**
     * @return `null` if there are no selected items
     * else the converted view to list of commands for the specific device
     */
    override fun getConvertedViewsToCommands(): List<ICommand>? {
        // Returns null when nothing is selected; areActionsValid treats that, like an empty list,
        // as invalid.
        screenInterface.getCurrentSelectedCheckableItem()?:return null
        val menuId = screenInterface.getCurrentSelectedCheckableItem()
        var matchingCommand: ICommand? = null
        val device = screenInterface.getDevice()
        val commandsToSave: ArrayList<ICommand> = ArrayList()
        if(menuId!=null){
            when {
                // Each item sends the mode's toString() form, the same text the reverse conversion
                // compares against, so renaming a mode keeps both sides in step.
                menuId == ItemActionId.ACTIVATE_HOME ->
                    matchingCommand = JSONCommandsBuilder.createGigasetCommand(device, DeviceGigaset.IntrusionMode.HOME.toString())
                menuId == ItemActionId.ACTIVATE_AWAY ->
                    matchingCommand = JSONCommandsBuilder.createGigasetCommand(device, DeviceGigaset.IntrusionMode.AWAY.toString())
                menuId == ItemActionId.ACTIVATE_NIGHT ->
                    matchingCommand = JSONCommandsBuilder.createGigasetCommand(device, DeviceGigaset.IntrusionMode.NIGHT.toString())
                menuId == ItemActionId.ACTIVATE_CUSTOM ->
                    matchingCommand = JSONCommandsBuilder.createGigasetCommand(device, DeviceGigaset.IntrusionMode.CUSTOM.toString())
            }
        }

        // A selected item outside the four modes yields an empty list rather than null.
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
        // With no device, no coordinator or no matching command, nothing is selected and null is
        // returned.
        screenInterface.getDevice()?.let {
            val gigasetCommands = getDeviceActions()

            val cmd = gigasetCommands?.firstOrNull { it.name == "configure_intrusion_mode" }
            // The string template turns a missing value into the text "null", which matches no
            // mode, so the result stays null.
            val armingChange = cmd?.let {
                "${ActionCommands.getValueByKeyFromJsonCommand(it, "currentMode")}"
            }

            when(armingChange) {
                DeviceGigaset.IntrusionMode.HOME.toString() -> selectedCheckableItemId = ItemActionId.ACTIVATE_HOME
                DeviceGigaset.IntrusionMode.AWAY.toString() -> selectedCheckableItemId = ItemActionId.ACTIVATE_AWAY
                DeviceGigaset.IntrusionMode.NIGHT.toString() -> selectedCheckableItemId = ItemActionId.ACTIVATE_NIGHT
                DeviceGigaset.IntrusionMode.CUSTOM.toString() -> selectedCheckableItemId = ItemActionId.ACTIVATE_CUSTOM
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
