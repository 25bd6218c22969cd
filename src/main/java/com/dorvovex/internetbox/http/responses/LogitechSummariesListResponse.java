/*
 * Gson reads the summaries array of the answer into one list, which the getter hands out.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The day briefs of a Logitech camera: {"summaries": [...]}.
 */
public class LogitechSummariesListResponse {

    @SerializedName("summaries")
    private List<CircleDayBriefSummary> summaries;

    public List<CircleDayBriefSummary> getSummaries() {
        // A missing or null summaries field gives a fresh empty list, so callers can loop without
        // a null check.
        return summaries != null ? summaries : new ArrayList<>();
    }
}
