/*
 * Top-level reply holding the status object, which defaults to a new WWANStatus when built in
 * Kotlin without one.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class WWANResponse(
    @SerializedName("status")
    val status: WWANStatus? = WWANStatus()
)
