/*
 * Routes broadcast intents by action to the shared geofence controller from IBAppHolder and keeps
 * no state of its own. Locked-boot completion and an app-defined request start binding and
 * connecting. Location mode or provider changes go to the controller's change handler.
 */
package com.dorvovex.internetbox.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

class StartAndLocationActionUpdateGeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action returns before any branch; an action matching no branch
        // falls through with no effect.
        when (intent?.action ?: return) {
            Intent.ACTION_BOOT_COMPLETED -> {
                Log.d(this, "StartBroadcastReceiver - detected Device reboot")
            }
            Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                Log.d(this, "StartBroadcastReceiver - detected Locked Boot Completed")
                IBAppHolder.getGeofenceController().bindWithAppAndConnect()
            }
            INIT_GEOFENCING_EXTERNAL_REQUEST -> {
                Log.d(this, "StartBroadcastReceiver - init geofencing externall request")
                IBAppHolder.getGeofenceController().bindWithAppAndConnect()
            }

            LocationManager.MODE_CHANGED_ACTION -> {
                Log.d(this, "StartBroadcastReceiver - detected Mode change")
                IBAppHolder.getGeofenceController().handleModeOrProviderHasChanged()
            }

            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                Log.d(this, "StartBroadcastReceiver - detected Providers change")
                IBAppHolder.getGeofenceController().handleModeOrProviderHasChanged()
            }
        }
    }

    companion object {
        /**
         * Compared exactly against the intent action in onReceive, so a sender must set this
         * constant's value as the action.
         */
        const val INIT_GEOFENCING_EXTERNAL_REQUEST = "initGeofencingExternalRequest"
    }

}
