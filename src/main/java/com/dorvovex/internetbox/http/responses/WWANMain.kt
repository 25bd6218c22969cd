/*
 * Wraps the wwan object; building it in Kotlin without one gives a WWAN with an empty status.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class WWANMain(
    @SerializedName("wwan")
    val wwan: WWAN = WWAN()
)
