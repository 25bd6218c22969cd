/*
 * Translates between the action screen for a cleaning robot and the rule commands stored for it.
 * Saving goes through getConvertedViewsToCommands, which reads the checked item and the device
 * from screenInterface and builds at most one action, attaching a readable room or map description
 * to a start-cleaning action. Loading goes through
 * convertCommandsToViewAndReturnSelectedCheckableItemId, which picks the item to check from the
 * existing device actions and restores mapSelectionInfo. mapSelectionInfo is the state shared by
 * both directions: loading fills it from a stored start-cleaning action, and saving reads it when
 * building a new one.
 */
package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.actions.DockAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.PauseAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.ResumeAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.StartCleaningAction

class IRobotActionsDataAdapter : BaseActionsDataAdapter() {

    /**
     * Pairs a map id with the region ids chosen on it; when mapId is null,
     * getActionDescriptionSuffix produces no description.
     */
    data class MapsSelectionInfo(var mapId: String?, var selectedRegions: List<String>?)

    /**
     * Public and mutable; when it is null, a start-cleaning action is built with a null map id and
     * null regions.
     */
    var mapSelectionInfo: MapsSelectionInfo? = null

    /**
     * Returns false for every item, whatever its id.
     */
    override fun isItemSelected(actionItemView: ActionItemView): Boolean {
        return false
    }

    /**
     * Returns an empty list, not null, when nothing is checked or the checked id is none of the
     * four robot items.
     */
    override fun getConvertedViewsToCommands(): List<ICommand>? {
        val commandsToSave: MutableList<ICommand> = ArrayList()
        val device = screenInterface.getDevice()
        val currentSelectedCheckableItemId = screenInterface.getCurrentSelectedCheckableItem()
        if (currentSelectedCheckableItemId != null) {
            when (currentSelectedCheckableItemId) {
                ItemActionId.IROBOT_START_CLEANING -> {
                    // toMutableList gives the action its own copy of the region ids; apply sets
                    // the description suffix from the finished action before also adds it to the
                    // list.
                    StartCleaningAction(device?.id, mapSelectionInfo?.mapId, mapSelectionInfo?.selectedRegions?.toMutableList()).apply {
                        roomsDescriptionSuffix = getActionDescriptionSuffix(this)
                    }.also {
                        commandsToSave.add(it)
                    }
                }
                ItemActionId.IROBOT_SEND_TO_BASE -> {
                    commandsToSave.add(DockAction(device?.id))
                }
                ItemActionId.PAUSE -> {
                    commandsToSave.add(PauseAction(device?.id))
                }
                ItemActionId.RESUME -> {
                    commandsToSave.add(ResumeAction(device?.id))
                }
                else -> {}
            }
        }
        return commandsToSave
    }

    /**
     * When several kinds of action are stored, the first matching branch wins: start cleaning,
     * then dock, then pause, then resume. For example, a list holding a PauseAction and a
     * DockAction yields IROBOT_SEND_TO_BASE.
     */
    override fun convertCommandsToViewAndReturnSelectedCheckableItemId(): ItemActionId? {
        val deviceActions = getDeviceActions()
        val existingStartCleaningAction = deviceActions?.find { it is StartCleaningAction } as StartCleaningAction?
        val existingDockAction = deviceActions?.find { it is DockAction }
        val existingPauseAction = deviceActions?.find { it is PauseAction }
        val existingResumeAction = deviceActions?.find { it is ResumeAction }
        // mapSelectionInfo is replaced only when the stored action names a map; otherwise any
        // earlier value is kept.
        if (existingStartCleaningAction != null && existingStartCleaningAction.mapId != null) {
            mapSelectionInfo = MapsSelectionInfo(existingStartCleaningAction.mapId, existingStartCleaningAction.regions)
        }
        var currentSelectedItemActionId: ItemActionId? = null
        if (existingStartCleaningAction != null) {
            currentSelectedItemActionId = ItemActionId.IROBOT_START_CLEANING
        } else if (existingDockAction != null) {
            currentSelectedItemActionId = ItemActionId.IROBOT_SEND_TO_BASE
        } else if (existingPauseAction != null) {
            currentSelectedItemActionId = ItemActionId.PAUSE
        } else if (existingResumeAction != null) {
            currentSelectedItemActionId = ItemActionId.RESUME
        }
        return currentSelectedItemActionId
    }

    /**
     * Looks up the device's maps and finds the one whose smartMapId equals the action's mapId. It
     * then keeps that map's regions whose ids are in the action's region list and joins their
     * non-empty names, so regions named Kitchen and Hall give "Kitchen, Hall". When no region
     * matches, it falls back to the map's header name. If regions match but all their names are
     * empty, the result is an empty string and the fallback is not used.
     */
    private fun getActionDescriptionSuffix(startCleaningAction: StartCleaningAction): String? {
        var descriptionSuffix: String? = null
        val mapId = startCleaningAction.mapId
        if (mapId != null) {
            val app = IBAppHolder.getApp()
            val mapList = app.iRobotController.getIRobotMaps(startCleaningAction.targetId)
            val selectedMap = mapList?.find { it.smartMapId == mapId }
            val regionsToClean = selectedMap?.regions?.filter { startCleaningAction.regions?.contains(it.id) == true }
            if (regionsToClean != null && regionsToClean.isNotEmpty()) {
                val namesList = regionsToClean.filter { !it.name.isNullOrEmpty() }.joinToString(", ") { it.name!! }
                descriptionSuffix = namesList
            }
            if (descriptionSuffix == null) {
                descriptionSuffix = selectedMap?.header?.name
            }
        }
        return descriptionSuffix
    }

    /**
     * Returns false when there is no device or the device is not a DeviceRoomba.
     */
    fun isMapsSupported(): Boolean {
        val roombaDevice = screenInterface.getDevice() as? DeviceRoomba
        return roombaDevice?.isMapsSupported() ?: false
    }

    /**
     * True only when the controller returns a non-empty map list; with no device, the lookup is
     * made with a null id.
     */
    fun isAnyMapAvailable(): Boolean {
        val app = IBAppHolder.getApp()
        val device = screenInterface.getDevice()
        val irobotMaps = app.iRobotController.getIRobotMaps(device?.id)
        return irobotMaps.isNullOrEmpty() == false
    }
}
