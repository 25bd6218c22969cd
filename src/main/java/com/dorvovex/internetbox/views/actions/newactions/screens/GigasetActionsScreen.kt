/*
 * Sets up the Gigaset action screen with four mode actions (home, away, night, custom) that carry
 * no advanced options; build wraps a new instance in a BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.adapters.GigasetActionsDataAdapter
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

import kotlin.jvm.JvmStatic

class GigasetActionsScreen(deviceId: String) : BaseActionsScreen<GigasetActionsDataAdapter, DeviceSwitch>(GigasetActionsDataAdapter(), deviceId) {

    companion object {
        @JvmStatic
        fun build(deviceId: String): BaseRequiredView {
            return BaseRequiredView(GigasetActionsScreen(deviceId))
        }
    }
    /**
     * The empty lists mean no sub-options are offered, and this screen adds no item creation or
     * configuration beyond the base class.
     */
    override var checkableActionIds: Map<ItemActionId, List<ItemActionId>> = mutableMapOf(
            ItemActionId.ACTIVATE_HOME to ArrayList(),
            ItemActionId.ACTIVATE_AWAY to ArrayList(),
            ItemActionId.ACTIVATE_NIGHT to ArrayList(),
            ItemActionId.ACTIVATE_CUSTOM to ArrayList()
    )
}
