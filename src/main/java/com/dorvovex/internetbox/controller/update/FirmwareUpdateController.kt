package com.dorvovex.internetbox.controller.update

import android.text.Html
import android.webkit.URLUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.DeviceControlActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.http.responses.FirmwareUpdateResponse
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper
import com.dorvovex.internetbox.httpclient.HttpConnectionData
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityjava.utils.CustomObservable
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceClass
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDomain
import com.weldenor.redisconnectionlibrary.models.devices.DeviceModel
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDorvovexSwitch
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.FWUpdateInfo
import com.weldenor.redisconnectionlibrary.models.devices.Vendor
import com.weldenor.redisconnectionlibrary.redis.RedisConnection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Firmware installation flow is as follows:
 *
 * On AppStart.
 * First time the app is installed
 *  - fetches new FirmwareData from the server
 *  - checks if any device needs update, makes no actions if not, stops.
 *  - checks FWData version against lastCheckedFWVersion on this device
 *  - performs the Update Flow (see below)
 *  - save current FWData version as lastCheckedFWVersion
 *
 * If the flow was initiated from the settings screen.
 *  - checks if firmware is up to date, tells the callback that update is not needed, stops.
 *  - if this binary has not shown our FW State popup on the main screen (for this version of FW)
 *  - shows the popup
 *  - on the "install now" tap shows progress dialog. Starts posting update commands to the devices.
 *  - if a device is not updated in time, dismisses the progress bar and shows the Failure State Popup
 */
class FirmwareUpdateController : CustomObservable() {

    companion object {
        // action delay time
        const val SHOW_UPDATE_NOTICE_DELAY = 1500L
        const val MAX_FW_UPDATE_TIME_PER_DEVICE = 120 * 1000L // 2 minutes in ms
    }

    // region Public vars
    var lastFirmwareCheckTimestamp: Long? = null
    var lastServerFetchCheckCacheId: String? = null
    // endregion

    // region Private vars
    private var firmwareDataFetchedFromServer: List<FirmwareUpdateResponse> = mutableListOf()

    private var progressDialog: MaterialDialog? = null

    private var deviceTileThatIsUpdating: Device? = null
    private var deviceTileFinishedUpdatingListener: FirmwareUpdateInteractionListener? = null

    private var logicFlags = Flags()

    private var loadDataFromServerDisposable: Disposable? = null
    private var showUpdateNeededDialogDisposable: Disposable? = null
    private var hideProgressDialogDisposable: Disposable? = null

    // Map of "deviceType" to the last version of FWData that was check on this device
    private var lastFirmwareVersionChecksPerDevice: MutableMap<DeviceType, String?> = mutableMapOf()

    private var firmwareUpdateAnalytics = FirmwareUpdateAnalytics()
    // endregion

    /**
     *  Subscribe to HAEngine events to know when devices are loaded
     */
    fun connect() {
        IBAppHolder.getHAEngineController().addObserver(haeObserver)
    }

    /**
     * Unsubscribe from HAEngine events
     */
    fun disconnect() {
        IBAppHolder.getHAEngineController().deleteObserver(haeObserver)
    }

    fun checkFirmwareVersion() {
        // if devices are not loaded
        if (!logicFlags.areDevicesLoaded) {
            Log.d(this, "Devices are not loaded, can't run firmware version checking algorithms")
            return
        }

        // check if need to get info from server
        if( !is24HoursHasPassedOrNoSuchInfo() ) {
            if (!firmwareDataFetchedFromServer.isNullOrEmpty()) {
                Log.d(this, "Firmware data is fresh and existent")
                checkFirmwareStateAndNotifyObservers()
                return
            }
        }
        // lastFirmwareCheckTimestamp is older than 24 hours, or there is no firmware data - fetch firmware data from server
        Log.d(this, "Data has passed : ${is24HoursHasPassedOrNoSuchInfo()}, ${if(firmwareDataFetchedFromServer == null) "No firmwareData" else "Firmware data already exists"}")
        fetchFirmwareDataFromServer()
    }

    /**
     * Returns the firmware update state of the device:
     * not needed, ready for update, updating in progress or failed (update took too long)
     */
    fun getDeviceFirmwareState(device: Device): FWUpdateEvent {

        val latestFirmware = getDorvovexSwitchLastServerFetch()?.version

        // Devices without a firmware version never need an update
        val deviceFirmwareVersion = device.firmwareVersion ?: return FWUpdateEvent.UPDATE_NOT_NEEDED

        val isDeviceUpdatable = latestFirmware != null && device.firmwareVersion != null && device.isCapableOfUpdating
        val isUpdateNeeded = isDeviceUpdatable && compareFirmwareVersions(deviceFirmwareVersion, latestFirmware!!) < 0

        if (!isUpdateNeeded) // there is no firmware update needed or it has been succeeded so far
            return FWUpdateEvent.UPDATE_NOT_NEEDED

        return device.fwUpdateStartedTimestamp?.let {
            val timeSinceUpdateStart = System.currentTimeMillis() - it

            if (timeSinceUpdateStart < MAX_FW_UPDATE_TIME_PER_DEVICE) {
                FWUpdateEvent.UPDATING_IN_PROGRESS
            } else {
                FWUpdateEvent.UPDATE_FAILURE
            }
        } ?: FWUpdateEvent.READY_FOR_UPDATE
    }

    fun showMainScreenFirmwareUpdateInProgressDialogIfDeviceIsUpdating(device: Device): Boolean {
        val isTargetDeviceUpdating = getDeviceFirmwareState(device) == FWUpdateEvent.UPDATING_IN_PROGRESS

        return isTargetDeviceUpdating.apply {
            if ( this ) {
                logicFlags.run {
                    canShowMainScreenPopups = true
                    showProgressWithOkButton = true
                }
                showFirmwareUpdateInProgressPopup()
            }
        }
    }

    fun handleFirmwareRelatedFieldHasUpdated() {
        checkFirmwareStateAndNotifyObservers()
    }

    /**
     * method for expecting the device update done
     * when it is clear that a device is in the middle of updating and a user has the device's manage screen opened
     */
    fun awaitForDeviceUpdateWithListener(device: Device, listener: FirmwareUpdateInteractionListener) {
        deviceTileThatIsUpdating = device
        deviceTileFinishedUpdatingListener = listener
    }

    /**
     * Fetch firmware data from server, for updating info about devices
     */
    private fun fetchFirmwareDataFromServer() {
        Log.d(this, "Fetch data from server, cacheId : $lastServerFetchCheckCacheId")
        val gatewayId = IBAppHolder.getNASController().lanDeviceId ?: return

        DisposableUtils.dispose(loadDataFromServerDisposable)
        loadDataFromServerDisposable = AppServerRetrofitAPIHelper.getInstance()
                .getFirmwareVersions(
                        gatewayId,
                        lastServerFetchCheckCacheId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            val cacheId = response.headers().get("VERSION")

                            response.body()?.let {
                                firmwareDataFetchedFromServer = it
                                // Save cacheId
                                saveCacheIdInRedis(cacheId)
                                setServerCheckTimestampInRedis()
                                saveFirmwareDataInRedis()
                            }

                            Log.d(this, "FirmwareData Server fetch completed $response")
                            checkFirmwareStateAndNotifyObservers()
                        },
                        {
                            Log.w("FW Response Failure", it.message.toString())
                            // Check FW state with the data we already have
                            checkFirmwareStateAndNotifyObservers()
                        }
                )
    }

    /**
     * Creates a list of available devices that need to update firmware
     * @return list of devices or empty list
     */
    private fun getDevicesWithOldFirmware(): List<Device> {
        val deviceDorvovexSwitches = IBAppHolder.getHAEngineController().addedDevices.values.filter { it.deviceType == DeviceType.DORVOVEX_SWITCH }
        if (deviceDorvovexSwitches.isEmpty()) return listOf()

        val dorvovexSwitchLatestFirmwareVersion = getDorvovexSwitchLastServerFetch()?.version ?: return listOf()

        return deviceDorvovexSwitches.filter { device ->
            device.firmwareVersion?.let { deviceVersion ->
                compareFirmwareVersions(dorvovexSwitchLatestFirmwareVersion, deviceVersion) > 0
            } ?: false
        }
    }

    /**
     * Checks state (using firmware versions and update start timestamps), shows the matching popup and notifies observers:
     * 1) ready for update
     * 2) updating
     * 3) update failed
     * 4) update not needed
     */
    private fun checkFirmwareStateAndNotifyObservers() {
        // if devices are not loaded
        if (!logicFlags.areDevicesLoaded) {
            Log.d(this, "Devices are not loaded, can't run firmware version checking algorithms")
            return
        }

        // clear update start timestamps of devices that no longer need an update
        cleanUpdateStartedTimestampsIfFirmwareIsUpToDate()
        // check deviceTileThatISUpdating
        notifyUpToDateDevicesIfAwaitIsPresentAndClearListeners()

        val devicesWithOldFW = getDevicesWithOldFirmware()
        if (devicesWithOldFW.isEmpty()){
            notifyObservers(FWUpdateEvent.UPDATE_NOT_NEEDED)

            if (logicFlags.canShowMainScreenPopups) {
                hideProgressDialogAndClearItsDisposables()
                setCantShowMainPopupAnymore()
            }
            return
        }

        checkIfCanShowFirmwareNoticeOnAppStart()

        val hasOutdatedDevices = devicesWithOldFW.any { getDeviceFirmwareState(it) == FWUpdateEvent.READY_FOR_UPDATE }
        val hasUpdatingDevices = devicesWithOldFW.any { getDeviceFirmwareState(it) == FWUpdateEvent.UPDATING_IN_PROGRESS }
        val hasFailedToUpdateDevices = devicesWithOldFW.any { getDeviceFirmwareState(it) == FWUpdateEvent.UPDATE_FAILURE }

        when {
            hasOutdatedDevices -> {
                if (logicFlags.canShowMainScreenPopups) {
                    DisposableUtils.dispose(showUpdateNeededDialogDisposable)
                    showUpdateNeededDialogDisposable = io.reactivex.Observable.just(this)
                            .delay(SHOW_UPDATE_NOTICE_DELAY, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                showFirmwareUpdateNeededPopup()
                            }, {})

                    // save firmware version pair to settings
                    saveLastCheckedVersion(getDorvovexSwitchLastServerFetch()?.version)
                }
                notifyObservers(FWUpdateEvent.READY_FOR_UPDATE)
            }
            hasUpdatingDevices -> {
                if (logicFlags.canShowMainScreenPopups) {
                    // show progress
                    showFirmwareUpdateInProgressPopup()
                }
                notifyObservers(FWUpdateEvent.UPDATING_IN_PROGRESS)
            }
            hasFailedToUpdateDevices -> {
                if (logicFlags.canShowMainScreenPopups) {
                    showFirmwareUpdateFailedPopup()
                }
                notifyObservers(FWUpdateEvent.UPDATE_FAILURE)
            }
        }
    }

    /**
     * checks if FirmwareUpdate Notice should be shown on the MainScreen (if app is starting) :
     * We save the firmware version pair (along with the DeviceType) of the last showing
     * if the last saved FW version for the DeviceType is older or the same - we don't show it again
     */
    private fun checkIfCanShowFirmwareNoticeOnAppStart() {
        getDorvovexSwitchLastServerFetch()?.let { switchInfo ->
            switchInfo.version?.let { versionFromServerFetch ->
                if (logicFlags.shouldCheckIfShowingMainScreenPopupsIsPossible) {
                    // get the version pair from last show
                    val lastAppCheckVersion = getSavedLastCheckedDorvovexSwitchVersion()

                    if (lastAppCheckVersion == null || compareFirmwareVersions(lastAppCheckVersion, versionFromServerFetch) < 0) {
                        logicFlags.canShowMainScreenPopups = true
                        Log.d(this, "Show Firmware Update Notice, ${if (lastAppCheckVersion == null) "App is showing notice for the first time ever" else "Firmware version from FWData is newer than our last checked version"}")
                    } else {
                        Log.d(this, "We don't need to show main screen notice for this data version")
                    }
                    Log.d(this, "Version from FirmwareData : $versionFromServerFetch, last checked firmware version $lastAppCheckVersion")
                }
            }
        }
    }

    /**
     * Send start firmware update commands to devices
     */
    private fun performFirmwareUpdate() {
        val timestamp = System.currentTimeMillis()
        val devicesWithOldFW = getDevicesWithOldFirmware().filter {
            !(
                    it.fwUpdateStartedTimestamp?.let { updateStartedTimestamp ->
                        (timestamp - updateStartedTimestamp) < MAX_FW_UPDATE_TIME_PER_DEVICE
                    } ?: false)
        }

        if (devicesWithOldFW.isNotEmpty()) {
            // set new update timestamps and start new update process
            devicesWithOldFW.forEach {
                Log.d(this, "Send update firmware command for device : ${it.name} (${it.id})")
                setStartDeviceUpdateFirmwareTimestamp(device = it, timestampToSet = timestamp)
                sendUpdateDeviceCommand(it)
            }
            notifyObservers(FWUpdateEvent.UPDATING_IN_PROGRESS)
        }
    }

    fun showInfoDependingOnDeviceFirmwareState(device: DeviceDorvovexSwitch) {
        when (getDeviceFirmwareState(device)) {
            FWUpdateEvent.UPDATING_IN_PROGRESS -> showFirmwareUpdateInProgressPopup()
            FWUpdateEvent.UPDATE_FAILURE -> showFirmwareUpdateFailedPopup()
            FWUpdateEvent.READY_FOR_UPDATE -> showFirmwareUpdateNeededPopup()
            else -> hideProgressDialogAndClearItsDisposables()
        }
    }

    private fun cleanUpdateStartedTimestampsIfFirmwareIsUpToDate() {
        val addedDevices = IBAppHolder.getHAEngineController().addedDevices
        val firmwareFromServer = getDorvovexSwitchLastServerFetch()
        if ((firmwareFromServer == null) || (firmwareFromServer.version == null)) {
            return
        }
        addedDevices.values.filter {
            (it.fwUpdateStartedTimestamp != null)
            && (getDeviceFirmwareState(it) == FWUpdateEvent.UPDATE_NOT_NEEDED)
        }.forEach {
            deleteStartDeviceUpdateFirmwareTimestamp(it)
        }
    }
    // endregion

    // region redis
    private fun saveFirmwareDataInRedis() {
        Log.d(this, "Save firmware data in Redis")
        val data = Gson().toJson(firmwareDataFetchedFromServer)
        data?.let {
            RedisConnection.getInstanceIfConnected()?.sendCommand(null,
                    "/SET/devices_last_firmware_info", it)
        }
    }

    private fun setServerCheckTimestampInRedis() {
        val timestamp = System.currentTimeMillis().toString()
        RedisConnection.getInstanceIfConnected()?.let {
            Log.d(it, "Save last server fetch timestamp : $timestamp in Redis")
            it.sendCommand(null, "/SET/devices_last_firmware_check_timestamp", timestamp)
        }
    }

    private fun saveCacheIdInRedis(cacheId: String?) {
        cacheId?.let {
            RedisConnection.getInstanceIfConnected()?.let {
                Log.d(it, "Save cacheId : $cacheId in Redis")
                lastServerFetchCheckCacheId = cacheId
                it.sendCommand(null, "/SET/devices_last_firmware_check_cacheid", cacheId)
            }
        }
    }

    private fun setStartDeviceUpdateFirmwareTimestamp(device: Device, timestampToSet: Long) {
        device.fwUpdateStartedTimestamp = timestampToSet
        RedisConnection.getInstanceIfConnected()?.sendCommand(null,
                String.format("/SET/device:%s:state:fw_upgrade_started", device.id),
                timestampToSet.toString())
    }

    private fun deleteStartDeviceUpdateFirmwareTimestamp(device: Device) {
        device.fwUpdateStartedTimestamp = null
        RedisConnection.getInstanceIfConnected()?.let { redisConnection ->
            redisConnection.executeScript(String.format("DEL/device:%s:state:fw_upgrade_started", device.id))
        }
    }

    private fun sendUpdateDeviceCommand(device: Device) {
        getDorvovexSwitchLastServerFetch()?.let { fwResponse ->
            fwResponse.url?.let { url ->
                fwResponse.sha1?.let { sum ->
                    HttpConnectionData.nasServerBaseUrl?.let { serverUrl ->
                        val serverFixedHttp = serverUrl.replace("https", "http")

                        // generate real url path
                        val path = if (URLUtil.isValidUrl(url)) url else "${serverFixedHttp}files/" + url

                        Gson().toJson(FWUpdateInfo(FWUpdateInfo.Args(path, sum)))?.let {
                            device.performFirmwareUpdate(it)
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Popups

    // THIS IS A WRAPPER METHOD - DO NOT CALL checkFirmwareStateAndNotifyObservers FROM HERE !!!
    private fun showFirmwareUpdateNeededPopup() {
        hideProgressDialogAndClearItsDisposables()
        firmwareUpdateAnalytics.handleFirmwareUpdatePopupShown()
        Log.d(this, "Show FirmwareUpdate Notice dialog")
        IBAppHolder.getDialogAPI().showFirmwareUpdateNeededDialog(
                DialogListener {
                    performFirmwareUpdate()
                    firmwareUpdateAnalytics.handleUpdateNowClicked()
                },
                DialogListener {
                    setCantShowMainPopupAnymore()
                    firmwareUpdateAnalytics.handleUpdateLaterClicked()
                }
        )
    }

    // THIS IS A WRAPPER METHOD - DO NOT CALL checkFirmwareStateAndNotifyObservers FROM HERE !!!
    private fun showFirmwareUpdateInProgressPopup() {
        progressDialog?.run {
            if (this.isShowing) return
        }

        val currentTime = System.currentTimeMillis()
        val timeOfUpdateStarted = getDevicesWithOldFirmware().mapNotNull {
            it.fwUpdateStartedTimestamp
        }.minOrNull()

        val maxTime = (timeOfUpdateStarted ?: currentTime) + MAX_FW_UPDATE_TIME_PER_DEVICE

        // If this is < MAX_FW_UPDATE_TIME_PER_DEVICE, then we show updating dialog for less time and expecting backend to give us status OK after updating
        val delayForHidingDialog = min(maxTime - currentTime, MAX_FW_UPDATE_TIME_PER_DEVICE)
        firmwareUpdateAnalytics.handleFirmwareUpdateInProgressPopupShown()
        DisposableUtils.dispose(hideProgressDialogDisposable)

        val progressFMsgRawString: String
        if ( logicFlags.showProgressWithOkButton && !isOnSecondLayer() ) {
            progressFMsgRawString = AppHolder.getString(R.string.FirmwareInstallingPopupWithCloseButtonDescription)
        } else {
            progressFMsgRawString = Html.fromHtml(AppHolder.getString(R.string.FirmwareInstallingPopupDescription).replace("\n","<br />")).toString()
        }

        IBAppHolder.getDialogAPI().showFirmwareUpdateInProgress(
                progressFMsgRawString,
                { progressDialog = it?.dialog },
                DialogListener { dialog ->
                    clearOKPopupRelatedData()
                    setCantShowMainPopupAnymore()
                    dialog?.dismiss()
                    if (isOnSecondLayer()) IBAppHolder.getCurrentActivity()?.finish()
                })

        hideProgressDialogDisposable = io.reactivex.Observable.just(this).delay(delayForHidingDialog, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            hideProgressDialogAndClearItsDisposables()
                            checkFirmwareStateAndNotifyObservers()
                        },
                        {
                            Log.e(this, it)
                        }
                )
    }

    private fun showFirmwareUpdateFailedPopup() {
        hideProgressDialogAndClearItsDisposables()
        firmwareUpdateAnalytics.handleFirmwareUpdateFailedPopupShown()
        Log.d(this, "Show FirmwareUpdate UpdateFailed dialog")

        val devicesThatFailedToUpdate = getDevicesWithOldFirmware().filter {
            getDeviceFirmwareState(it) == FWUpdateEvent.UPDATE_FAILURE
        }

        val namesOfFailedToUpdateDevices = devicesThatFailedToUpdate.joinToString(separator = "") {
            "\n• " + it.name
        }

        val devicesFailedMsg = AppHolder.getString(R.string.FirmwareUpdateFailedDescription)

        // clear timestamps not to show failure popup again
        devicesThatFailedToUpdate.forEach {
            deleteStartDeviceUpdateFirmwareTimestamp(it)
        }

        logicFlags.showProgressWithOkButton = false
        IBAppHolder.getDialogAPI().showFirmwareUpdateFailed(
            String.format(devicesFailedMsg, namesOfFailedToUpdateDevices),
            DialogListener {
                firmwareUpdateAnalytics.handleFirmwareUpdateFailedOkClicked()
                hideProgressDialogAndClearItsDisposables()
                setCantShowMainPopupAnymore()
            }
        )
    }

    private fun hideProgressDialogAndClearItsDisposables() {
        DisposableUtils.dispose(hideProgressDialogDisposable)
        IBAppHolder.getDialogAPI().dismissAndRemove(progressDialog)
        progressDialog = null
        clearOKPopupRelatedData()
        Log.d(this, "Hide FirmwareUpdate Progress dialog")
    }
    // endregion

    // region utils
    private fun isDorvovexSwitchFW(firmware: FirmwareUpdateResponse): Boolean {
        return firmware.className == DeviceClass.Switch.className &&
                firmware.vendor?.equals(Vendor.DORVOVEX.deviceVendorName, ignoreCase = true) == true &&
                firmware.domain == DeviceDomain.Mystrom.domainName &&
                firmware.model == DeviceModel.Lcs.modelName
    }

    /**
     * returns true - the firmware check should be performed
     * returns false - otherwise
     */
    private fun is24HoursHasPassedOrNoSuchInfo(): Boolean {
        return lastFirmwareCheckTimestamp?.let {
                    val timestamp = System.currentTimeMillis() - it
                    return timestamp >= 1000 * 60 * 60 * 24
                } ?: true
    }

    fun parseAndSetFirmwareInfo(firmwareInfos: String) {
        val listType = object : TypeToken<List<FirmwareUpdateResponse>>() {
        }.type
        val tmpDataList : List<FirmwareUpdateResponse> = Gson().fromJson(firmwareInfos, listType)

        if ( tmpDataList.isNotEmpty() ) {
            firmwareDataFetchedFromServer = tmpDataList
        }
    }

    private fun getDorvovexSwitchLastServerFetch() : FirmwareUpdateResponse? {
        val dorvovexSwitches = firmwareDataFetchedFromServer.filter { isDorvovexSwitchFW(it) }
        return if (dorvovexSwitches.isNullOrEmpty()) null else dorvovexSwitches[0]
    }

    private fun compareFirmwareVersions(first: String, second: String): Int {
        val firstParts = first.trim().split(".")
        val secondParts = second.trim().split(".")
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val a = firstParts.getOrElse(i) { "0" }
            val b = secondParts.getOrElse(i) { "0" }
            val aNum = a.toLongOrNull()
            val bNum = b.toLongOrNull()
            val result = if (aNum != null && bNum != null) aNum.compareTo(bNum) else a.compareTo(b)
            if (result != 0) return result
        }
        return 0
    }

    private fun getSavedLastCheckedDorvovexSwitchVersion(): String? {
        return lastFirmwareVersionChecksPerDevice[DeviceType.DORVOVEX_SWITCH]
    }

    private fun saveLastCheckedVersion(lastCheckedVersion: String?) {
        lastFirmwareVersionChecksPerDevice[DeviceType.DORVOVEX_SWITCH] = lastCheckedVersion

        Log.d(this, "Save last checked version ${lastFirmwareVersionChecksPerDevice[DeviceType.DORVOVEX_SWITCH]}")

        // Saving in app settings
        AppDataManager.getInstance().setLastFirmwareVersionChecksPerDevice(lastFirmwareVersionChecksPerDevice)
    }

    private fun setCantShowMainPopupAnymore() {
        logicFlags.canShowMainScreenPopups = false

        Log.d(this, "Disable showing notice popup on AppStart")
    }

    fun onApplicationMovedToBackground() {
        hideProgressDialogAndClearItsDisposables()
        DisposableUtils.dispose(loadDataFromServerDisposable)
    }

    fun onApplicationMovedFromBackground() {
        if (logicFlags.canShowMainScreenPopups) {
            checkFirmwareStateAndNotifyObservers()
        }
    }

    private fun notifyUpToDateDevicesIfAwaitIsPresentAndClearListeners() {
        deviceTileThatIsUpdating?.let { device ->
            if (getDeviceFirmwareState(device) == FWUpdateEvent.UPDATE_NOT_NEEDED) {
                deviceTileFinishedUpdatingListener?.onDeviceFirmwareUpdatedSuccessfully()
                clearOKPopupRelatedData()
                setCantShowMainPopupAnymore()
            }
        }
    }

    private fun clearOKPopupRelatedData() {
        deviceTileThatIsUpdating = null
        deviceTileFinishedUpdatingListener = null
        logicFlags.showProgressWithOkButton = false
    }



    private fun isOnSecondLayer(): Boolean = IBAppHolder.getCurrentActivity() is DeviceControlActivity

    // endregion

    // region HAEngine
    private val haeObserver = Observer { observable, observer ->
        if (observable is HAEngineController) {
            if (observer == HAEngineController.EventType.DEVICES_LOADED) {
                logicFlags.areDevicesLoaded = true

                // get the versions from settings
                lastFirmwareVersionChecksPerDevice = AppDataManager.getInstance().lastFirmwareVersionChecksPerDevice

                if (logicFlags.checkAllOnAppStart) {
                    logicFlags.checkAllOnAppStart = false
                    logicFlags.shouldCheckIfShowingMainScreenPopupsIsPossible = true
                    checkFirmwareVersion()
                }
            }
        }
    }
    // endregion

    interface FirmwareUpdateInteractionListener {
        fun onDeviceFirmwareUpdatedSuccessfully()
    }

    // TODO state pattern
    enum class FWUpdateEvent {
        UPDATING_IN_PROGRESS, UPDATE_NOT_NEEDED, UPDATE_FAILURE, READY_FOR_UPDATE
    }

    class Flags {
        var showProgressWithOkButton: Boolean = false

        /**
         * set once the devices have been loaded
         */
        var areDevicesLoaded: Boolean = false

        /**
         * If loading is in progress, we can't check this thing and we need to check it, so set this to true.
         * It will be checked after devices are loaded
         */
        var shouldCheckIfShowingMainScreenPopupsIsPossible = false

        /**
         * Just to make sure we perform firmware checking on app start only once
         */
        var checkAllOnAppStart = true

        /**
         * if true - the above conditions have been checked and we can show popups
         */
        var canShowMainScreenPopups = false
    }
}
