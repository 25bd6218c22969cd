/*
 * Builds the fixed first log-read request, with nrecords and source Devices.Device.HGW, by parsing
 * JSON into this map.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReadLogsRequestBody extends HashMap {
    public static final int NRECORDS_COUNT = 686;

    public ReadLogsRequestBody() {
        String json = "{"
                + "\"parameters\":{\"nrecords\":\"" + NRECORDS_COUNT + "\","
                + "\"source\": \"" + "Devices.Device.HGW" + "\" }"
                + "}";

        Gson gson = new Gson();
        Map map = gson.fromJson(json, Map.class);

        this.putAll(map);
    }
}
