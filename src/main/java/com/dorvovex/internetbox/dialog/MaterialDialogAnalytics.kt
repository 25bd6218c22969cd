/*
 * Connects dialog data to analytics. It tags a warning dialog's buttons with tracking labels, and
 * it records the dialog's state when the dialog is shown and when it is dismissed.
 * setButtonAnalytics needs the dialog's views to exist already, while onShow and onDismiss only
 * read the data. onShow and onDismiss share one path lookup.
 */
package com.dorvovex.internetbox.dialog

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton

class MaterialDialogAnalytics {
    fun setButtonAnalytics(dialog: WarningDialog?, data: DialogData) {
        if (dialog != null) {
            // Each label is the path, a slash, then the button's string. With path "settings" and
            // a button string "ok" the label is "settings/ok"; with no path it is just "ok".
            val prefix = if (data.analyticsPath != null) data.analyticsPath + "/" else ""
            val isAnalyticsPathRelative = data.isAnalyticsPathRelative
            val analyticsFirstAcceptBtnId = data.analyticsFirstAcceptBtnId
            if (analyticsFirstAcceptBtnId != null) {
                val id = analyticsFirstAcceptBtnId
                // The first accept id labels both the first-accept button and the delete button,
                // so whichever of them the layout uses gets tracked.
                dialog.findViewById<ExButton>(R.id.button_first_accept).contentDescription = prefix + AppHolder.getString(id)
                dialog.findViewById<ExButton>(R.id.button_first_accept).setAnalyticsEnabled(true)
                dialog.findViewById<ExButton>(R.id.button_first_accept).setAnalyticsPathRelative(data.isAnalyticsPathRelative)
                dialog.findViewById<ExButton>(R.id.button_delete).contentDescription = prefix + AppHolder.getString(id)
                dialog.findViewById<ExButton>(R.id.button_delete).setAnalyticsEnabled(true)
                dialog.findViewById<ExButton>(R.id.button_delete).setAnalyticsPathRelative(isAnalyticsPathRelative)
            }
            val analyticsSecondAcceptBtnId = data.analyticsSecondAcceptBtnId
            if (analyticsSecondAcceptBtnId != null) {
                val id = analyticsSecondAcceptBtnId
                // The safe calls here skip the second accept button when the layout has none.
                dialog.findViewById<ExButton>(R.id.button_second_accept)?.contentDescription = prefix + AppHolder.getString(id)
                dialog.findViewById<ExButton>(R.id.button_second_accept)?.setAnalyticsEnabled(true)
                dialog.findViewById<ExButton>(R.id.button_second_accept)?.setAnalyticsPathRelative(isAnalyticsPathRelative)
            }
            val analyticsCancelBtnId = data.analyticsCancelBtnId
            if (analyticsCancelBtnId != null) {
                val id = analyticsCancelBtnId
                dialog.findViewById<ExButton>(R.id.button_cancel).contentDescription = prefix + AppHolder.getString(id)
                dialog.findViewById<ExButton>(R.id.button_cancel).setAnalyticsEnabled(true)
                dialog.findViewById<ExButton>(R.id.button_cancel).setAnalyticsPathRelative(isAnalyticsPathRelative)
            }
        }
    }

    fun onShow(data: DialogData) {
        val path = getAnalyticsPathFromData(data)
        // A path from either source is tracked as a state. If neither source is set, nothing is
        // tracked.
        if (path != null) {
            if (data.isAnalyticsPathRelative) {
                TrackingHelper.trackState(path)
            } else {
                TrackingHelper.trackState(path)
            }
        }
    }

    fun onDismiss(data: DialogData) {
        val path = getAnalyticsPathFromData(data)
        // Only relative paths are removed on dismiss, and only when the path equals the last
        // tracked entry.
        if (path != null && data.isAnalyticsPathRelative) {
            AppImmersionTrackingHelper.removeLastIfEqual(path)
        }
    }

    /**
     * A literal analyticsPath wins over the resource id. The result is null when neither is set.
     */
    private fun getAnalyticsPathFromData(data: DialogData) =
            data.analyticsPath ?: data.analyticsPathResId?.let { AppHolder.getString(it) }
}
