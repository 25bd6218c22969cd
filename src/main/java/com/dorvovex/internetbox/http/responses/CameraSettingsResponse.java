package com.dorvovex.internetbox.http.responses;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

/**
 * Answer of a camera's settings: {"status": "OK", "settings": {name: value, ...}}, kept as JSON.
 */
public class CameraSettingsResponse extends BaseResponse {

    @SerializedName("settings")
    private JsonObject settings;

    public JsonObject getSettings() {
        return settings != null ? settings : new JsonObject();
    }
}
