/*
 * Gathers app-wide helpers: reading one part of a dotted version string, checking a permission,
 * telling the media scanner about a new picture, and restarting or killing the process. Each
 * reaches the application or current activity through AppHolder.
 */
package com.weldenor.commonutilityandroid.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import com.weldenor.commonutilityandroid.app.AppHolder
import java.io.File

object AppUtils {
    /**
     * For "2.10.3", part 1 gives 10, part 5 gives 0 and a null version gives 0; trailing empty
     * parts are dropped, and a non-numeric part throws NumberFormatException.
     */
    @JvmStatic
    fun getVersionPart(version: String?, part: Int): Int = version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let { parts -> if (part in parts.indices) Integer.parseInt(parts[part]) else 0 } ?: 0

    @JvmStatic
    fun checkPermission(permission: String): Boolean = AppHolder.getApp().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun broadcastPictureAdded(file: File) {
        val app = AppHolder.getApp()
        // The file is scanned directly, and then a scan broadcast is also sent for its parent
        // directory.
        MediaScannerConnection.scanFile(app, arrayOf(file.toString()), null, null)
        val dir = file.parent
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$dir")))
    }

    @JvmStatic
    fun restart() {
        // This throws when no activity is current.
        val activity = AppHolder.getCurrentActivity()!!
        val pm = activity.packageManager
        val mStartActivity = pm.getLaunchIntentForPackage(activity.packageName)
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 before this
        // one is created.
        val mPendingIntent = PendingIntent.getActivity(activity, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT)
        val mgr = AppHolder.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The launcher intent is scheduled about 100 ms ahead, so the app starts again after its
        // activities finish.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
        activity.finishAffinity()
        // Below Android O the process is also exited; from O on, only the activities are finished.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Runtime.getRuntime().exit(0)
        }
    }

    @JvmStatic
    fun kill() {
        AppHolder.getCurrentActivity()?.finishAffinity()
        // The exit runs even when no activity is current.
        Runtime.getRuntime().exit(0)
    }
}
