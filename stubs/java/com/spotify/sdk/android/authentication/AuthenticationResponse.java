// Stand-in for Spotify's old Android authentication library (com.spotify.sdk.android.authentication),
// which no registry serves: only the members the app calls.
package com.spotify.sdk.android.authentication;

public class AuthenticationResponse {

    public enum Type {
        CODE,
        TOKEN,
        ERROR,
        EMPTY,
        UNKNOWN
    }

    private final Type type;
    private final String code;

    AuthenticationResponse(Type type, String code) {
        this.type = type;
        this.code = code;
    }

    public Type getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
