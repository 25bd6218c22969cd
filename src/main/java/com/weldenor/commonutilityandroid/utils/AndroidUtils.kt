/*
 * Answers questions about the device (tablet, orientation, platform level) and opens outside
 * screens: Wi-Fi settings, store pages and other apps. It can also refresh app widgets. Launches
 * go through BaseNavigationUtils using the current activity from AppHolder.
 * openExternalAppOrGooglePlayAppDetails first builds a launch intent, either from a URI scheme or
 * from the package's launcher entry. If no activity resolves that intent, it falls back to the
 * store page, which tries the market: scheme before the web URL.
 */
package com.weldenor.commonutilityandroid.utils

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.weldenor.commonutilityandroid.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils

object AndroidUtils {
    /**
     * Both templates take the package name in place of %s, so "com.example" gives
     * "...details?id=com.example".
     */
    private const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=%s"
    private const val MARKET_URL = "market://details?id=%s"

    @JvmStatic
    val isTablet: Boolean
        get() = AppHolder.getResources().getBoolean(R.bool.is_tablet)

    @JvmStatic
    fun isPreLollipop() = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isLandscape(configuration: Configuration) = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isLandscape(context: Context) = isLandscape(context.resources.configuration)

    @JvmStatic
    fun openWLANSettings() {
        BaseNavigationUtils.changeActivity(Settings.ACTION_WIFI_SETTINGS)
    }

    @JvmStatic
    fun triggerAppWidgetUpdate(widgetProviderClass: Class<*>) {
        val context = AppHolder.getContext()
        val intent = Intent(context, widgetProviderClass)
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)

        // These are the ids of every placed instance of this provider, so the update reaches all
        // of them; the array is empty when none are placed.
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widgetProviderClass))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

        AppHolder.getApp().sendDeviceStatusBroadcast(intent)
    }

    @JvmStatic
    fun openGooglePlayAppDetails(packageName: String) {
        try {
            openAppDetails(MARKET_URL, packageName)
        } catch (e: ActivityNotFoundException) {
            openAppDetails(GOOGLE_PLAY_URL, packageName)
        }
    }

    private fun openAppDetails(url: String, packageName: String) {
        val marketUrl = String.format(url, packageName)
        val uri = Uri.parse(marketUrl)
        val i = Intent(Intent.ACTION_VIEW, uri)
        // This throws NullPointerException when no activity is current, unlike the null-checked
        // lookups elsewhere in this object.
        val currentActivity: Activity = AppHolder.getCurrentActivity()!!
        BaseNavigationUtils.startNewTaskActivity(i, currentActivity)
    }

    @JvmStatic
    fun openExternalAppOrGooglePlayAppDetails(appPackage: String, appScheme: String?) {
        AppHolder.getCurrentActivity()?.let {
            val launchIntent = getExternalAppLaunchIntent(appPackage, it, appScheme)
            // A null intent counts as unavailable, so the store page is opened instead.
            if (isLaunchIntentAvailable(launchIntent, it)) {
                launchIntent?.let { intent -> BaseNavigationUtils.startNewTaskActivity(intent, it) }
            } else {
                openGooglePlayAppDetails(appPackage)
            }
        }
    }

    private fun isLaunchIntentAvailable(launchIntent: Intent?, activity: Activity): Boolean {
        return launchIntent?.resolveActivity(activity.packageManager) != null
    }

    private fun getExternalAppLaunchIntent(appPackage: String, activity: Activity, appScheme: String? = null): Intent? {
        // With a null or empty scheme the app is launched by package; otherwise the scheme is
        // viewed as a URI, and it may resolve to any app that handles it, not only appPackage.
        return if (appScheme.isNullOrEmpty()) {
            try {
                activity.packageManager.getLaunchIntentForPackage(appPackage)
            } catch (e: IllegalStateException) {
                Log.e(this, e)
                null
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(appScheme)
            }
        }
    }

    @JvmStatic
    fun isExternalAppInstalled(appPackage: String): Boolean {
        // Only the package's launcher intent is checked, never a scheme; the result is false when
        // no activity is current or the package has nothing launchable.
        return AppHolder.getCurrentActivity()?.let { activity -> isLaunchIntentAvailable(getExternalAppLaunchIntent(appPackage, activity), activity) } ?: false
    }
}
