/*
 * Maps the Wi-Fi switch action screen to a single relay command and back again. Saving turns the
 * checked item into a switch command built by JSONCommandsBuilder with the state "on", "off" or
 * "toggle". Loading asks the current MainCoordinator for the commands that target the device,
 * takes the one named "relay" and reads its "state" value to decide which item to check. The two
 * directions stay consistent only through these shared state strings.
 */
package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.JSONCommandsBuilder
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

class WifiSwitchActionsDataAdapter : BaseActionsDataAdapter() {

    /**
     * Returns false for every item; the id it reads is not used.
     */
    override fun isItemSelected(actionItemView: ActionItemView): Boolean {
        val id = actionItemView.actionItemId
        return false
    }

    /**
     * Returns null when nothing is checked, an empty list when the checked id is not one of the
     * three switch items, and otherwise a list holding one command.
     */
    override fun getConvertedViewsToCommands(): List<ICommand>? {
        if (screenInterface.getCurrentSelectedCheckableItem() == null) {
            return null
        }

        val currentSelectedCheckableItemId = screenInterface.getCurrentSelectedCheckableItem()
        var checkableCommand: ICommand? = null
        val device = screenInterface.getDevice()
        val commandsToSave: MutableList<ICommand> = ArrayList()
        when (currentSelectedCheckableItemId) {
            ItemActionId.SWITCH_ON -> checkableCommand = JSONCommandsBuilder.createSwitchCommand(device, "on")
            ItemActionId.SWITCH_OFF -> checkableCommand = JSONCommandsBuilder.createSwitchCommand(device, "off")
            ItemActionId.TOGGLE_ON_OFF -> checkableCommand = JSONCommandsBuilder.createSwitchCommand(device, "toggle")
            else -> {}
        }
        if (checkableCommand != null) {
            commandsToSave.add(checkableCommand)
        }
        return commandsToSave
    }

    override fun convertCommandsToViewAndReturnSelectedCheckableItemId(): ItemActionId? {
        var currentSelectedItemActionId: ItemActionId? = null
        var checkableCommand: ICommand? = null
        val device = screenInterface.getDevice()
        var commandsForTarget: List<ICommand>? = null
        if (device != null) {
            commandsForTarget = MainCoordinator.currentCoordinator()?.getCommandsForTarget(device.id)
        }

        if (commandsForTarget != null) {
            // Only the first command named "relay" is read; any other commands for the target do
            // not affect the selection.
            checkableCommand = commandsForTarget.find {  it.name == "relay"  }
        }

        var value: Any? = null
        if (checkableCommand != null) {
            value = ActionCommands.getValueByKeyFromJsonCommand(checkableCommand,"state")
        }

        // A state of "off" selects SWITCH_OFF. Any other value, including null when there is no
        // device, coordinator or relay command, leaves the result null, so no item is checked.
        when (value) { "on" -> currentSelectedItemActionId = ItemActionId.SWITCH_ON
            "off" -> currentSelectedItemActionId = ItemActionId.SWITCH_OFF
            "toggle" -> currentSelectedItemActionId = ItemActionId.TOGGLE_ON_OFF
        }
        return currentSelectedItemActionId
    }
}
