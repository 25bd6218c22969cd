/*
 * Gson request body carrying a single token string under the key "token".
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName

class DorvovexSwitchTokenRequest(
    @SerializedName("token")
    var token: String
)
