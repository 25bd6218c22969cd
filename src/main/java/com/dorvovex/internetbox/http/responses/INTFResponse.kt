/*
 * Response wrapper whose "status" key holds the wwan interface status.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class INTFResponse(
    @SerializedName("status")
    val status: IntfStatus? = IntfStatus()
)
