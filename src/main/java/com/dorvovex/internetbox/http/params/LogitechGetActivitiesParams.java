package com.dorvovex.internetbox.http.params;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the page of activities that starts after the given activity (null: the newest page).
 */
public class LogitechGetActivitiesParams {

    @SerializedName("startActivityId")
    private final String startActivityId;

    public LogitechGetActivitiesParams(String startActivityId) {
        this.startActivityId = startActivityId;
    }
}
