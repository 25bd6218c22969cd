/*
 * Parses the login answer and exposes the context id through getData().getContextId(). getData
 * returns null when the answer had no "data", so that chain needs a check first.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of createContext: {"status": 0, "data": {"contextID": "...", "username": "...", "groups": "..."}}.
 */
public class LoginResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("contextID")
        private String contextId;
        @SerializedName("username")
        private String username;
        @SerializedName("groups")
        private String groups;

        public String getContextId() {
            return contextId;
        }
    }
}
