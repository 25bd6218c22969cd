/*
 * Request body whose serialized "parameters" field is built by fromJson from fixed JSON setting
 * wifi1_bcm PersistentEnable to true.
 */
package com.dorvovex.internetbox.ngti.internal.network

import com.google.gson.annotations.SerializedName

class Activate5ghzRequestBody : BaseRequestBody() {

  @Transient private val JSON = """ {"mibs":{"wlanradio":{"wifi1_bcm":{"PersistentEnable":true}}}} """

  @SerializedName("parameters")
  private val parameters =
      fromJson(JSON)
}
