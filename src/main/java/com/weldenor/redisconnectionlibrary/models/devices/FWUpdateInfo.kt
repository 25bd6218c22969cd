package com.weldenor.redisconnectionlibrary.models.devices

import com.google.gson.annotations.SerializedName

data class FWUpdateInfo(
    @SerializedName("args")
    val args: Args
) {
    data class Args(
        @SerializedName("path")
        val path: String,
        @SerializedName("sum")
        val sum: String,
    )

    /**
     * Declared in the body, so name is left out of the generated equals, hashCode, copy and
     * toString.
     */
    @SerializedName("name")
    val name = "upgrade"

}
