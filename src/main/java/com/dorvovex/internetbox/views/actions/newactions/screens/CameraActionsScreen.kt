/*
 * Sets up a camera's action screen with three surveillance actions (activate, deactivate, toggle),
 * none of which has advanced options, and a build helper that wraps the screen in a
 * BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.adapters.CameraActionsDataAdapter
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

import kotlin.jvm.JvmStatic

class CameraActionsScreen(deviceId: String) : BaseActionsScreen<CameraActionsDataAdapter, DeviceSwitch>(CameraActionsDataAdapter(), deviceId) {

    companion object {
        @JvmStatic
        fun build(deviceId: String): BaseRequiredView {
            return BaseRequiredView(CameraActionsScreen(deviceId))
        }
    }
    /**
     * Every list is empty, so none of these actions shows extra settings under it.
     */
    override var checkableActionIds: Map<ItemActionId, List<ItemActionId>> = mutableMapOf(
            ItemActionId.ACTIVATE_SURVEILLANCE to ArrayList(),
            ItemActionId.DEACTIVATE_SURVEILLANCE to ArrayList(),
            ItemActionId.TOGGLE_SURVEILLANCE to ArrayList()
    )
}
