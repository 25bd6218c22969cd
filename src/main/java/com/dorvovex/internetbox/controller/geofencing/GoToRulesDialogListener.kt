/*
 * Handles the button on the broken-rules popup that sends the user to the rules screen, and logs
 * that choice to analytics.
 */
package com.dorvovex.internetbox.controller.geofencing

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

internal object GoToRulesDialogListener : DialogListener {
    override fun onClick(dialog: DialogInterface?) {
        // Logged before navigating, so the tap is recorded even if navigation changes the current
        // screen.
        TrackingHelper.trackActionFromScratch(R.string.analytics_Home, R.string.analytics_BrokenRulesPopup, R.string.analytics_OpenRules)
        NavigationUtils.navigateTo(NavigationLevel.HOME_RULES)
    }
}
