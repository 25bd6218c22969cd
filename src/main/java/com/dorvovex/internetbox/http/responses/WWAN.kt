/*
 * Wraps the mobile connection status text and maps it onto the ConnectionStatus values.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class WWAN(
    @SerializedName("ConnectionStatus")
    val connectionStatus: String = ""
) {
    /**
     * Matching is exact and case-sensitive, so "connected", the empty default or any unknown text
     * all map to Undefined.
     */
    val connectionStatus_2
            : ConnectionStatus
        get() = when (connectionStatus) {
            "Connected" -> ConnectionStatus.Connected
            "Unconfigured" -> ConnectionStatus.Unconfigured
            "NotPresent" -> ConnectionStatus.NotPresent
            "Disconnected" -> ConnectionStatus.Disconnected
            else -> ConnectionStatus.Undefined
        }
}
