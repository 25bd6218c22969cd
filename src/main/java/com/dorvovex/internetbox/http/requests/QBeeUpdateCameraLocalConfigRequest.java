package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Switches the camera's siren in its local webdis config: "ON" or "OFF".
 */
public class QBeeUpdateCameraLocalConfigRequest {

    @SerializedName("siren")
    private final String siren;

    public QBeeUpdateCameraLocalConfigRequest(boolean enable) {
        this.siren = enable ? "ON" : "OFF";
    }
}
