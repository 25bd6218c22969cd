package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the Logitech activities to delete; events of other cameras are left out.
 */
public class LogitechActivityDeleteRequest {

    @SerializedName("activityIds")
    private final List<String> activityIds = new ArrayList<>();

    public LogitechActivityDeleteRequest(List<? extends BaseCameraEvent> events) {
        for (BaseCameraEvent event : events) {
            if (event instanceof CircleEvent) {
                activityIds.add(((CircleEvent) event).getActivityId());
            }
        }
    }
}
