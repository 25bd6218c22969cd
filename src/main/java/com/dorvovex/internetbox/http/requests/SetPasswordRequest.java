/*
 * Nests the password in a Parameters holder that Gson writes under "parameters". With a null
 * password, Gson's default settings leave the key out, so "parameters" is sent empty.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"password": ...}}.
 */
public class SetPasswordRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetPasswordRequest(String password) {
        this.parameters = new Parameters(password);
    }

    private static class Parameters {
        @SerializedName("password")
        private final String password;

        Parameters(String password) {
            this.password = password;
        }
    }
}
