/*
 * Holds the single flag of a credentials test reply, which defaults to false.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

class TestVoiceAssistantUserCredentialsResponse {
    @SerializedName("credentialsWork")
    var credentialsWork: Boolean = false
}
