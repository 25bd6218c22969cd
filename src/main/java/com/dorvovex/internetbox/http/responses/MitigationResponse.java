package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the temperature mitigation object: {"status": {"Status": "Mitigation"}} while the box
 * cuts back because it is too hot.
 */
public class MitigationResponse {

    @SerializedName("status")
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        @SerializedName("Status")
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
