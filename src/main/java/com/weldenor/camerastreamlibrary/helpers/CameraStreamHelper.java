/*
 * Routes start and stop requests for camera streams through one static CameraStreamController,
 * which the app installs with init before any other call. View holders call startStreaming,
 * stopStreaming or updateCamera. These check the camera's streaming, privacy and ready flags and
 * hand the actual work to the controller's startVideo or stopVideo. The controller is shared by
 * every holder, and its isLocalMode result decides whether updateCamera touches streams at all.
 */
package com.weldenor.camerastreamlibrary.helpers;

import android.app.Activity;

import com.weldenor.camerastreamlibrary.interfaces.CameraStreamInterface;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class CameraStreamHelper {
    /**
     * Set only by init; every start, stop and update call dereferences it, so calling them before
     * init throws NullPointerException.
     */
    private static CameraStreamController cameraStreamController;
    private static final String TAG = "CameraStreamHelper";

    public static void init(CameraStreamController controller) {
        cameraStreamController = controller;
    }

    /**
     * Stops an already streaming camera before starting it again, and refuses to start while
     * privacy is on; it is reached only through startStreaming.
     */
    private static void startVideo(final BaseCameraViewHolder holder) {
        CameraStreamInterface camera = holder.getCamera();
        Log.d(TAG, "Video camera " +  camera.getHmId());

        if (camera.isStreaming()) {
            stopVideo(camera);
        }

        if (!camera.isPrivacyOn()) {
            cameraStreamController.startVideo(holder);
        } else {
            Log.d(TAG, "startVideo failed - privacy on");
        }
    }

    public static void stopVideo(CameraStreamInterface camera) {
        Log.d(TAG, "Video stopVideo");

        cameraStreamController.stopVideo(camera);
    }

    public static void stopVideo(List<BaseCameraViewHolder> holders) {
        for (BaseCameraViewHolder holder : holders) {
            stopVideo(holder.getCamera());
        }
    }

    public static void startStreaming(BaseCameraViewHolder holder) {
        CameraStreamInterface camera = holder.getCamera();
        if (camera != null && !camera.isStreaming()) {
            Log.d(TAG, "startStreaming");
            startVideo(holder);
        }
    }

    public static void stopStreaming(BaseCameraViewHolder holder) {
        CameraStreamInterface camera = holder.getCamera();
        if (camera != null && camera.isStreaming()) {
            Log.d(TAG, "stopStreaming");
            stopVideo(camera);
        }
    }

    /**
     * Example: camera 5 is ready, privacy is off and it is not streaming, so a call with cameraId
     * 5 starts it. The same call after privacy turns on stops it, and any other cameraId does
     * nothing.
     */
    public static void updateCamera(BaseCameraViewHolder holder, int cameraId) {
        CameraStreamInterface camera = holder.getCamera();

        Log.d(TAG, "updateCamera");

        // Streams are only updated here when not in local mode
        if (camera != null && !cameraStreamController.isLocalMode()) {
            if (camera.getCameraId() == cameraId) {
                Log.d(TAG, "updateCamera " + camera.isStreaming());
                if (camera.isReady() && !camera.isPrivacyOn()) {
                    startStreaming(holder);
                } else {
                    stopStreaming(holder);
                }
            }
        }
    }

    public interface CameraStreamController {
        void startVideo(BaseCameraViewHolder holder);
        void stopVideo(CameraStreamInterface camera);
        boolean isLocalMode();
    }

    public static Activity getCurrentContext() {
        return AppHolder.getCurrentActivity();
    }
}
