/*
 * A request body that is itself a map. Its constructor fills it with the fixed service, method and
 * expression entries parsed from a constant JSON string.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BoosterDeviceRequestBody extends HashMap {
    private static final String JSON = "{\"service\":\"Devices\",\"method\":\"get\",\"parameters\":{\"expression\":\"netwwan\"}}";

    public BoosterDeviceRequestBody() {
        putAll(new Gson().fromJson(JSON, Map.class));
    }
}
