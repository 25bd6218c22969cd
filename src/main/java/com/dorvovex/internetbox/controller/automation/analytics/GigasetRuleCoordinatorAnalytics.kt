/*
 * Builds gigaset alarm-rule root paths at the initial analytics level, adding the base-station
 * title in front when the coordinator was opened from the device second layer.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class GigasetRuleCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {

    override fun coordinatorCreated() {
        val path = StringBuilder()

        // Opened from the device second layer, the path is "base station/new rule wizard";
        // otherwise it is "new rule wizard/alarm rule". This only sets the path and tracks no
        // state.
        if (coordinator.isOpenedFromDeviceSecondLayer) {
            path.append(AppHolder.getString(R.string.analytics_GigasetBaseStation))
            path.append('/')
        }

        path.append(AppHolder.getString(R.string.analytics_NewRuleWizard))

        if (!coordinator.isOpenedFromDeviceSecondLayer) {
            path.append('/')
            path.append(AppHolder.getString(R.string.analytics_GigasetAlarmRule))
        }

        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            path.toString()
        )
    }

    override fun onResumeMainScreen() {
        val path = StringBuilder()

        // Existing rules get the base-station title in front only when opened from the device
        // second layer; otherwise the path is the existing-rule title alone.
        if (coordinator.isOpenedFromDeviceSecondLayer) {
            path.append(AppHolder.getString(R.string.analytics_GigasetBaseStation))
            path.append('/')
        }

        path.append(AppHolder.getString(R.string.analytics_ExistingGigasetAlarmRule))

        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            path.toString()
        )

        TrackingHelper.trackState()
    }
}
