/*
 * Wraps a camera settings JSON object. On construction it strips a fixed list of keys, then it
 * reads named entries from the lanDeviceParams array or sets the camera's name. The wrapped object
 * is changed in place, so the caller's JsonObject loses those keys as well.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldenor.commonutilityandroid.log.Log;

public class CameraSettings {

    private static final String TAG = "CameraSettings";

    private String[] UNUSED_PARAMS = {"state", "audioDetection", "shared", "tilt", "pan", "zoom", "home", "motionDetection", "ledcontrol",  "privacyButtonControl", "illumination"};

    private JsonObject settingsJson;

    public CameraSettings(JsonObject settingsJson) {
        this.settingsJson = settingsJson;
        // Keys that are absent from the object are skipped without error.
        for (String unusedParam: UNUSED_PARAMS) {
            settingsJson.remove(unusedParam);
        }
    }

    public void setName(final String name) {
        settingsJson.addProperty("name", name);
    }

    public String getCameraParam(final String paramName) {
        JsonArray jsonArray = settingsJson.getAsJsonArray("lanDeviceParams");
        // Returns the value of the first entry whose name matches, or null if none does. A missing
        // lanDeviceParams array, or an entry with no name, makes the loop throw.
        for (JsonElement obj : jsonArray) {
            JsonObject jsonObject = obj.getAsJsonObject();
            if (paramName.equals(jsonObject.get("name").getAsString())) {
                return jsonObject.get("value").getAsString();
            }
        }
        return null;
    }

    public boolean isCameraParamOn(final String paramName) {
        final String value = getCameraParam(paramName);
        // A parameter that is not found gives null, which counts as off.
        final boolean result = "ON".equalsIgnoreCase(value);
        Log.d(this, "isCameraParamOn " + paramName + " " + value + " " + result);
        return result;
    }
}
