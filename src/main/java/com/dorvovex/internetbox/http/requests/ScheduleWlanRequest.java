/*
 * Two factories pick the type and the id, and the private constructor turns a WLANScheduleState
 * into the nested info object. Info fixes base to Weekly and def to Enable, copies the enable flag
 * from the state and converts its week schedule to ScheduleEntry items with toScheduleEntries.
 * WLAN and per-device schedules therefore differ only in type and ID.
 */
package com.dorvovex.internetbox.http.requests;

import com.dorvovex.internetbox.httpclient.interfaces.NPServerRetrofitInterface;
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Scheduler:addSchedule for the WLAN (type "WLAN", id "wl0") or for the parental control of one
 * device (type "ToD", id its MAC address). The schedule holds the disabled ranges of the week in
 * seconds from Monday 00:00.
 */
public class ScheduleWlanRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    private ScheduleWlanRequest(String type, String id, WLANScheduleState scheduleState) {
        this.parameters = new Parameters(type, new Info(id, scheduleState));
    }

    public static ScheduleWlanRequest createScheduleWlan(WLANScheduleState scheduleState) {
        // Uses the enum constant name for the type. For WLAN the name matches the wire value;
        // PARENTAL's name would not, and the parental factory passes "ToD" literally.
        return new ScheduleWlanRequest(CompleteSchedulesRequest.Type.WLAN.name(), NPServerRetrofitInterface.WL_0_PATH, scheduleState);
    }

    public static ScheduleWlanRequest createParentialControlSchedule(String deviceMac, WLANScheduleState scheduleState) {
        // The device MAC goes in as the schedule ID, with type "ToD", the same string
        // CompleteSchedulesRequest.Type.PARENTAL carries.
        return new ScheduleWlanRequest("ToD", deviceMac, scheduleState);
    }

    private static class Parameters {
        @SerializedName("type")
        private final String type;
        @SerializedName("info")
        private final Info info;

        Parameters(String type, Info info) {
            this.type = type;
            this.info = info;
        }
    }

    private static class Info {
        @SerializedName("ID")
        private final String id;
        @SerializedName("base")
        private final String base = "Weekly";
        @SerializedName("def")
        private final String def = "Enable";
        @SerializedName("enable")
        private final boolean enable;
        @SerializedName("schedule")
        private final List<ScheduleEntry> schedule;

        /**
         * The state is read once, at construction: later changes do not reach enable, and schedule
         * holds the list toScheduleEntries returned at that moment.
         */
        Info(String id, WLANScheduleState scheduleState) {
            this.id = id;
            this.enable = scheduleState.isSchedulerEnabled();
            this.schedule = scheduleState.getWlanWeekSchedule().toScheduleEntries();
        }
    }
}
