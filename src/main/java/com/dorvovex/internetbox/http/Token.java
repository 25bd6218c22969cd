package com.dorvovex.internetbox.http;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth2 token as Spotify's token endpoint answers it, passed on unchanged to the voice
 * assistant's skill.
 */
public class Token {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("scope")
    private String scope;

    @Override
    public String toString() {
        return "Token(tokenType=" + tokenType + ", expiresIn=" + expiresIn + ", scope=" + scope + ")";
    }
}
