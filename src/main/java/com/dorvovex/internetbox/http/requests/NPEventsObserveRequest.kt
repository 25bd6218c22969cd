/*
 * Builds a Gson body that asks the "eventmanager" service's get_events method for events on one
 * channel. The constructor hands the event names and channel id to the inner Parameters, which
 * wraps each name in an Event handler object.
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

class NPEventsObserveRequest(events: List<String>?, channelId: Int) {
    @SerializedName("service")
    private val service: String = "eventmanager"

    @SerializedName("method")
    private val method: String = "get_events"

    @SerializedName("parameters")
    private val parameters: Parameters = Parameters(events, channelId)

    inner class Parameters(events: List<String>?, channelId: Int) {
        @SerializedName("events")
        private var events: List<Event>? = null

        @SerializedName("channelid")
        private val channelId: Int

        init {
            // A null or empty list leaves events null, so Gson omits the key; null names are
            // dropped, so ["a", null] becomes one handler.
            if (events != null && events.isNotEmpty()) {
                this.events = events.filterNotNull().map { Event(it) }
            }
            this.channelId = channelId
        }
    }

    inner class Event(@SerializedName("handler") private val handler: String)
}
