package com.dorvovex.internetbox.http.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The myStrom cloud's scenes: {"status": "ok", "scenes": [{"id": ..., "deviceId": ..., "schedules":
 * [...]}]}.
 */
public class GetMystromScenesResponse extends BaseResponse {

    @SerializedName("scenes")
    private List<MystromScene> scenes;

    /**
     * The scenes tied to a device or holding a schedule, the ones a migration has to clear.
     */
    public List<MystromScene> getDeviceAndScheduledScenes() {
        List<MystromScene> result = new ArrayList<>();
        if (scenes != null) {
            for (MystromScene scene : scenes) {
                if (!TextUtils.isEmpty(scene.deviceId) || (scene.schedules != null && !scene.schedules.isEmpty())) {
                    result.add(scene);
                }
            }
        }
        return result;
    }

    public static class MystromScene {
        @SerializedName("id")
        private String sceneId;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("schedules")
        private List<Object> schedules;

        public String getSceneId() {
            return sceneId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
