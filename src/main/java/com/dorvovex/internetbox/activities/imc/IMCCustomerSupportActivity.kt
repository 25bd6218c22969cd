/*
 * Shows the screen for when the connection can't be made, with the customer-support phone number
 * filled into the description. The Internet Mobile Connect (IMC) setup button and the second
 * description appear only when the intent reports no SG factory reset and the IMC controller
 * reports IMC as supported. onCreate also chooses the analytics label for that case and, if the
 * intent came from the no-internet path, a prefix label. onResume then reports the screen state at
 * immersion level 1 through TrackingHelper.
 */
package com.dorvovex.internetbox.activities.imc

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.view.extended.ExButton

import org.apache.commons.lang3.StringUtils

class IMCCustomerSupportActivity : BaseActivity() {

    /**
     * Assigned in both branches of the IMC check in onCreate, so it is always set before onResume
     * reads it.
     */
    private lateinit var analyticsInfo: String
    /**
     * Stays null unless the intent carries the ImcComingFromNoInternet extra; it is only read as
     * an optional prefix in onResume.
     */
    private var middleStateAnalytics: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_call_customer_support)
        findViewById<TextView>(R.id.screenTitle).text = StringUtils.capitalize(getString(R.string.CanNotConnectMsg))

        // The CallCustomerSupportDescription string is used as a format pattern, and the support
        // phone string fills its placeholder.
        val description1 = String.format(
            getString(R.string.CallCustomerSupportDescription),
            getString(R.string.CustomerSupportPhone)
        )
        findViewById<TextView>(R.id.description1).text = description1

        val sgFactoryResetDone = intent.getBooleanExtra("SGFactoryResetDone", false)
        // Only the presence of the extra is checked, so an extra set to false still counts as
        // coming from no internet.
        val imcComingFromNoInternet = intent.hasExtra("ImcComingFromNoInternet")
        if (imcComingFromNoInternet) {
            middleStateAnalytics = getString(R.string.analytics_NoInternetInRouterErrorView)
        }
        // Both conditions must hold: a missing SGFactoryResetDone extra defaults to false, so the
        // IMC support status alone decides.
        if (!sgFactoryResetDone && IBAppHolder.getIMCController().getIMCStatus().isIMCSupported) {
            // user, who has not done the reset with the SG has the option to just use IMC
            findViewById<TextView>(R.id.description2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.description2).text =
                getString(R.string.TemporarilyBridgeInternetConnection)
            findViewById<ExButton>(R.id.setupInternetMobileConnect).visibility =
                View.VISIBLE
            analyticsInfo = getString(R.string.analytics_IMCCustomerSupportNoReset)
        } else {
            // INVISIBLE keeps the description's layout space, while the button below is GONE and
            // takes none.
            findViewById<TextView>(R.id.description2).visibility = View.INVISIBLE
            findViewById<ExButton>(R.id.setupInternetMobileConnect).visibility =
                View.GONE
            analyticsInfo = getString(R.string.analytics_IMCCustomerSupportResetDone)
        }
        findViewById<ExButton>(R.id.callCustomerSupport).setOnClickListener {
            NavigationUtils.callCustomerSupport()
        }
        // The listener is attached in both branches, but in the reset-done branch the button is
        // GONE and can't be tapped.
        findViewById<ExButton>(R.id.setupInternetMobileConnect).setOnClickListener {
            var bundle = Bundle().apply {
                putBoolean("ImcComingFromLogin", true)
            }

            // The ImcComingFromLogin flag is passed in the bundle to IMCStatusActivity.
            NavigationUtils.changeActivity(IMCStatusActivity::class.java, bundle)
        }
        findViewById<ExButton>(R.id.callCustomerSupport).setAndLockAnalyticsInfo(R.string.analytics_CallCustomerSupport)
        findViewById<ExButton>(R.id.setupInternetMobileConnect).setAndLockAnalyticsInfo(R.string.analytics_SetupInternetMobileConnect)
    }

    override fun onResume() {
        super.onResume()
        // With both labels set, for example "A" and "B", level 1 gets "A/B"; without a prefix it
        // gets just "B".
        middleStateAnalytics?.let {
            AppImmersionTrackingHelper.setAtLevel(1, "${middleStateAnalytics}/${analyticsInfo}")
            TrackingHelper.trackState()
        } ?: let {
            AppImmersionTrackingHelper.setAtLevel(1, analyticsInfo)
            TrackingHelper.trackState()
        }
    }
}
