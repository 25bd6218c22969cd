/*
 * Sets up the action list for a Wi-Fi switch device. It offers on, off and toggle actions, each
 * with no extra items. The factory builds the screen for a device id and wraps it in a
 * BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId.*
import com.dorvovex.internetbox.views.actions.newactions.adapters.WifiSwitchActionsDataAdapter
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch
import kotlin.jvm.JvmStatic

class WifiSwitchActionsScreen(deviceId: String): BaseActionsScreen<WifiSwitchActionsDataAdapter, DeviceSwitch>(WifiSwitchActionsDataAdapter(), deviceId) {
	/**
	 * The lists are empty, so the chosen action alone is the whole configuration.
	 */
	override var checkableActionIds: MutableMap<ItemActionId, MutableList<ItemActionId>> = mutableMapOf(
			SWITCH_ON to mutableListOf(),
			SWITCH_OFF to mutableListOf(),
			TOGGLE_ON_OFF to mutableListOf(),
	)

	companion object {
		@JvmStatic
		fun build(deviceId: String): BaseRequiredView {
			return BaseRequiredView(WifiSwitchActionsScreen(deviceId))
		}
	}
}
