package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The RTSP address of a Logitech camera's live stream: {"uri": "rtsp://..."}.
 */
public class LogitechGetStreamingUriResponse {

    @SerializedName("uri")
    private String rtspUri;

    public String getRtspUri() {
        return rtspUri;
    }
}
