package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Asks NeMo whether the data interface has the "nat" flag.
 */
public class BehindNATRequest {

    @SerializedName("parameters")
    private final Parameters parameters = new Parameters();

    private static class Parameters {
        @SerializedName("flag")
        private final String flag = "nat";
        @SerializedName("condition")
        private final String condition = "down";
    }
}
