package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

/**
 * The app server's newest app version: {"status": "OK", "version": "..."}.
 */
public class CheckAppVersionResponse extends BaseResponse {

    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }
}
