package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.RemainingTimeEntry;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of ToD:statsMST: {"status": {"consumed": ..., "enable": ..., "left": ..., "status": ...}};
 * null when the box sent no statistics.
 */
public class ParentalControlRemainingTimeResponse {

    @SerializedName("status")
    private RemainingTimeEntry remainingTimeEntry;

    public RemainingTimeEntry getRemainingTimeEntry() {
        return remainingTimeEntry;
    }
}
