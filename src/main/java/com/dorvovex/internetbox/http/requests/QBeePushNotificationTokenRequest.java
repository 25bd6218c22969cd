package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

/**
 * The push token a server sends notifications to.
 */
@AllArgsConstructor
public class QBeePushNotificationTokenRequest {

    @SerializedName("token")
    private String token;
}
