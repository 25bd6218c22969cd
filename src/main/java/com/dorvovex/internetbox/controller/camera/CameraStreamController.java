/*
 * Starts and stops camera streams for view holders on behalf of the camera stream helper. Cameras
 * of type CircleCamera go through a repeating task that waits until the Logitech controller holds
 * an API key, then fetches a streaming URL, registers it with HomeMonitorController as a proxy
 * device, and starts streaming with the returned id. Other cameras start streaming on their holder
 * right away. At most one such task is held at a time: a new start or a stop kills the previous
 * one, and stopVideo also removes the proxy device.
 */
package com.dorvovex.internetbox.controller.camera;

import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.camerastreamlibrary.helpers.CameraStreamHelper;
import com.weldenor.camerastreamlibrary.interfaces.CameraStreamInterface;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.commonclient.Stream;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import io.reactivex.disposables.Disposable;

public class CameraStreamController implements CameraStreamHelper.CameraStreamController {

    /**
     * Repeat delay given to each StartVideoFromLogitechTask through its KillableRunnable
     * constructor.
     */
    private static int START_VIDEO_FROM_LOGITECH_REPEAT_DELAY = 500;

    private HomeMonitorController homeMonitorController;
    private StartVideoFromLogitechTask startCameraFromLogitechTask;

    public CameraStreamController(HomeMonitorController homeMonitorController) {
        this.homeMonitorController = homeMonitorController;
    }

    public void startVideo(BaseCameraViewHolder holder) {
        CameraStreamInterface deviceAbstract = holder.getCamera();

        if (deviceAbstract instanceof CircleCamera) {
            // Killing the earlier task makes its pending response be ignored, so an older holder
            // cannot start streaming after a newer request.
            stopStartVideoFromLogitechTask();

            startCameraFromLogitechTask = new StartVideoFromLogitechTask(
                    START_VIDEO_FROM_LOGITECH_REPEAT_DELAY, holder
            );
            startCameraFromLogitechTask.resetAndRun();

        }
        else {
            holder.startStreaming();
        }
    }

    /**
     * Any exception during teardown is logged and swallowed, so the steps
     * after the failing one are skipped.
     */
    public void stopVideo(CameraStreamInterface camera) {
        try {
            Stream stream = camera.getStream();
            if (stream != null) {
                stream.remove_surface();

                stream.stop();
            }
            camera.setStream(null);

            camera.setStreaming(false);

            // Only CircleCamera streams run through a proxy device and the Logitech task, so only
            // they need this extra teardown.
            if (camera instanceof CircleCamera) {
                stopStartVideoFromLogitechTask();
                int id = camera.getCameraId();
                homeMonitorController.removeProxyDevice(id);
            }

            camera.setLocalHmId(-1);
        } catch (Exception e) {
            Log.e(this, e);
        }
    }

    /**
     * Always false here, so this controller never reports local mode to the stream helper.
     */
    public boolean isLocalMode() {
        return false;
    }

    private void stopStartVideoFromLogitechTask() {
        if (startCameraFromLogitechTask != null) {
            startCameraFromLogitechTask.kill();
            startCameraFromLogitechTask = null;
        }
    }

    /**
     * Runs doWork, and calls repeat() until the API key is present; after that it makes one
     * streaming URL request per attempt.
     */
    class StartVideoFromLogitechTask extends KillableRunnable {

        private BaseCameraViewHolder viewHolder;
        private Disposable streamingDisposable;

        public StartVideoFromLogitechTask(long repeatDelay, BaseCameraViewHolder viewHolder) {
            super(repeatDelay);
            this.viewHolder = viewHolder;
        }

        @Override
        protected void doWork() {
            if (IBAppHolder.getLogitechController().getApiKey() != null) {
                CommonCamera camera = (CommonCamera) viewHolder.getCamera();
                // Drops any earlier subscription of this task before subscribing again, so only
                // the latest request can deliver a URL.
                DisposableUtils.dispose(streamingDisposable);
                streamingDisposable = LogitechAPIRetrofitAPIHelper.getStreamingUri(
                        camera.getAddress()
                ).subscribe(new RetrofitResponseListener<String>() {
                    @Override
                    public void onSuccess(String streamingUrl) {
                        // isKilled is set once stopVideo or a newer startVideo has killed this
                        // task, so a late response then adds no proxy device.
                        if (!isKilled) {
                            if (streamingUrl != null) {
                                Integer hmId = homeMonitorController.addProxyDevice(streamingUrl);
                                // addProxyDevice returns null while the viewer is stopped; then
                                // streaming is not started and the task does not try again.
                                if (hmId != null) {
                                    camera.setHmId(hmId);
                                    viewHolder.startStreaming();
                                }
                            }
                        }
                    }
                });
            }
            else {
                // No repeat happens in the success path, so repeat() here is the only retry, and
                // it covers only the missing key.
                Log.d(this, "X-API-Key null - waiting");
                repeat();
            }
        }

    }

}
