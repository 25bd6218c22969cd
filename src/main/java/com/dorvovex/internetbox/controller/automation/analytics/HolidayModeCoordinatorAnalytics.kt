/*
 * Keeps every holiday-mode screen at the initial analytics level and changes the title instead, as
 * paths under commonPath. Resuming select-targets or the no-devices screen tracks nothing. The two
 * handle methods record those screens instead, one for when devices are ready and one for when
 * none are found.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class HolidayModeCoordinatorAnalytics(coordinator: BaseAutomationCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {

    override fun coordinatorCreated() {
        // Sets the root path for a new configuration without tracking a state.
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            commonPath
        )
    }

    override fun onResumeSelectTargetsScreen() {
        // path is tracked via handleHolidayModeDevicesReady / handleHolidayModeNoDevices
    }

    /**
     * An existing holiday mode uses its own title alone, without commonPath.
     */
    override fun onResumeMainScreen() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            R.string.analytics_ExistingHolidayMode
        )

        TrackingHelper.trackState()
    }

    override fun onResumeSettingsScreen() {
        // Settings goes at the initial level as commonPath followed by the settings title, not at
        // the base settings level.
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            "$commonPath/${AppHolder.getString(R.string.analytics_Settings)}"
        )

        TrackingHelper.trackState()
    }

    override fun onResumeNoDevicesFoundScreen() {
        // path is tracked via handleHolidayModeDevicesReady / handleHolidayModeNoDevices
    }

    override fun handleHolidayModeDevicesReady() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            "$commonPath/${AppHolder.getString(R.string.analytics_SelectDevices)}"
        )

        TrackingHelper.trackState()
    }

    override fun handleHolidayModeNoDevices() {
        AppImmersionTrackingHelper.setAtLevel(
            getInitialAnalyticsLevel(),
            "$commonPath/${AppHolder.getString(R.string.analytics_NoDevicesHolidayMode)}"
        )

        TrackingHelper.trackState()
    }

    /**
     * Recomputed on every read: "new rule wizard/holiday mode" for a new configuration and just
     * "holiday mode" otherwise. As a getter with no backing field, it can be used from
     * coordinatorCreated during superclass construction.
     */
    private val commonPath: String
        get() {
            var path = AppHolder.getString(R.string.analytics_HolidayMode)

            if (coordinator.isNewConfiguration)
                path = "${AppHolder.getString(R.string.analytics_NewRuleWizard)}/$path"

            return path
        }
}
