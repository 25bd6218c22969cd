/*
 * Turns the scheduler answer into WLANScheduleState objects keyed by id. toWLANScheduleStates
 * walks each ScheduleObject, converts its raw entries with ScheduleWeekEntry.fromScheduleEntries
 * and copies its enable flag onto the new state. The raw Data and ScheduleObject classes can also
 * be read directly through getData.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer of Scheduler:getCompleteSchedules: {"status": true, "data": {"scheduleInfo": [...]}}.
 */
public class ControlSchedulesResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The schedules by their id (a WLAN path such as "wl0", or a device's MAC address); empty when
     * the box sent none.
     */
    public Map<String, WLANScheduleState> toWLANScheduleStates() {
        // A new map is built on each call, so changes a caller makes to it do not reach this
        // response or later calls.
        Map<String, WLANScheduleState> states = new HashMap<>();
        if (data == null || data.scheduleObjects == null) {
            return states;
        }
        for (ScheduleObject scheduleObject : data.scheduleObjects) {
            WLANScheduleState state = new WLANScheduleState(ScheduleWeekEntry.fromScheduleEntries(scheduleObject.schedule));
            state.setSchedulerEnabled(scheduleObject.enable);
            // Keys are taken from "ID" through HashMap.put. Two objects with the same ID leave
            // only the later one, and an object without an ID lands under the null key.
            states.put(scheduleObject.id, state);
        }
        return states;
    }

    public static class Data {
        @SerializedName("scheduleInfo")
        private List<ScheduleObject> scheduleObjects;

        public List<ScheduleObject> getScheduleObjects() {
            return scheduleObjects;
        }
    }

    public static class ScheduleObject {
        @SerializedName("ID")
        private String id;
        @SerializedName("enable")
        private boolean enable;
        @SerializedName("schedule")
        private List<ScheduleEntry> schedule;

        public String getId() {
            return id;
        }

        public boolean isEnable() {
            return enable;
        }

        /**
         * Changes only this parsed object. Because toWLANScheduleStates reads the field on every
         * call, a later conversion reflects the new value.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
