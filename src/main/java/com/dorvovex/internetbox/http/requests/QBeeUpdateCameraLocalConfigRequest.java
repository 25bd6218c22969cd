package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Switches the camera's privacy mode in its local webdis config: "ON" or "OFF".
 */
public class QBeeUpdateCameraLocalConfigRequest {

    @SerializedName("privacy")
    private final String privacy;

    public QBeeUpdateCameraLocalConfigRequest(boolean enable) {
        this.privacy = enable ? "ON" : "OFF";
    }
}
