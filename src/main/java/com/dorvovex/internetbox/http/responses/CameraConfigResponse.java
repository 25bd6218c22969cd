/*
 * Reads the camera's motion and privacy values next to the status that BaseResponse handles.
 * createCameraConfig copies them into a new CameraConfig on each call. Missing numbers arrive as 0
 * and a missing privacy value as null.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.CameraConfig;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

/**
 * Answer of the camera's own webdis config: {"status": "OK", "motion_detection_objs": ...,
 * "motion_detection_sens": ..., "privacy": "ON"|"OFF"}.
 */
public class CameraConfigResponse extends BaseResponse {

    @SerializedName("motion_detection_objs")
    private int motionDetectionObjs;
    @SerializedName("motion_detection_sens")
    private int motionDetectionSens;
    @SerializedName("privacy")
    private String privacy;

    public CameraConfig createCameraConfig() {
        return new CameraConfig(motionDetectionObjs, motionDetectionSens, privacy);
    }
}
