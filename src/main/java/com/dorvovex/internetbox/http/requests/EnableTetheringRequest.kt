/*
 * Wraps a tethering on/off flag in a Gson body, nested under the key "parameters".
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

class EnableTetheringRequest(enable: Boolean) {
    @SerializedName("parameters")
    val parameters: Parameters = Parameters(enable)
}
