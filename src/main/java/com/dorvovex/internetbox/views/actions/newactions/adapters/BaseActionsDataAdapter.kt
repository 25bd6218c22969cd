package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.views.actions.newactions.ActionScreenInterface
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * This is a base abstract class to be used as adapter for data for different types of [SmartDevice]es
 */
abstract class BaseActionsDataAdapter : DeviceActionsDataAdapter {

    /**
     * Set through setActionScreenInterface; every method below reads it, so calling one first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenInterface: ActionScreenInterface

    override fun setActionScreenInterface(screenInterface: ActionScreenInterface) {
        this.screenInterface = screenInterface
    }

    override fun areActionsValid(): Boolean {
        // A null list and an empty list both count as invalid, so at least one command must be
        // produced.
        return getConvertedViewsToCommands()?.isNotEmpty() == true
    }

    protected fun getDeviceActions(): List<ICommand>? {
        // With no device there is no target id to look up, so the result is null.
        return screenInterface.getDevice()?.let {
            MainCoordinator.currentCoordinator()?.getCommandsForTarget(it.id)
        }
    }
}
