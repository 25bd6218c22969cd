/*
 * Drives the live camera area of a feed item: it looks up a camera by id, builds a CameraTile plus
 * a LastRecordingsView inside the bound tile_wrapper, and starts or stops the preview and
 * recordings polling. It observes both the camera object and the QBee controller; update() filters
 * their notifications and updateCameraTile moves the work onto the UI thread. The constructor
 * binds views before any tile can be created, createCameraInfo attaches the tile, resume and pause
 * toggle the preview, and destroy must be called to detach both observer registrations. The camera
 * reference is re-resolved on every resume, so a reloaded device list replaces the observed
 * instance.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.databinding.CameraTileBinding;
import com.dorvovex.internetbox.databinding.LiveCameraEnviromentsBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.tiles.CameraTile;
import com.dorvovex.internetbox.views.tiles.CustomTile;
import com.dorvovex.internetbox.views.tiles.TileContent;
import com.dorvovex.internetbox.views.tiles.TileContentFactory;
import com.dorvovex.internetbox.views.tiles.TileID;
import com.dorvovex.internetbox.views.widgets.LastRecordingsView;
import com.weldenor.camerastreamlibrary.helpers.CameraStreamHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class CameraFeedViewHolder extends BaseObservable implements Observer {
    /**
     * Stable key for re-resolving the camera; currentCamera may be swapped for a new instance
     * found under this id.
     */
    protected String cameraId;
    private CommonCamera currentCamera;
    private CameraTile cameraTile;
    private boolean isSingleCameraContainer;

    @BindView(R.id.tile_wrapper)
    protected ViewGroup tileWrapper;

    private LastRecordingsView lastRecordingsView;
    /**
     * Tracks whether cameraTile.onResume has run without a matching onPause, so resume and pause
     * are not repeated.
     */
    private boolean isResumed;
    private final View itemView;

    /**
     * Set by the owner; VIEW updates only resume the preview while this is true.
     */
    private boolean selected;

    public CameraFeedViewHolder(String cameraId, boolean isSingleCameraContainer, View itemView) {
        this.cameraId = cameraId;
        // getCamera may return null, so both the observer registration here and most later methods
        // check currentCamera first.
        this.currentCamera = getCamera();
        this.itemView = itemView;
        this.isSingleCameraContainer = isSingleCameraContainer;
        // Must run before createCameraTile, which reads the tileWrapper field this assigns.
        ButterKnife.bind(this, itemView);
        if (currentCamera != null) {
            currentCamera.addObserver(this);
        }
        IBAppHolder.getQBeeController().addObserver(this);
    }

    /**
     * Reuses an existing tile only while it shows the same camera (by equals); otherwise it pauses
     * and discards it, then builds a new one from the QBEE_CAMERA tile content. Child views are
     * added only when the wrapper is empty, so repeated calls do not stack duplicate tiles or
     * recordings views.
     */
    private synchronized void createCameraTile(CommonCamera cam) {
        //Checking if we have properly setup camera tile, if not clean it!
        ViewGroup tileParent = tileWrapper;
        if (cameraTile != null && !cam.equals(cameraTile.getCamera())) {
            pauseCameraTilePreview();
            tileParent.removeAllViews();
            cameraTile = null;
        }

        //Creating and attaching the camera tile if not already available
        if (cameraTile == null) {
            Log.d(this, "createCameraTile");
            TileContent tileContent = TileContentFactory.getTileContent(TileID.QBEE_CAMERA);
            cameraTile = new CameraTile(CameraTileBinding.inflate(AppHolder.getLayoutInflater(), null, false), tileContent, CustomTile.BIG, null, false, cam);
        }
        if (tileParent.getChildCount() == 0) {
            Log.d(this, "attachCameraTile");
            View cameraView = cameraTile.getRootView();
            // Android's addView rejects a view that already has a parent, so the shared tile view
            // is detached from its previous container first.
            LayoutUtils.removeViewFromParent(cameraView); //Cameras used at different places, so need to remove them!
            tileParent.addView(cameraView);


            lastRecordingsView = new LastRecordingsView(tileParent.getContext(), this);
            tileParent.addView(lastRecordingsView);//Adding last recordings to the tile parent

            // A single-camera container gets the full-height layout and, for climate cameras, an
            // environment panel inflated straight into the wrapper; in a list the tile height is
            // restricted instead.
            if (isSingleCameraContainer) {
                if (cam.isClimate()) {
                    LiveCameraEnviromentsBinding liveCameraEnviromentsBinding = LiveCameraEnviromentsBinding.inflate(AppHolder.getLayoutInflater(), tileParent, true);
                    liveCameraEnviromentsBinding.setViewHolder(cameraTile.getViewHolder());
                    cameraTile.updateEnvironment();
                }
                cameraTile.adjustIdleViewsHeight();

            } else {
                cameraTile.restrictHeight();
            }
        } else {
            Log.d(this, "camera tile attached");
        }
    }

    public synchronized void resumeCameraTilePreview() {
        resumeCameraTilePreview(false);
    }

    /**
     * Refreshes the camera reference first, which may also create the tile. Resumes only with a
     * tile, a ready camera and privacy off, and only once unless forceResume is true. A stream
     * already running on the tile's camera is stopped before onResume, and repeated recordings
     * polling starts afterwards.
     */
    public synchronized void resumeCameraTilePreview(boolean forceResume) {
        updateCurrentCamera();
        if (cameraTile != null && (!isResumed || forceResume) && currentCamera != null && currentCamera.isReady() && !currentCamera.isPrivacyOn()) {
            Log.d(this, "resumeCameraTilePreview");
            isResumed = true;
            CommonCamera cam = cameraTile.getCamera();
            if (cam.isStreaming()) {
                CameraStreamHelper.stopVideo(cam);
            }
            cameraTile.onResume();
            startUpdateRecordingsRepeatedly();
        }
    }

    /**
     * Recordings polling is stopped even when the preview was not resumed.
     */
    public synchronized void pauseCameraTilePreview() {
        if (cameraTile != null && (isResumed)) {
            Log.d(this, "pauseCameraTilePreview");
            isResumed = false;
            cameraTile.onPause();
        }
        stopUpdateRecordingsRepeatedly();
    }

    public void createCameraInfo() {
        if (currentCamera != null) {
            createCameraTile(currentCamera);
        }
    }

    /**
     * QBee cameras pass their numeric camera id as an int extra; other cameras pass their string
     * id. Both are stored as a string for the seen-time record, which resets the new-recordings
     * count for that device.
     */
    public void showCameraEvents() {
        if (currentCamera != null) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RecordingsList));
            Bundle bundle = new Bundle();
            String deviceId;

            if (DeviceUtils.isQBeeCameraDevice(currentCamera)) {
                bundle.putInt("DEVICE_ID", currentCamera.getCameraId());
                NavigationUtils.changeActivity(QBeeCameraEventsActivity.class, bundle);
                deviceId = String.valueOf(currentCamera.getCameraId());
            } else {
                deviceId = currentCamera.getId();
                bundle.putString("DEVICE_ID", deviceId);
                NavigationUtils.changeActivity(LogitechCameraEventsActivity.class, bundle);
            }

            //reset counter of new recordings
            AppDataManager.getInstance().setCameraEventsViewSeenTime(deviceId, new Date().getTime());
        }
    }

    /**
     * Also true when no camera was found.
     */
    public boolean isQbee() {
        return currentCamera == null || DeviceUtils.isQBeeCameraDevice(currentCamera);
    }

    /**
     * Removes both observer registrations made in the constructor or in updateCurrentCamera; the
     * tile itself is not paused here.
     */
    public void destroy() {
        if (currentCamera != null) {
            currentCamera.deleteObserver(this);
        }
        IBAppHolder.getQBeeController().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        // From the QBee controller only camera-event changes matter. Camera notifications are
        // matched by id rather than by instance and need a tile and a non-null payload.
        if (observable instanceof QBeeController) {
            if (QBeeController.EventType.CAMERA_EVENTS_CHANGE.equals(o)) {
                updateRecordings();
            }
        } else if (observable instanceof CommonCamera) {
            CommonCamera commonCamera = (CommonCamera) observable;
            if (cameraTile != null && currentCamera != null && o != null && commonCamera.getId().equals(currentCamera.getId())) {
                updateCameraTile(o);
            }
        }
    }

    /**
     * Runs on the UI thread. VIEW updates the tile, resuming the preview when selected and not yet
     * resumed, and otherwise syncs isResumed with the camera's streaming state. Payloads can be
     * enum values or "state:..." strings, and each payload triggers at most one branch.
     */
    public void updateCameraTile(Object o) {
        AppHolder.runOnUiThread(() -> {
            if (CommonCamera.CameraUpdateType.VIEW.equals(o)) {
                cameraTile.updateCamera(selected && NavigationUtils.isFeedVisibleOnTheScreen(isSingleCameraContainer));
                if (!isResumed && selected) {
                    resumeCameraTilePreview();
                } else {
                    isResumed = currentCamera.isStreaming();
                }
            } else if (CommonCamera.CameraUpdateType.REFRESH.equals(o) || "state:recording".equals(o)) {
                cameraTile.refreshCamera();
            } else if (CommonCamera.CameraUpdateType.ENVIRONMENT.equals(o) || "state:temperature".equals(o) || "state:humidity".equals(o) || "state:illumination".equals(o)) {
                cameraTile.updateEnvironment();
            } else if (CommonCamera.CameraUpdateType.RECORDINGS.equals(o) || QBeeController.EventType.CAMERA_EVENTS_CHANGE.equals(o)) {
                updateRecordings();
            }
        });
    }

    /**
     * Recordings are refreshed even when no tile exists, though updateRecordings does nothing
     * until a LastRecordingsView is attached.
     */
    public void refreshCamera() {
        if (cameraTile != null) {
            cameraTile.refreshCamera();
        }
        updateRecordings();
    }

    private void updateRecordings() {
        updateRecordings(false);
    }

    private void startUpdateRecordingsRepeatedly() {
        updateRecordings(true);
    }

    /**
     * Does nothing until createCameraTile has added the recordings view; repeatable selects
     * polling rather than a single refresh.
     */
    private void updateRecordings(boolean repeatable) {
        if(lastRecordingsView != null && currentCamera != null) {
            lastRecordingsView.updateRecordingsInfo(currentCamera, repeatable);
        }
    }

    private void stopUpdateRecordingsRepeatedly() {
        if(lastRecordingsView != null) {
            lastRecordingsView.stopUpdateRecordings();
        }
    }

    private void updateCurrentCamera() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        // Looks the camera up again when the cached object has left the added-devices map, e.g.
        // after the device list was reloaded. The observer moves from the old instance to the new
        // one, which also gets a tile.
        if (currentCamera == null || !haEngineController.getAddedDevices().containsValue(currentCamera)) {
            if (currentCamera != null) {
                currentCamera.deleteObserver(this);
            }
            currentCamera = getCamera();
            // Notifies binding listeners even when the lookup returns null.
            notifyPropertyChanged(45);
            if (currentCamera != null) {
                currentCamera.addObserver(this);
                createCameraTile(currentCamera);
            }
        }
    }

    private CommonCamera getCamera() {
        return IBAppHolder.getHAEngineController().findCamera(cameraId);
    }

    public View getItemView() {
        return itemView;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
