/*
 * Holds the two token strings read from "access_token" and "refresh_token". Either getter returns
 * null when its key was missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 token answer of the Logitech cloud.
 */
public class LogitechGetTokenResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
