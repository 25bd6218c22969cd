/*
 * Replaces the base screen paths for button rules with fixed levels 2 to 4 and a level-2 title
 * built from the rule's button event. Because coordinatorCreated does nothing here, that level-2
 * entry is written only when the main screen resumes for an existing rule, or when select-targets
 * resumes for a new one. A flag set by the summary screen and cleared by
 * goBackForTestActionsScreen decides whether select-actions goes at level 4 or at the base level.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.analytics.DeviceAnalytics
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Rule

class ButtonRuleCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {

    /**
     * True from resuming the summary screen until going back from it; starts false.
     */
    private var testActionsScreenAppliedToPath: Boolean = false

    override fun coordinatorCreated() {
        // set at resume screen
    }

    override fun onResumeMainScreen() {
        val buttonPathTitle = AppHolder.getString(getButtonActionAnalytics())
        val existingButtonRulePathTitle =
            AppHolder.getString(R.string.analytics_ExistingButtonRule)

        val path = "$buttonPathTitle/$existingButtonRulePathTitle"

        // Fixed level 2, independent of getInitialAnalyticsLevel; the path joins the event title
        // and the existing-rule title with a slash.
        AppImmersionTrackingHelper.setAtLevel(2, path)

        TrackingHelper.trackState()
    }

    override fun onResumeSelectTargetsScreen() {
        if (coordinator.isNewConfiguration) {
            val buttonPathTitle = AppHolder.getString(getButtonActionAnalytics())
            val newButtonRulePathTitle =
                AppHolder.getString(R.string.analytics_NewButtonRule)

            val path = "$buttonPathTitle/$newButtonRulePathTitle"

            AppImmersionTrackingHelper.setAtLevel(2, path)
        }

        // The target screen always goes at level 3, whether or not the level-2 entry was rewritten
        // just above.
        AppImmersionTrackingHelper.setAtLevel(3, getSelectTargetScreenPath())

        TrackingHelper.trackState()
    }

    override fun onResumeTestActionsScreen() {
        AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_RuleSummary)

        TrackingHelper.trackState()

        testActionsScreenAppliedToPath = true
    }

    override fun goBackForTestActionsScreen() {
        testActionsScreenAppliedToPath = false
    }

    override fun onResumeSelectActionsScreen(device: Device) {
        // `or` evaluates both operands. Either a new rule or a summary screen still on the path
        // puts the device name at level 4; otherwise the base select-actions level applies.
        if (coordinator.isNewConfiguration or testActionsScreenAppliedToPath) {
            AppImmersionTrackingHelper.setAtLevel(4, DeviceAnalytics.getName(device))
            TrackingHelper.trackState()
        } else {
            super.onResumeSelectActionsScreen(device)
        }
    }

    private fun getButtonActionAnalytics(): Int {
        // The cast throws ClassCastException if the coordinator's automation interface is not a
        // Rule. An event name other than the four listed maps to the undefined title.
        val rule = coordinator.config.automationInterface as Rule
        val condition = rule.condition

        return when (condition.eventName) {
            "action_double" -> R.string.analytics_ButtonActionDoubleTap
            "action_single" -> R.string.analytics_ButtonActionTap
            "action_long" -> R.string.analytics_ButtonActionHold
            "action_touch" -> R.string.analytics_ButtonActionTouch
            else -> R.string.analytics_undefined
        }
    }
}
