/*
 * The value under the key "key" is the MAC address passed in; the Java field name never reaches
 * the JSON, only the SerializedName does.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Sends {"parameters": {"key": ...}}.
 */
public class FindMSTRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public FindMSTRequest(String macAddress) {
        this.parameters = new Parameters(macAddress);
    }

    private static class Parameters {
        @SerializedName("key")
        private final String macAddress;

        Parameters(String macAddress) {
            this.macAddress = macAddress;
        }
    }
}
