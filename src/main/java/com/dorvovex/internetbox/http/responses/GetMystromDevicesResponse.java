package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The myStrom cloud's devices with their schedules: {"status": "ok", "devices": [{"id": ...,
 * "schedule": [...]}]}.
 */
public class GetMystromDevicesResponse extends BaseResponse {

    @SerializedName("devices")
    private List<MystromDevice> devices;

    /**
     * The devices that still have a schedule in the cloud.
     */
    public List<MystromDevice> getScheduledDevices() {
        List<MystromDevice> scheduled = new ArrayList<>();
        if (devices != null) {
            for (MystromDevice device : devices) {
                if (device.schedule != null && !device.schedule.isEmpty()) {
                    scheduled.add(device);
                }
            }
        }
        return scheduled;
    }

    public static class MystromDevice {
        @SerializedName("id")
        private String id;
        @SerializedName("schedule")
        private List<Object> schedule;

        public String getId() {
            return id;
        }
    }
}
