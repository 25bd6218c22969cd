/*
 * Gson reads one page's events and its last flag; the total element count in the answer is not
 * mapped.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of camera events: {"content": [events], "last": false, "totalElements": 120}.
 */
public class QBeeEventListsPageResponse {

    @SerializedName("content")
    private List<QBeeEvent> content;
    @SerializedName("last")
    private boolean last;

    public List<QBeeEvent> getContent() {
        // A missing content field gives a fresh empty list rather than null.
        return content != null ? content : new ArrayList<>();
    }

    public boolean isLast() {
        // Also false when the answer has no last field, since the primitive keeps its default.
        return last;
    }
}
