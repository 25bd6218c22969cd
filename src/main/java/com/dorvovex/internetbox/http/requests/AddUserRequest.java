/*
 * Holds name, password, friendly name and group list under one parameters object. The list is
 * stored as passed, not copied, so it is serialized as it stands when the request is sent.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds a user of the box with its groups.
 */
public class AddUserRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public AddUserRequest(String name, String password, String friendlyName, List<String> groups) {
        this.parameters = new Parameters(name, password, friendlyName, groups);
    }

    private static class Parameters {
        @SerializedName("name")
        private final String name;
        @SerializedName("password")
        private final String password;
        @SerializedName("friendlyname")
        private final String friendlyName;
        /**
         * Group names go out as a JSON array of strings; an empty list gives [].
         */
        @SerializedName("groups")
        private final List<String> groups;

        Parameters(String name, String password, String friendlyName, List<String> groups) {
            this.name = name;
            this.password = password;
            this.friendlyName = friendlyName;
            this.groups = groups;
        }
    }
}
