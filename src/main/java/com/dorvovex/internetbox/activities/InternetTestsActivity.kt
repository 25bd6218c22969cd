/*
 * Entry screen offering an internet speed test and a WLAN test. Each button first sends its own
 * analytics action, then starts the test. The WLAN test opens a dialog when the device is paired
 * with Starlite, and otherwise the home box's WLAN test through HomeBoxController.
 */
package com.dorvovex.internetbox.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.controller.homebox.HomeBoxController
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackState

/**
 * Analytics state tracking for this screen is declared here, with state level 1 and the
 * InternetTest path string.
 */
@TrackState(stateLvl = 1, pathId = R.string.analytics_InternetTest)
class InternetTestsActivity : BaseActivity() {

	override fun setOnCreate(savedInstanceState: Bundle?) {
		super.setOnCreate(savedInstanceState)
		setCustomEnterTransition()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState, R.layout.activity_internet_tests)

		findViewById<Button>(R.id.btn_internet_test).setOnClickListener {
			onInternetTestClick()
		}
		findViewById<Button>(R.id.btn_wlan_test).setOnClickListener {
			onWlanTestClick()
		}
	}

	private fun onInternetTestClick() {
		AnalyticsAction.build(*intArrayOf(R.string.analytics_StartSpeedTest)).send()
		startActivity(Intent(this, SpeedTestActivity::class.java))
	}

	private fun onWlanTestClick() {
		// The analytics event is sent before the branch, so it is recorded on both WLAN paths.
		AnalyticsAction.build(*intArrayOf(R.string.analytics_StartWLANTest)).send()
		if (DeviceInfo.isPairedWithStarlite()) {
			IBAppHolder.getDialogAPI().showStartWLANTestDialog()
		} else {
			HomeBoxController.getInstance().openHomeBoxWlanTest(this)
		}
	}
}
