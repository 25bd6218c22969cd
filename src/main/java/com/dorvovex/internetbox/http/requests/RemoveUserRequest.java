/*
 * Removes by user name alone, the same name key AddUserRequest sends; no password or groups are
 * carried.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"name": ...}}.
 */
public class RemoveUserRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public RemoveUserRequest(String name) {
        this.parameters = new Parameters(name);
    }

    private static class Parameters {
        @SerializedName("name")
        private final String name;

        Parameters(String name) {
            this.name = name;
        }
    }
}
