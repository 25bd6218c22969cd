package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

/**
 * Switches the voice assistant's advanced Internet-Box skill of one box.
 */
@AllArgsConstructor
public class SetInternetBoxAdvancedSkillRequest {

    @SerializedName("ldId")
    private int lanDeviceId;
    @SerializedName("active")
    private boolean active;
}
