// Stand-in for Spotify's old Android authentication library (com.spotify.sdk.android.authentication),
// which no registry serves: only the members the app calls. The request keeps what it is built with.
package com.spotify.sdk.android.authentication;

public class AuthenticationRequest {
    private final String clientId;
    private final AuthenticationResponse.Type responseType;
    private final String redirectUri;
    private final boolean showDialog;
    private final String[] scopes;

    private AuthenticationRequest(Builder builder) {
        clientId = builder.clientId;
        responseType = builder.responseType;
        redirectUri = builder.redirectUri;
        showDialog = builder.showDialog;
        scopes = builder.scopes;
    }

    public String getClientId() {
        return clientId;
    }

    public AuthenticationResponse.Type getResponseType() {
        return responseType;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public static class Builder {
        private final String clientId;
        private final AuthenticationResponse.Type responseType;
        private final String redirectUri;
        private boolean showDialog;
        private String[] scopes;

        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        public Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(this);
        }
    }
}
