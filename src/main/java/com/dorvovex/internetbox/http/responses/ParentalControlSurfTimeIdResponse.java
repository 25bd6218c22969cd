package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of ToD:findMST: {"status": "id of the device's MST"}, empty when the device has none.
 */
public class ParentalControlSurfTimeIdResponse {

    @SerializedName("status")
    private String id;

    /**
     * The MST id the box found, or the device key itself for a device that has none yet, so that a
     * first setMST creates it under that key.
     */
    public String getId(String deviceKey) {
        return id == null || id.isEmpty() ? deviceKey : id;
    }
}
