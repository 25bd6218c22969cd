/*
 * Reports analytics paths for the time-based rule flow. Creation writes the new-rule-wizard and
 * time-based-rule labels, joined by "/", at the initial level. Main-screen resume writes the
 * existing-rule label at that same level and then tracks the state.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class TimeBasedRuleCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {

    override fun coordinatorCreated() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(), AppHolder.getString(R.string.analytics_NewRuleWizard) +
                    "/" + AppHolder.getString(R.string.analytics_TimeBasedRule)
        )
    }

    override fun onResumeMainScreen() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            R.string.analytics_ExistingTimeBasedRule
        )
        TrackingHelper.trackState()
    }
}
