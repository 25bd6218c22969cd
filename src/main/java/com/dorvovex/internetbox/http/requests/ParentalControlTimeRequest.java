/*
 * Copies a SurfTimeEntry into a flat parameters object: its ID and Key, an enable flag from the
 * caller, and one minute count per day. Limits is an EnumMap keyed by ScheduleDay, so its days are
 * iterated in that enum's declaration order.
 */
package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.google.gson.annotations.SerializedName;

import java.util.EnumMap;
import java.util.Map;

/**
 * ToD:setMST, the maximum surf time of one device: minutes allowed per day (1440 for no limit).
 */
public class ParentalControlTimeRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * Enable comes from isSchedulerEnabled, not from the entry.
     */
    public ParentalControlTimeRequest(SurfTimeEntry surfTimeEntry, boolean isSchedulerEnabled) {
        this.parameters = new Parameters(surfTimeEntry, isSchedulerEnabled);
    }

    private static class Parameters {
        @SerializedName("ID")
        private final String id;
        @SerializedName("Key")
        private final String key;
        @SerializedName("Enable")
        private final boolean enable;
        @SerializedName("Limits")
        private final Map<ScheduleDay, Integer> limits = new EnumMap<>(ScheduleDay.class);

        Parameters(SurfTimeEntry surfTimeEntry, boolean enable) {
            this.id = surfTimeEntry.getId();
            this.key = surfTimeEntry.getKey();
            this.enable = enable;
            // Only days present in getAllowedTime get a limit, and a missing day is left out
            // rather than sent as 0. For example, an entry holding two days sends two keys, each
            // with that day's getTimeInMinutes.
            for (Map.Entry<ScheduleDay, SurfTimeEntry.TimeForm> entry : surfTimeEntry.getAllowedTime().entrySet()) {
                limits.put(entry.getKey(), entry.getValue().getTimeInMinutes());
            }
        }
    }
}
