/*
 * Builds a request body whose single "parameters" field holds a fixed nested map, parsed by Gson
 * from a constant JSON string.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Activate24ghzRequestBody {
    private static final String JSON = "{\"mibs\":{\"wlanradio\":{\"wifi0_bcm\":{\"PersistentEnable\":true}}}}";

    @SerializedName("parameters")
    private final Map parameters = new Gson().fromJson(JSON, Map.class);
}
