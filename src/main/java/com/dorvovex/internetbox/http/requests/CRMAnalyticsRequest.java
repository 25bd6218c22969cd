package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

/**
 * One CRM action of the user, reported to the app server.
 */
@AllArgsConstructor
public class CRMAnalyticsRequest {

    @SerializedName("ldId")
    private int lanDeviceId;
    @SerializedName("actionCode")
    private String actionCode;
}
