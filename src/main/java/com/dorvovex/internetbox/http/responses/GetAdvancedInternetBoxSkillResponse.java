package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the voice assistant's advanced Internet-Box skill is on: {"active": true}.
 */
public class GetAdvancedInternetBoxSkillResponse {

    @SerializedName("active")
    private boolean active;

    public boolean isActive() {
        return active;
    }
}
