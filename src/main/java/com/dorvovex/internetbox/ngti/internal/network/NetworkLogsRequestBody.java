/*
 * Request body for fetching the network event log. Gson parses a fixed JSON string into a map, and
 * its entries are copied into this map itself, so the object is the body.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class NetworkLogsRequestBody extends HashMap {
    private final static String REQUEST_BODY = "{\"service\":\"Devices.Device.HGW\",\"method\":\"getEventLog\",\"parameters\":{\"type\":\"network\"}}";

    public NetworkLogsRequestBody() {
        Gson gson = new Gson();
        Map map = gson.fromJson(REQUEST_BODY, Map.class);
        putAll(map);
    }
}
