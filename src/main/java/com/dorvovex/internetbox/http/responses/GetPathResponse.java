/*
 * Adds the listing fields to the status that BaseResponse reads. The getters return values as
 * parsed, except that getEntries swaps a missing list for a new empty one.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.DirEntry;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A NAS or DLNA folder listing: {"status": "OK", "resultCode": 200, "systemUpdateId": 12, "totalEntries": 80, "entries": [...]}.
 */
public class GetPathResponse extends BaseResponse {

    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("systemUpdateId")
    private int systemUpdateId;

    @SerializedName("entries")
    private List<DirEntry> entries;

    /**
     * Integer rather than int, so an absent total stays null and differs from an empty folder's 0.
     * A missing resultCode or systemUpdateId reads as 0.
     */
    @SerializedName("totalEntries")
    private Integer totalEntries;

    public int getResultCode() {
        return resultCode;
    }

    public int getSystemUpdateId() {
        return systemUpdateId;
    }

    public Integer getTotalEntries() {
        return totalEntries;
    }

    public List<DirEntry> getEntries() {
        return entries != null ? entries : new ArrayList<>();
    }
}
