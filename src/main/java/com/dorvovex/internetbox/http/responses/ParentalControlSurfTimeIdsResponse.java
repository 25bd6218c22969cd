/*
 * Gson maps the status array of MST ids to a list, which getIds returns as is, null when the field
 * is absent.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of ToD:listMST: {"status": [MST ids]}.
 */
public class ParentalControlSurfTimeIdsResponse {

    @SerializedName("status")
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }
}
