/*
 * Builds the body of a request that lists devices: Gson parses a fixed JSON template into this
 * map, giving the service, the method "list" and empty parameters.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class USBDevicesRequestBody extends HashMap {

    public USBDevicesRequestBody() {
        final String template =
                "{\"service\": \"com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices\" ," +
                        "\"method\": \"list\", " +
                        "\"parameters\": {} " +
                "}";
        Gson gson = new Gson();
        putAll(gson.fromJson(template, Map.class));
    }
}
