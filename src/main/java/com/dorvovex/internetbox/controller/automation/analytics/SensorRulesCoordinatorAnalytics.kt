/*
 * Reports analytics paths for the sensor rule flow. Creation sets the initial-level label only for
 * a new configuration. Main-screen resume labels an existing rule and tracks the state. Both
 * prepend the motion-sensor label when the flow is opened from the device second layer. The
 * trigger-device screen is labelled at the base level, and choosing active hours sends an action
 * event.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class SensorRulesCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {

    override fun coordinatorCreated() {
        // Nothing is written for an existing rule here, and onResumeMainScreen sets the
        // existing-rule label instead.
        if (coordinator.isNewConfiguration) {
            AppImmersionTrackingHelper.setAtLevel(
                getInitialAnalyticsLevel(),
                StringBuilder().apply {
                    // Opened from the device second layer, the value becomes motion-sensor label,
                    // wizard label and sensor-rule label, joined by '/' into one string at a
                    // single level.
                    if (coordinator.isOpenedFromDeviceSecondLayer) {
                        append(AppHolder.getString(R.string.analytics_myStromMotionSensor))
                        append('/')
                    }
                    append(AppHolder.getString(R.string.analytics_NewRuleWizard))
                    append('/')
                    append(AppHolder.getString(R.string.analytics_SensorRule))
                }.toString()
            )
        }
    }

    override fun onResumeMainScreen() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            StringBuilder().apply {
                if (coordinator.isOpenedFromDeviceSecondLayer) {
                    append(AppHolder.getString(R.string.analytics_myStromMotionSensor))
                    append('/')
                }
                append(AppHolder.getString(R.string.analytics_ExistingSensorRule))
            }.toString())
        TrackingHelper.trackState()
    }

    override fun onResumeDeviceToTriggerScreen() {
        AppImmersionTrackingHelper.setAtLevel(
            baseAnalyticsLevel,
            if (coordinator.isNewConfiguration)
                R.string.analytics_SelectTriggerDevice
            else
                R.string.analytics_SelectDevices
        )
        TrackingHelper.trackState()
    }

    override fun handleSelectTimeButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditActiveHours).send()
    }
}
