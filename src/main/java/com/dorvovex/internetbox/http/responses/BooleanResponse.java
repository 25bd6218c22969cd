package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * A "ws" answer whose result is one boolean: {"status": true}.
 */
public class BooleanResponse {

    @SerializedName("status")
    private boolean status;

    public boolean isOn() {
        return status;
    }
}
