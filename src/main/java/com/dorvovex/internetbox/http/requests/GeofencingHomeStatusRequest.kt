/*
 * Gson body that reports a LAN device's geofencing home status; its fields are private and are
 * read only through serialization.
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

/**
 * The device id is sent under the key "ldId", and a null skipEvent is left out, since Gson omits
 * null fields by default.
 */
class GeofencingHomeStatusRequest(
    @SerializedName("haeId")
    private val haeId: String,
    @SerializedName("voipToken")
    private val voipToken: String,
    @SerializedName("ldId")
    private val lanDeviceId: Int,
    @SerializedName("homeStatus")
    private val homeStatus: GeofencingHomeStatus,
    @SerializedName("skipEvent")
    private val skipEvent: Boolean?
)
