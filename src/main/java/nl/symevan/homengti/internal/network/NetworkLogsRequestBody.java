/*
 * Builds the fixed request that asks service Devices.Device.HGW for its event log of type network.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class NetworkLogsRequestBody extends HashMap {

    public NetworkLogsRequestBody() {
        // The JSON text is parsed by Gson into a Map and copied into this HashMap; the nested
        // parameters object becomes a nested map, so the body serializes back to the same
        // structure.
        String json = "{"
                + "\"service\":\"" + "Devices.Device.HGW" + "\","
                + "\"method\":\"" + "getEventLog" + "\","
                + "\"parameters\":{\"type\":\"" + "network" + "\"}"
                + "}";

        Gson gson = new Gson();
        Map map = gson.fromJson(json, Map.class);

        this.putAll(map);
    }
}
