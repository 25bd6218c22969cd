/*
 * Handles geofence broadcasts from the Play services location API. It logs either an error or the
 * triggering geofence request ids. It then forwards an enter transition as GeofencingState.IN and
 * an exit transition as GeofencingState.OUT to the app's geofence controller. Any other transition
 * is only logged.
 */
package com.dorvovex.internetbox.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingState

class GeofenceBroadcastReceiver: BroadcastReceiver() {
    /**
     * Holds the context from the latest onReceive and is read only in log messages, which print 0
     * when it is null.
     */
    var context: Context? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        this.context = context
        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        if (geofencingEvent.hasError()) {
            Log.d(this, "Geofencing event error")
        } else {
            val registeredGeofenceEvents = StringBuilder()
            // Request ids are appended with no separator, so ids "a" and "b" are logged as "ab".
            geofencingEvent.triggeringGeofences.forEach{
                registeredGeofenceEvents.append(it.requestId)
            }
            Log.d(this, "No error, registered geofence requestId's $registeredGeofenceEvents")
        }

        // The transition is handled whatever the error check found, since that check only logs and
        // does not return.
        when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                Log.d(this, "Entering location from receiverContext : ${this.context?.hashCode() ?: 0}, current app context : ${AppHolder.getContext().hashCode()}")
                IBAppHolder.getGeofenceController().handleSystemReceivedGeofencingTransitionChange(GeofencingState.IN)
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                Log.d(this, "Exiting location from receiverContext : ${this.context?.hashCode() ?: 0}, current app context : ${AppHolder.getContext().hashCode()}")
                IBAppHolder.getGeofenceController().handleSystemReceivedGeofencingTransitionChange(GeofencingState.OUT)
            }
            else -> {
                Log.d(this, "Something went wrong")
            }
        }
    }
}
