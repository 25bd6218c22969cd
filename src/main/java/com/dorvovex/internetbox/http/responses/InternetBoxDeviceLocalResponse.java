/*
 * Reads only the box's LAN address from "data"; Gson skips the other keys. getLocalIPAddress
 * returns null if "data" or its "Address" is missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of NMC:getLANIP: {"status": true, "data": {"Address": "192.168.1.1", "Netmask": ...}}.
 */
public class InternetBoxDeviceLocalResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getLocalIPAddress() {
        return data == null ? null : data.address;
    }

    public static class Data {
        @SerializedName("Address")
        private String address;
    }
}
