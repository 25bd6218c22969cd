/*
 * Drives the Live tab by keeping an ordered set of LiveViewItemId tiles in items, mirroring each
 * addition or removal to the LiveViewInterface, and pushing tile data into the view's view model.
 * One shared observer is attached to the settings, home-automation engine, camera controllers,
 * WLAN state updater and individual devices, and routes each notification to a refresh method on
 * the UI thread. registerObservers and unregisterObservers must be called as a pair, because
 * devices gain and lose that observer each time updateDeviceBasedItems rebuilds its lists. start
 * seeds the rating and WLAN tiles, and updateContent, run on resume or page selection, refreshes
 * recommendations, device tiles and calls through the child controllers.
 */
package com.dorvovex.internetbox.controller.tab

import com.google.android.gms.common.util.CollectionUtils
import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.controller.BasicController
import com.dorvovex.internetbox.controller.camera.LogitechController
import com.dorvovex.internetbox.controller.camera.QBeeController
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.homebox.HomeBoxController
import com.dorvovex.internetbox.controller.imc.IMCFeatureStatus
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.settings.SettingsController
import com.dorvovex.internetbox.controller.settings.SettingsLauncher
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater
import com.dorvovex.internetbox.http.InternetConnectionController
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.model.OnOffState
import com.dorvovex.internetbox.model.WLANEventType
import com.dorvovex.internetbox.model.events.GuestWLANStateChange
import com.dorvovex.internetbox.model.events.WLANStateChange
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.liveview.LiveViewInterface
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.dorvovex.internetbox.views.liveview.adobetarget.LiveAdobeTargetController
import com.dorvovex.internetbox.views.liveview.camerafeed.LiveCameraFeedController
import com.dorvovex.internetbox.views.liveview.gigaset.LiveGigasetController
import com.dorvovex.internetbox.views.liveview.recommendations.LiveRecommendationsController
import com.dorvovex.internetbox.views.liveview.voip.LiveVoipController
import com.dorvovex.internetbox.views.liveview.wlanboxbooster.LiveWlanBoxBoosterController
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class LiveTabController(val liveView: LiveViewInterface) :
    MainTabElementController() {
    /**
     * Tile ids in order of first insertion. addItem and removeItem keep the list free of
     * duplicates and call the view only when membership changes, so repeated refreshes never add a
     * tile twice.
     */
    val items: MutableList<LiveViewItemId> = mutableListOf()
    /**
     * Visible devices that are not online, rebuilt by updateDeviceBasedItems. Each entry holds
     * mainObserver until the next rebuild or until unregisterObservers runs.
     */
    private val offlineOnDevices = ArrayList<Device>()
    /**
     * Visible devices that are on, excluding buttons, rebuilt together with offlineOnDevices. A
     * device that is both on and offline appears in both lists.
     */
    private val turnedOnDevices = ArrayList<Device>()

    private val wlanBoxBoosterController = LiveWlanBoxBoosterController(this)

    private val recommendationsController = LiveRecommendationsController(this)

    val voipController = LiveVoipController(this)

    val gigasetController = LiveGigasetController(this)

    val cameraController = LiveCameraFeedController(this)

    /**
     * Fetched once at construction. The same instance is observed for events and queried for
     * devices, cameras and loading state.
     */
    val haEngineController: HAEngineController = IBAppHolder.getHAEngineController()

    // Updates arrive from background threads; dispatch them on the UI thread
    private val mainObserver = Observer { observable: Observable, arg: Any? ->
        AppHolder.runOnUiThread(Runnable {
            // The branch is chosen by the type of the notifying object, and arg carries the event
            // detail that each branch filters on.
            when (observable) {
                is HAEngineController -> {
                    haEngineUpdate(arg)
                }
                is com.weldenor.redisconnectionlibrary.models.devices.Device -> {
                    // Only connection changes reported by a single device trigger a rebuild of all
                    // device tiles. Any other notification from a device is ignored in this
                    // branch.
                    if (com.weldenor.redisconnectionlibrary.models.devices.Device.isDeviceConnectionUpdated(
                            arg
                        )
                    ) {
                        updateDeviceBasedItems()
                    }
                }
                is WLANStateChange -> {
                    updateWlanStatus()
                }
                is GuestWLANStateChange -> {
                    updateGuestWlanStatus()
                }
                is SettingsController -> {
                    updateSettingsStatus(arg)
                }
                is QBeeController -> {
                    // Both camera controllers lead to the same re-evaluation of the camera tile
                    // and feed visibility.
                    handleCameraLiveFeedVisibility()
                }
                is LogitechController -> {
                    handleCameraLiveFeedVisibility()
                }
                is DeviceNetatmo -> {
                    (arg as? DeviceUpdateEvent)?.let {
                        if (it.eventType == HAEngineController.EventType.DEVICE_DELETED) {
                            handleNetatmoVisibility()
                        }
                    }
                }
                is DeviceGigaset -> {
                    (arg as? DeviceUpdateEvent)?.let {
                        if (it.eventType == HAEngineController.EventType.DEVICE_DELETED) {
                            gigasetController.handleGigasetVisibility()
                        }
                    }
                }
            }
        })
    }

    init {
        Log.d(this, "init")
    }

    private var adobeTargetController = LiveAdobeTargetController(this)


    /**
     * Run after construction. The rating tile follows the application's rate check and the WLAN
     * tiles take their current state. If Live is already on screen, the resume path runs at once
     * instead of waiting for a resume callback.
     */
    fun start() {
        val canShowAppRating = (AppHolder.getApp() as InternetBoxApplication).shouldShowAppRate()
        setItemPresent(LiveViewItemId.APP_RATING, canShowAppRating)
        updateWlanStatus()
        updateGuestWlanStatus()
        if (NavigationController.isLiveVisible()) {
            Log.d(this, "WTF start onLiveResume")
            onTabViewResume()
        }
    }

    /**
     * Refreshes the loading, camera, Netatmo and Gigaset tiles, then rebuilds both device lists
     * from the engine's added devices. mainObserver is removed from the old entries before the
     * lists are cleared, so no unlisted device stays attached. Example: a visible lamp that is on
     * and online goes only to turnedOnDevices. A visible button that is on but offline goes only
     * to offlineOnDevices, because buttons are excluded from the turned-on list. A null device map
     * leaves both lists empty and removes both tiles.
     */
    internal fun updateDeviceBasedItems() {
        handleLoadingViewVisibility()
        handleCameraLiveFeedVisibility()
        handleNetatmoVisibility()
        gigasetController.handleGigasetVisibility()
        val devices = haEngineController.addedDevices
        (turnedOnDevices + offlineOnDevices).forEach { it.deleteObserver(mainObserver) }
        turnedOnDevices.clear()
        offlineOnDevices.clear()
        devices?.let {
            // Map keys are ignored. Devices failing isDeviceVisible(device, true) are skipped
            // entirely and get no observer.
            for ((_, device) in it) {
                if (DeviceUtils.isDeviceVisible(device, true)) {
                    if (device.isOn && canDeviceAppearOnTurnedOnList(device)) {
                        turnedOnDevices.add(device)
                        device.addObserver(mainObserver)
                    }
                    if (!device.isOnline) {
                        offlineOnDevices.add(device)
                        device.addObserver(mainObserver)
                    }
                }
            }
        }
        // The turned-on tile is updated before the offline tile, so the view receives them in that
        // order when both are first added.
        updateDevicesTurnedOn()
        updateOfflineDevices()
    }

    /**
     * WLAN observers are attached only when the app may send NP requests. updateSettingsStatus
     * attaches or detaches them later if the internet provider changes.
     */
    override fun registerObservers() {
        IBAppHolder.getSettingsController().addObserver(mainObserver)
        haEngineController.addObserver(mainObserver)
        IBAppHolder.getQBeeController().addObserver(mainObserver)
        IBAppHolder.getLogitechController().addObserver(mainObserver)
        voipController.registerObservers()
        if (IBAppHolder.getApp().canSendNPRequests()) {
            addWlanStatusesObservers()
        }
        wlanBoxBoosterController.registerObservers()
        IBAppHolder.getIMCController().addObserver(imcObserver)
    }

    /**
     * Mirrors registerObservers, but WLAN observers are detached unconditionally and every
     * currently listed device is detached too.
     */
    override fun unregisterObservers() {
        IBAppHolder.getSettingsController().deleteObserver(mainObserver)
        haEngineController.deleteObserver(mainObserver)
        IBAppHolder.getQBeeController().deleteObserver(mainObserver)
        IBAppHolder.getLogitechController().deleteObserver(mainObserver)
        voipController.unregisterObservers()
        // Devices are detached at every rebuild before the lists are cleared, so only devices in
        // the current lists still hold this observer.
        for (device in turnedOnDevices) {
            device.deleteObserver(mainObserver)
        }
        for (device in offlineOnDevices) {
            device.deleteObserver(mainObserver)
        }
        deleteWlanStatusesObservers()
        wlanBoxBoosterController.unregisterObservers()
        IBAppHolder.getIMCController().deleteObserver(imcObserver)
    }


    /**
     * Ignores engine events while Live is hidden, then always refreshes the internet tile before
     * inspecting the event. Example: DEVICE_ADDED first updates the camera preview list and then
     * rebuilds the device tiles. DEVICE_TOGGLE_STATE_UPDATE only rebuilds. Any other event stops
     * after the internet refresh.
     */
    internal fun haEngineUpdate(arg: Any?) {
        if (!NavigationController.isLiveVisible()) return
        updateInternetConnection()
        if (arg is BasicController.EventType) {
            when (arg) {
                BasicController.EventType.AVAILABLE_CHANGE -> {
                    updateDeviceBasedItems()
                }
                else -> {
                }
            }
        } else if (arg is HAEngineController.EventType) {
            when (arg) {
                HAEngineController.EventType.DEVICES_LOADED -> {
                    updateDeviceBasedItems()
                }
                else -> {
                }
            }
        } else if (arg is com.dorvovex.internetbox.model.DeviceUpdateEvent) {
            when (arg.eventType) {
                HAEngineController.EventType.DEVICE_ADDED,
                HAEngineController.EventType.DEVICE_DELETED -> {
                    cameraController.updateCameraPreviewCamerasList(arg)
                }
                else -> {
                }
            }
            when (arg.eventType) {
                HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE,
                HAEngineController.EventType.DEVICE_ADDED,
                HAEngineController.EventType.DEVICE_DELETED -> {
                    updateDeviceBasedItems()
                }
                else -> {
                }
            }
        }

    }

    /**
     * A provider change turns WLAN tracking on or off according to canSendNPRequests. The box and
     * booster refresh timers start only where each is supported, but both timers stop when
     * tracking is off. AUTHORIZED reloads the calls shown by the call controller.
     */
    internal fun updateSettingsStatus(arg: Any?) {
        if (SettingsController.EventType.INTERNET_PROVIDER_CHANGED == arg) {
            val homeboxController = HomeBoxController.getInstance()
            if (IBAppHolder.getApp().canSendNPRequests()) {
                addWlanStatusesObservers()
                if (homeboxController.isShowWlanBoxSupported) {
                    homeboxController.startNHClientWlanBoxStatusRefreshTimer()
                }
                if (homeboxController.isShowWlanBoxBoosterSupported) {
                    homeboxController.startNHClientWlanBoxBoosterStatusRefreshTimer()
                }
            } else {
                deleteWlanStatusesObservers()
                homeboxController.stopNHClientWlanBoxRefreshTimer()
                homeboxController.stopNHClientWlanBoxBoosterRefreshTimer()
            }
        }
        if (SettingsController.EventType.AUTHORIZED == arg) {
            voipController.reloadAllCalls()
        }
    }

    /**
     * Subscribes mainObserver to WLAN and guest updates, then starts both periodic updates through
     * the settings launcher bound to the navigation settings handler.
     */
    private fun addWlanStatusesObservers() {
        WLANStateUpdater.getInstance().addObserver(WLANEventType.WLAN, mainObserver)
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, mainObserver)
        val settingsLauncher = SettingsLauncher.getInstance(NavigationController.getInstance().settingsHandler)
        settingsLauncher.startWLANUpdate()
        settingsLauncher.startGuestWLANUpdate()
    }

    /**
     * WLAN updates always stop, but guest updates stop only while the Internet tab is hidden.
     */
    private fun deleteWlanStatusesObservers() {
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.WLAN, mainObserver)
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.GUEST, mainObserver)
        val settingsLauncher = SettingsLauncher.getInstance(NavigationController.getInstance().settingsHandler)
        settingsLauncher.stopWLANUpdate()
        // the Internet tab's guest tile follows the same guest updates
        if (!NavigationController.isInternetVisible()) {
            settingsLauncher.stopGuestWLANUpdate()
        }
    }

    /**
     * Adds the internet tile if it is absent, and this method never removes it. The view model
     * receives the current connection flag, and that step is skipped when no view model exists.
     */
    private fun updateInternetConnection() {
        addItem(LiveViewItemId.INTERNET_STATUS)
        liveView.getViewModel()?.internetConnectionAvailableData?.value =
            InternetConnectionController.getInstance().isConnected
    }

    internal fun updateWlanStatus() {
        // Only OnOffState.ON counts as on. Any other state hides the tile and posts false to the
        // view model.
        val isWlanOn = OnOffState.ON == WLANStateUpdater.getInstance().isWLANOn(WLANEventType.WLAN)
        setItemPresent(LiveViewItemId.WLAN_STATUS, isWlanOn)
        liveView.getViewModel()?.wlanOnData?.value = isWlanOn
    }

    internal fun updateGuestWlanStatus() {
        // Same rule as updateWlanStatus, applied to the guest network and its own tile.
        val isGuestWlanOn = OnOffState.ON == WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST)
        setItemPresent(LiveViewItemId.GUEST_WLAN_STATUS, isGuestWlanOn)
        liveView.getViewModel()?.guestWlanOnData?.value = isGuestWlanOn
    }

    /**
     * Drops offline entries from the engine's Netatmo list through its iterator, orders the
     * remaining devices, and shows the tile only if at least one is left. The same list, or null,
     * is then posted to the view model.
     */
    internal fun handleNetatmoVisibility() {
        val canShowNetatmoOverview: Boolean
        val netatmoDevices = haEngineController.getDevicesByType(DeviceType.NETATMO)
        netatmoDevices?.iterator()?.let {
            while (it.hasNext()) {
                val netatmoDevice = it.next()
                if (!netatmoDevice.isOnline) {
                    it.remove()
                }
            }
        }
        // Indoor station first, outdoor module ahead of additional modules, then any other kind
        netatmoDevices?.sortBy { netatmoDevice ->
            when {
                // sortBy is stable, so devices with equal rank keep the order in which the engine
                // returned them.
                DeviceUtils.isNetatmoIndoor(netatmoDevice) -> 0
                DeviceUtils.isNetatmoOutdoor(netatmoDevice) -> 1
                DeviceUtils.isNetatmoAdditional(netatmoDevice) -> 2
                else -> 3
            }
        }
        // Example: an offline indoor station, an online additional module and an online outdoor
        // module leave [outdoor, additional], so the tile shows. A null or empty list hides it.
        canShowNetatmoOverview = !CollectionUtils.isEmpty(netatmoDevices)
        setItemPresent(LiveViewItemId.NETATMO, canShowNetatmoOverview)
        liveView.getViewModel()?.netatmoDevicesData?.value = netatmoDevices
        Log.d(
            this,
            "RecyclerLive HandleNetatmoVisibility can show ?",
            canShowNetatmoOverview
        )
    }

    private fun handleLoadingViewVisibility() {
        // The loading view stays shown until the engine reports its devices as loaded.
        val showLoadingView = !haEngineController.isDevicesLoaded
        liveView.showLoadingView(showLoadingView)
    }

    internal fun handleCameraLiveFeedVisibility() {
        val camerasList = haEngineController.getCameras()
        // A null camera list leaves the camera tile unchanged, while an empty list removes it. The
        // camera controller is asked to update its visibility in both cases.
        camerasList?.let { setCameraItemPresent(camerasList.size > 0) }
        cameraController.setVisibilityIfNeeded()
    }

    private fun updateOfflineDevices() {
        // An empty list removes the tile. Otherwise the tile is added and the view model receives
        // the list object itself, which the next rebuild clears and refills in place.
        if (offlineOnDevices.isEmpty()) {
            removeItem(LiveViewItemId.DEVICES_OFFLINE);
        } else {
            addItem(LiveViewItemId.DEVICES_OFFLINE);
            liveView.getViewModel()?.offlineDevicesData?.value = offlineOnDevices
        }
    }

    private fun updateDevicesTurnedOn() {
        // Same pattern as updateOfflineDevices, applied to the turned-on list and its tile.
        if (turnedOnDevices.isEmpty()) {
            removeItem(LiveViewItemId.DEVICES_TURNED_ON);
        } else {
            addItem(LiveViewItemId.DEVICES_TURNED_ON);
            liveView.getViewModel()?.turnedOnDevicesData?.value = turnedOnDevices
        }
    }

    /**
     * Buttons never count as turned on, while every other device type may.
     */
    private fun canDeviceAppearOnTurnedOnList(device: com.weldenor.redisconnectionlibrary.models.devices.Device): Boolean {
        return DeviceType.BUTTON != device.deviceType
    }

    fun setItemPresent(listItemId: LiveViewItemId, isPresent: Boolean) {
        if (isPresent) {
            addItem(listItemId)
        } else {
            removeItem(listItemId)
        }
    }

    fun setCameraItemPresent(isPresent: Boolean) {
        setItemPresent(LiveViewItemId.CAMERA, isPresent)
    }

    /**
     * Reflects the current tile set, not whether any camera exists.
     */
    fun isCameraItemPresent(): Boolean {
        return items.contains(LiveViewItemId.CAMERA)
    }

    /**
     * Appends to the end of items, and the view is told only when the id was absent.
     */
    fun addItem(listItemId: LiveViewItemId) {
        Log.d(this, "Element : $listItemId")
        if (!items.contains(listItemId)) {
            items.add(listItemId)
            liveView.addItemById(listItemId)
        }
    }

    fun removeItem(listItemId: LiveViewItemId) {
        if (items.contains(listItemId)) {
            // The camera controller is notified before the tile leaves items and the view.
            if (listItemId == LiveViewItemId.CAMERA) {
                cameraController.handleCameraItemRemovedFromScrollView()
            }
            items.remove(listItemId)
            liveView.removeItemById(listItemId)
        }
    }

    /**
     * The camera resumes before the content is refreshed.
     */
    override fun onTabViewPageSelected() {
        super.onTabViewPageSelected()
        cameraController.onResume()
        updateContent()
    }

    /**
     * The camera pauses before the base class handles unselection, the reverse of the selection
     * order.
     */
    override fun onTabViewPageUnselected() {
        cameraController.onPause()
        super.onTabViewPageUnselected()
    }

    override fun onTabViewAttachedToWindow() {
        super.onTabViewAttachedToWindow()
        cameraController.onViewHolderAttachedToWindow()
    }

    override fun isTabVisible() = NavigationController.isLiveVisible()

    /**
     * Runs the same refresh as page selection, then asks another app-level controller to handle
     * its relogin or migration state.
     */
    fun onTabViewResume() {
        cameraController.onResume()
        updateContent()
        IBAppHolder.getSonosController().handleReloginOrMigrationState()
    }

    fun onTabViewPause() {
        cameraController.onPause()
    }

    fun onInternetConnectionLost() {
        cameraController.onInternetConnectionLost()
    }

    /**
     * Unlike mainObserver, this does not post to the UI thread. It forwards only IMCFeatureStatus
     * values sent by the IMC controller to the view model.
     */
    private val imcObserver = Observer { observer: Observable, data: Any? ->
        if (observer is InternetMobileConnectController) {
            if (data is IMCFeatureStatus) {
                liveView.getViewModel()?.imcUpdateData?.value = data
            }
        }
    }

    /**
     * Recommendations are refreshed first, then all device-based tiles, then the call list.
     */
    private fun updateContent() {
        recommendationsController.handleRecommendationsVisibility()
        updateDeviceBasedItems()
        voipController.reloadAllCalls()
    }
}
