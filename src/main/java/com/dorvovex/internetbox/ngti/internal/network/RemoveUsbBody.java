/*
 * Builds the unmount request for one storage device by formatting its id into a JSON template and
 * copying the parsed entries into this map.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RemoveUsbBody extends HashMap {
    private final static String REQUEST_BODY = "{" +
            "\"service\": \"com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices\" ," +
            "\"method\": \"unmount\", " +
            "\"parameters\": {\"id\":%s} }";

    /**
     * For the id sda1 the parameters become {"id":"sda1"}. A null id turns into the text "null",
     * because String.valueOf runs before the JSON escaping.
     */
    public RemoveUsbBody(String deviceId) {
        Gson gson = new Gson();
        // the id is written as an escaped JSON string literal
        Map map = gson.fromJson(String.format(REQUEST_BODY, gson.toJson(String.valueOf(deviceId))), Map.class);
        putAll(map);
    }
}
