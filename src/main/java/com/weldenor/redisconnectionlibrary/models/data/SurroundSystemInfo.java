/*
 * Wraps the satellite ids of a surround setup, parsed with Gson from a JSON array of strings.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Arrays;
import java.util.List;

public class SurroundSystemInfo {
    private List<String> satellitesIds;

    private SurroundSystemInfo(List<String> satellitesIds) {
        this.satellitesIds = satellitesIds;
    }

    /**
     * Returns null for malformed JSON, which is logged as a warning, and for input that Gson maps
     * to null, such as the literal null. The list from Arrays.asList has a fixed size.
     */
    public static SurroundSystemInfo fromJSON(String json) {
        try {
            Gson gson = new Gson();
            String[] arr = gson.fromJson(json, String[].class);
            if (arr == null) {
                return null;
            }
            return new SurroundSystemInfo(Arrays.asList(arr));
        } catch (JsonSyntaxException e) {
            Log.w("SurroundSystemInfo", e);
            return null;
        }
    }

    public List<String> getSatellitesIds() {
        return satellitesIds;
    }
}
