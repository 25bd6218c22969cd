/*
 * Wraps a boolean status, and an absent field leaves active at Java's default of false.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class StatusBooleanResponse {

    @SerializedName("status")
    private boolean active;

    public boolean isActive() {
        return active;
    }

}
