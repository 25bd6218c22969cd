/*
 * Provisioning state string; it is empty when built without arguments.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class NMCStatus(
    @SerializedName("ProvisioningState")
    val provisioningState: String = ""
)
