/*
 * Keeps a recycler row of live camera feeds in step with the camera controllers and with the
 * screen it sits on. The item observes the QBee and home automation controllers. Their updates
 * patch the feed adapter's camera list and re-run a visibility check, which rebuilds the list of
 * camera ids allowed to stream. Binding installs the shared feed adapter once, shows or hides the
 * row, updates the page dots and resumes the feed. The host must forward start, resume and pause
 * calls, and must call clear to drop the observer registrations made in the constructor.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.adapters.CameraFeedAdapter;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQbeeLiveFeed;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RVModelQbeeLiveFeed extends BaseRecyclerViewItem implements Observer {
    //region Global variable
    // ###############################################################################################

    private CameraFeedAdapter cameraFeedAdapter;

    /**
     * Selected page in the feed; changed from the page indicator and forwarded to the adapter.
     */
    private int cameraIndex;
    /**
     * Set by onPause and cleared by onResume; while it is set, binding does not resume the feed.
     */
    private boolean paused;
    private QBeeController qBeeController;
    private HAEngineController haEngineController;
    /**
     * Rebuilt by each readiness check and read by updateCameraIds, so that check must run first.
     * It stays null until the first check reaches the camera part.
     */
    private List<String> cameraIds;
    /**
     * One-shot flag: when set, the next bind shows the row even if no feed can play, then resets
     * it.
     */
    private boolean forceIsVisible;
    /**
     * True on a single device control screen, where only the camera named in the activity's intent
     * is streamed; false for the multi-camera list.
     */
    private boolean isSingleCameraContener;

    //endregion
    //region initialization
    // ##############################################################################################

    public RVModelQbeeLiveFeed(ListItemContent listItemContent) {
        super(listItemContent);

        viewType = RecyclerViewListItemType.TYPE_QBEE_LIVE_FEED;

        //Camera must be initialized
        isSingleCameraContener = NavigationUtils.isDeviceControlView();
        // The adapter is created once here and shared with every holder this item is bound to.
        cameraFeedAdapter = new CameraFeedAdapter(isSingleCameraContener);
        qBeeController = IBAppHolder.getQBeeController();
        haEngineController = IBAppHolder.getHAEngineController();

        // Runs a first readiness check and refresh before the observers are added.
        setVisibilityWithForce(false);

        // These registrations keep this item referenced by the controllers until clear removes
        // them.
        qBeeController.addObserver(this);
        haEngineController.addObserver(this);

    }

    //endregion
//region getters / setters
// ##############################################################################################

    public int getCameraIndex() {
        return cameraIndex;
    }

    //endregion
    //region observer
    // ##############################################################################################

    @Override
    public void update(Observable o, Object arg) {
        //We have camera list changed or camera has changed state
        if (o instanceof QBeeController || o instanceof HAEngineController && arg != null && arg instanceof DeviceUpdateEvent) {
            /*
             * Update camera if needed
             */
            updateCameraPreviewCamerasList(arg);
            // Because && binds tighter than ||, any QBee notification reaches this branch, but a
            // home automation notification does so only when its argument is a DeviceUpdateEvent.
            // In both cases visibility is re-evaluated after the adapter list is patched.
            setVisibilityWithForce(false);
        }
    }

    //endregion
    //region updateListPosition
    // ##############################################################################################

    private void setVisibilityWithForce(boolean force) {
        // The readiness check refills cameraIds as a side effect. The adapter's camera list is
        // compared and reloaded only when at least one camera can stream.
        if (isFeedVisible()) {
            updateCameraIds();
        }
        forceIsVisible = force;
        // The payload refresh makes the list rebind this row, so updateHolder applies the new
        // state.
        refreshItemOnListWithPayload();
    }

    //endregion
    //region updateHolder
    // ##############################################################################################

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHQbeeLiveFeed qbeeHolder = (VHQbeeLiveFeed) baseViewHolder;
        if (qbeeHolder != null) {
            // Only the first bind of a holder attaches the shared adapter and the page listener;
            // later binds reuse them.
            if (!qbeeHolder.isAdapterInited()) {
                qbeeHolder.initAdapter(cameraFeedAdapter);
                qbeeHolder.setFeedPageIndicatorListener(position -> {
                            setCameraIndex(position);
                            updateFeedPageIndicatorState(qbeeHolder);
                        }
                );
            }

            boolean isFeedVisible = isFeedVisible();
            // Page navigation is shown only for more than one camera, counted from the adapter,
            // not from cameraIds.
            boolean isNavigationVisible = isFeedVisible && getCamerasCount() > 1;

            // The row's visibility is written only when it differs from the feed state or when
            // forced. For example, a visible row with no ready feed and no force becomes hidden,
            // while a forced bind with no ready feed shows it.
            boolean isVisibilityChange = isVisible() != isFeedVisible;

            if (isVisibilityChange || forceIsVisible) {
                setVisibleWithoutUpdate(isFeedVisible || forceIsVisible);
            }
            // Cleared on every bind, so a forced show applies once.
            forceIsVisible = false;

            updateFeedPageIndicatorStateAndVisibility(qbeeHolder, isNavigationVisible);

            // A paused item keeps the feed stopped even when it could play.
            if (isFeedVisible && !paused) {
                cameraFeedAdapter.onResume();
            }

        }

    }

    private void updateFeedPageIndicatorStateAndVisibility(VHQbeeLiveFeed qbeeHolder, boolean isNavigationVisible) {
        qbeeHolder.setNavigationIsVisible(isNavigationVisible);
        updateFeedPageIndicatorState(qbeeHolder);
    }

    private void updateFeedPageIndicatorState(VHQbeeLiveFeed qbeeHolder) {
        // The dots are drawn from the adapter's camera count and the stored index.
        qbeeHolder.updateDotsPositionWithCameraCountAndIndex(getCamerasCount(), getCameraIndex());
    }

    //endregion
    //region activityLifecycle
    // ##############################################################################################

    public void onStart() {
        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.onStart();
        }
    }

    public void onResume() {
        // Visibility and camera ids are re-checked first, so the adapter resumes with the current
        // camera list.
        setVisibilityWithForce(false);
        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.onResume();
            // paused changes only when the adapter exists, together with the adapter call.
            paused = false;
        }
    }


    public void onPause() {
        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.onPause();
            paused = true;
        }
    }

    public void updateView() {
        if (cameraFeedAdapter != null) {
            cameraFeedAdapter.updateView();
        }
    }

    @Override
    public void clear() {
        super.clear();
        // Observers are removed here; without this call the controllers keep holding this item.
        qBeeController.deleteObserver(this);
        haEngineController.deleteObserver(this);
    }

    //endregion
    //region UpdateCameraFeed
    // ##############################################################################################

    //Update camera preview list only if needed (camera is added or deleted)
    private void updateCameraPreviewCamerasList(Object event) {
        // Only incremental changes to an adapter that is already initialized are applied here.
        // Before initialization, updateCameraIds loads the full list instead.
        if (event instanceof DeviceUpdateEvent && cameraFeedAdapter.isInitialized()) {
            DeviceUpdateEvent updateEvent = (DeviceUpdateEvent) event;
            HAEngineController.EventType eventType = updateEvent.getEventType();

            String deviceId = updateEvent.getDeviceId();
            // The fresh id list from the home automation controller supplies the insert position
            // and also replaces cameraIds.
            cameraIds = IBAppHolder.getHAEngineController().getCameraIds();

            //New camera added add it to feed and navigation selector
            if (HAEngineController.EventType.DEVICE_ADDED.equals(eventType)) {
                // The new camera goes in at its index in the controller's list; for example, ids
                // A, NEW, B give position 1. An id absent from the list gives -1 from indexOf,
                // which is passed on unchanged.
                int position = cameraIds.indexOf(deviceId);
                cameraFeedAdapter.addCamera(deviceId, position);
            } else if (HAEngineController.EventType.DEVICE_DELETED.equals(eventType)) {
                //Camera removed remove it from camera feed and navigation selector
                cameraFeedAdapter.removeCamera(deviceId);
            }

        }
    }

    public void setCameraIndex(int cameraIndex) {
        this.cameraIndex = cameraIndex;
        // The adapter is told about every selection, including one equal to the current index.
        cameraFeedAdapter.onCameraSelected(cameraIndex);
    }
    //endregion
    //region Attach/Detach Screen
    // ##############################################################################################

    @Override
    public void onViewHolderAttachedToWindow() {
        if (isFeedVisible()) {
            // Reattaching resumes the feed whenever it can be shown, without the paused check that
            // updateHolder makes.
            cameraFeedAdapter.onResume(true);
        }
    }

    //endregion
    //region Camera states
    // ##############################################################################################

    private boolean isFeedVisible() {
        // The screen check runs first, so camera readiness is tested, and cameraIds rebuilt, only
        // while the feed can be on screen.
        if (NavigationUtils.isFeedVisibleOnTheScreen(isSingleCameraContener)) {
            boolean available = areCamerasReadyToStream();
            Log.d(this, "Stream isFeedVisible", available);
            return available;
        }
        Log.d(this, "Stream isFeedVisible not on screen");
        return false;
    }

    /**
     * Synchronized like updateCameraIds, because this method replaces the cameraIds list that the
     * other reads.
     */
    private synchronized boolean areCamerasReadyToStream() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        LogitechController logitechController = IBAppHolder.getLogitechController();

        //We have single camera contener (CAM screen)
        if (isSingleCameraContener) {
            //Check if current cam is ready
            cameraIds = new ArrayList<>();
            // A single camera screen streams only the device whose id the current activity
            // received in its intent extras.
            cameraIds.add(getCurrentCameraId());
        } else {
            //We have multiple cam holders (dashboard)
            cameraIds = haEngineController.getCameraIds();
            Log.d(this, "areCamerasReadyToStream cameraIds start set", cameraIds.size());
        }

        //Check if we have some camera and if all cameras are ready
        for (Iterator<String> cameraIdsIterator = cameraIds.iterator(); cameraIdsIterator.hasNext(); ) {
            String cameraId = cameraIdsIterator.next();
            Device device = haEngineController.getDeviceByID(cameraId);
            // A camera passes when every brand check it matches has a ready controller; an id of
            // neither brand always passes.
            if ((!DeviceUtils.isLogitechCameraDevice(device) || logitechController.isReadyForStreaming()) && (!DeviceUtils.isQBeeCameraDevice(device) || qBeeController.isReadyForStreaming())) {
                continue;
            }
            // A camera that is not ready blocks the whole feed unless its controller reports a
            // communication error; in that case only that camera is dropped. For example, a ready
            // QBee A plus a Logitech B with an error gives [A] and true; if B is merely not ready,
            // the list is emptied and the result is false.
            if (!(DeviceUtils.isLogitechCameraDevice(device) && logitechController.isCommunicationError())
                    && !(DeviceUtils.isQBeeCameraDevice(device) && qBeeController.isCommunicationError())) {
                Log.d(this, "areCamerasReadyToStream cameraIds clear all", cameraId);
                cameraIds.clear();
                return false;
            } else {
                Log.d(this, "areCamerasReadyToStream cameraIds remove unready", cameraId);
                cameraIdsIterator.remove();
            }
        }

        Log.d(this, "areCamerasReadyToStream cameraIds after check", cameraIds.size());
        // True when at least one camera survived the check.
        return !(cameraIds.isEmpty());
    }


    //Update cameras into view holder
    synchronized public void updateCameraIds() {
        // Expects cameraIds to have been filled by a readiness check; setVisibilityWithForce calls
        // this only after one returned true.
        Log.d(this, "update cameraIds", cameraIds.size(), cameraFeedAdapter.getCameraIds().size(), cameraFeedAdapter.getCount());
        //If cameraIds has changed update them
        if (!cameraFeedAdapter.isInitialized() || cameraIds.size() != cameraFeedAdapter.getCameraIds().size()
                || !cameraFeedAdapter.getCameraIds().containsAll(cameraIds)) {
            // The full list is reloaded when the adapter is uninitialized, the counts differ, or
            // the adapter lacks any id. For example, adapter A,B against ids A,C has equal size
            // but lacks C, so it reloads. The same ids in another order do not trigger a reload.
            cameraFeedAdapter.initCameras(cameraIds);
            Log.d(this, "update cameraIds adapter init", cameraIds.size(),
                    IBAppHolder.getQBeeController().isAvailable(),
                    IBAppHolder.getLogitechController().isAvailable());
        }
    }

    private String getCurrentCameraId() {
        // Reads the DEVICE_INFO string extra from the current activity's intent, so that activity
        // must have been started with extras.
        return AppHolder.getCurrentActivity().getIntent().getExtras().getString("DEVICE_INFO");
    }


    //endregion
    //region Helper
    // ##############################################################################################

    public int getCamerasCount() {
        // Counts the adapter's feeds, which can differ from cameraIds until updateCameraIds
        // reloads them.
        return cameraFeedAdapter.getCount();
    }
//endregion
}
