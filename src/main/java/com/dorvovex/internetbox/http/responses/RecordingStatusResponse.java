/*
 * Lets Gson fill a JSON object straight into this map of integer keys to booleans, and
 * getRecordingStatus returns the map itself.
 */
package com.dorvovex.internetbox.http.responses;

import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import java.util.HashMap;
import java.util.Map;

public class RecordingStatusResponse extends HashMap<Integer, Boolean> implements RetrofitAPIHelperResponse {

    public Map<Integer, Boolean> getRecordingStatus() {
        return this;
    }

    /**
     * The payload carries no status or error code, so both are always null.
     */
    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getErrorCode() {
        return null;
    }
}
