/*
 * Wraps the HomeMonitor singleton for camera viewing. It holds the known cameras by id, the last
 * reported status and port per camera, and the viewer state made of the stopped flag, the session
 * id and the empty-mode flag. init installs the HomeMonitor callbacks and server URL, then
 * initializes the viewer. The viewer is then started with a session or empty and stopped again,
 * and while it is stopped all proxy, mute and two-way audio calls are skipped. setCameras
 * reconciles the camera map with a fresh list and notifies QBeeController, and the broadcast
 * methods send camera change events through the app.
 */
package com.dorvovex.internetbox.controller.camera;

import android.text.TextUtils;

import com.dorvovex.internetbox.httpclient.HttpConnectionData;
import com.dorvovex.internetbox.model.CameraStatus;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeMonitorController implements CommonCamera.HomeMonitorControllerInterace {

    /**
     * Starts true; only startViewer and startViewerEmpty clear it, and only stopViewer sets it
     * again.
     */
    protected boolean stopped = true;

    /**
     * Non-null while a session viewer is wanted; stopViewer will not stop the viewer while this is
     * set.
     */
    private String sessionId;

    /**
     * While true, stopViewer does nothing, so an empty-mode start outlives a session stop until
     * stopViewerEmpty clears it.
     */
    private boolean startEmpty;

    /**
     * LinkedHashMap keeps cameras in the order they were first added, which is the order of
     * getCameras and of the MAC search.
     */
    private Map<Integer, Camera> cameras = new LinkedHashMap<>();
    /**
     * Statuses can arrive before their camera; setCameras copies the stored port into a camera
     * when it is first added.
     */
    private Map<Integer, CameraStatus> cameraStatuses = new HashMap<>();

    private void initHomeMonitor() {
        Log.d(this, "initHomeMonitor");
        HomeMonitor homeMonitor = getHomeMonitor();
        setServerUrl();
        homeMonitor.setConnectionStatusCallbackReference(new HomeMonitor.ConnectionStatusCallback() {


            @Override
            public void call(final int ldId, final boolean connected) {
                Log.d(this, "setConnectionStatusCallbackReference");
                onCameraStatusChange(ldId, connected);
            }
        });

        homeMonitor.setErrorCallbackReference(new HomeMonitor.ErrorCallback() {
            @Override
            public void call(String message, final int ldId) {
                Log.d(this, "setErrorCallbackReference");
                onCameraStatusChange(ldId, false);
            }
        });

        homeMonitor.setConfigurationReadyCallbackReference(new HomeMonitor.ConfigurationReadyCallback() {
            @Override
            public void call(int cid) {
                Log.d(this, "setConfigurationReadyCallbackReference", cid);
            }
        });

        Log.d(this, "initHomeMonitorEnd");
    }

    /**
     * Both the connection and error callbacks end here, with an error passed as disconnected; the
     * body is empty, so these events appear only in the log.
     */
    private void onCameraStatusChange(int ldId, boolean connected) {
    }

    /**
     * Callbacks and the server URL are set before the viewer is initialized.
     */
    public void init() {
        initHomeMonitor();
        initViewer();
    }

    private void setServerUrl() {
        HomeMonitor.setServerUrl(HttpConnectionData.getQBeeServerAppUrl());
    }

    /**
     * Recorded only while QBee is logged in; status 1 is stored as true and any other value as
     * false, and the port goes straight to an already known camera.
     */
    public void addCameraStatus(Device device, int status) {
        QBeeController qBeeController = IBAppHolder.getQBeeController();
        if(qBeeController.isLogged()) {

            int cameraId = device.getId();
            CameraStatus cameraStatus = new CameraStatus(
                    cameraId,
                    device.getPort(),
                    status == 1
            );
            cameraStatuses.put(cameraId, cameraStatus);
            Camera camera = findCamera(cameraId);
            Log.d(this, "activeCallback status ", cameraId, status);
            if (camera != null) {
                Log.d(this, "activeCallback addCameraStatus camera found", cameraId);
                camera.setDevicePort(cameraStatus.getPort());
            } else {
                Log.d(this, "activeCallback addCameraStatus camera NOT found", cameraId);
            }
        }
    }

    /**
     * Example: with cameras {1,2} and input [2,3], camera 2 is updated in place, 3 is added with
     * any stored port and announced through newCameraAdded, 1 is dropped with its status, and
     * cameraListChanged fires once. An id given twice is added once and then updated by its second
     * entry.
     */
    synchronized void setCameras(List<Camera> cameras) {
        boolean update = false;
        QBeeController controller = IBAppHolder.getQBeeController();
        List<Integer> ids = new ArrayList<>();
        Log.d(this, "setCameras");
        for (Camera camera : cameras) {
            int id = camera.getCameraId();
            Log.d(this, "activeCallback id", id);
            ids.add(id);
            if (this.cameras.containsKey(id)) {
                Camera currentCamera = this.cameras.get(id);
                currentCamera.update(camera);
            } else {
                CameraStatus status = cameraStatuses.get(id);
                if (status != null) {
                    camera.setDevicePort(status.getPort());
                }
                this.cameras.put(id, camera);
                controller.newCameraAdded(camera);
                update = true;
                Log.d(this, "activeCallback camera not exists - added", id);
            }
        }
        // The explicit iterator is needed because removing from the key set inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<Integer> iterator = this.cameras.keySet().iterator();
        while (iterator.hasNext()) {
            int id = iterator.next();
            if (!ids.contains(id)) {
                iterator.remove();
                cameraStatuses.remove(id);
                update = true;
                Log.d(this, "camera removed");
            }
        }
        if (update) {
            Log.d(this, "camera list update");
            controller.cameraListChanged();
        }
    }

    void clearCameras() {
        cameras.clear();
        cameraStatuses.clear();
    }

    void startViewer(String sessionId) {
        // Compares by content, so an equal session id is a no-op even when held in a different
        // string object.
        if (!TextUtils.equals(this.sessionId, sessionId)) {
            this.sessionId = sessionId;
            Log.d(this, "Stream startViewer");
            // A running viewer, including an empty one, is reinitialized with the new session
            // instead of being started again; either way all audio is muted afterwards.
            if (stopped) {
                stopped = false;
                getHomeMonitor().startViewer(sessionId);
            } else {
                getHomeMonitor().reinitViewer(sessionId);
            }
            muteAll();
        }
    }

    boolean isStartedNotEmpty() {
        // False for an empty-mode viewer, because that has no session id.
        return sessionId != null && !stopped;
    }

    void startViewerEmpty() {
        // The flag is set even when the start is skipped, so a later stopViewer still waits for
        // stopViewerEmpty.
        startEmpty = true;
        QBeeController qBeeController = IBAppHolder.getQBeeController();
        // Starts only when nothing is running, no session exists, and QBee is unpaired or has a
        // communication error.
        if (stopped && sessionId == null && (!qBeeController.isPaired() || qBeeController.isCommunicationError())) {
            Log.d(this, "Stream startViewerEmpty");
            stopped = false;
            getHomeMonitor().startViewerEmpty();
            muteAll();
        }
    }

    void stopViewerWithSession() {
        sessionId = null;
        stopViewer();
    }

    void stopViewerEmpty() {
        startEmpty = false;
        stopViewer();
    }

    private void stopViewer() {

        // Example: after startViewerEmpty and then startViewer("s"), calling stopViewerWithSession
        // clears the session, but startEmpty is still true, so the viewer keeps running until
        // stopViewerEmpty.
        if (!stopped && sessionId == null && !startEmpty) {
            Log.d(this, "Stream stopViewer");
            stopped = true;
            getHomeMonitor().stopViewer();
        }
    }

    Integer addProxyDevice(String location) {
        // Returns null while stopped; CameraStreamController then skips streaming.
        return !stopped ? getHomeMonitor().addProxyDevice(location) : null;
    }

    void removeProxyDevice(int cameraId) {
        if (!stopped) {
            getHomeMonitor().removeProxyDevice(cameraId);
        }
    }

    private void muteAll() {
        if (!stopped) {
            Log.d(this, "muteAll muteAll");
            getHomeMonitor().muteAll();
        }
    }

    public void mute(int cameraId) {
        if (!stopped) {
            getHomeMonitor().mute(cameraId);
        }
    }

    public void unmute(int cameraId) {
        if (!stopped) {
            getHomeMonitor().unmute(cameraId);
        }
    }

    @Override
    public boolean startTwoWayAudio(int cameraId) {
        // The && short-circuits, so HomeMonitor is not called while stopped and the result is
        // false.
        return !stopped && getHomeMonitor().startTwoWayAudio(cameraId);
    }

    @Override
    public boolean stopTwoWayAudio(int cameraId) {
        return !stopped && getHomeMonitor().stopTwoWayAudio(cameraId);
    }

    Camera findCamera(int deviceId) {
        return cameras.get(deviceId);
    }

    public Camera findCamera(String mac) {
        // Linear scan that returns the first MAC match in insertion order; a null mac throws
        // NullPointerException at equals.
        for (Camera camera : cameras.values()) {
            if (mac.equals(camera.getMac())) {
                return camera;
            }
        }
        return null;
    }

    public void broadcastCameraStatusChange(int cameraId) {
        Log.d(this, "Camera send broadcast CAMERA_STATUS_CHANGE_ACTION");
        IBAppHolder.getApp().sendCameraBroadcast(cameraId, "com.dorvovex.internetbox.debug.cameraStatus");
    }

    void broadcastCameraPrivacyChange(int cameraId) {
        Log.d(this, "Camera send broadcast CAMERA_PRIVACY_CHANGE_ACTION");
        IBAppHolder.getApp().sendCameraBroadcast(cameraId, "com.dorvovex.internetbox.debug.cameraPrivacy");
    }

    void broadcastCameraRecordingChange(int cameraId) {
        Log.d(this, "Camera send broadcast CAMERA_RECORDING_BROADCAST_ACTION");
        IBAppHolder.getApp().sendCameraBroadcast(cameraId, "com.dorvovex.internetbox.debug.activity.recording");
    }

    public void broadcastCameraEnviromentChange(int cameraId) {
        Log.d(this, "Camera send broadcast CAMERA_ENVIROMENT_CHANGE_ACTION");
        IBAppHolder.getApp().sendCameraBroadcast(cameraId, "com.dorvovex.internetbox.debug.cameraEnviroment");
    }

    private HomeMonitor getHomeMonitor() {
        return HomeMonitor.getInstance();
    }

    private void initViewer() {
        Log.d(this, "initViewer");
        getHomeMonitor().initViewer();
        Log.d(this, "initViewerEnd");
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Returns the internal map itself, so changes a caller makes to it alter this controller's
     * camera list.
     */
    public Map<Integer, Camera> getCameras() {
        return cameras;
    }

}
