/*
 * Runs the camera feed item on the live tab. It decides whether the feed should show, keeps a
 * CameraFeedAdapter in line with the cameras from the HA engine, and writes visibility and page
 * state to the live view's view model. On the main path, setVisibilityIfNeeded reads
 * isFeedVisible, which refreshes cameraIds and filters it through areCamerasReadyToStream. Then
 * updateCameraIds reinitialises the adapter when the list has changed, and updateHolder shows the
 * item and arrows and resumes playback. cameraIds is shared by those synchronized methods and by
 * updateCameraPreviewCamerasList, which applies device add and delete events one at a time.
 */
package com.dorvovex.internetbox.views.liveview.camerafeed

import com.dorvovex.internetbox.adapters.CameraFeedAdapter
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.weldenor.commonutilityandroid.log.Log

class LiveCameraFeedController(liveTabController: LiveTabController) {
    private val liveTabController: LiveTabController
    private val cameraFeedAdapter = CameraFeedAdapter(false)
    /**
     * The latest list from the HA engine, filtered in place by areCamerasReadyToStream; it is null
     * until it is first read.
     */
    private var cameraIds: MutableList<String>? = null
    var cameraIndex = 0
        /**
         * Every index change is passed to the adapter, so the selected camera follows the page
         * indicator.
         */
        private set(value) {
            field = value
            cameraFeedAdapter.onCameraSelected(value)
        }
    /**
     * The adapter is published to the view model only once, and this flag is reset when the item
     * leaves the scroll view so it is published again.
     */
    private var isAdapterInitialized = false
    private var paused = false

    val feedPageIndicatorListener: LiveItemCameraFeed.FeedPageIndicatorListener =
        object : LiveItemCameraFeed.FeedPageIndicatorListener {
            override fun onPageChange(position: Int) {
                cameraIndex = position
                updateCameraNavigationState()
            }
        }

    private fun getCamerasCount(): Int {
        return cameraFeedAdapter.count
    }

    fun setVisibilityIfNeeded() {
        val isVisible = isFeedVisible
        if (isVisible) {
            updateCameraIds()
            updateHolder(isVisible)
        } else {
            // The feed is hidden while its screen is showing only when the cameras are not ready.
            // In that case the item and arrows are hidden; when the screen itself is not showing,
            // the state is left unchanged.
            val isActivityVisible = NavigationUtils.isFeedVisibleOnTheScreen(false)
            if (isActivityVisible) {
                setLiveCameraItemVisible(false)
                updateFeedPageIndicatorStateAndVisibility(false)
            }
        }
    }

    private fun updateHolder(isVisible: Boolean) {
        // The adapter is published only after the camera item is present in the tab.
        if (!isAdapterInitialized && liveTabController.isCameraItemPresent()) {
            liveTabController.liveView.getViewModel()?.cameraFeedAdapterData?.value = cameraFeedAdapter
            isAdapterInitialized = true
        }
        // For example, one camera shows the item without arrows, and two or more cameras show
        // both.
        val isCamerasVisible = isVisible && getCamerasCount() > 0
        val isArrowsVisible = isVisible && getCamerasCount() > 1
        setLiveCameraItemVisible(isCamerasVisible)
        updateFeedPageIndicatorStateAndVisibility(isArrowsVisible)
        // While the feed is paused, playback is not resumed from here.
        if (isVisible && !paused) {
            cameraFeedAdapter.onResume()
        }
    }

    private fun setLiveCameraItemVisible(isVisible: Boolean) {
        liveTabController.setCameraItemPresent(isVisible)
    }

    private fun updateFeedPageIndicatorStateAndVisibility(isVisible: Boolean) {
        liveTabController.liveView.getViewModel()?.cameraNavigationVisibleData?.value = isVisible
        updateCameraNavigationState()
    }

    private fun updateCameraNavigationState() {
        // The first value is the number of cameras and the second is the selected index.
        liveTabController.liveView.getViewModel()?.cameraNavigationStateData?.value = Pair(getCamerasCount(), cameraIndex)
    }

    fun onResume() {
        // setVisibilityIfNeeded runs while paused is still true, so updateHolder skips the resume
        // and the adapter is resumed only by the next line.
        setVisibilityIfNeeded()
        cameraFeedAdapter.onResume()
        paused = false
    }

    fun onPause() {
        cameraFeedAdapter.onPause()
        paused = true
    }

    fun updateCameraPreviewCamerasList(event: Any) {
        // Events are ignored until the adapter is initialised, and any event type other than add
        // or delete is ignored.
        if (event is DeviceUpdateEvent && cameraFeedAdapter.isInitialized) {
            val eventType = event.eventType
            val deviceId = event.deviceId
            val controller = IBAppHolder.getHAEngineController()
            cameraIds = controller.cameraIds
            val device = controller.getDeviceByID(deviceId)
            if (HAEngineController.EventType.DEVICE_ADDED == eventType && device != null) {
                if (device.isOnline) {
                    if (cameraIds != null) {
                        // indexOf returns -1 when the engine's list does not contain the id.
                        val position = cameraIds!!.indexOf(deviceId)
                        cameraFeedAdapter.addCamera(deviceId, position)
                    }
                } else {
                    // A device that is added but offline is removed from the local list and from
                    // the adapter.
                    cameraIds?.remove(deviceId)
                    cameraFeedAdapter.removeCamera(deviceId)
                }
            } else if (HAEngineController.EventType.DEVICE_DELETED == eventType) {
                // The local list is not changed for a deletion; it was just refreshed from the
                // controller above.
                cameraFeedAdapter.removeCamera(deviceId)
            }
        }
    }

    fun onViewHolderAttachedToWindow() {
        if (isFeedVisible) {
            cameraFeedAdapter.onResume(true)
        }
    }

    private val isFeedVisible: Boolean
        get() = NavigationUtils.isFeedVisibleOnTheScreen(false) && areCamerasReadyToStream()

    @Synchronized
    private fun areCamerasReadyToStream(): Boolean {
        val controller = IBAppHolder.getHAEngineController()
        cameraIds = controller.cameraIds

        Log.d(this, "areCamerasReadyToStream cameraIds start set", cameraIds?.size)
        val iterator = cameraIds?.iterator()

        while (iterator != null && iterator.hasNext()) {
            val cameraId = iterator.next()
            val device = controller.getDeviceByID(cameraId)
            val controllerType = DeviceUtils.getCameraController(device)

            // Because && binds tighter than ||, a camera is dropped when it is known and offline,
            // or when it has no camera controller.
            if (device != null && !device.isOnline || controllerType == null) {
                iterator.remove()
            } else if (!controllerType.isReadyForStreaming) {
                // Cameras with a communication error or a failed vendor authorisation are dropped
                // instead of being waited for.
                if (controllerType.isCommunicationError || controllerType.isVendorAuthorizationFailed) {
                    Log.d(this, "areCamerasReadyToStream cameraIds remove unready", cameraId)
                    iterator.remove()
                } else {
                    // A camera that is still getting ready blocks the whole feed
                    Log.d(this, "areCamerasReadyToStream cameraIds clear all", cameraId)
                    // For example, with ids [A, B] where A is ready and B is still preparing, the
                    // list is emptied and the feed stays hidden until the next check.
                    cameraIds?.clear()
                    return false
                }
            }
        }

        Log.d(this, "areCamerasReadyToStream cameraIds after check", cameraIds?.size)
        // Returns true only if at least one camera passed every check.
        return !cameraIds.isNullOrEmpty()
    }

    @Synchronized
    private fun updateCameraIds() {
        Log.d(this, "update cameraIds", cameraIds?.size, cameraFeedAdapter.cameraIds.size, cameraFeedAdapter.count)
        // This does nothing when cameraIds is null. For example, with the adapter holding [A, B],
        // the list [A] differs by size, and [A, C] differs because the adapter lacks C.
        cameraIds?.let { currentCameraIds ->
            val idsChanged = currentCameraIds.size != cameraFeedAdapter.cameraIds.size
                    || !cameraFeedAdapter.cameraIds.containsAll(currentCameraIds)

            // A swap of cameras that keeps the count reinitialises the adapter too.
            if (!cameraFeedAdapter.isInitialized || idsChanged) {
                cameraFeedAdapter.initCameras(currentCameraIds)
                Log.d(this, "update cameraIds adapter init", currentCameraIds.size, IBAppHolder.getQBeeController().isAvailable, IBAppHolder.getLogitechController().isAvailable)
            }
        }
    }

    fun handleCameraItemRemovedFromScrollView() {
        // The next updateHolder publishes the adapter again once the item is present.
        isAdapterInitialized = false
    }

    fun onInternetConnectionLost() {
        cameraFeedAdapter.clearInitializedState()
        cameraFeedAdapter.notifyDataSetChanged()
    }

    init {
        // The field is set only here, after the property initialisers above, and none of them
        // reads it during construction.
        this.liveTabController = liveTabController
    }
}
