/*
 * Groups the router responses from one load; only the WWAN response is required, and the others
 * default to null.
 */
package com.dorvovex.internetbox.controller.imc

import com.dorvovex.internetbox.http.responses.INTFResponse
import com.dorvovex.internetbox.http.responses.NMCResponse
import com.dorvovex.internetbox.http.responses.WANInfoResponse
import com.dorvovex.internetbox.http.responses.WWANResponse

data class BaseIMCData(
    val intf: INTFResponse? = null,
    val wwan: WWANResponse,
    val nmc: NMCResponse? = null,
    val wanInfo: WANInfoResponse? = null,
)
