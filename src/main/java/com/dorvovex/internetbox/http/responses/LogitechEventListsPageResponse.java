package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import java.util.List;

/**
 * One page of a Logitech camera's activities: {"activities": [...], "nextActivityId": "..."}. The
 * cloud sends no status, so a page that arrives counts as "OK".
 */
public class LogitechEventListsPageResponse implements RetrofitAPIHelperResponse {

    @SerializedName("activities")
    private List<CircleEvent> activities;
    @SerializedName("nextActivityId")
    private String nextActivityId;

    public List<CircleEvent> getActivities() {
        return activities;
    }

    @Override
    public String getStatus() {
        return "OK";
    }

    @Override
    public String getErrorCode() {
        return "";
    }
}
