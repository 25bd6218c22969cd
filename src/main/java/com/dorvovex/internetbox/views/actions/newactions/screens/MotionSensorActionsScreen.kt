/*
 * Sets up the action list for a motion sensor handled as a DeviceSwitch. It offers on, off and
 * toggle actions with no extra items, and its factory wraps the screen in a BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId.*
import com.dorvovex.internetbox.views.actions.newactions.adapters.MotionSensorActionsDataAdapter
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch
import kotlin.jvm.JvmStatic

class MotionSensorActionsScreen(deviceId: String): BaseActionsScreen<MotionSensorActionsDataAdapter, DeviceSwitch>(MotionSensorActionsDataAdapter(), deviceId) {
	/**
	 * Each empty list means that action carries no extra items beneath it.
	 */
	override var checkableActionIds: MutableMap<ItemActionId, MutableList<ItemActionId>> = mutableMapOf(
			SWITCH_ON to mutableListOf(),
			SWITCH_OFF to mutableListOf(),
			TOGGLE_ON_OFF to mutableListOf(),
	)

	companion object {
		@JvmStatic
		fun build(deviceId: String): BaseRequiredView {
			return BaseRequiredView(MotionSensorActionsScreen(deviceId))
		}
	}
}
