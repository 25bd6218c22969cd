package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Answer of ToD:getMST: {"status": {"ID": ..., "Key": ..., "Enable": ..., "Limits": {"MONDAY":
 * minutes, ...}}}, the form ToD:setMST is sent in.
 */
public class ParentalControlSurfTimeResponse {

    @SerializedName("status")
    private Status status;

    public ParentalControlSurfTimeResponse() {
    }

    /**
     * An answer with no limits for the given MST id, used when the box has none.
     */
    public ParentalControlSurfTimeResponse(String id) {
        this.status = new Status();
        this.status.id = id;
    }

    /**
     * Days the box sent no limit for stay whole days.
     */
    public SurfTimeEntry toSurfTimeEntry() {
        SurfTimeEntry surfTimeEntry = SurfTimeEntry.createEmptySurfTimeEntry();
        if (status != null) {
            surfTimeEntry.setId(status.id);
            surfTimeEntry.setKey(status.key);
            if (status.limits != null) {
                for (Map.Entry<ScheduleDay, Integer> limit : status.limits.entrySet()) {
                    if (limit.getKey() != null && limit.getValue() != null) {
                        surfTimeEntry.setAllowedTimeForDay(limit.getKey(), SurfTimeEntry.TimeForm.fromMinutes(limit.getValue()));
                    }
                }
            }
        }
        return surfTimeEntry;
    }

    private static class Status {
        @SerializedName("ID")
        private String id;
        @SerializedName("Key")
        private String key;
        @SerializedName("Enable")
        private boolean enable;
        @SerializedName("Limits")
        private Map<ScheduleDay, Integer> limits;
    }
}
