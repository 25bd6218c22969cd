package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 token answer of the voice assistant's authorization: {"access_token": ..., "expires_in":
 * seconds}.
 */
public class VoiceAssistantAuthorizationResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
