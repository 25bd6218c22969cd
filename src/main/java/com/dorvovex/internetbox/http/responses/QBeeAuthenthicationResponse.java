package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

/**
 * Answer of the camera server's authenticate call: {"status": "OK", "loggedIn": true,
 * "sessionId": "..."}.
 */
public class QBeeAuthenthicationResponse extends BaseResponse {

    @SerializedName("loggedIn")
    private boolean loggedIn;

    @SerializedName("sessionId")
    private String sessionId;

    public boolean isLoggedIn() {
        return loggedIn && sessionId != null;
    }

    public String getSessionId() {
        return sessionId;
    }
}
