/*
 * Builds the fixed topology request for Devices.Device.HGW with expression "guest or lan" and
 * traverse "down", parsed from JSON into this map so it serializes unchanged.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TopologyRequestBody extends HashMap {

    public TopologyRequestBody() {
        String json = "{"
                + "\"service\":\"Devices.Device.HGW\","
                + "\"method\":\"topology\","
                + "\"parameters\":{\"expression\":\"guest or lan\",\"traverse\":\"down\"}"
                + "}";

        Gson gson = new Gson();
        Map map = gson.fromJson(json, Map.class);

        this.putAll(map);
    }

}
