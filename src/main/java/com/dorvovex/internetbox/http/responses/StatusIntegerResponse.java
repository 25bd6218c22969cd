/*
 * Keeps status boxed so that JSON null or a missing field parses, and getStatus turns that into 0.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class StatusIntegerResponse {

    public StatusIntegerResponse() {
    }

    @SerializedName("status")
    private Integer status;

    public int getStatus() {
        return status != null ? status : 0;
    }

}
