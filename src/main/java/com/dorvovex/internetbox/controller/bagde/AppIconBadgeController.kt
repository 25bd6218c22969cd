/*
 * Counts missed calls that arrive while the app is in the background, plus a new-devices number
 * set by callers, and shows their sum as a launcher icon badge through ShortcutBadger. The badge
 * is only drawn when the device supports it and runs below Oreo. When the app returns to the
 * foreground, the background missed calls are handed to PhoneBadgeController and both counters go
 * back to zero.
 */
package com.dorvovex.internetbox.controller.bagde

import android.content.Context

import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.utils.AndroidVersionUtil
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

import me.leolin.shortcutbadger.ShortcutBadger

object AppIconBadgeController {

	/**
	 * Null until a lookup with a non-null context has run; after that the result is kept for the
	 * process lifetime.
	 */
	private var isCustomBadgeSupported: Boolean? = null

	@JvmStatic
	var newDevicesNumber = 0
		private set


	@JvmStatic
	var missedCallsNumber = 0
		private set

	// Cached after the first lookup with a context; custom badges are only used below Oreo
	@JvmStatic
	fun isCustomBadgeSupported(appContext: Context?): Boolean {
		// A local copy is needed because the mutable property cannot be smart-cast from Boolean?
		// to Boolean.
		var isCustomBadgeSupported = isCustomBadgeSupported
		if (isCustomBadgeSupported == null) {
			if (appContext != null) {
				isCustomBadgeSupported = ShortcutBadger.isBadgeCounterSupported(appContext)
						&& AndroidVersionUtil.isLowerThanOreo
				AppIconBadgeController.isCustomBadgeSupported = isCustomBadgeSupported
			}
		}

		// Stays null only when there is no cached result and no context, so false is returned
		// without caching and a later call with a context can still check.
		if (isCustomBadgeSupported == null) {
			Log.d(this, "Application context is null")
			return false
		}
		return isCustomBadgeSupported
	}

	@JvmStatic
	fun notifyMissedCallAndShowCustomBadge(appContext: Context?) {
		val application = IBAppHolder.getApp()
		// Only background calls are counted here; calls received in the foreground go through
		// PhoneBadgeController.notifyMissedCallOnForeground.
		if (application != null && application.isMovedToBackground) {
			increaseMissedCallsNumber()
			if (AndroidVersionUtil.isLowerThanOreo) {
				updateBadgeWithComputedValue(appContext)
			}
		}
	}

	private fun increaseMissedCallsNumber() {
		++missedCallsNumber
		Log.d(this, "Increase missed calls number: $missedCallsNumber")
	}


	@JvmStatic
	fun updateNewDevicesNumber(devicesNumber: Int, appContext: Context?) {
		Log.d(this, "Try to update devices and badge. newDevices= $devicesNumber, context= $appContext");
		setNewDevicesNumber(devicesNumber)
		if (AndroidVersionUtil.isLowerThanOreo) {
			updateBadgeWithComputedValue(appContext)
		}
	}

	private fun setNewDevicesNumber(newDevicesNumber: Int) {
		AppIconBadgeController.newDevicesNumber = newDevicesNumber
		Log.d(this, "New devices number updated: $newDevicesNumber")
	}

	@JvmStatic
	fun updateOnAppMovedToForeground() {
		// This must run before clean() zeroes the counter, for example passing 3 missed calls on
		// to the bottom navigation badge.
		if (missedCallsNumber > 0) {
			PhoneBadgeController.addMissedCallsComingFromBackground(missedCallsNumber)
		}
		clean()
	}

	private fun clean() {
		newDevicesNumber = 0
		missedCallsNumber = 0
		Log.d(this, "Clean data: newDevices= $newDevicesNumber, missedCalls= $missedCallsNumber")
	}

	@JvmStatic
    fun updateOnAppMovedToBackground(app: InternetBoxApplication) {
		updateBadgeWithComputedValue(app.applicationContext)
	}

	/**
	 * Returns null and shows nothing when the context is null.
	 */
	private fun updateBadgeWithComputedValue(context: Context?): Unit? {
		return context?.let {
			// For example, 2 missed calls and 1 new device give a badge of 3.
			val badgeNumber = missedCallsNumber + newDevicesNumber
			showBadgeNumber(badgeNumber, it)
		}
	}

	private fun showBadgeNumber(number: Int, context: Context) {
		// The support check also requires a version below Oreo, so on newer devices only the
		// warning is logged.
		if (isCustomBadgeSupported(context)) {
			Log.d(this, "Show custom badge: $number")
			ShortcutBadger.applyCount(context, number)
		} else {
			Log.w(this, "Custom badge icon is not supported on the device!")
		}
	}

}
