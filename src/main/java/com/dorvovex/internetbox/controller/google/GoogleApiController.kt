/*
 * Lazily builds one GoogleApiClient with the location services API, connects it, and reports its
 * connection state to observers as GoogleApiEvent values. The entry point is
 * connectOrNotifyConnected. It builds the client on its first run, then does one of three things:
 * starts a connection, does nothing while a connection is in progress, or emits ALREADY_CONNECTED.
 * The two private listeners turn the client's own callbacks into CONNECTED, CONNECTION_SUSPENDED
 * and API_FAILURE events. Outside code can read the client but can't replace it.
 */
package com.dorvovex.internetbox.controller.google

import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityjava.utils.CustomObservable

class GoogleApiController : CustomObservable() {

    /**
     * Stays null until connectOrNotifyConnected runs with a non-null application context, and is
     * reused after that.
     */
    var googleApiClient: GoogleApiClient? = null
        private set

    private val googleApiClientConnectionListener = object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnectionSuspended(cause: Int) {
            Log.d(this@GoogleApiController, "onConnectionSuspended()")
            notifyObservers(GoogleApiEvent.CONNECTION_SUSPENDED)
        }

        override fun onConnected(p0: Bundle?) {
            Log.d(this@GoogleApiController, "onConnected()")
            notifyObservers(GoogleApiEvent.CONNECTED)
        }
    }

    private val googleApiClientFailureListener = object : GoogleApiClient.OnConnectionFailedListener {
        override fun onConnectionFailed(result: ConnectionResult) {
            Log.d(this@GoogleApiController, "connectionFailed , result $result")
            notifyObservers(GoogleApiEvent.API_FAILURE)
        }
    }

    fun connectOrNotifyConnected() {
        val context = AppHolder.getContext().applicationContext
        // Without a context the call does nothing at all, and observers receive no event.
        if (context != null) {
            if (googleApiClient == null) {
                Log.d(this, "GoogleApiClient - build()")
                googleApiClient = GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(googleApiClientConnectionListener)
                    .addOnConnectionFailedListener(googleApiClientFailureListener)
                    .build()
            }

            googleApiClient?.let {
                // Only this branch calls connect(), so repeated calls never start a second attempt
                // while one is pending.
                if (!it.isConnected && !it.isConnecting) { // first connection
                    Log.d(this, "GoogleApiClient - connect() request")
                    it.connect()
                } else if (!it.isConnected && it.isConnecting) { // already trying to connect
                    Log.d(this, "GoogleApiClient - connect() request but already connecting...")
                }else if (it.isConnected) { // already connected
                    Log.d(this, "GoogleApiClient - connect() request but is connected()")
                    // Observers get ALREADY_CONNECTED here, not CONNECTED, because no connect()
                    // call is made, so the onConnected callback will not run again.
                    notifyObservers(GoogleApiEvent.ALREADY_CONNECTED)
                }
            }

        }
    }

    /**
     * Returns false both before the client is built and while it is still connecting.
     */
    fun isApiConnected(): Boolean {
        return googleApiClient?.isConnected ?: false
    }

    enum class GoogleApiEvent {
        ALREADY_CONNECTED, CONNECTED, CONNECTION_SUSPENDED, API_FAILURE
    }
}
