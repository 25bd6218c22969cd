package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.Camera;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the camera server's device list: {"status": "OK", "devices": [cameras]}.
 */
public class CameraResponse extends BaseResponse {

    @SerializedName("devices")
    private List<Camera> devices;

    public List<Camera> getDevices() {
        return devices != null ? devices : new ArrayList<>();
    }
}
