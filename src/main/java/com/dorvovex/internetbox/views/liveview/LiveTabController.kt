/*
 * Decides which cards the live overview list shows and pushes each card's data into the view's
 * view model. The `items` list mirrors the cards on screen, and addItem and removeItem keep it in
 * step with the view. One shared observer takes events from settings, the HA engine, camera
 * controllers, WLAN state and single devices, and routes each event to a matching refresh method.
 * A second observer forwards mobile-connect status. Observers are registered when the view
 * attaches to the window and removed on detach, while resume or tab selection triggers a full
 * refresh that rebuilds the device lists from the engine.
 */
package com.dorvovex.internetbox.views.liveview

import com.google.android.gms.common.util.CollectionUtils
import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.controller.BasicController
import com.dorvovex.internetbox.controller.camera.LogitechController
import com.dorvovex.internetbox.controller.camera.QBeeController
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.homebox.HomeBoxController
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.settings.SettingsController
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater
import com.dorvovex.internetbox.http.InternetConnectionController
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.model.OnOffState
import com.dorvovex.internetbox.model.WLANEventType
import com.dorvovex.internetbox.model.events.GuestWLANStateChange
import com.dorvovex.internetbox.model.events.WLANStateChange
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.devices.DeviceUtils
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

import java.util.Comparator
import java.util.Observable
import java.util.Observer

class LiveTabController(val liveView: LiveViewInterface) {

    /**
     * Card ids in display order. Each id appears at most once, because addItem checks contains
     * before appending.
     */
    val items: MutableList<LiveViewItemId> = arrayListOf()
    /**
     * Visible devices that are not online, rebuilt on every updateDeviceBasedItems. mainObserver
     * watches each device while it sits here.
     */
    private val offlineOnDevices = arrayListOf<Device>()
    /**
     * Visible devices that are on and are not buttons, rebuilt together with offlineOnDevices.
     */
    private val turnedOnDevices = arrayListOf<Device>()
    private val wlanBoxBoosterController = LiveWlanBoxBoosterController(this)
    private val recommendationsController = LiveRecommendationsController(this)
    val voipController = LiveVoipController(this)
    val gigasetController = LiveGigasetController(this)
    /**
     * Declared nullable, so every use in this class goes through a safe call.
     */
    val cameraController: LiveCameraFeedController? = LiveCameraFeedController(this)
    val haEngineController: HAEngineController = IBAppHolder.getHAEngineController()

    /**
     * Device events trigger a list rebuild only when the event reports a connection change.
     * Deleting a Netatmo or Gigaset device refreshes just that card.
     */
    private val mainObserver: Observer = object : Observer {
        override fun update(observable: Observable, arg: Any?) {
            if (observable is HAEngineController) {
                haEngineUpdate(arg)
            } else if (observable is Device) {
                if (Device.isDeviceConnectionUpdated(arg)) {
                    updateDeviceBasedItems()
                }
            } else if (observable is WLANStateChange) {
                updateWlanStatus()
            } else if (observable is GuestWLANStateChange) {
                updateGuestWlanStatus()
            } else if (observable is SettingsController) {
                updateSettingsStatus(arg)
            } else if (observable is QBeeController) {
                handleCameraLiveFeedVisibility()
            } else if (observable is LogitechController) {
                handleCameraLiveFeedVisibility()
            } else if (observable is DeviceNetatmo) {
                if (arg is DeviceUpdateEvent && arg.eventType == HAEngineController.EventType.DEVICE_DELETED) {
                    handleNetatmoVisibility()
                }
            } else if(observable is DeviceGigaset) {
                if(arg is DeviceUpdateEvent && arg.eventType == HAEngineController.EventType.DEVICE_DELETED) {
                    gigasetController.handleGigasetVisibility()
                }
            }
        }
    }

    /**
     * Arguments that are not an IMCStatus fail the safe cast and are ignored.
     */
    private val imcObserver = object : Observer {
        override fun update(observable: Observable, arg: Any?) {
            if (observable is InternetMobileConnectController) {
                val status = arg as? InternetMobileConnectController.IMCStatus
                status?.let {
                    liveView.viewModel?.imcUpdateData?.value = status
                }
            }
        }
    }

    init {
        Log.d(this, "init")
    }

    private var adobeTargetController: LiveAdobeTargetController

    /**
     * Init blocks and property initializers run in declaration order, so the "init" log comes
     * before this controller is built.
     */
    init {
        adobeTargetController = LiveAdobeTargetController(this)
    }

    /**
     * Sets the app rating and WLAN cards. A full refresh runs only if the live view is already
     * visible. Observers are not registered here; that happens in onLiveAttachedToWindow.
     */
    fun start() {

        val internetBoxApp = AppHolder.getApp() as InternetBoxApplication
        setItemPresent(LiveViewItemId.APP_RATING, internetBoxApp.shouldShowAppRate())

        updateWlanStatus()
        updateGuestWlanStatus()

        if (NavigationController.isLiveVisible()) {
            Log.d(this, "WTF start onLiveResume")
            onLiveResume()
        }

    }

    /**
     * Example: a visible device that is on but offline goes into both lists. A visible button that
     * is offline goes only into the offline list.
     */
    private fun updateDeviceBasedItems() {

        handleCameraLiveFeedVisibility()
        handleNetatmoVisibility()
        gigasetController.handleGigasetVisibility()

        val devices = haEngineController.addedDevices

        // Observers come off the old devices before the lists are cleared; otherwise devices that
        // drop out would keep sending events.
        for (device in turnedOnDevices) {
            device.deleteObserver(mainObserver)
        }
        for (device in offlineOnDevices) {
            device.deleteObserver(mainObserver)
        }
        turnedOnDevices.clear()
        offlineOnDevices.clear()

        // If the engine has no device map, both lists stay empty and both device cards are
        // removed.
        if (devices != null) {
            for ((_, device) in devices) {

                if (DeviceUtils.isDeviceVisible(device, true)) {
                    if (device.isOn() && canDeviceAppearOnTurnedOnList(device)) {
                        turnedOnDevices.add(device)
                        // Devices are observed only while they sit in one of the two lists;
                        // each refresh removes the observer from the previous lists' devices
                        // before rebuilding them.
                        device.addObserver(mainObserver)
                    }

                    // This check does not depend on the on/off state, so one device can be in both
                    // lists.
                    if (!device.isOnline) {
                        offlineOnDevices.add(device)
                        device.addObserver(mainObserver)
                    }
                }
            }
        }

        // Cards are updated first; the loading card is decided last from the engine's load state.
        updateDevicesTurnedOn()
        updateOfflineDevices()

        toggleLoadingView()
    }

    /**
     * WLAN observers are added only when canSendNPRequests is true. A later
     * INTERNET_PROVIDER_CHANGED event can add or remove them.
     */
    private fun registerObservers() {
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
     * WLAN observers are removed whether or not they were added. The device lists are kept, so the
     * next rebuild detaches them again before clearing.
     */
    private fun unregisterObservers() {
        IBAppHolder.getSettingsController().deleteObserver(mainObserver)
        haEngineController.deleteObserver(mainObserver)
        IBAppHolder.getQBeeController().deleteObserver(mainObserver)
        IBAppHolder.getLogitechController().deleteObserver(mainObserver)
        voipController.unregisterObservers()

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
     * Events are dropped while the live view is hidden. Otherwise every event refreshes internet
     * status first. DEVICE_ADDED and DELETED update the camera preview list and rebuild the device
     * cards; a toggle update only rebuilds.
     */
    private fun haEngineUpdate(arg: Any?) {
        if (!NavigationController.isLiveVisible()) {
            return
        }

        updateInternetConnection()

        if (arg is BasicController.EventType) {
            when (arg) {
                BasicController.EventType.AVAILABLE_CHANGE -> updateDeviceBasedItems()
            }
        } else if (arg is HAEngineController.EventType) {
            when (arg) {
                HAEngineController.EventType.DEVICES_LOADED -> updateDeviceBasedItems()
            }
        } else if(arg is DeviceUpdateEvent) {
            when(arg.eventType) {
                HAEngineController.EventType.DEVICE_ADDED,  HAEngineController.EventType.DEVICE_DELETED -> cameraController?.updateCameraPreviewCamerasList(arg)
            }

            when(arg.eventType) {
                HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE,
                HAEngineController.EventType.DEVICE_ADDED,
                HAEngineController.EventType.DEVICE_DELETED -> updateDeviceBasedItems()
            }

        }
    }


    /**
     * When the provider changes, WLAN observation and the box refresh timers follow
     * canSendNPRequests. Each timer starts only if the box supports it, and both stop when
     * requests are not allowed. AUTHORIZED reloads the call list.
     */
    private fun updateSettingsStatus(arg: Any?) {
        if (SettingsController.EventType.INTERNET_PROVIDER_CHANGED == arg) {
            val homeBoxController = HomeBoxController.getInstance()
            if (IBAppHolder.getApp().canSendNPRequests()) {
                addWlanStatusesObservers()
                if (homeBoxController.isShowWlanBoxSupported()) {
                    homeBoxController.startNHClientWlanBoxStatusRefreshTimer()
                }
                if (homeBoxController.isShowWlanBoxBoosterSupported()) {
                    homeBoxController.startNHClientWlanBoxBoosterStatusRefreshTimer()
                }
            } else {
                deleteWlanStatusesObservers()
                homeBoxController.stopNHClientWlanBoxRefreshTimer()
                homeBoxController.stopNHClientWlanBoxBoosterRefreshTimer()
            }
        } else if (SettingsController.EventType.AUTHORIZED == arg) {
            voipController.reloadAllCalls()
        }
    }

    private fun addWlanStatusesObservers() {
        WLANStateUpdater.getInstance().addObserver(WLANEventType.WLAN, mainObserver)
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, mainObserver)
    }

    private fun deleteWlanStatusesObservers() {
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.WLAN, mainObserver)
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.GUEST, mainObserver)
    }

    /**
     * Adds the internet status card and never removes it. Its view model value then carries the
     * actual connected state.
     */
    private fun updateInternetConnection() {
        addItem(LiveViewItemId.INTERNET_STATUS)
        liveView.viewModel?.internetConnectionAvailableData?.value = InternetConnectionController.getInstance().isConnected
    }

    /**
     * The card shows only when the state equals ON; any other OnOffState value hides it.
     */
    private fun updateWlanStatus() {
        val isWlanOn = OnOffState.ON == WLANStateUpdater.getInstance().isWLANOn(WLANEventType.WLAN)
        setItemPresent(LiveViewItemId.WLAN_STATUS, isWlanOn)
        liveView.viewModel?.wlanOnData?.value = isWlanOn
    }

    private fun updateGuestWlanStatus() {
        val isGuestWlanOn = OnOffState.ON == WLANStateUpdater.getInstance().isWLANOn(WLANEventType.GUEST)
        setItemPresent(LiveViewItemId.GUEST_WLAN_STATUS, isGuestWlanOn)
        liveView.viewModel?.guestWlanOnData?.value = isGuestWlanOn
    }

    /**
     * Example: [outdoor, indoor offline, additional, indoor] becomes [indoor, outdoor,
     * additional]. A null list counts as empty, so the card is hidden and null is posted.
     */
    private fun handleNetatmoVisibility() {
        val netatmoDevices: MutableList<Device>? = haEngineController.getDevicesByType(DeviceType.NETATMO)

        // Remove offline devices
        netatmoDevices?.let {
            val iterator = it.iterator()
            while(iterator.hasNext()) {
                val device: Device = iterator.next()
                if(!device.isOnline)
                    iterator.remove()
            }
        }

        // Sort indoor devices first, and outdoor devices before additional ones
        netatmoDevices?.sortWith(Comparator  { device, t1 ->
            // Devices are ranked indoor, outdoor, additional, then any other kind.
            netatmoSortRank(device).compareTo(netatmoSortRank(t1))
        })

        val canShowNetatmoOverview = !CollectionUtils.isEmpty(netatmoDevices)
        setItemPresent(LiveViewItemId.NETATMO, canShowNetatmoOverview)
        liveView.viewModel?.netatmoDevicesData?.value = netatmoDevices
        Log.d(this, "RecyclerLive HandleNetatmoVisibility can show ?", canShowNetatmoOverview)
    }

    /**
     * The first matching check wins, so a device that passes both the indoor and outdoor tests
     * ranks 0.
     */
    private fun netatmoSortRank(device: Device): Int = when {
        DeviceUtils.isNetatmoIndoor(device) -> 0
        DeviceUtils.isNetatmoOutdoor(device) -> 1
        DeviceUtils.isNetatmoAdditional(device) -> 2
        else -> 3
    }

    /**
     * Example: engine available but devices not yet loaded shows the card; once loaded, or while
     * unavailable, it is removed.
     */
    private fun toggleLoadingView() {
        val isVisible = haEngineController.isAvailable && !haEngineController.isDevicesLoaded;
        setItemPresent(LiveViewItemId.DEVICES_LOADING, isVisible)
    }

    /**
     * A null camera list leaves the CAMERA card as it is, while an empty list removes it.
     */
    private fun handleCameraLiveFeedVisibility() {
        val cameras = haEngineController.cameras
        if (cameras != null) {
            setCameraItemPresent(cameras.size > 0)
        }

        cameraController?.setVisibilityIfNeeded()
    }


    /**
     * When the list is empty, the card is removed and the view model keeps its previous value.
     */
    private fun updateOfflineDevices() {
        if (offlineOnDevices.isEmpty()) {
            removeItem(LiveViewItemId.DEVICES_OFFLINE)
        } else {
            addItem(LiveViewItemId.DEVICES_OFFLINE)
            liveView.viewModel?.offlineDevicesData?.value = offlineOnDevices
        }
    }

    private fun updateDevicesTurnedOn() {
        if (turnedOnDevices.isEmpty()) {
            removeItem(LiveViewItemId.DEVICES_TURNED_ON)
        } else {
            addItem(LiveViewItemId.DEVICES_TURNED_ON)
            liveView.viewModel?.turnedOnDevicesData?.value = turnedOnDevices
        }
    }

    /**
     * Buttons are kept off the turned-on list only; they can still appear as offline.
     */
    private fun canDeviceAppearOnTurnedOnList(device: Device): Boolean {
        return DeviceType.BUTTON != device.deviceType
    }

    /**
     * The single entry point that turns a boolean into add or remove, so duplicate calls are
     * harmless.
     */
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

    fun isCameraItemPresent() = items.contains(LiveViewItemId.CAMERA)

    /**
     * New ids go to the end of the list. The view is told only on the first add, though every call
     * is logged.
     */
    fun addItem(listItemId: LiveViewItemId) {
        Log.d(this, "Element : " + listItemId.toString())
        if (!items.contains(listItemId)) {
            items.add(listItemId)
            liveView.addItemById(listItemId)
        }
    }

    /**
     * The camera controller is notified before the id leaves the list, while isCameraItemPresent
     * still returns true.
     */
    fun removeItem(listItemId: LiveViewItemId) {
        if (items.contains(listItemId)) {

            if (listItemId == LiveViewItemId.CAMERA) {
                cameraController?.handleCameraItemRemovedFromScrollView()
            }

            items.remove(listItemId)
            liveView.removeItemById(listItemId)
        }
    }

    /**
     * Does the same as onLiveResume: resumes the camera feed, then refreshes all content.
     */
    fun onLiveTabPageSelected() {
        cameraController?.onResume()
        updateContent()
    }

    fun onLiveTabPageUnselected() {
        cameraController?.onPause()
    }

    /**
     * Pairs with onLiveDetachedFromWindow; each attach registers mainObserver and imcObserver
     * again.
     */
    fun onLiveAttachedToWindow() {
        registerObservers()
        cameraController?.onViewHolderAttachedToWindow()
    }

    fun onLiveDetachedFromWindow() {
        unregisterObservers()
    }

    fun onLiveResume() {
        cameraController?.onResume()
        updateContent()
    }

    /**
     * Only the camera feed pauses; observers stay registered until the view detaches.
     */
    fun onLivePause() {
        cameraController?.onPause()

    }

    /**
     * Recommendations are handled first, then the device cards are rebuilt, then calls are
     * reloaded.
     */
    private fun updateContent() {
        recommendationsController.handleRecommendationsVisibility()
        updateDeviceBasedItems()

        voipController.reloadAllCalls()
    }
}
