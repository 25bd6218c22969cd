/*
 * Pulls the time string out of "data" without parsing it. getTime returns null when "data" is
 * missing, while getData returns the raw holder, which may itself be null.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of Time:getTime: {"status": true, "data": {"time": "Mon, 14 Dec 2026 12:00:00 GMT+0100"}}.
 */
public class GetTimeResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getTime() {
        return data == null ? null : data.time;
    }

    public static class Data {
        @SerializedName("time")
        private String time;
    }
}
