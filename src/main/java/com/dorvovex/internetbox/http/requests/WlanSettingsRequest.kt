/*
 * Gson body with fixed content: every instance serializes the same parameters object, with mibs,
 * an empty flag and traverse "down".
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

class WlanSettingsRequest {
    private inner class Parameters {
        @SerializedName("mibs") private val mibs: String = "wlanvap || wlanradio"
        @SerializedName("flag") private val flag: String = ""
        @SerializedName("traverse") private val traverse: String = "down"
    }

    @SerializedName("parameters") private val parameters: Parameters = Parameters()
}
