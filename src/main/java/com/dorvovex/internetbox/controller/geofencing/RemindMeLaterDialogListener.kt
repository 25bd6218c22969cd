/*
 * Handles the "remind me later" button on the broken-rules popup by logging the choice and storing
 * when it was tapped.
 */
package com.dorvovex.internetbox.controller.geofencing

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

internal object RemindMeLaterDialogListener : DialogListener {
    override fun onClick(dialog: DialogInterface?) {
        TrackingHelper.trackActionFromScratch(R.string.analytics_Home, R.string.analytics_BrokenRulesPopup, R.string.analytics_RemindMeLater)
        // Saves the tap time in epoch milliseconds to AppDataManager under the broken-rules
        // remind-me-later key, replacing any earlier value.
        AppDataManager.getInstance().setBrokenRulesRemindMeLaterClickTime(System.currentTimeMillis())
    }
}
