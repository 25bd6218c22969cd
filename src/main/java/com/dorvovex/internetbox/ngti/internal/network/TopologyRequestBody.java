/*
 * Produces a fixed request map that asks the Devices.Device.HGW service's topology method for
 * guest or LAN devices, traversing downward. Gson parses the JSON literal into nested maps, which
 * are then copied into this map.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TopologyRequestBody extends HashMap {
    public TopologyRequestBody() {
        super();
        String topologyRequestJson = "{\"service\":\"Devices.Device.HGW\",\"method\":\"topology\",\"parameters\":{\"expression\":\"guest or lan\",\"traverse\":\"down\"}}";
        Gson gson = new Gson();
        Map map = gson.fromJson(topologyRequestJson, Map.class);
        this.putAll(map);
    }
}
