/*
 * The request is the map itself: the constructor parses a fixed Devices get call with an
 * expression parameter and copies its top-level entries into this HashMap.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BoosterDeviceRequestBody extends HashMap {

    public BoosterDeviceRequestBody() {
        String json = "{\"service\":\"Devices\",\"method\":\"get\",\"parameters\":{\"expression\":\"netwwan\"}}";
        putAll(new Gson().fromJson(json, Map.class));
    }
}
