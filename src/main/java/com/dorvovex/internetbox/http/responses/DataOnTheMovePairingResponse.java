package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the remote NAS GetPairing call: {"status": {"paired": true}}.
 */
public class DataOnTheMovePairingResponse {

    @SerializedName("status")
    private Status status;

    public boolean isOn() {
        return status != null && status.paired;
    }

    private static class Status {
        @SerializedName("paired")
        private boolean paired;
    }
}
