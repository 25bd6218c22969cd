/*
 * Row model for a live camera feed. It owns a CameraFeedAdapter and observes the QBee and HA
 * engine controllers. Each relevant notification updates the adapter's camera set, rechecks
 * whether the feed can be shown, and requests a state-change refresh of the row. Visibility
 * requires the feed to be on screen and the camera named by the current activity's "DEVICE_ID"
 * extra to be ready to stream. Binding attaches the adapter once, updates the page indicator and
 * resumes streaming unless paused. The host must forward onStart, onResume and onPause, and call
 * clear so the controllers drop their reference.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.adapters.CameraFeedAdapter;
import com.dorvovex.internetbox.controller.camera.CameraControllerInterface;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraLiveFeed;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RVCameraLive extends BaseRecyclerViewItem implements Observer {

    private CameraFeedAdapter cameraFeedAdapter;
    /**
     * Set by onPause and cleared by onResume. Binding checks it so that a rebind does not restart
     * a paused feed.
     */
    private boolean paused;
    private QBeeController qBeeController;
    private HAEngineController haEngineController;
    /**
     * Rebuilt by areCamerasReadyToStream and sometimes replaced from the HA engine controller. The
     * synchronized methods serialise those rebuilds.
     */
    private List<String> cameraIds;
    /**
     * The feed page currently selected through the holder's page indicator.
     */
    private int cameraIndex;

    public RVCameraLive(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.TYPE_CAMERA_LIVE_FEED;
        cameraFeedAdapter = new CameraFeedAdapter(NavigationUtils.isDeviceControlView());
        qBeeController = IBAppHolder.getQBeeController();
        haEngineController = IBAppHolder.getHAEngineController();
        // Visibility is evaluated before the observers are registered, so the row starts in a
        // consistent state. Both controllers from IBAppHolder must be non-null.
        setVisibilityIfNeeded();
        qBeeController.addObserver(this);
        haEngineController.addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Because && binds tighter than ||, this accepts any QBee notification, an HA engine
        // notification only when it carries a DeviceUpdateEvent, and any Device notification.
        if (o instanceof QBeeController || o instanceof HAEngineController && arg instanceof DeviceUpdateEvent || o instanceof Device) {
            updateCameraPreviewCamerasList(arg);
            setVisibilityIfNeeded();
        }
    }

    private void setVisibilityIfNeeded() {
        // isFeedVisible rebuilds cameraIds as a side effect, so updateCameraIds must run after it.
        // The refresh runs in both cases so the holder can also hide the feed.
        if (isFeedVisible()) updateCameraIds();

        refreshItemOnListWithPayload();
    }

    @Override
    protected void updateHolder(VHBase holder) {
        VHCameraLiveFeed holderBase = (VHCameraLiveFeed) holder;
        if (holderBase != null) {
            // The adapter and the page listener are attached only to a holder that has not been
            // initialised yet, so an initialised holder keeps its existing adapter.
            if (!holderBase.isAdapterInitialized()) {
                holderBase.initAdapter(cameraFeedAdapter);
                holderBase.setFeedPageIndicatorListener(position -> {
                    setCameraIndex(position);
                    updateFeedPageIndicatorState(holderBase);
                });
            }

            boolean isVisible = isFeedVisible();
            // The navigation dots appear only when the feed is visible and more than one camera is
            // loaded. Two cameras show them, and one camera hides them.
            boolean isNavigationVisible = isVisible && getCamerasCount() > 1;
            // This is true when the new feed visibility differs from the stored flag. For example,
            // a visible feed (true) with a hidden item (false) gives !true == false, which is
            // true, so the item is made visible.
            boolean isVisibilityChanged = !isVisible == isVisible();
            if (isVisibilityChanged) {
                // This uses the no-update variant so that no redraw is requested from inside a
                // bind.
                setVisibleWithoutUpdate(isVisible);
            }

            updateFeedPageIndicatorStateAndVisibility(holderBase, isNavigationVisible);

            // Resumes streaming only when the host has not paused the item, so a rebind after
            // onPause does not restart the stream.
            if (isVisible && !paused) {
                cameraFeedAdapter.onResume();
            }

            // The separator is hidden on the device control view.
            holderBase.setSeparatorVisible(!NavigationUtils.isDeviceControlView());
        }
    }

    private void updateFeedPageIndicatorStateAndVisibility(VHCameraLiveFeed holder, boolean isNavigationVisible) {
        holder.setNavigationIsVisible(isNavigationVisible);
        updateFeedPageIndicatorState(holder);
    }

    private void updateFeedPageIndicatorState(VHCameraLiveFeed holder) {
        holder.updateDotsPositionWithCameraCountAndIndex(getCamerasCount(), getCameraIndex());
    }

    public void onStart() {
        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.onStart();
        }
    }

    public void onResume() {
        setVisibilityIfNeeded();

        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.onResume();
            paused = false;
        }
    }

    public void onPause() {
        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.onPause();
            paused = true;
        }
    }

    @Override
    public void clear() {
        qBeeController.deleteObserver(this);
        haEngineController.deleteObserver(this);
    }

    private void updateCameraPreviewCamerasList(Object arg) {
        // Acts only on DeviceUpdateEvent after the adapter has cameras. Before that,
        // updateCameraIds builds the set from scratch. The full list stored in cameraIds here is
        // overwritten by areCamerasReadyToStream when setVisibilityIfNeeded runs next in update.
        if (arg instanceof DeviceUpdateEvent && cameraFeedAdapter.isInitialized()) {
            DeviceUpdateEvent updateEvent = (DeviceUpdateEvent) arg;
            HAEngineController.EventType eventType = updateEvent.getEventType();
            String deviceId = updateEvent.getDeviceId();
            cameraIds = IBAppHolder.getHAEngineController().getCameraIds();
            Device deviceByID = IBAppHolder.getHAEngineController().getDeviceByID(deviceId);
            if (HAEngineController.EventType.DEVICE_ADDED.equals(eventType) && deviceByID != null) {
                if (deviceByID.isOnline()) {
                    // The index is the device's position in the controller's camera list, and
                    // indexOf returns -1 when the id is absent.
                    int index = cameraIds.indexOf(deviceId);
                    cameraFeedAdapter.addCamera(deviceId, index);
                } else {
                    // A device reported as added while offline is removed from the feed instead of
                    // added.
                    cameraFeedAdapter.removeCamera(deviceId);
                }
            } else if (HAEngineController.EventType.DEVICE_DELETED.equals(eventType)) {
                cameraFeedAdapter.removeCamera(deviceId);
            }
        }
    }

    /**
     * Called from the holder's page listener, and passes the selection on to the adapter.
     */
    private void setCameraIndex(int index) {
        cameraIndex = index;
        cameraFeedAdapter.onCameraSelected(index);
    }

    @Override
    public void onViewHolderAttachedToWindow() {
        // Restarts streaming when the row is attached again, but only if the feed can still be
        // shown.
        if (isFeedVisible()) {
            cameraFeedAdapter.onResume(true);
        }
    }

    private boolean isFeedVisible() {
        if (NavigationUtils.isFeedVisibleOnTheScreen(true)) {
            boolean isVisible = areCamerasReadyToStream();
            Log.d(this, "Stream isFeedVisible", isVisible);
            return isVisible;
        } else {
            Log.d(this, "Stream isFeedVisible not on screen");
            return false;
        }
    }

    /**
     * Check if there are any cameras and check they are ready.
     *
     * @return returns true if the cameras are ready
     */
    private synchronized boolean areCamerasReadyToStream() {
        // Only one id is checked: the camera of the current activity. A camera without a
        // controller is dropped. A camera with a communication error is dropped. Any other camera
        // that is not ready empties the list and returns false. With one id, the result is true
        // only when that camera is ready.
        HAEngineController controller = IBAppHolder.getHAEngineController();
        cameraIds = new ArrayList<>();
        cameraIds.add(getCurrentCameraId());
        for (Iterator<String> iterator = cameraIds.iterator(); iterator.hasNext(); ) {
            String deviceId = iterator.next();
            Device device = controller.getDeviceByID(deviceId);
            CameraControllerInterface cameraController = DeviceUtils.getCameraController(device);
            if (cameraController == null) {
                Log.d(this, "areCamerasReadyToStream unsupported camera", deviceId);
                iterator.remove();
                continue;
            }
            if (!cameraController.isReadyForStreaming()) {
                // Cameras with a communication error are skipped; any other unready camera blocks streaming.
                if (cameraController.isCommunicationError()) {
                    Log.d(this, "areCamerasReadyToStream cameraIds remove unready", deviceId);
                    iterator.remove();
                    continue;
                }
                Log.d(this, "areCamerasReadyToStream cameraIds clear all", deviceId);
                cameraIds.clear();
                return false;
            }
        }

        Log.d(this, "areCamerasReadyToStream cameraIds after check", cameraIds.size());

        return !cameraIds.isEmpty();
    }

    private synchronized void updateCameraIds() {
        // cameraIds is non-null here because this runs only after isFeedVisible returned true,
        // which rebuilt the list.
        Log.d(this, "update cameraIds", cameraIds.size(), cameraFeedAdapter.getCameraIds().size(), cameraFeedAdapter.getCount());
        // Rebuilds the cameras when the adapter is not initialised or when the camera set has
        // changed, even if the count stayed the same.
        if (!cameraFeedAdapter.isInitialized() || cameraIds.size() != cameraFeedAdapter.getCameraIds().size()
                || !cameraFeedAdapter.getCameraIds().containsAll(cameraIds)) {
            // Adapter cameras [a] and requested [b] have equal sizes but fail containsAll, so the
            // cameras are rebuilt.
            cameraFeedAdapter.initCameras(cameraIds);
            Log.d(this, "update cameraIds adapter init", cameraIds.size(), IBAppHolder.getQBeeController().isAvailable(), IBAppHolder.getLogitechController().isAvailable());
        }
    }

    private String getCurrentCameraId() {
        // The current activity's intent must have extras, or this throws NullPointerException. A
        // missing key gives a null id.
        return AppHolder.getCurrentActivity().getIntent().getExtras().getString("DEVICE_ID");
    }

    private int getCamerasCount() {
        // The count comes from the adapter, not from cameraIds, so the indicator matches the
        // cameras that are actually loaded.
        return cameraFeedAdapter.getCount();
    }

    public int getCameraIndex() {
        return cameraIndex;
    }
}
