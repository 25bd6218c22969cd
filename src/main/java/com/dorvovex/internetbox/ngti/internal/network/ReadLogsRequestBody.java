/*
 * Request body for the first log read, parsed from fixed JSON into this map. Because
 * NRECORDS_COUNT sits inside quotes, the map holds nrecords as the string "686", not as a number.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Request Body for read logs api request
 */
public class ReadLogsRequestBody extends HashMap {
    public static final int NRECORDS_COUNT = 686;
    private final static String REQUEST_BODY = "{\"parameters\":{\"nrecords\":\"" + NRECORDS_COUNT + "\",\"source\": \"Devices.Device.HGW\" }}";

    public ReadLogsRequestBody() {
        Gson gson = new Gson();
        Map map = gson.fromJson(REQUEST_BODY, Map.class);
        putAll(map);
    }
}
