/*
 * Gson body that pairs a LAN device id with the username and password of a voice assistant user.
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

class SaveVoiceAssistantUserRequest(
    @SerializedName("lanDeviceId")
    private val lanDeviceId: Int,
    @SerializedName("username")
    private val username: String,
    @SerializedName("password")
    private val password: String
)
