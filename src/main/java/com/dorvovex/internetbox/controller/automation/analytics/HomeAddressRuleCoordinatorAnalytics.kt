/*
 * Reports analytics screen paths for the coming-home and leaving-home address rule flow. Creation
 * and main-screen resume each write a label at the initial level, choosing the coming-home or
 * leaving-home variant from the coordinator. Main-screen resume then tracks the state, and
 * choosing active hours sends a separate action event.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class HomeAddressRuleCoordinatorAnalytics(coordinator: HomeAddressRuleCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {

    init {
        // Puts the push notification editing screen one level below the base level, where
        // baseAnalyticsLevel comes from the base class.
        editPushNotificationAnalyticsLevel = baseAnalyticsLevel + 1
    }

    override fun coordinatorCreated() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            StringBuilder().apply {
                append(AppHolder.getString(R.string.analytics_NewRuleWizard))
                append('/')
                // The as? cast gives null for any other coordinator type, so the == true check
                // falls back to the leaving-home label.
                if ((coordinator as? HomeAddressRuleCoordinator)?.isComingHomeRule() == true) {
                    append(AppHolder.getString(R.string.analytics_ComingHomeRule))
                } else {
                    append(AppHolder.getString(R.string.analytics_LeavingHomeRule))
                }
            }.toString())
    }

    override fun onResumeMainScreen() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            StringBuilder().apply {
                if ((coordinator as? HomeAddressRuleCoordinator)?.isComingHomeRule() == true) {
                    append(AppHolder.getString(R.string.analytics_ExistingComingHomeRule))
                } else {
                    append(AppHolder.getString(R.string.analytics_ExistingLeavingHomeRule))
                }
            }.toString()
        )

        TrackingHelper.trackState()
    }

    override fun handleSelectTimeButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditActiveHours).send()
    }
}
