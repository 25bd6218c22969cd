/*
 * Reads the access point's LAN address out of "status". getIP returns null both when "status" is
 * missing and when it holds no "IPAddress".
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of APController/LAN:get: {"status": {"IPAddress": "..."}}.
 */
public class APInfoResponse {

    @SerializedName("status")
    private Status status;

    public String getIP() {
        return status == null ? null : status.ipAddress;
    }

    private static class Status {
        @SerializedName("IPAddress")
        private String ipAddress;
    }
}
