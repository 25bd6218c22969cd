/*
 * Response wrapper whose "status" key holds an NMCStatus.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class NMCResponse(
    @SerializedName("status")
    val status: NMCStatus = NMCStatus()
)
