/*
 * Lets the user pick the single device whose state or event triggers a rule, using a single-select
 * device grid. The title, the grid title and the create and resume notifications all come from or
 * go to the current coordinator under the DEVICE_TO_TRIGGER screen type. With no active
 * coordinator, the grid title is empty and those notifications are skipped.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.rules.Condition

class SelectDeviceTriggeringRuleActivity: AutomationAddRemoveDevicesActivity(), AutomationScreen {
    override fun inflateYourself(): AbstractViewSingleChildLayout? {
        return SingleSelectDeviceGridView.build()
    }

    override fun getGridTitle(): String {
        return MainCoordinator.currentCoordinator()?.gridTitle ?: ""
    }

    override fun getAnalyticsViewInfo(): String? {
        return null
    }

    override fun getAnalyticsNavigationLevel(): Int {
        return 4
    }

    override fun baseOnCreate() {
        MainCoordinator.currentCoordinator()?.screenCreate(AutomationScreenType.DEVICE_TO_TRIGGER)
    }

    override fun baseOnResume() {
        // Data is retrieved before the coordinator is told that the screen has resumed.
        redirectAndRetrieveData()
        MainCoordinator.currentCoordinator()?.screenResume(AutomationScreenType.DEVICE_TO_TRIGGER)
    }

    override fun screenUpdate() {
        title = MainCoordinator.currentCoordinator()?.getScreenTitle()
    }

    /**
     * The condition is applied only when the content view is a BaseRequiredView holding a
     * SingleSelectDeviceGridView; otherwise it is dropped.
     */
    override fun setCondition(condition: Condition) {
        ((view as? BaseRequiredView)?.childLayout as? SingleSelectDeviceGridView)?.let {
            it.setStateOrEventName(condition.stateOrEventName)
        }
    }

}
