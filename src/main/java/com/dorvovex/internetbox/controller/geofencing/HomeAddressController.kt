/*
 * Runs the home-address screens and the geofencing that depends on the gateway's stored home
 * address. An address entered or picked on the map is geocoded by GeocodeRequester and checked by
 * validateInputData. A valid address is written to the gateway through Redis commands and to
 * AppDataManager, and geofencing is then re-evaluated. Observers on LocationController,
 * HAEngineController and GeofenceController call
 * toggleGeofencingIfPossibleOrUpdateGeofencingState, which steps GeofenceController through
 * connect, add geofences and read state, and sends IN/OUT changes to the app server. Per-user and
 * per-rule states from Redis events are cached in two maps, which the broken-rule popup logic
 * reads; mapScreen is only set between handleMapResumed and handleMapPaused.
 */
package com.dorvovex.internetbox.controller.geofencing

import android.location.Address
import android.location.Location
import android.os.Bundle

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.iid.FirebaseInstanceId
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.activities.homeaddress.HomeAddressInterface
import com.dorvovex.internetbox.activities.homeaddress.HomeAddressMapActivity
import com.dorvovex.internetbox.activities.homeaddress.HomeAddressStatusActivity
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.location.LocationController
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.fcm.FcmManager
import com.dorvovex.internetbox.http.requests.GeofencingHomeStatus
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceBaseAction
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingState
import com.weldenor.redisconnectionlibrary.redis.RedisConnection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

import org.json.JSONArray

/**
 * Holds the shared state for the map screen, the geofencing flow and the cached Redis states;
 * connect() must run before any of the observer-driven updates happen.
 */
class HomeAddressController {

    /**
     * Cleared by lockEditing while a geocoding request is in flight and set again when it ends or
     * when a map is created; isLocationPermitedToSave requires it, so the right button does
     * nothing during loading.
     */
    var isRightButtonPermitted = true

    /**
     * Collects the subscriptions of the app-server send and delete requests made in
     * sendInOutStatusToAppServer and deleteInOutStatusFromAppServer.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private const val SwissLat: Double = 46.793180531002555
        private const val SwissLon: Double = 7.944580391049386
        private const val SwissZoom: Float = 6.5F
        private const val MAP_ZOOM_LEVEL = 13F
        // Seconds that delayCheckAndShowBrokenUsersListPopupIfPossible waits before checking rule
        // users.
        private const val CHECK_BROKEN_USERS_LIST_DELAY = 2L
        // These two codes, plus dev mode, are the only cases isLocationWithinCountry accepts.
        private const val LIECHTENSTEIN_COUNTRY_CODE = "LI"
        private const val SWITZERLAND_COUNTRY_CODE = "CH"
    }

    /**
     * Builds a Location from a LatLng so that getGeofenceStateFromLocationDistance can call
     * Location.distanceTo on the home address.
     */
    fun LatLng.toLocation() = Location("gps").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }

    /**
     * Camera with zero bearing and tilt that updateMapScreen shows when no home address is set and
     * the device is not on the local network.
     */
    private val DEFAULT_LOCATION = CameraPosition(
            LatLng(
                    SwissLat,
                    SwissLon
            ),
            SwissZoom,
            0f,
            0f
    )

    /**
     * Null whenever no map activity is resumed, so every screen call goes through a safe call and
     * is skipped while the map is paused.
     */
    private var mapScreen: HomeAddressInterface? = null

    /**
     * Single geocoder shared by both lookup directions in findHomeAddressData.
     */
    private val geocodeRequest = GeocodeRequester()

    /**
     * True while the map fields are editable; written only by updateMapScreenWithMode and read by
     * the back action, the right button and its title.
     */
    private var mapEditMode = false
    /**
     * Set by tryOpenHomeAddressScreen; when non-null the map works as a wizard step, so the right
     * button reads Next and, once the address is unchanged, starts rule creation for this type.
     */
    private var selectedRuleTypeAfterHAIsSet: RuleType? = null

    /**
     * Geofencing state per user id, filled from Redis update events and from local sends. A
     * missing key means that user has no active geofencing, which isUserGeofencingEnabled and the
     * broken-rule checks rely on.
     */
    private var usersGeofencingStatusMap = linkedMapOf<String, GeofencingState>()

    /**
     * Last known global state per rule id from Redis;
     * setGlobalStateForGeofencingRuleBasedOnUserStates compares against it to avoid rewriting an
     * unchanged value.
     */
    private var globalStateGeofencingStatusMap = linkedMapOf<String, GeofencingState>()

    /**
     * Set when a popup check ran before the gateway device was loaded; haeObserver clears it and
     * repeats the check on the next gateway update.
     */
    private var shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady = false

    /**
     * Re-evaluates the current user's state whenever LocationController notifies, for example
     * after a permission change.
     */
    private val locationControllerObserver = object : Observer {
        override fun update(observable: Observable, o: Any?) {
            if (observable is LocationController) updateGeofencingStateBasedOnLocationPermissions()
        }
    }

    // takes the status screen on to the map once a location is there
    private val locationScreensObserver = LocationControllerObserver(this)

    /**
     * Reacts only to update events of the gateway device; other devices and payloads are ignored.
     */
    private val haeObserver = object : Observer {
        override fun update(observable: Observable, o: Any?) {
            if (observable is HAEngineController && o is DeviceUpdateEvent && o.deviceId == DeviceGateway.ID) {
                // Runs the popup check that was postponed because the gateway was still null, and
                // clears the flag first so it runs once.
                if (shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady) {
                    shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady = false
                    checkLocationPermissionsAndAddressChangedPopups()
                }

                Log.d(this@HomeAddressController, "HAEControllerObserverEvent $o")
                // A gateway update may carry a new home address, so geofencing is re-evaluated on
                // every one.
                toggleGeofencingIfPossibleOrUpdateGeofencingState()
            }
        }
    }

    /**
     * Maps GeofenceController events to the main flow: progress events advance it, failure events
     * fall back to the no-permission teardown.
     */
    private val geofenceControllerObserver = object : Observer {
        override fun update(observable: Observable, o: Any?) {
            if (observable is GeofenceController) {
                Log.d(this@HomeAddressController, "GeofenceControllerObserverEvent $o ${this@HomeAddressController.hashCode()}")

                // A payload that is not a GeofenceEvent casts to null and only reaches the logging
                // branch.
                when (o as? GeofenceController.GeofenceEvent) {
                    GeofenceController.GeofenceEvent.CONNECTED_TO_API -> toggleGeofencingIfPossibleOrUpdateGeofencingState()
                    GeofenceController.GeofenceEvent.GEOFENCING_START_SUCCESS -> toggleGeofencingIfPossibleOrUpdateGeofencingState()
                    GeofenceController.GeofenceEvent.GEOFENCING_STATE_CHANGED -> toggleGeofencingIfPossibleOrUpdateGeofencingState()

                    // These failures trigger a teardown only if location permissions are really
                    // missing, because handleHasNoPermissionsWithCheck checks again first.
                    GeofenceController.GeofenceEvent.GOOGLE_API_CLIENT_FAILURE,
                    GeofenceController.GeofenceEvent.GEOFENCING_START_FAILURE,
                    GeofenceController.GeofenceEvent.GEOFENCING_STOP_FAILURE -> handleHasNoPermissionsWithCheck()

                    // Requests a fresh last location before re-evaluating, so the distance
                    // fallback does not use a position from the old provider or mode.
                    GeofenceController.GeofenceEvent.PROVIDER_OR_MODE_CHANGED -> {
                        IBAppHolder.getLocationController().startRequestLastLocation()
                        toggleGeofencingIfPossibleOrUpdateGeofencingState()
                    }
                    null ->  Log.d(this@HomeAddressController, "Unhandled Geofence Status : $o")
                    else -> {}
                }
            }
        }
    }

    /**
     * States that GeofencingState.fromString cannot parse are dropped by setGeofencingState, but
     * the re-evaluation below still runs.
     */
    fun handleRedisHasUpdatedUserState(userId: String, newState: String) {
        setGeofencingState(userId, newState)

        Log.d(this@HomeAddressController, "Redis UPDATE event - geofence state key " +
                "for user: $userId, newState: $newState")

        // Called without a new state, so it can only trigger the no-permission teardown and never
        // sends a state to the server.
        updateGeofencingStateBasedOnLocationPermissions()
    }

    /**
     * Only the local cache changes; no Redis or server call is made here.
     */
    fun handleRedisHasRemovedUserStateKey(userId: String) {
        removeGeofencingState(userId)

        Log.d(this@HomeAddressController, "Redis DELETE event - geofence state key " +
                "for user: $userId")
    }

    /**
     * An unparseable state leaves any previous cached value in place.
     */
    fun handleRedisHasUpdatedGeofenceGlobalState(ruleUid: String, newState: String) {
        GeofencingState.fromString(newState)?.let { globalStateGeofencingStatusMap[ruleUid] = it }

        Log.d(this@HomeAddressController, "Redis UPDATE event - geofence global_state " +
                "key for rule uid : $ruleUid, newState: $newState")
    }

    /**
     * Called both for Redis delete events and after this class deletes a rule key itself.
     */
    fun handleRedisHasRemovedGeofenceGlobalStateKey(ruleUid: String) {
        globalStateGeofencingStatusMap.remove(ruleUid)

        Log.d(this@HomeAddressController, "Redis DELETE event - geofence global_state " +
                "key for rule uid : $ruleUid")
    }

    /**
     * Three cases, checked in order: leaving edit mode on the map with an address set restores the
     * gateway address and stays on the map. Otherwise it goes to the main screen, or back to
     * NewRuleActivity when a rule type is pending. Example: editing with a saved address reverts
     * unsaved input.
     */
    fun handleBackAction() =
            when {
                mapEditMode && mapScreen is HomeAddressMapActivity && isHomeAddressSet() -> setAddressAndUpdateMapScreenWithMode(getGatewayHomeAddressOrEmptyAddress(), isEditMode = false)
                selectedRuleTypeAfterHAIsSet == null -> NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java)
                else -> NavigationUtils.changeActivityClearTop(NewRuleActivity::class.java)
            }

    /**
     * Stricter than getGatewayHomeAddressData: both address lines must also be non-empty, so a
     * gateway with empty strings counts as unset here but still yields data there.
     */
    fun isHomeAddressSet(): Boolean {
        val gatewayDevice = IBAppHolder.getHAEngineController().gatewayDevice
        val address1 = gatewayDevice?.geofencingAddress1
        val address2 = gatewayDevice?.geofencingAddress2
        val latitude = gatewayDevice?.geofencingLatitude
        val longitude = gatewayDevice?.geofencingLon

        return !address1.isNullOrEmpty() && !address2.isNullOrEmpty() && latitude != null && longitude != null
    }

    /**
     * Falls back to empty data so callers can compare fields without null checks.
     */
    private fun getGatewayHomeAddressOrEmptyAddress(): HomeAddressData {
        val emptyHAData = HomeAddressData.emptyAddress()
        return getGatewayHomeAddressData() ?: emptyHAData
    }

    /**
     * With no map screen nothing happens. A screen whose input fails isLocationPermitedToSave
     * stays as it is.
     */
    fun handleRightButtonClick() {
        mapScreen?.let {
            // Blocks saving when either address line is empty or a geocoding request is still
            // running.
            if (!isLocationPermitedToSave(it.getAddress())) {
                return // do nothing, stay in map view
            }

            // Without a pending rule type the button toggles Edit/Done: Done saves only changed
            // input, otherwise it just leaves edit mode.
            if (selectedRuleTypeAfterHAIsSet == null) {
                if (mapEditMode) {
                    AnalyticsAction.build(R.string.analytics_Done).send()
                    if (hasUserInputChanged()) {
                        validateAddressAndSave()
                    } else {
                        updateMapScreenWithMode(false)
                    }
                } else {
                    AnalyticsAction.build(R.string.Edit).send()
                    goToMapEditMode()
                }
            } else {
                AnalyticsAction.build(R.string.analytics_Done).send()
                // In wizard mode changed input is saved first; the next press with unchanged input
                // then starts the rule wizard.
                if (hasUserInputChanged()) {
                    validateAddressAndSave()
                } else {
                    // launch auto rule creation
                    val ruleType = selectedRuleTypeAfterHAIsSet ?: return

                    // A null config from HomeAddressRuleCoordinator means no coordinator is
                    // started and the screen stays.
                    HomeAddressRuleCoordinator.createNewConfig(ruleType)?.let {
                        MainCoordinator.startCoordinator(it)
                    }
                }
            }
        }?: return// do nothing
    }

    /**
     * When more than one user has a state key the change affects others, so edit mode opens only
     * after the dialog is confirmed. Example: two keys in usersGeofencingStatusMap leads to the
     * dialog, one or zero goes straight to edit mode.
     */
    private fun goToMapEditMode() {
        if (usersGeofencingStatusMap.size > 1) {
            IBAppHolder.getDialogAPI().showHomeAddressChangeWillBeAppliedDialog(object : DialogListener {
                override fun onClick(dialogInterface: DialogInterface) {
                    updateMapScreenWithMode(isEditMode = true)
                }
            })
        } else {
            updateMapScreenWithMode(isEditMode = true)
        }
    }

    /**
     * Fills the map screen on resume from the gateway address, or, when none is set, from the last
     * device location (on the local network) or the default camera in edit mode.
     */
    private fun updateMapScreen() {
        mapScreen?.let {
            if (!LocationController.isFineLocationPermitted()) {
                handleBackAction()
            }

            // On the local network the device is taken to be at home, so its last location is
            // reverse-geocoded and saved to the gateway without user input; without a last
            // location nothing is shown.
            if (!isHomeAddressSet()) {
                if (LocationController.isLocalNetwork()) {
                    IBAppHolder.getLocationController().lastLocation?.let { loc ->
                        LatLng(loc.latitude, loc.longitude).let { latLng ->
                            setPinPositionOnMap(latLng)
                            findHomeAddressData(latLng = latLng) { haData ->
                                setAddressAndUpdateMapScreenWithMode(haData, false)
                                // Only the gateway is written here; the local copy in
                                // AppDataManager is updated later by the address-changed check.
                                saveHomeAddressOnGateway(haData)
                            }
                        }
                    }
                } else {
                    // Away from the local network the user must type the address, so the screen
                    // opens empty in edit mode.
                    setAddressAndUpdateMapScreenWithMode(HomeAddressData.emptyAddress(), true)
                    it.getMapComponent().setCameraPositionAndUpdateMap(DEFAULT_LOCATION)
                }
            } else {
                // Copies into fresh data so the screen's object is separate from the gateway
                // snapshot that hasUserInputChanged compares against.
                getGatewayHomeAddressData()?.let { gatewayData ->
                    val haData = HomeAddressData(gatewayData.streetAndNumberInput, gatewayData.codeAndCityInput)
                    haData.latitude = gatewayData.latitude
                    haData.longitude = gatewayData.longitude

                    setAddressAndUpdateMapScreenWithMode(haData, false)
                    setPinPositionOnMap(haData.latLng)
                }
            }
        } ?: return// do nothing
    }

    /**
     * Null coordinates leave the camera where it is; otherwise it moves to MAP_ZOOM_LEVEL with the
     * second argument set to true.
     */
    private fun setPinPositionOnMap(latLng: LatLng?) {
        latLng?.let {
            val camPos = CameraPosition(it, MAP_ZOOM_LEVEL, 0f, 0f)
            mapScreen?.getMapComponent()?.setCameraPositionAndUpdateMap(camPos, true)
        } ?: return// do nothing
    }

    /**
     * The geofencing update must come after both saves so it reads the new gateway address.
     */
    private fun saveHomeAddressOnGatewayAndSharedPrefsAndNotifyServer(inputHaData: HomeAddressData) {
        saveHomeAddressOnGateway(inputHaData)
        saveHomeAddressOnSharedPrefs(inputHaData)

        toggleGeofencingIfPossibleOrUpdateGeofencingState() // if HA changed, update geofencing
    }

    /**
     * Writes only when coordinates exist and Redis is connected; otherwise nothing is sent and no
     * error is reported. The four SET commands carry the two address lines and the latitude and
     * longitude as strings.
     */
    private fun saveHomeAddressOnGateway(data: HomeAddressData) {
        val haLatLng = data.latLng

        haLatLng?.let { latLng ->
            RedisConnection.getInstanceIfConnected()?.run {
                val gatewayDeviceId = DeviceGateway.ID
                sendCommand(gatewayDeviceId, "/SET/device:123-1:meta:geofencing:address1", data.streetAndNumberInput)
                sendCommand(gatewayDeviceId, "/SET/device:123-1:meta:geofencing:address2", data.codeAndCityInput)
                sendCommand(gatewayDeviceId, "/SET/device:123-1:meta:geofencing:lat", latLng.latitude.toString())
                sendCommand(gatewayDeviceId, "/SET/device:123-1:meta:geofencing:lon", latLng.longitude.toString())
            }
        } ?: return// do nothing
    }

    /**
     * Data without coordinates is not stored, so the saved copy always has a position together
     * with its lines.
     */
    private fun saveHomeAddressOnSharedPrefs(haData: HomeAddressData) {
        val appData = AppDataManager.getInstance()

        if (haData.latLng != null) {
            appData.homeAddressStreet = haData.streetAndNumberInput
            appData.homeAddressCodeAndCity = haData.codeAndCityInput
            appData.homeAddressLatitude = haData.latitude
            appData.homeAddressLongitude = haData.longitude
        }
    }

    fun isMapInEditMode(): Boolean {
        return mapEditMode
    }

    /**
     * True as soon as any parsed state (IN or OUT) is cached for the user.
     */
    fun isUserGeofencingEnabled(userId: String) = usersGeofencingStatusMap[userId] != null

    /**
     * The VoIP user id is used as the user id for Redis keys and server requests.
     */
    private fun getCurrentHaeId() = AppDataManager.getInstance().voipUser

    /**
     * Only all four saved values together count as present; used to tell a first installation from
     * a later address change.
     */
    private fun isSavedHomeAddressDataPresentOnThisDevice(): Boolean {
        val appData = AppDataManager.getInstance()
        return appData.homeAddressStreet != null && appData.homeAddressCodeAndCity != null
                && appData.homeAddressLatitude != null && appData.homeAddressLongitude != null
    }

    /**
     * Compares the local copy with the gateway and returns false while the gateway is not loaded.
     * Example: a first install has all local values null, so any gateway address counts as
     * changed.
     */
    private fun hasGatewayAddressChanged(): Boolean {
        val gateway = IBAppHolder.getHAEngineController().gatewayDevice

        val appData = AppDataManager.getInstance()

        val address1 = appData.homeAddressStreet
        val address2 = appData.homeAddressCodeAndCity
        val latitude = appData.homeAddressLatitude
        val longitude = appData.homeAddressLongitude

        if (gateway != null) {
            return (gateway.geofencingAddress1 != address1
                    || gateway.geofencingAddress2 != address2
                    || latitude != gateway.geofencingLatitude
                    || longitude != gateway.geofencingLon)
        }

        return false
    }

    /**
     * Compares the screen input with the gateway address or empty data; with no screen it returns
     * false, so the caller just leaves edit mode.
     */
    private fun hasUserInputChanged(): Boolean {
        val gatewayAddress = getGatewayHomeAddressOrEmptyAddress()

        mapScreen?.getAddress()?.let {
            return it.streetAndNumberInput != gatewayAddress.streetAndNumberInput
                    || it.codeAndCityInput != gatewayAddress.codeAndCityInput
                    || it.latitude != gatewayAddress.latitude
                    || it.longitude != gatewayAddress.longitude
        }

        return false
    }

    /**
     * Geocodes the typed address, then either shows a dialog and returns to edit mode, or copies
     * the geocoded fields onto the screen's data, moves the pin, saves everywhere and leaves edit
     * mode.
     */
    private fun validateAddressAndSave() {
        mapScreen?.run {
            findHomeAddressData(this.getAddress()) { srvHaData ->
                when(validateInputData(srvHaData)) {
                    ValidationStatus.NO_LOCATION_FOUND, ValidationStatus.WRONG_ADDRESS -> {
                        TrackingHelper.trackState(R.string.analytics_HomeAddress_AddressNotFoundPopup)
                        IBAppHolder.getDialogAPI().showEnteredGeofencingAddressNotFoundNotice()
                        updateMapScreenWithMode(true)
                    }
                    ValidationStatus.OUTSIDE_COUNTRY -> {
                        TrackingHelper.trackState(R.string.analytics_HomeAddress_AddressNotInSwitzerlandPopup)
                        IBAppHolder.getDialogAPI().showEnteredGeofencingAddressNotInSwitzerland()
                        updateMapScreenWithMode(true)
                    }
                    ValidationStatus.IS_VALID -> {
                        // getAddress is called on the map screen here (the receiver of run), not
                        // on the geocoded result.
                        val inputHaData = getAddress()

                        // set geocoded position data into DTO object
                        inputHaData.postalCode = srvHaData.postalCode
                        inputHaData.streetAndNumberInput = srvHaData.streetAndNumberInput
                        inputHaData.codeAndCityInput = srvHaData.codeAndCityInput
                        inputHaData.latitude = srvHaData.latitude
                        inputHaData.longitude = srvHaData.longitude

                        // The pin and the saved data both use the geocoded coordinates, not the
                        // user's typed text.
                        setPinPositionOnMap(inputHaData.latLng)
                        saveHomeAddressOnGatewayAndSharedPrefsAndNotifyServer(inputHaData)
                        setAddressAndUpdateMapScreenWithMode(inputHaData, false)
                    }
                    else -> {}
                }
            }
        } ?: return
    }

    /**
     * In dev mode any country passes, so addresses abroad can be saved for testing.
     */
    private fun isLocationWithinCountry(countryCode: String?): Boolean {
        return IBAppHolder.getApp().isDevMode || countryCode == SWITZERLAND_COUNTRY_CODE || countryCode == LIECHTENSTEIN_COUNTRY_CODE
    }

    /**
     * A given latLng is checked first and wins over haData. The screen is locked and the loading
     * dialog is shown until handleFindingHomeAddressResultOrError runs.
     */
    private fun findHomeAddressData(haData: HomeAddressData? = null, latLng: LatLng? = null, onLoaded: (HomeAddressData) -> Unit) {
        lockEditing(true)
        // Leaving edit mode while loading keeps the fields from being changed under the pending
        // request.
        updateMapScreenWithMode(false) // Avoid user interactions while loading popup is visible
        IBAppHolder.getCurrentActivity().showLoadingDialog()
        when{
            (latLng != null) -> geocodeRequest.requestAddressFromLatLng(latLng) { address, isError -> handleFindingHomeAddressResultOrError(address, isError, onLoaded) }
            (haData != null) -> geocodeRequest.requestAddressFromLocationName(haData) { address, isError -> handleFindingHomeAddressResultOrError(address, isError, onLoaded) }
        }
    }

    /**
     * Always unlocks editing and dismisses all dialogs first, so the loading dialog closes on
     * every outcome.
     */
    private fun handleFindingHomeAddressResultOrError(address: Address?, isConnectionError: Boolean, onLoaded: (HomeAddressData) -> Unit) {
        lockEditing(false)
        IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
        when {
            // On a connection error onLoaded is not called, so no save happens and the user is put
            // back into edit mode to retry.
            isConnectionError -> {
                TrackingHelper.trackState(R.string.analytics_HomeAddress_ConnectionErrorPopup)
                IBAppHolder.getDialogAPI().showConnectionErrorNotice()
                updateMapScreenWithMode(true)
            }
            (address != null) -> onLoaded(HomeAddressData(address))
            else -> onLoaded(HomeAddressData.emptyAddress())
        }
    }

    /**
     * The order of the checks sets which message wins. Example: a complete address abroad gives
     * OUTSIDE_COUNTRY, but one missing its street gives WRONG_ADDRESS even if it is abroad.
     */
    private fun validateInputData(srvAdr: HomeAddressData): ValidationStatus {
        return when {
            srvAdr.postalCode == null || srvAdr.cityName == null || srvAdr.streetName == null -> ValidationStatus.WRONG_ADDRESS
            !isLocationWithinCountry(srvAdr.countryCode) -> ValidationStatus.OUTSIDE_COUNTRY
            srvAdr.isEmpty() -> ValidationStatus.NO_LOCATION_FOUND
            else -> ValidationStatus.IS_VALID
        }
    }

    internal fun isMapScreen(): Boolean {
        return AppHolder.getCurrentActivity() is HomeAddressMapActivity
    }

    internal fun isStatusScreen(): Boolean {
        return AppHolder.getCurrentActivity() is HomeAddressStatusActivity
    }

    /**
     * The only writer of isRightButtonPermitted besides handleMapCreated.
     */
    private fun lockEditing(isEditingLocked: Boolean) {
        isRightButtonPermitted = !isEditingLocked
    }

    private fun setAddressAndUpdateMapScreenWithMode(haData: HomeAddressData, isEditMode: Boolean) {
        mapScreen?.setAddress(haData)
        updateMapScreenWithMode(isEditMode)
    }

    /**
     * The mode is recorded even when no screen is attached, so the button title and back action
     * still follow it.
     */
    private fun updateMapScreenWithMode(isEditMode: Boolean) {
        mapEditMode = isEditMode
        mapScreen?.updateScreenBasedOnEditMode(isEditMode)
        // Tapping a field can enter edit mode only while a rule type is pending.
        mapScreen?.setClickToEditModeEnabled(selectedRuleTypeAfterHAIsSet != null)
    }

    /**
     * Updates the local state first and restores it if the request fails. Example: previous OUT,
     * send IN, server error puts OUT back; with no previous state the key is deleted from Redis
     * instead.
     */
    private fun sendInOutStatusToAppServer(homeStatus: GeofencingHomeStatus?) {
        if(homeStatus == null) {
            return
        }

        val newState = convert(homeStatus)

        // Without a logged-in VoIP user nothing is cached, so currentState stays null.
        val currentState = AppDataManager.getInstance().voipUser?.let {
            val oldState = usersGeofencingStatusMap[it]
            setGeofencingState(it, newState.toString())
            oldState
        }

        // Set by handleHasNoPermissionsWithCheck when permissions were lost; it marks the next IN
        // report for the server.
        val skipEventFlag = AppDataManager.getInstance().addSkipEventFlagToNextAppServerGeofenceStateRequest

        Log.d(this, "AppServer ^^^SEND^^^ - new geofencing state : $homeStatus", "previous $currentState skipEventFlag : $skipEventFlag")

        // The skip marker is only sent with IN; for OUT, or without the flag, the parameter is
        // null.
        val shouldSkipEvent = if (skipEventFlag && homeStatus == GeofencingHomeStatus.IN) {
            true
        } else {
            null
        }

        // The flag is cleared before the request and whatever its outcome, so it applies to one
        // send at most.
        AppDataManager.getInstance().setSkipNextGeofenceStateRequest(false)

        // Without a LAN device id no request is made, but the local state set above stays.
        IBAppHolder.getNASController().lanDeviceId?.let {
            compositeDisposable.add(AppServerRetrofitAPIHelper.getInstance()
                .setGeofencingHomeStatus(
                    getCurrentHaeId(),
                    FcmManager.getPushNotificationsToken(),
                    it,
                    homeStatus,
                    shouldSkipEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(this@HomeAddressController, "AppServer RESPONSE - geofencing status $homeStatus successfully sent")
                }, { err ->
                    AppDataManager.getInstance().voipUser?.let {
                        if (currentState != null) {
                            setGeofencingState(it, currentState.toString())
                        } else deleteUserStatusKeyFromRedis(it)
                    }
                    Log.d(this@HomeAddressController, "AppServer ^^^SEND EXCEPTION^^^ - send new state exception :" +
                            "$err currentState : $currentState")
                })
            )
        }
    }

    /**
     * Asks the server to drop this device's stored status; errors are only logged and nothing is
     * rolled back.
     */
    private fun deleteInOutStatusFromAppServer() {
        Log.d(this, "AppServer ^^^SEND^^^ - delete geofencing state")

        IBAppHolder.getNASController().lanDeviceId?.let {
            // The push token here comes from FirebaseInstanceId, while the send path uses
            // FcmManager.getPushNotificationsToken.
            val pushNotificationsToken = FirebaseInstanceId.getInstance().token

            compositeDisposable.add(AppServerRetrofitAPIHelper.getInstance()
                    .deleteGeofencingHomeStatus(pushNotificationsToken, it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({
                        Log.d(this@HomeAddressController, "AppServer RESPONSE - status has been deleted")
                    }, { err ->
                        Log.d(this@HomeAddressController, "AppServer ^^^SEND EXCEPTION^^^ - delete state exception :$err")
                    }))
        }
    }

    /**
     * Stores a permission snapshot that hasLocationBeenRevoked compares against when the app comes
     * back.
     */
    fun onApplicationMovedToBackground() {
        AppDataManager.getInstance().setHasAllLocationPermissions(LocationController.hasAllLocationPermissions())
    }

    /**
     * The state is re-checked before the popups so a teardown for lost permissions has already
     * run.
     */
    fun onApplicationMovedFromBackground() {
        updateGeofencingStateBasedOnLocationPermissions()
        checkLocationPermissionsAndAddressChangedPopups()
    }

    /**
     * At most one popup per check: the address-changed check runs only when the revoked-permission
     * popup was not shown.
     */
    private fun checkLocationPermissionsAndAddressChangedPopups() {
        if (IBAppHolder.getHAEngineController().isHomeAddressFeatureSupported()) {
            if (!checkIfLocationPermissionsRevokedAndTryShowPopupAboutIt()) {
                checkIfHomeAddressHasChangedAndTryShowPopup()
            }
        }
    }

    private fun checkIfHomeAddressHasChangedAndTryShowPopup() {
        if (IBAppHolder.getHAEngineController().isHomeAddressFeatureSupported()) {
            // A null gateway defers the check to haeObserver instead of comparing against missing
            // data.
            shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady = (IBAppHolder.getHAEngineController().gatewayDevice == null)
            if (!shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady) {
                if (hasGatewayAddressChanged()) {
                    // Must be read before the save below, which fills in the local copy.
                    val firstInstallation = !isSavedHomeAddressDataPresentOnThisDevice()
                    // Keeps the local copy in step so the same change does not trigger the dialog
                    // again.
                    saveHomeAddressOnSharedPrefs(getGatewayHomeAddressOrEmptyAddress()) // always save even if it's first installation or not
                    if(!firstInstallation) { // show popup only if it's not first installation!
                        IBAppHolder.getDialogAPI().showHomeAddressChangedDialog(object: DialogListener {
                            override fun onClick(dialogInterface: DialogInterface) {
                                tryOpenHomeAddressScreen()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the dialog was actually shown now; it is shown at most once because
     * the stored flag is set first.
     */
    private fun checkIfLocationPermissionsRevokedAndTryShowPopupAboutIt(): Boolean {
        // Also defers this check when the gateway is not yet loaded; haeObserver repeats it.
        shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady = (IBAppHolder.getHAEngineController().gatewayDevice == null)
        if (hasLocationBeenRevoked() && !shouldCheckAddressAndLocationPermissionsChangedWhenGatewayIsReady) {
            val appData = AppDataManager.getInstance()
            if (!appData.isLocationRevokedPopupEverShown) {
                appData.setLocationRevokedPopupEverShown(true)
                IBAppHolder.getDialogAPI().showLocationAccessRemovedDialog()
                return true
            }
        }

        return false
    }

    /**
     * True only for the switch from all permissions at the last background move to not all now.
     */
    private fun hasLocationBeenRevoked(): Boolean {
        val appData = AppDataManager.getInstance()
        val hasAllLocationPermissions = LocationController.hasAllLocationPermissions()
        val hadPreviouslyAllLocationPermissions = appData.hasAllLocationPermissions()

        return hadPreviouslyAllLocationPermissions && !hasAllLocationPermissions
    }


    /**
     * Unparseable input returns early and keeps the old value.
     */
    private fun setGeofencingState(userId: String, newState: String) {
        val state = GeofencingState.fromString(newState) ?: return
        usersGeofencingStatusMap[userId] = state
    }

    private fun removeGeofencingState(userId: String) {
        usersGeofencingStatusMap.remove(userId)
    }

    /**
     * Title follows the same branches as handleRightButtonClick: Next in wizard mode, else Done or
     * Edit by mode.
     */
    fun getMapRightActionBarButtonTitle() = AppHolder.getString(
        if (selectedRuleTypeAfterHAIsSet == null) {
            if (mapEditMode) R.string.Done else R.string.Edit
        } else {
            R.string.Next
        }
    )

    /**
     * Field taps reuse the edit flow, including the multi-user confirmation.
     */
    fun handleFieldIsClicked() {
        goToMapEditMode()
    }

    /**
     * Without all permissions it hands off to the teardown. Otherwise it sends a new state only
     * when it is non-null and differs from the cached one. Example: cached IN, new OUT sends OUT;
     * a null new state sends nothing.
     */
    fun updateGeofencingStateBasedOnLocationPermissions(newGeofencingState: GeofencingState? = null) {
        AppDataManager.getInstance().voipUser?.let {
            val userHasDisabledPermissions = !LocationController.hasAllLocationPermissions()
            val previousGeofencingState = usersGeofencingStatusMap[it]
            if (userHasDisabledPermissions) {
                handleHasNoPermissionsWithCheck()
            } else {
                if ((previousGeofencingState == null && newGeofencingState != null) || // if key does not exist, add it
                (previousGeofencingState != newGeofencingState && newGeofencingState != null)) { // if previousGeofencingState != newGeofencingState, update the key
                    if (previousGeofencingState == null) {
                        Log.d(this, "\n====== TURN ON ======\n")
                    } else {
                        Log.d(this, "\n====== UPDATE ======\n")
                    }
                    Log.d(this, "HAC - geofencing state change received from system , has gatewayHomeAddress changed : ${hasGatewayAddressChanged()}")
                    // convert maps IN/OUT to the server type; any other state gives null, which
                    // sendInOutStatusToAppServer ignores.
                    sendInOutStatusToAppServer(convert(newGeofencingState))
                }
            }
            // Enum constants are singletons, so the identity check here means the same state.
            if (previousGeofencingState != null && previousGeofencingState === newGeofencingState) { // state unchanged, nothing to send
                Log.d(this, "\n====== NO UPDATE NEEDED ======\n HAC - status has not been changed, previous : $previousGeofencingState new :$newGeofencingState")
            }
        }
    }

    /**
     * Re-checks permissions so event-driven callers cannot tear down geofencing while permissions
     * are granted.
     */
    private fun handleHasNoPermissionsWithCheck() {
        if (!LocationController.hasAllLocationPermissions()) {
            // Set before the early returns below, so the next IN report is marked even when no
            // teardown happens.
            AppDataManager.getInstance().setSkipNextGeofenceStateRequest(true)
            Log.d(this, "setSkipNextGeofenceStateRequest")
            // Nothing is torn down until the gateway provides a full home address.
            if (getGatewayHomeAddressData() != null) { // only once the gateway has sent the home address
                AppDataManager.getInstance().voipUser?.let {
                    // A missing key means teardown already happened, which keeps repeated events
                    // from deleting twice.
                    val hasNoStatusKeyInRedis = usersGeofencingStatusMap[it] == null
                    if (hasNoStatusKeyInRedis) {
                        Log.d(this, " - user has already no state key, no further disabling actions needed")
                        return
                    }

                    Log.d(this, "User disabled permissions")
                    Log.d(this, "\n====== TURN OFF ======\n")
                    Log.d(this, " - notify server and remove state key for user: $it")

                    // Order: stop the system geofences, tell the server, delete the Redis key and
                    // local cache entry, then forget stored location and geofence state.
                    IBAppHolder.getGeofenceController().removeGeofences()
                    deleteInOutStatusFromAppServer()
                    deleteUserStatusKeyFromRedis(it)
                    clearSavedGeofenceStates()
                }
            }
        }
    }

    /**
     * Clearing both sources makes the next evaluation wait for fresh data instead of reusing a
     * stale IN/OUT.
     */
    private fun clearSavedGeofenceStates() {
        IBAppHolder.getLocationController().clearLastLocation()
        IBAppHolder.getGeofenceController().clearLastGeofencingState()
    }

    /**
     * The local cache entry goes only when Redis is connected; otherwise both stay.
     */
    private fun deleteUserStatusKeyFromRedis(userId: String) {
        RedisConnection.getInstanceIfConnected()?.run {
            executeScript(String.format("DEL/mobile:%s:geofencing", userId))
            handleRedisHasRemovedUserStateKey(userId)
        }
    }

    /**
     * Returns null for a null state or any state other than IN and OUT.
     */
    private fun convert(geofencingState: GeofencingState?) = geofencingState?.let {
        when (it) {
            GeofencingState.IN -> GeofencingHomeStatus.IN
            GeofencingState.OUT -> GeofencingHomeStatus.OUT
            else -> null
        }
    }

    /**
     * Exhaustive over the two server statuses, so it never returns null.
     */
    private fun convert(geofencingHomeStatus: GeofencingHomeStatus) = when(geofencingHomeStatus) {
        GeofencingHomeStatus.IN -> GeofencingState.IN
        GeofencingHomeStatus.OUT -> GeofencingState.OUT
    }

    /**
     * Any non-null values pass, including empty strings, unlike isHomeAddressSet.
     */
    fun getGatewayHomeAddressData(): HomeAddressData? {
        val gateway = IBAppHolder.getHAEngineController().gatewayDevice

        val address1 = gateway?.geofencingAddress1
        val address2 = gateway?.geofencingAddress2
        val latitude = gateway?.geofencingLatitude
        val longitude = gateway?.geofencingLon

        return if (address1 != null && address2 != null && latitude != null && longitude != null) {
            val homeAddressData = HomeAddressData(address1, address2)
            homeAddressData.latitude = latitude
            homeAddressData.longitude = longitude
            homeAddressData
        } else {
            null
        }
    }

    /**
     * Both lines must be non-empty and no geocoding may be in progress.
     */
    fun isLocationPermitedToSave(haData: HomeAddressData): Boolean {
        val addr1 = haData.streetAndNumberInput
        val addr2 = haData.codeAndCityInput

        return !addr1.isNullOrEmpty() && !addr2.isNullOrEmpty() && isRightButtonPermitted
    }

    /**
     * Removes both Redis keys tied to a rule's global-state id.
     */
    fun cleanUpRuleRelatedKeys(automationInterface: AutomationInterface) {
        deleteGlobalStateKeyFromRedis(automationInterface)
        deleteUserIdsForLocationRuleKey(automationInterface)
    }

    /**
     * Deleting the key also drops the user from the local cache, so their rules count as having an
     * inactive user.
     */
    fun cleanUpKeysForLoggedOutUser() {
        getCurrentHaeId()?.let {deleteUserStatusKeyFromRedis(it) }
    }

    /**
     * Writes the rule's computed global state and its user id list to Redis where they differ.
     */
    fun updateGlobalStateAndUsersPerRule(automation: AutomationInterface) {
        setGlobalStateForGeofencingRuleBasedOnUserStates(automation)
        setBackupUserIdsForLocationRule(automation)
    }

    /**
     * Pending delayed check; disposed before each new schedule and in unpair.
     */
    private var delayCheckBrokenUsersListPopupDisposable: Disposable? = null

    /**
     * Debounces the check: each call cancels the pending one, so the check runs once, two seconds
     * after the last call, on the main thread.
     */
    fun delayCheckAndShowBrokenUsersListPopupIfPossible() {
        DisposableUtils.dispose(delayCheckBrokenUsersListPopupDisposable)

        delayCheckBrokenUsersListPopupDisposable = io.reactivex.Observable.just(this)
            .delay(CHECK_BROKEN_USERS_LIST_DELAY, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                checkIfAllRuleUsersHasEnabledLocationAndTryToShowPopup()
            }, {
                Log.d(this, it)
            })
    }

    /**
     * Main flow, moved forward by observer events. Each call does at most one of connect, add
     * geofences, or read and report state, then waits for the next GeofenceController event to
     * call it again.
     */
    fun toggleGeofencingIfPossibleOrUpdateGeofencingState() {
        Log.d(this, "MainLogic - update")

        // try to start local localisation service
        IBAppHolder.getLocationController().turnOnLocalisationUpdateWithTimeoutCheck()

        val haData = getGatewayHomeAddressData()

        // Only logs; a missing gateway or address ends the method at the let below.
        if(IBAppHolder.getHAEngineController().gatewayDevice != null) {
            if(haData == null) {
                Log.d(this, "HAC - HomeAddress has not been set !!!")
            }
        } else Log.d(this, "HAC - Gateway not loaded yet")

        // Needs a gateway address with coordinates; otherwise nothing else happens.
        haData?.let { data ->
            data.latLng?.let { latLng ->
                if (LocationController.hasAllLocationPermissions()) {
                    IBAppHolder.getGeofenceController().let { gController ->
                        when {
                            // Checks are in order: connection first, then a running geofence, then
                            // reading state. Example: connected but not running adds geofences,
                            // and GEOFENCING_START_SUCCESS brings control back here.
                            !gController.isConnectedToApi() -> { // only check if we are not connected
                                Log.d(this, "HAC - Geofencing not READY, request to connect to googleApi")
                                gController.connectToApi()
                            }

                            !gController.isGeofencingRunning -> { // check if is ready but isRunning
                                Log.d(this, "HAC - Geofencing not RUNNING but READY, add geofences")
                                gController.addGeofenceAndStart(latLng)
                            }

                            // In practice this branch is reached only when both earlier checks
                            // fail.
                            gController.isGeofencingRunning && gController.isConnectedToApi() -> {
                                val lastGeofenceState = gController.getLastGeofencingState()
                                val lastLocationState = getGeofenceStateFromLocationDistance()

                                // With neither a geofence transition nor a last location there is
                                // nothing to report yet.
                                val waitingForLocationInfo = ((lastLocationState == null) && (lastGeofenceState == null))

                                Log.d(this, "HAC - Geofencing is READY and RUNNING, waitingForLocation $waitingForLocationInfo")

                                if (!waitingForLocationInfo) {
                                    val gotStateFrom = if (lastGeofenceState != null) "GeofenceController" else "LocationController"
                                    Log.d(this, "State from $gotStateFrom  which is ${lastGeofenceState
                                            ?: lastLocationState}")
                                    // A geofence transition takes precedence over the distance
                                    // estimate.
                                    updateGeofencingStateBasedOnLocationPermissions(lastGeofenceState
                                            ?: lastLocationState)
                                }
                            }
                        }
                    }
                } else {
                    handleHasNoPermissionsWithCheck()
                }
            }
        }
    }

    /**
     * Estimates IN/OUT from the last location and the gateway address; returns null if either is
     * missing.
     */
    private fun getGeofenceStateFromLocationDistance(): GeofencingState? {
        IBAppHolder.getLocationController().lastLocation?.let { lastLocation ->
            IBAppHolder.getHomeAddressController().getGatewayHomeAddressData()?.let { gatewayHomeAddressData ->
                gatewayHomeAddressData.latLng?.let { homeAddressLocation ->
                    val distance = homeAddressLocation.toLocation().distanceTo(lastLocation)

                    // Coordinates and distance are logged only in dev mode.
                    val locationLog = if(IBAppHolder.getApp().isDevMode) "${lastLocation.latitude} : ${lastLocation.longitude}" else "-encoded-"
                    val distanceLog = if(IBAppHolder.getApp().isDevMode) "$distance" else "-encoded-"
                    val homeAddressLocationLog = if(IBAppHolder.getApp().isDevMode) "$homeAddressLocation" else "-encoded-"

                    Log.d(this, "Distance between homeAddress $homeAddressLocationLog " +
                            "and last updated Location $locationLog is :$distanceLog")

                    // distanceTo gives metres. Example: 300 m gives OUT, while exactly 250 m still
                    // gives IN.
                    return if (distance > 250) GeofencingState.OUT else GeofencingState.IN
                }
            }
        }

        return null
    }

    /**
     * Only rules authored by the logged-in user are checked, so authors are told about users
     * missing from their own rules.
     */
    private fun checkIfAllRuleUsersHasEnabledLocationAndTryToShowPopup() {
        Log.d(this, "[BrokenRules] - check if users with disabled locations exists")
        Log.d(this, "[BrokenRules] - voipUser : ${AppDataManager.getInstance().voipUser}")

        IBAppHolder.getHAEngineController().gatewayDevice?.let { device ->
            val allNotHiddenLBR = device.rules?.filter { !it.isHidden } ?: return

            AppDataManager.getInstance().voipUser?.let { loggedInUser ->
                val rulesContainingCurrentUserAsAuthor = allNotHiddenLBR.filter { it.author == loggedInUser }
                val authorRulesToInactiveUsersMap = getInactiveUsersMapForEveryRule(rulesContainingCurrentUserAsAuthor)

                Log.d(this, "[BrokenRules] - rules with inactive users : $authorRulesToInactiveUsersMap")
                if (authorRulesToInactiveUsersMap.isNotEmpty()) {
                    // The title uses the first authored rule that has inactive users.
                    val firstRuleTitle = rulesContainingCurrentUserAsAuthor.first { it.uid == authorRulesToInactiveUsersMap.keys.first() }.name
                    // The popup may still be withheld by the one-day reminder limit or missing
                    // friendly names.
                    tryShowingUserNotPartOfRulePopup(firstRuleTitle, authorRulesToInactiveUsersMap)
                }
            }
        }
    }

    /**
     * Returns rule uid to inactive user ids in input order, with only rules that have at least one
     * inactive user.
     */
    private fun getInactiveUsersMapForEveryRule(rulesToSearchIn: List<Rule>): Map<String, List<String>>
    {
        val rulesToInactiveUsersMap = linkedMapOf<String, List<String>>()

        for (rule in rulesToSearchIn) {
            // A null result (not a Rule, or no geofence action) skips the rule.
            getInactiveOrLoggedOutUsersFromRule(rule)?.let {
                if (it.isNotEmpty()) {
                    val uid = rule.uid
                    rulesToInactiveUsersMap[uid] = it
                }
            }
        }

        return rulesToInactiveUsersMap
    }

    /**
     * Stores the click time that tryShowingUserNotPartOfRulePopup uses to hold back the popup for
     * a day.
     */
    private val handleRemindMeLaterAboutBrokenRules: DialogListener = DialogListener {
        AppDataManager.getInstance().setBrokenRulesRemindMeLaterClickTime(System.currentTimeMillis())
    }
    private val handleGoToRules: DialogListener = DialogListener {
        NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java)
    }

    /**
     * Shows the broken-rules dialog at most once a day after remind me later, with text chosen by
     * how many rules and users are affected.
     */
    private fun tryShowingUserNotPartOfRulePopup(ruleTitle: String, rulesToMissingUsersMap: Map<String, List<String>>) {
        // With no stored click, the constant makes passedTime equal the current time minus that
        // value, which for any present clock is at least oneDayInMillis, so the popup is allowed.
        val remindMeLaterTime = AppDataManager.getInstance().getBrokenRulesRemindMeLaterClickTime ?: 86400000L
        val oneDayInMillis = 1000 * 60 * 60 * 24
        val passedTime = System.currentTimeMillis() - remindMeLaterTime
        // Example: a click 23 hours ago blocks the popup; 24 hours or more allows it.
        val timeHasPassed = passedTime >= oneDayInMillis

        val existingFriendlyNames = IBAppHolder.getFriendlyNameController().getFriendlyNames()

        val canShowPopup = rulesToMissingUsersMap.isNotEmpty() && timeHasPassed

        Log.d(this, "[BrokenRules] - try showing popup, timeHasPassed: $timeHasPassed, " +
                "existingFriendlyNames : $existingFriendlyNames " +
                ",canShowPopup:$canShowPopup")

        // Without friendly names nothing is shown and only the timing values are logged.
        if (canShowPopup && existingFriendlyNames != null) {
            val singleRuleTitle = String.format(AppHolder.getString(com.dorvovex.internetbox.R.string.SingleNotWorkingLBRPopupTitle), ruleTitle)

            // More than one rule gives the general title; one rule puts its name into the
            // single-rule title.
            val title = if (rulesToMissingUsersMap.size > 1) AppHolder.getString(com.dorvovex.internetbox.R.string.LocationBasedRulesTitle) else singleRuleTitle
            // A user missing from several rules is counted once.
            val usersWithMissingKeys = rulesToMissingUsersMap.values.flatten().distinct()

            var description = ""
            val multipleRules = rulesToMissingUsersMap.size > 1
            val multipleUsers = usersWithMissingKeys.size > 1
            // The first inactive user's alias, or empty if no friendly name exists; used by the
            // single-user texts.
            val singleUserFriendlyName = existingFriendlyNames[usersWithMissingKeys[0]]?.getAliasOrUnknownUser() ?: ""

            val thisUserFriendlyName = IBAppHolder.getFriendlyNameController().getThisUserFriendlyName()

            // If that user is the current user, the location-removed dialog is shown instead and
            // the reminder flow is skipped.
            if (thisUserFriendlyName == singleUserFriendlyName) { // Has myself disabled location permission ?
                IBAppHolder.getDialogAPI().showLocationAccessRemovedDialog()
            } else {
                // The four branches cover every combination of one or many rules with one or many
                // users.
                if(multipleRules && multipleUsers) {
                    description = AppHolder.getString(com.dorvovex.internetbox.R.string.MultipleNotWorkingLBRWithMultipleUsersPopupDescription)
                } else if(multipleRules && !multipleUsers) {
                    description = String.format(
                        AppHolder.getString(com.dorvovex.internetbox.R.string.MultipleNotWorkingLBRWithSingleUserPopupDescription),
                        singleUserFriendlyName
                    )
                } else if(!multipleRules && multipleUsers) {
                    description = String.format(
                        AppHolder.getString(com.dorvovex.internetbox.R.string.SingleNotWorkingLBRWithMultipleUsersPopupDescription),
                        singleRuleTitle
                    )
                } else if(!multipleRules && !multipleUsers) {
                    description = String.format(
                        AppHolder.getString(com.dorvovex.internetbox.R.string.SingleNotWorkingLBRWithSingleUserPopupDescription),
                        singleRuleTitle, singleUserFriendlyName
                    )
                }

                TrackingHelper.trackActionFromScratch(
                    R.string.analytics_Home,
                    R.string.analytics_BrokenRulesPopup
                )
                IBAppHolder.getDialogAPI().showAtLeastOneInactiveUserDialog(title,
                    description,
                    handleGoToRules,
                    handleRemindMeLaterAboutBrokenRules)
            }
        } else {
            Log.d(this, "[BrokenRules] - Phone current time in millis: ${System.currentTimeMillis()} , remindMeLater time in millis: $remindMeLaterTime, difference in millis: $passedTime , oneDay in millis: $oneDayInMillis ")
        }
    }

    /**
     * A user counts as inactive when they have no cached state key or have a logout time.
     */
    fun hasAnyRuleUserDisabledLocationOrIsLoggedOut(automation: AutomationInterface): Boolean {
        val usersWithNoStatusKeyOrLoggedOut = getInactiveOrLoggedOutUsersFromRule(automation)

        Log.d(this, "[BrokenRules] - Has any guilty party: $usersWithNoStatusKeyOrLoggedOut")

        return usersWithNoStatusKeyOrLoggedOut != null && usersWithNoStatusKeyOrLoggedOut.isNotEmpty()
    }

    /**
     * Returns null when the automation is not a Rule or has no geofence action. Each condition
     * state string must contain a colon, because the text after the first one is taken as the user
     * id.
     */
    private fun getInactiveOrLoggedOutUsersFromRule(automation: AutomationInterface): List<String>? {
        if(automation is Rule) {
            val geofenceAction = automation.commands.filterIsInstance<GeofenceBaseAction>().firstOrNull()
            if(geofenceAction != null) {
                val usersFromRule = geofenceAction.userConditionStates.map {
                    it.state.split(":")[1]
                }

                val friendlyNames = IBAppHolder.getHAEngineController().gatewayDevice?.friendlyNames

                Log.d(this, "[BrokenRules] - UsersFromRule: $usersFromRule, friendlyNames: $friendlyNames")

                // Example: rule users [a, b], cache has only a, b logged in: result [b].
                return usersFromRule.filter {
                    ((!usersGeofencingStatusMap.containsKey(it))
                            ||
                            friendlyNames?.get(it)?.loggedOutTime != null)
                }
            }
        }

        return null
    }

    /**
     * The rule's global state is IN when any rule user is IN, with missing users counted as OUT.
     * Example: a IN, b missing gives IN; both missing gives OUT. The value is written only when it
     * differs from the cache.
     */
    private fun setGlobalStateForGeofencingRuleBasedOnUserStates(automation: AutomationInterface) {
        val geofenceAction = automation.commands.filterIsInstance<GeofenceBaseAction>().firstOrNull()
        if(geofenceAction != null) {
            val ruleUserIds = geofenceAction.userConditionStates.map {
                it.state.split(":")[1]
            }

            val ruleGlobalStateId = geofenceAction.globalStateCondition.state.split(":")[1]

            val currentGlobalStateValue = globalStateGeofencingStatusMap[ruleGlobalStateId]

            val filteredUsersGeofingStatusesAndOutStateAsDefault = ruleUserIds.map {  usersGeofencingStatusMap[it] ?: GeofencingState.OUT }
            val newGlobalStateForRule = if(filteredUsersGeofingStatusesAndOutStateAsDefault.find { it == GeofencingState.IN } != null) GeofencingState.IN else GeofencingState.OUT

            if(newGlobalStateForRule != currentGlobalStateValue) {
                RedisConnection.getInstanceIfConnected()?.run {
                    // Sent without a device id, unlike the gateway meta keys.
                    sendCommand(null, String.format("/SET/rule:%s:global_state", ruleGlobalStateId), newGlobalStateForRule.toString())
                }
            }
        }
    }

    /**
     * Stores the rule's user ids on the gateway as a JSON array, keyed by the global-state id.
     */
    private fun setBackupUserIdsForLocationRule(automation: AutomationInterface) {
        val geofenceAction = automation.commands.filterIsInstance<GeofenceBaseAction>().firstOrNull()

        if(geofenceAction != null) {
            val ruleGlobalStateId = geofenceAction.globalStateCondition.state.split(":")[1]
            val ruleUsers = geofenceAction.userConditionStates.map {
                it.state.split(":")[1]
            }

            val currentRuleUsersFromGateway = IBAppHolder.getHAEngineController().gatewayDevice?.userIdsPerLocationRule?.get(ruleGlobalStateId)

            // List equality depends on order, so the same users in a different order also trigger
            // a write.
            val updateNeeded = ruleUsers != currentRuleUsersFromGateway

            if(updateNeeded) {
                RedisConnection.getInstanceIfConnected()?.run {
                    sendCommand(DeviceGateway.ID, String.format("/SET/device:123-1:meta:lbr:%s", ruleGlobalStateId), JSONArray(ruleUsers).toString())
                }
            }
        }
    }

    /**
     * Removes the Redis key and the cache entry only when the rule has a uid and Redis is
     * connected.
     */
    private fun deleteGlobalStateKeyFromRedis(automation: AutomationInterface) {
        if(automation is Rule) {
            val ruleId = automation.uid
            if (ruleId != null) {
                RedisConnection.getInstanceIfConnected()?.run {
                    executeScript(String.format("DEL/rule:%s:global_state", ruleId))
                    handleRedisHasRemovedGeofenceGlobalStateKey(ruleId)
                }
            }
        }
    }

    private fun deleteUserIdsForLocationRuleKey(automation: AutomationInterface) {
        if(automation is Rule) {
            val ruleId = automation.uid
            if (ruleId != null) {
                RedisConnection.getInstanceIfConnected()?.run {
                    executeScript(String.format("DEL/device:123-1:meta:lbr:%s", ruleId))
                    handleRedisHasRemovedGeofenceGlobalStateKey(ruleId)
                }
            }
        }
    }

    /**
     * Results of validateInputData; validateAddressAndSave treats the first two the same way.
     */
    enum class ValidationStatus {
        NO_LOCATION_FOUND,
        WRONG_ADDRESS,
        OUTSIDE_COUNTRY,
        IS_VALID
    }

    /**
     * Observers are added only when the gateway supports the home-address feature, so otherwise
     * none of the automatic geofencing runs.
     */
    fun connect() {
        if(IBAppHolder.getHAEngineController().isHomeAddressFeatureSupported()) {
            IBAppHolder.getLocationController().addObserver(locationControllerObserver)
            IBAppHolder.getHAEngineController().addObserver(haeObserver)
            IBAppHolder.getGeofenceController().addObserver(geofenceControllerObserver)
            Log.d(this, "HAC - observing geofenceController ${IBAppHolder.getGeofenceController().hashCode()}")
        }
    }

    /**
     * Removes the three observers and cancels the pending popup check; locationScreensObserver is
     * not removed here.
     */
    fun unpair() {
        IBAppHolder.getHAEngineController().deleteObserver(haeObserver)
        DisposableUtils.dispose(delayCheckBrokenUsersListPopupDisposable)
        IBAppHolder.getLocationController().deleteObserver(locationControllerObserver)
        IBAppHolder.getGeofenceController().deleteObserver(geofenceControllerObserver)
    }

    fun handleMapCreated() {
        isRightButtonPermitted = true
    }

    /**
     * Attaches the resumed activity before filling it, since updateMapScreen returns early without
     * a screen.
     */
    fun handleMapResumed(mapActivity: HomeAddressInterface) {
        mapScreen = mapActivity
        updateMapScreen()
    }

    /**
     * Detaching makes later async results skip all screen updates.
     */
    fun handleMapPaused() {
        mapScreen = null
    }

    /**
     * Stores the pending rule type and adds both location observers even when it returns early
     * because the gateway is not loaded. In that case no screen opens.
     */
    fun tryOpenHomeAddressScreen(ruleToOpenAfter: RuleType? = null) {
        selectedRuleTypeAfterHAIsSet = ruleToOpenAfter
        val locationController = IBAppHolder.getLocationController()
        locationController.addObserver(locationControllerObserver)
        locationController.addObserver(locationScreensObserver)
        if(IBAppHolder.getHAEngineController().gatewayDevice == null) {
            return
        }

        // The rule type is passed as a string so the opened screen keeps the wizard context.
        val bundle = Bundle().apply {
            selectedRuleTypeAfterHAIsSet?.let {
                putString("ruleType", it.toString()) // rule type to create once the home address is set
            }
        }

        // Opens the map only when permissions suffice and a last location exists; otherwise the
        // status screen, which locationScreensObserver moves to the map once a location arrives.
        if(LocationController.hasEnoughLocationPermissions() && locationController.lastLocation != null) {
            NavigationUtils.changeActivity(HomeAddressMapActivity::class.java, bundle)
        } else {
            NavigationUtils.changeActivity(HomeAddressStatusActivity::class.java, bundle)
        }
    }
}
