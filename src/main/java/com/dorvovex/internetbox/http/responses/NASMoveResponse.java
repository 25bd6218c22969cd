package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a NAS move: a stream move reports {"status": "pending", "progress": 40} until
 * "success" or "failure"; a plain rename answers like DefaultNASResponse, without a status.
 */
public class NASMoveResponse extends DefaultNASResponse {

    public enum MoveStatus {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("pending")
        PENDING,
        @SerializedName("failure")
        FAILURE
    }

    @SerializedName("status")
    private MoveStatus status;

    @SerializedName("progress")
    private int progress;

    public MoveStatus getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
