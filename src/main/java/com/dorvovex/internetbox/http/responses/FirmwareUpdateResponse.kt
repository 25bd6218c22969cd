/*
 * Firmware update description that Gson fills in; each field stays null when its key is missing,
 * and the private setters make it read-only to other code. Along with identifying data, it carries
 * a download url, MD5 and SHA-1 digests and a signature.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

class FirmwareUpdateResponse {
    /**
     * Named className because class is a keyword in Kotlin.
     */
    @SerializedName("class") var className: String? = null
        private set

    @SerializedName("domain") var domain: String? = null
        private set

    @SerializedName("md5") var md5: String? = null
        private set

    @SerializedName("model") var model: String? = null
        private set

    @SerializedName("sha1") var sha1: String? = null
        private set

    @SerializedName("signature") var signature: String? = null
        private set

    @SerializedName("url") var url: String? = null
        private set

    @SerializedName("vendor") var vendor: String? = null
        private set

    @SerializedName("version") var version: String? = null
        private set
}
