/*
 * Reports enabled only when the status string is exactly "Enabled" (case-sensitive), and a missing
 * status gives false.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class SIPExtensionStatusResponse {

    @SerializedName("status")
    private String status;

    public boolean isEnabled() {
        return "Enabled".equals(status);
    }
}
