/*
 * Gson body that sends a name with a Token object, which Gson nests under "token".
 */
package com.dorvovex.internetbox.http.requests

import com.google.gson.annotations.SerializedName
import com.dorvovex.internetbox.http.Token

class VoiceAssistantSkillTokenRequest(
    @SerializedName("name")
    private val name: String,
    @SerializedName("token")
    private val token: Token
)
