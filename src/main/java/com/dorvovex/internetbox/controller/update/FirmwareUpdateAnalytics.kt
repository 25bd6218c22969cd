/*
 * Reports analytics states and actions for the firmware update popups. Each handler except the
 * in-progress one first checks whether the current activity is DeviceControlActivity. If so, it
 * tracks the popup state or sends an action built from popup and button. Otherwise it uses the
 * from-scratch calls of TrackingHelper. The in-progress popup has no such check and is reported
 * from scratch with a fixed Home, Devices, DorvovexSwitch, FirmwareUpdateInProgress path.
 */
package com.dorvovex.internetbox.controller.update

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.DeviceControlActivity
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

class FirmwareUpdateAnalytics {

    fun handleFirmwareUpdatePopupShown() {
        if (isOnSecondLayer()) {
            TrackingHelper.trackState(R.string.analytics_FirmwareUpdateNeededPopup)
        } else {
            TrackingHelper.trackStateFromScratch(R.string.analytics_FirmwareUpdateNeededPopup)
        }
    }

    fun handleUpdateNowClicked() {
        if (isOnSecondLayer()) {
            // On the second layer the action is built and sent directly, not through
            // TrackingHelper.
            AnalyticsAction.build(
                R.string.analytics_FirmwareUpdateNeededPopup, R.string.analytics_UpdateNow
            ).send()
        } else {
            TrackingHelper.trackActionFromScratch(
                R.string.analytics_FirmwareUpdateNeededPopup, R.string.analytics_UpdateNow
            )
        }
    }

    fun handleUpdateLaterClicked() {
        if (isOnSecondLayer()) {
            AnalyticsAction.build(
                R.string.analytics_FirmwareUpdateNeededPopup, R.string.analytics_Later
            ).send()
        } else {
            TrackingHelper.trackActionFromScratch(
                R.string.analytics_FirmwareUpdateNeededPopup, R.string.analytics_Later
            )
        }
    }

    /**
     * With no layer check, this state carries its full path whatever screen is showing.
     */
    fun handleFirmwareUpdateInProgressPopupShown() {
        TrackingHelper.trackStateFromScratch(
            R.string.analytics_Home,
            R.string.analytics_Devices,
            R.string.analytics_DorvovexSwitch,
            R.string.analytics_FirmwareUpdateInProgress
        )
    }

    fun handleFirmwareUpdateFailedPopupShown() {
        if (isOnSecondLayer()) {
            TrackingHelper.trackState(R.string.analytics_FirmwareUpdateFailedPopup)
        } else {
            TrackingHelper.trackStateFromScratch(R.string.analytics_FirmwareUpdateFailedPopup)
        }
    }

    fun handleFirmwareUpdateFailedOkClicked() {
        if (isOnSecondLayer()) {
            AnalyticsAction.build(
                R.string.analytics_FirmwareUpdateFailedPopup, R.string.analytics_Ok
            ).send()
        } else {
            TrackingHelper.trackActionFromScratch(
                R.string.analytics_FirmwareUpdateFailedPopup, R.string.analytics_Ok
            )
        }
    }

    // True when the popup is shown on top of the device control screen
    private fun isOnSecondLayer(): Boolean {
        return IBAppHolder.getCurrentActivity() is DeviceControlActivity
    }
}
