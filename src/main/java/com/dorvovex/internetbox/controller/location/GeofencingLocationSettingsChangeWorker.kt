package com.dorvovex.internetbox.controller.location

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

/**
 * Runs in the background when the allowed location providers change (and at least every 15
 * minutes), and lets the geofence controller react to the new location mode or providers, as the
 * broadcast receiver does while the app runs.
 */
class GeofencingLocationSettingsChangeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Log.d(this, "GeofencingLocationSettingsChangeWorker - location settings check")
        IBAppHolder.getGeofenceController().handleModeOrProviderHasChanged()
        return Result.success()
    }
}
