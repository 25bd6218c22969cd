package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the camera server events to delete; events of other cameras have no id there and are
 * left out.
 */
public class QBeeDeleteEventsRequest {

    @SerializedName("eventIds")
    private final List<Integer> eventIds = new ArrayList<>();

    public QBeeDeleteEventsRequest(List<BaseCameraEvent> events) {
        for (BaseCameraEvent event : events) {
            if (event instanceof QBeeEvent) {
                eventIds.add(((QBeeEvent) event).getEventId());
            }
        }
    }
}
