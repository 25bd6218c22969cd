/*
 * Models a JSON reply carrying a channel id and a list of events, which Gson reads through the
 * SerializedName keys. The outer class and Event expose flat getters that walk the nested Status,
 * EventData, DataObject and Attributes objects. Callers therefore never touch the nesting, and
 * they get null or zero wherever a link in that chain is missing.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

class NPEventsObserveResponse {

    @SerializedName("status")
    private var status: Status? = null

    /**
     * Falls back to 0 when the status object is absent, so callers cannot tell a missing status
     * from a real channel 0.
     */
    val channelId: Int
        get() = status?.channelId ?: 0

    val events: List<Event>?
        get() = status?.events

    override fun toString(): String {
        return "NPEventsObserveResponse(status=$status)"
    }

    inner class Status {
        @SerializedName("channelid")
        val channelId: Int = 0

        @SerializedName("events")
        val events: List<Event>? = null
    }

    inner class Event {
        @SerializedName("data")
        private var data: EventData? = null

        val handler: String?
            get() = data?.handler

        /**
         * Converts the string flag to a Boolean: "1" gives true, and "0" or any other text gives
         * false. A missing data, object, attributes or Enable value gives null instead.
         */
        val enable: Boolean?
            get() = data?.dataObject?.attributes?.enable?.equals("1")

        val activationTimeout: Long?
            get() = data?.dataObject?.attributes?.activationTimeout

        override fun toString(): String {
            return "Event(data=$data)"
        }
    }

    inner class EventData {
        @SerializedName("object")
        val dataObject: DataObject? = null

        @SerializedName("handler")
        val handler: String? = null

        override fun toString(): String {
            return "EventData(handler=$handler, dataObject=$dataObject)"
        }
    }

    inner class DataObject {
        @SerializedName("attributes")
        val attributes: Attributes? = null

        @SerializedName("reason")
        val reason: String? = null

        override fun toString(): String {
            return "DataObject(reason=$reason, attributes=$attributes)"
        }
    }

    inner class Attributes {
        @SerializedName("ActivationTimeout")
        val activationTimeout: Long? = null

        @SerializedName("Enable")
        val enable: String? = null

        override fun toString(): String {
            return "Attributes(enable=$enable, activationTimeout=$activationTimeout)"
        }
    }
}
