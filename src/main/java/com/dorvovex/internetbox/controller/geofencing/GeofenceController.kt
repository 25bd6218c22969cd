/*
 * Starts and stops a single circular home geofence through Play services and relays both Google
 * API connection events and geofence outcomes to its own observers as GeofenceEvent values.
 * Callers first run bindWithAppAndConnect or connectToApi, which subscribes googleApiObserver to
 * the shared GoogleApiController. The API events that come back are re-emitted as
 * CONNECTED_TO_API, ALREADY_CONNECTED_TO_API or GOOGLE_API_CLIENT_FAILURE. addGeofenceAndStart and
 * removeGeofences share one lazily created client and PendingIntent, and their async listeners
 * update isGeofencingRunning before notifying. Transitions the system delivers arrive through
 * handleSystemReceivedGeofencingTransitionChange, which keeps the latest GeofencingState for
 * observers to read.
 */
package com.dorvovex.internetbox.controller.geofencing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.dorvovex.internetbox.controller.google.GoogleApiController
import com.dorvovex.internetbox.controller.location.LocationController
import com.dorvovex.internetbox.receivers.GeofenceBroadcastReceiver
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityjava.utils.CustomObservable
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingState
import java.util.Observable
import java.util.Observer

// Responsible for starting and stopping geofencing and receiving events of geofencing functionality
class GeofenceController : CustomObservable() {
    /**
     * Everything observers receive from this controller; the first three mirror
     * GoogleApiController connection results, the rest report geofence operations and incoming
     * system changes.
     */
    enum class GeofenceEvent {
        ALREADY_CONNECTED_TO_API,
        CONNECTED_TO_API,
        GOOGLE_API_CLIENT_FAILURE,

        GEOFENCING_START_SUCCESS,
        GEOFENCING_START_FAILURE,
        GEOFENCING_STOP_SUCCESS,
        GEOFENCING_STOP_FAILURE,

        PROVIDER_OR_MODE_CHANGED,
        GEOFENCING_STATE_CHANGED
    }

    /**
     * Created on first use by createGeofencingClientAndIntentIfNeeded and then reused for every
     * add and remove.
     */
    private var geofencingClient: GeofencingClient? = null
    /**
     * The same PendingIntent is passed to add and to remove, so removal targets exactly the
     * geofences this controller registered.
     */
    private var geofencePendingIntent: PendingIntent? = null
    /**
     * Last transition reported by the system; it stays null until the first transition and again
     * after clearLastGeofencingState.
     */
    private var currentGeofencingState: GeofencingState? = null
    /**
     * Set to true only by a successful add; set to false on API failure, on failed add, on either
     * remove outcome, and when the API is found disconnected.
     */
    var isGeofencingRunning: Boolean = false

    /**
     * Looked up from AppHolder on every access rather than stored.
     */
    private val context: Context
        get() = AppHolder.getContext()

    /**
     * Maps GoogleApiController events onto GeofenceEvent; a suspended connection is only logged
     * and produces no event.
     */
    private val googleApiObserver = object : Observer {
        override fun update(observableParam: Observable?, arg: Any?) {
            observableParam?.let { observable ->
                if (observable is GoogleApiController && arg != null) {
                    if (arg == GoogleApiController.GoogleApiEvent.CONNECTED) {
                        Log.d(this@GeofenceController, " GeofenceController - GoogleApiClient connected")
                        notifyObservers(GeofenceEvent.CONNECTED_TO_API)

                    } else if (arg == GoogleApiController.GoogleApiEvent.ALREADY_CONNECTED) {
                        Log.d(this@GeofenceController, " GeofenceController - GoogleApiClient already connected")
                        notifyObservers(GeofenceEvent.ALREADY_CONNECTED_TO_API)

                    } else if (arg == GoogleApiController.GoogleApiEvent.CONNECTION_SUSPENDED) {
                        Log.d(this@GeofenceController, "GeofenceController - GoogleApiClient connection suspended")

                    } else if (arg == GoogleApiController.GoogleApiEvent.API_FAILURE) {
                        // The flag is cleared before notifying, so observers reacting to the
                        // failure already see geofencing as stopped.
                        isGeofencingRunning = false
                        Log.d(this@GeofenceController, "GeofenceController - GoogleApiClient connection failed")
                        notifyObservers(GeofenceEvent.GOOGLE_API_CLIENT_FAILURE)
                    }
                }
            }
        }
    }

    fun getLastGeofencingState() = currentGeofencingState

    /**
     * Connects the home address controller first, then the Google API, whose result arrives later
     * through googleApiObserver.
     */
    fun bindWithAppAndConnect() {
        IBAppHolder.getHomeAddressController().connect()
        this.connectToApi()
    }

    fun connectToApi() {
        Log.d(this, "Geofence controller - connectToApi() from context ${context.hashCode()} , GoogleApiClient : ${IBAppHolder.getGoogleApiController().googleApiClient?.hashCode()}")
        IBAppHolder.getGoogleApiController().apply {
            addObserver(googleApiObserver)
            // A disconnected API means no geofence can be active yet, so the flag is reset until a
            // later add succeeds.
            if (!isApiConnected()) {
                isGeofencingRunning = false
            }
            connectOrNotifyConnected()
        }
    }

    /**
     * The observer is detached first, so API events arriving during or after removal no longer
     * reach this controller.
     */
    fun unpair() {
        IBAppHolder.getGoogleApiController().deleteObserver(googleApiObserver)
        removeGeofences()
    }

    fun addGeofenceAndStart(latLng: LatLng) {
        // Without permissions it returns silently and sends no GEOFENCING_START_FAILURE, so
        // observers get no event at all.
        if (!LocationController.hasAllLocationPermissions()) {
            Log.d(this, "Can't start geofencingClient, missing permissions")
            return
        }
        createGeofencingClientAndIntentIfNeeded()
        // Coordinates are written to the log only in dev mode; otherwise a placeholder text is
        // logged instead.
        val latLngLog = if (IBAppHolder.getApp().isDevMode) latLng else "-encoded-"
        Log.d(this, "Geofence ADD - request $latLngLog client : $geofencingClient")
        // The elvis branch runs only when the client is null, because run returns the Task from
        // addOnFailureListener.
        geofencingClient?.addGeofences(getGeofencingRequest(latLng), geofencePendingIntent)
            ?.run {
                addOnSuccessListener {
                    Log.d(this@GeofenceController, "googleApiClient addGeofences - success $latLngLog")
                    isGeofencingRunning = true
                    notifyObservers(GeofenceEvent.GEOFENCING_START_SUCCESS)
                }
                addOnFailureListener {
                    Log.d(this@GeofenceController, "googleApiClient addGeofences - error:")
                    it.printStackTrace()
                    isGeofencingRunning = false
                    notifyObservers(GeofenceEvent.GEOFENCING_START_FAILURE)
                }
            } ?: Log.d(this, "No geofence point available")
    }

    fun removeGeofences() {
        // When the API is not connected it only clears the flag and sends no stop event.
        if (!isConnectedToApi()) {
            isGeofencingRunning = false
            return
        }

        createGeofencingClientAndIntentIfNeeded()
        Log.d(this, "Geofence REMOVE - request")
        // Both outcomes end with geofencing marked as not running; only the event sent differs.
        geofencingClient?.removeGeofences(geofencePendingIntent)
            ?.addOnSuccessListener {
                Log.d(this, "Geofence REMOVE - success")
                isGeofencingRunning = false
                notifyObservers(GeofenceEvent.GEOFENCING_STOP_SUCCESS)
            }
            ?.addOnFailureListener {
                Log.d(this, "Geofence REMOVE - error ${it}")
                isGeofencingRunning = false
                notifyObservers(GeofenceEvent.GEOFENCING_STOP_FAILURE)
            }
    }

    fun isConnectedToApi(): Boolean {
        return IBAppHolder.getGoogleApiController().isApiConnected()
    }

    fun handleSystemReceivedGeofencingTransitionChange(geofencingState: GeofencingState) {
        IBAppHolder.getHomeAddressController().connect()
        // The state is stored before notifying, so observers calling getLastGeofencingState inside
        // their update see the new value.
        currentGeofencingState = geofencingState
        notifyObservers(GeofenceEvent.GEOFENCING_STATE_CHANGED)
    }

    fun handleModeOrProviderHasChanged() {
        IBAppHolder.getHomeAddressController().connect()
        notifyObservers(GeofenceEvent.PROVIDER_OR_MODE_CHANGED)
    }

    fun clearLastGeofencingState() {
        currentGeofencingState = null
    }

    /**
     * Idempotent, so every add or remove can call it; each part is created only while it is still
     * null.
     */
    private fun createGeofencingClientAndIntentIfNeeded() {
        Log.d(this, "Geofence - create GeofencingClientAndPendingIntent")
        val appContext = context
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(appContext)
        }
        if (geofencePendingIntent == null) {
            val intent = Intent(appContext, GeofenceBroadcastReceiver::class.java)
            // Request code 0 with an explicit receiver component always resolves to the same
            // broadcast PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of any
            // existing one.
            geofencePendingIntent = PendingIntent.getBroadcast(appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun getGeofencingRequest(latLng: LatLng) = GeofencingRequest.Builder().apply {
        addGeofences(getGeofenceList(latLng))
    }.build()

    /**
     * Exactly one geofence with a fixed request id, so a new add replaces the earlier region
     * instead of adding a second one; radius 250 m, no expiry, enter and exit transitions.
     */
    private fun getGeofenceList(latLng: LatLng) = ArrayList<Geofence>().apply {
        add(Geofence.Builder()
            .setRequestId("geofence_id")
            .setCircularRegion(latLng.latitude, latLng.longitude,
                250f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build())
    }
}
