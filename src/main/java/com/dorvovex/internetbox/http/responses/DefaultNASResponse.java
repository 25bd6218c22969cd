package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a NAS file operation: {"result": 0, "error": "..."}; an unknown or absent result code
 * counts as an unknown error.
 */
public class DefaultNASResponse {

    @SerializedName("result")
    private NASResultCode resultCode;

    @SerializedName("error")
    private String error;

    public NASResultCode getResultCode() {
        return resultCode != null ? resultCode : NASResultCode.UNKNOWN_ERROR;
    }

    public String getError() {
        return error;
    }
}
