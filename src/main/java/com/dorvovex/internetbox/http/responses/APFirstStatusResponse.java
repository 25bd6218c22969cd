package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of APController/PowerManagement:getMode: {"status": "ON"} or "OFF".
 */
public class APFirstStatusResponse {

    @SerializedName("status")
    private String mode;

    public boolean isOn() {
        return "ON".equalsIgnoreCase(mode);
    }
}
