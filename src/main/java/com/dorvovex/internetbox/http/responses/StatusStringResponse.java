/*
 * Wraps the status string and passes null through unchanged when the field is missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class StatusStringResponse {

    public StatusStringResponse() {
    }

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

}
