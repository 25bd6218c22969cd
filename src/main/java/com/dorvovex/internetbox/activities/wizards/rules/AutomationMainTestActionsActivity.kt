/*
 * Variant of AutomationTestActionsActivity for the main automation screen. It shows the actions
 * list in add-and-settings mode with a button-type test widget and its on/off control. It reports
 * creation and resume to the coordinator as MAIN_SCREEN.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.home.items.HomeViewType
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesOrScenesListView

class AutomationMainTestActionsActivity : AutomationTestActionsActivity() {

	override val actionsListMode get() = ActionDevicesOrScenesListView.ActionDevicesMode.ADD_AND_SETTINGS

	override fun getTestButtonType() = HomeViewType.Button

	override fun isWidgetOnOffVisible() = true

	override fun setOnCreateToCoordinator() {
        MainCoordinator.currentCoordinator()?.screenCreate(AutomationScreenType.MAIN_SCREEN)
	}

	override fun setOnResumeToCoordinator() {
        MainCoordinator.currentCoordinator()?.screenResume(AutomationScreenType.MAIN_SCREEN)
	}

	override fun isRightActionBarButtonVisible(): Boolean {
		// False when no coordinator is current, because a null result is not equal to true.
		return MainCoordinator.currentCoordinator()?.isNextActionVisible == true
	}
}
