/*
 * Tracks the device location for the home-address feature and reports progress to observers as
 * LocationStatus values. It checks in order that a location provider is enabled, that fine
 * location (and on Android 10+ background location) is granted, and whether a fix is already
 * cached, then asks the user for whatever is missing or requests one fused location fix. connect()
 * must run first because it creates the fused client and the LocationRequest that later calls
 * dereference. A one-minute RxJava timer reports LOCATION_UNAVAILABLE unless the update callback
 * cancels it by caching a fix and notifying ON_UPDATE. Foreground and background hooks stop or
 * resume updates and, on Nougat+ with home-address support, a settings broadcast receiver and a
 * periodic WorkManager job watch for location setting changes.
 */
package com.dorvovex.internetbox.controller.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.google.GoogleApiController
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.receivers.GeofencingRebootAndLocationSettingsChangeBroadcastReceiver
import com.dorvovex.internetbox.utils.AndroidVersionUtil
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityjava.utils.CustomObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

class LocationController : CustomObservable() {

    /**
     * Lets onAppDestroy unregister only a receiver that init really registered, since
     * unregistering one that was never registered makes Android throw IllegalArgumentException.
     */
    private var locationSettingsBroadcastReceiverRegistered = false

    private var locationSettingsBroadcastReceiver: GeofencingRebootAndLocationSettingsChangeBroadcastReceiver? = GeofencingRebootAndLocationSettingsChangeBroadcastReceiver()
    /**
     * Unique work name shared by enqueue and cancel, so both always address the same periodic job.
     */
    private var locationWorkName: String = "com.dorvovex.internetbox.LOCATION_WORK"

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Cached fix: while it is non-null, the fetch methods do nothing and
     * enableLocationOrNotifyObservers reports ALREADY_ENABLED. The update callback overwrites it,
     * possibly with null, and clearLastLocation resets it.
     */
    @JvmField var lastLocation: Location? = null
    /**
     * Handle of the pending one-minute timeout. It is disposed before a new one starts, on each
     * fix, on a SecurityException and when the app goes to background.
     */
    private var lastLocationTimeoutDisposable: Disposable? = null

    /**
     * Construction already calls IBAppHolder.getHAEngineController() through
     * shouldHandleLocationSettingsCheck, so that controller must be reachable before this object
     * is created.
     */
    init {
        registerLocationSettingsBroadcastReceiverIfNeeded()
    }

    private fun registerLocationSettingsBroadcastReceiverIfNeeded() {
        if (shouldHandleLocationSettingsCheck()) {
            val locationIntentFilter: IntentFilter = IntentFilter()
            locationIntentFilter.addAction(LocationManager.MODE_CHANGED_ACTION)
            locationIntentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            // Registered on the application so it stays active across activities until
            // onAppDestroy unregisters it.
            AppHolder.app.registerReceiver(locationSettingsBroadcastReceiver, locationIntentFilter)
            locationSettingsBroadcastReceiverRegistered = true
        }
    }

    private fun startBackgroundLocationSettingsCheckIfNeeded() {
        if (shouldHandleLocationSettingsCheck()) {
            // Fifteen minutes is WorkManager's minimum periodic interval. The content URI trigger
            // fires on changes to LOCATION_PROVIDERS_ALLOWED (false means descendant URIs are
            // ignored), and such triggers need API 24, which matches the Nougat check.
            val updateLocationWorkRequest: PeriodicWorkRequest =
                    PeriodicWorkRequest.Builder(GeofencingLocationSettingsChangeWorker::class.java, 15L, TimeUnit.MINUTES)
                            .setConstraints(Constraints.Builder()
                                    .addContentUriTrigger(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false)
                                    .build())
                            .build()

            // KEEP leaves an already scheduled job untouched, so repeated trips to background do
            // not reset its schedule.
            WorkManager.getInstance(AppHolder.context)
                    .enqueueUniquePeriodicWork(locationWorkName, ExistingPeriodicWorkPolicy.KEEP, updateLocationWorkRequest)
        }
    }

    /**
     * Called when the app returns to the foreground, so the settings worker only runs while the
     * app is in background and paired.
     */
    private fun stopBackgroundLocationSettingsCheckIfNeeded() {
        if (shouldHandleLocationSettingsCheck()) {
            WorkManager.getInstance(AppHolder.context).cancelUniqueWork(locationWorkName)
        }
    }

    private fun shouldHandleLocationSettingsCheck(): Boolean = AndroidVersionUtil.isNougatOrHigher && IBAppHolder.getHAEngineController().isHomeAddressFeatureSupported

    /**
     * The order matters: the client and request must exist before requestLocationUpdates and
     * requestLocationSystemPermission dereference locationRequest. The final call starts a fetch
     * only if permissions already suffice and no fix is cached.
     */
    fun connect() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppHolder.app)
        createLocationRequest()
        turnOnLocalisationUpdatesIfLocationIsPermitted()
    }

    /**
     * Only detaches the Google API observer; location updates and the cached fix are left as they
     * are.
     */
    fun unpair() {
        IBAppHolder.getGoogleApiController().deleteObserver(googleApiObserver)
    }

    /**
     * After this, the next enable or turn-on call fetches a fresh fix instead of reporting
     * ALREADY_ENABLED.
     */
    fun clearLastLocation() {
        lastLocation = null
    }

    private fun createLocationRequest() {
        // numUpdates = 1 makes the fused client deliver a single fix and stop. Interval is 10000
        // ms, fastest is 5000 ms, at balanced power accuracy.
        locationRequest = LocationRequest().apply {
            interval = UPDATE_INTERVAL_IN_MILLISECONDS
            numUpdates = 1
            fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    private fun requestFineLocationPermissionForHomeApp() {
        TrackingHelper.trackState(R.string.analytics_HomeAddress_AllowHomeAppLocationAccessPopup)
        // The answer comes back through onRequestPermissionResult, which recognises
        // ACCESS_FINE_LOCATION_REQUEST_CODE and re-enters the enable flow on a grant.
        ActivityCompat.requestPermissions(IBAppHolder.getCurrentActivity() as Activity,
                                          arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                          ACCESS_FINE_LOCATION_REQUEST_CODE)
    }

    private fun requestBackgroundLocationForHomeApp() {
        TrackingHelper.trackState(R.string.analytics_HomeAddress_AllowHomeAppLocationAccessPopup)
        ActivityCompat.requestPermissions(IBAppHolder.getCurrentActivity() as Activity,
                                          arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                                          ACCESS_BACKGROUND_LOCATION_REQUEST_CODE)
    }

    /**
     * No-op below Android 10 or when background location is already granted.
     */
    fun checkAndRequestBackgroundLocationPermissionIfNeeded() {
        if (isBackgroundLocationPermissionNeeded() && !isBackgroundLocationPermitted()) {
            requestBackgroundLocationForHomeApp()
        }
    }

    /**
     * Asks Play services whether the device settings satisfy locationRequest. If there is no
     * current activity, the settings client and task stay null, so nothing is requested and no
     * status reaches observers.
     */
    private fun requestLocationSystemPermission() {
        val application: BaseActivity? = AppHolder.currentActivity as BaseActivity?
        val context: Context? = application?.applicationContext
        var builder: LocationSettingsRequest.Builder? = null
        var mSettingsClient: SettingsClient? = null
        var task: Task<LocationSettingsResponse>? = null
        if (context != null) {
            mSettingsClient = LocationServices.getSettingsClient(context)
        }
        builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        // setAlwaysShow(true) changes how the settings resolution dialog is worded and shown.
        builder.setAlwaysShow(true)
        if (mSettingsClient != null)
            task = mSettingsClient.checkLocationSettings(builder.build())
        task?.addOnSuccessListener(systemLocationsSuccessListener)
        task?.addOnFailureListener(systemLocationsFailureListener)
    }

    /**
     * When settings report location present and fine permission is held, the timed fetch starts.
     * Otherwise control goes back through enableLocationOrNotifyObservers, which re-checks each
     * prerequisite in order.
     */
    private val systemLocationsSuccessListener: OnSuccessListener<LocationSettingsResponse> = object : OnSuccessListener<LocationSettingsResponse> {
        override fun onSuccess(it: LocationSettingsResponse?) {
            if (it is ResolvableApiException) {
                showExceptionPopup(it)
            } else if (it!!.locationSettingsStates.isLocationPresent && isFineLocationPermitted()) {
                turnOnLocalisationUpdateWithTimeoutCheck()
            } else {
                enableLocationOrNotifyObservers()
            }
        }
    }

    /**
     * A resolvable failure opens the system dialog to turn location on. Any other failure ends the
     * flow with LOCATION_UNAVAILABLE.
     */
    private val systemLocationsFailureListener: OnFailureListener = object : OnFailureListener {
        override fun onFailure(it: Exception) {
            if (it is ResolvableApiException) {
                showExceptionPopup(it)
            } else {
                notifyObservers(LocationStatus.LOCATION_UNAVAILABLE)
            }
        }
    }

    /**
     * Returns the fix cached by locationUpdateCallback, not the fused client's own last location.
     * The log prints the client's location only in dev mode and otherwise prints the
     * ENCODED_LOCATION_INFO marker instead of coordinates.
     */
    fun getLastLocation(): Location? {
        Log.d(this, "Location - fusedLocationClient : $fusedLocationClient and it's lastLocation ${if(IBAppHolder.getApp().isDevMode) fusedLocationClient?.lastLocation else ENCODED_LOCATION_INFO}")
        return lastLocation
    }

    fun enableLocationOrNotifyObservers() {
        Log.d(this, "Enable location or notify observers")

        // Branch order is the prerequisite order: provider enabled, then fine permission, then
        // cached fix, then fetch. Each case handles only the first missing item. A permission
        // grant re-enters this method to move on to the next check.
        when {
            // Enable location
            !isSystemLocationPermitted() -> {
                Log.d(this, "Case #1")
                requestLocationSystemPermission()
            }
            // Enabled location
            !isFineLocationPermitted() -> {
                Log.d(this, "Case #2")
                requestFineLocationPermissionForHomeApp()
            }
            // Location was already retrieved
            getLastLocation() != null -> {
                Log.d(this, "Case #3")
                notifyObservers(LocationStatus.ALREADY_ENABLED)
            }
            else -> {
                Log.d(this, "Case #4")
                turnOnLocalisationUpdateWithTimeoutCheck()
            }
        }
    }

    // Tracks whether the permission was granted, denied, or denied without asking again
    fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes are ignored, so the activity can forward every permission result
        // here.
        if (requestCode == ACCESS_FINE_LOCATION_REQUEST_CODE || requestCode == ACCESS_BACKGROUND_LOCATION_REQUEST_CODE) {
            val permissionIndex: Int = if (requestCode == ACCESS_FINE_LOCATION_REQUEST_CODE) {
                permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                permissions.indexOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            // indexOf gives -1 when the permission is absent from the array, for example the empty
            // arrays of a cancelled request, and then nothing is tracked.
            if (permissionIndex == -1) return

            // On Marshmallow+, shouldShowRequestPermissionRationale returning false right after
            // the dialog means "don't ask again" was chosen. Below Marshmallow there is no
            // rationale API, so a denied permission counts as permanent.
            val userDismissedLocationForever = if (AndroidVersionUtil.isMarshmallowOrHigher) {
                !IBAppHolder.getCurrentActivity()!!.shouldShowRequestPermissionRationale(permissions[permissionIndex])
            } else {
                ActivityCompat.checkSelfPermission(AppHolder.app, permissions[permissionIndex]) == PackageManager.PERMISSION_DENIED
            }

            val isLocationPermitted = grantResults[permissionIndex] == PackageManager.PERMISSION_GRANTED

            // Example: denied with rationale false leads to DeniedWithoutAskingAgain, and denied
            // with rationale true leads to PermissionDenied. A grant restarts the enable flow
            // before the PermissionAccepted event is sent.
            val resultString = if(userDismissedLocationForever && !isLocationPermitted) {
                R.string.analytics_HomeAddress_PermissionDeniedWithoutAskingAgain
            } else if (isLocationPermitted) {
                enableLocationOrNotifyObservers()
                R.string.analytics_HomeAddress_PermissionAccepted
            } else {
                R.string.analytics_HomeAddress_PermissionDenied
            }

            AnalyticsAction.Companion.build(
                R.string.analytics_HomeAddress_AllowHomeAppLocationAccessPopup,
                resultString
            ).send()
        }
    }
    
    /**
     * With sufficient permissions, it either re-announces the cached fix or starts a timed fetch.
     * The background settings worker is cancelled in every case.
     */
    fun onApplicationBackFromBackground() {
        if (hasEnoughLocationPermissions()) {
            if (getLastLocation() != null) {
                notifyObservers(LocationStatus.ALREADY_ENABLED)
            } else {
                turnOnLocalisationUpdateWithTimeoutCheck()
            }
        }

        stopBackgroundLocationSettingsCheckIfNeeded()
    }

    /**
     * Runs before anything else so that a dialog left open cannot act on a flow whose timer and
     * updates are about to be cancelled.
     */
    fun onApplicationMovedToBackground() {
        // Remove dialogs
        IBAppHolder.getDialogAPI().dismissAllCurrentDialogs()
        // If app was in background before "lastLocationTimeoutDisposable" timeout, then we have to stop
        // waiting and remove location update
        DisposableUtils.dispose(lastLocationTimeoutDisposable)

        // Stop listening to location updates
        fusedLocationClient?.removeLocationUpdates(locationUpdateCallback)
        Log.d(this, "Location - moved to background, removeLocationUpdates listener")

        // The settings worker is scheduled only for a paired app, and only if
        // shouldHandleLocationSettingsCheck also passes.
        val app = IBAppHolder.getApp()
        if (app.isPaired()) {
            startBackgroundLocationSettingsCheckIfNeeded()
        }
    }

    fun showLocationUnavailablePopup(handleOkClick: DialogListener) {
        Log.d(this, "Show Location unavailable popup")
        IBAppHolder.getDialogAPI().showLocationUnavailableDialog(handleOkClick)
    }

    private fun showExceptionPopup(apiException: ResolvableApiException) {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_HomeAddress_TurnOnDeviceLocationPopup)
        TrackingHelper.trackState()

        // The activity receives the outcome with the public RESOLUTION_REQUEST_CODE.
        apiException.startResolutionForResult(IBAppHolder.getCurrentActivity() as Activity,
                                              RESOLUTION_REQUEST_CODE)
    }

    // Called from enableLocationOrNotifyObservers() and when the app returns from background
    fun turnOnLocalisationUpdateWithTimeoutCheck() {
        // Without permissions, or with a fix already cached, this returns silently and observers
        // get no status.
        if (hasEnoughLocationPermissions() && getLastLocation() == null) {
            Log.d(this, "Location - turn on location Request with timeout")

            // Notify observers that location fetching started
            notifyObservers(LocationStatus.ENABLING_STARTED)

            // Setup handler to check after 1 minute if locations still null, if yes -> notify LOCATION_UNAVAILABLE
            DisposableUtils.dispose(lastLocationTimeoutDisposable)
            // Example: called at t=0. A fix at t=20 s disposes this timer in the callback. With no
            // fix by t=60 s, observers get LOCATION_UNAVAILABLE on the main thread, and the update
            // request itself is left running.
            lastLocationTimeoutDisposable = io.reactivex.Observable.just(this@LocationController)
                    .delay(1, TimeUnit.MINUTES, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (getLastLocation() == null) {
                            notifyObservers(LocationStatus.LOCATION_UNAVAILABLE)
                        }
                    }, Consumer {
                        Log.d(this, it)
                    })

            // The timer is armed before updates are requested, so even a fix delivered immediately
            // finds a timer to cancel.
            turnOnLocalisationUpdatesIfLocationIsPermitted()
        }
    }

    private fun turnOnLocalisationUpdatesIfLocationIsPermitted() {
        if (hasEnoughLocationPermissions() && getLastLocation() == null) {
            Log.d(this, "Location - GoogleApiClient connect() request, has permissions ${hasAllLocationPermissions()} , getLasLocation ")
            // Location updates go through the fused client only after the GoogleApiController is
            // connected. If it is not, this object waits for its CONNECTED event in
            // googleApiObserver.
            IBAppHolder.getGoogleApiController().let { controller ->
                if (!controller.isApiConnected()) {
                    controller.addObserver(googleApiObserver)
                    controller.connectOrNotifyConnected()
                } else {
                    requestLocationUpdates()
                }
            }
        }
    }

    /**
     * Only CONNECTED triggers work. Suspension and failure are only logged, which leaves the
     * one-minute timer to report unavailability.
     */
    private val googleApiObserver = object : Observer {
        override fun update(controller: Observable?, arg: Any?) {
            if (controller is GoogleApiController && arg != null) {
                if (arg == GoogleApiController.GoogleApiEvent.CONNECTED) {
                    Log.d(this@LocationController, "Location - GoogleApiClient connected")
                    requestLocationUpdates()
                } else if (arg == GoogleApiController.GoogleApiEvent.CONNECTION_SUSPENDED) {
                    Log.d(this@LocationController, "Location - GoogleApiClient connection suspended")
                } else if (arg == GoogleApiController.GoogleApiEvent.API_FAILURE) {
                    Log.d(this@LocationController, "Location - GoogleApiClient connection failed")
                }
            }
        }
    }

    /**
     * Skips the cached-fix check, the timeout and the Google API connection step; only the
     * permission re-check in requestLocationUpdates applies.
     */
    fun startRequestLastLocation() {
        requestLocationUpdates()
    }

    /**
     * Updates are removed only once a fix is cached; while lastLocation is null the request stays
     * active.
     */
    fun stopRequestLastLocationIfLocationIsPresent() {
        if (getLastLocation() != null) {
            fusedLocationClient?.removeLocationUpdates(locationUpdateCallback)
        }
    }

    private fun requestLocationUpdates() {
        if (!hasEnoughLocationPermissions()) { // Recheck permissions
            Log.d(this, "Location - request Location Updates, but has not all location permissions")
            return
        }
        Log.d(this, "Location - request Location Updates")

        /**
         * Register the listener with the fused location client to receive location updates
         */
        Log.d(this, "Location - add location listener")
        try {
            // The callback runs on the main looper, so lastLocation is written and observers are
            // notified on the main thread. locationRequest is non-null only after connect().
            fusedLocationClient?.requestLocationUpdates(locationRequest!!, locationUpdateCallback, Looper.getMainLooper())
        } catch (unlikely: SecurityException) { // should not happen because already checked
            Log.d(this, "Location - request Location Updates, Lost location permission. Could not request updates. $unlikely")
            DisposableUtils.dispose(lastLocationTimeoutDisposable)
            IBAppHolder.getDialogAPI().let { it.dismissAndRemoveAllCurrentDialogs() }
        }
    }

    /**
     * The timer is disposed first so a fix can never be followed by LOCATION_UNAVAILABLE. Then
     * dialogs are dismissed, the fix is cached and ON_UPDATE is sent.
     */
    private val locationUpdateCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)

            /**
             * Define a listener that responds to location updates
             */
            DisposableUtils.dispose(lastLocationTimeoutDisposable)
            IBAppHolder.getDialogAPI().let { it.dismissAndRemoveAllCurrentDialogs() }

            // A null result stores null, so the next enable or turn-on call fetches again.
            lastLocation = locationResult?.lastLocation
            Log.d(this@LocationController, "Location - UPDATE SUCCESS!!! ${if (IBAppHolder.getApp().isDevMode) lastLocation else ENCODED_LOCATION_INFO}")
            notifyObservers(LocationStatus.ON_UPDATE)
        }
    }
    
    /**
     * The flag is reset before unregistering, so repeated calls unregister only once.
     */
    fun onAppDestroy() {
        if (locationSettingsBroadcastReceiverRegistered) {
            locationSettingsBroadcastReceiverRegistered = false;
            AppHolder.app.unregisterReceiver(locationSettingsBroadcastReceiver)
        }
    }

    /**
     * Request codes are distinct so that onRequestPermissionResult and the activity can tell fine,
     * background and settings-resolution results apart.
     */
    companion object {
        // Constants
        const val RESOLUTION_REQUEST_CODE: Int = 1000
        private const val ACCESS_FINE_LOCATION_REQUEST_CODE: Int = 2000
        private const val ACCESS_BACKGROUND_LOCATION_REQUEST_CODE: Int = 2100

        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000L
        /**
         * Half of 10000 ms, so 5000 ms.
         */
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2

        // Constants Geofencing
        const val GEOFENCE_REQUEST_ID: String = "geofence_id"
        const val GEOFENCE_RADIUS_IN_METERS = 250f // 250 meters

        /**
         * Written to logs in place of coordinates when not in dev mode.
         */
        const val ENCODED_LOCATION_INFO = "-encoded-"

        /**
         * Stricter than hasEnoughLocationPermissions. Example: on Android 11 with a provider
         * enabled and fine location granted but background location denied, this returns false
         * while hasEnoughLocationPermissions returns true.
         */
        @JvmStatic
        fun hasAllLocationPermissions(): Boolean {
            var hasLocationPermission = hasEnoughLocationPermissions()
            if (isBackgroundLocationPermissionNeeded())
                hasLocationPermission = hasLocationPermission && isBackgroundLocationPermitted()

            return hasLocationPermission
        }

        /**
         * Gate used before every fetch: a provider must be enabled in settings and fine location
         * granted.
         */
        @JvmStatic
        fun hasEnoughLocationPermissions(): Boolean {
            return isSystemLocationPermitted() && isFineLocationPermitted()
        }

        /**
         * Background location sharing permission (Android 10+)
         */
        private fun isBackgroundLocationPermitted() = isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        /**
         * True on Android 10 (Q) and above, where background location is a separate permission.
         */
        private fun isBackgroundLocationPermissionNeeded() = AndroidVersionUtil.isQOrHigher

        @JvmStatic
        fun isFineLocationPermitted(): Boolean {
            return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        /**
         * Checked against the application context, so no activity is needed.
         */
        private fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(AppHolder.app, permission) == PackageManager.PERMISSION_GRANTED

        /**
         * @return whether the GPS or network location provider is enabled in device settings
         */
        fun isSystemLocationPermitted(): Boolean {
            // The safe cast makes a missing service leave both flags false. Each provider check
            // has its own try, so an exception from one does not hide the other. Example: GPS off
            // and network on gives true.
            val lm = AppHolder.app.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            var gps_enabled = false
            var network_enabled = false
            try {
                gps_enabled = lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            } catch (ex: Exception) {
            }
            try {
                network_enabled = lm?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
            } catch (ex: Exception) {
            }

            return gps_enabled || network_enabled
        }

        @JvmStatic
        fun isLocalNetwork(): Boolean = IBAppHolder.getApp().isPairedInternetBoxWifi()


    }
}
