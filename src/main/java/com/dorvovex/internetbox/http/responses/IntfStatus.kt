/*
 * Interface status whose "wwan" key holds the WWANMain details.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class IntfStatus(
    @SerializedName("wwan")
    val wwanMain: WWANMain = WWANMain()
)
