/*
 * Builds a request body whose parameters map is parsed by fromJson from a fixed payload setting
 * wifi1_bcm PersistentEnable to true.
 */
package nl.symevan.homengti.internal.network

import com.google.gson.annotations.SerializedName

class Activate5ghzRequestBody : BaseRequestBody() {
    /**
     * This must stay declared before parameters, because parameters' initializer reads it during
     * construction.
     */
    private val JSON = """ {"mibs":{"wlanradio":{"wifi1_bcm":{"PersistentEnable":true}}}} """

    @SerializedName("parameters")
    private val parameters: Map<*, *>? = fromJson(JSON)
}
