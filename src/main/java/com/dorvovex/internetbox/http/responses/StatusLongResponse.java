/*
 * Keeps status boxed so that JSON null or a missing field parses, and getStatus turns that into
 * 0L.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class StatusLongResponse {

    public StatusLongResponse() {
    }

    @SerializedName("status")
    private Long status;

    public long getStatus() {
        return status != null ? status : 0L;
    }

}
