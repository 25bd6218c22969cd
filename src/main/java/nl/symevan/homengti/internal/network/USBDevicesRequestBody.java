/*
 * Request body for listing NAS devices, with its service name, method "list" and empty parameters.
 * It is built by parsing a fixed JSON string with Gson and copying the resulting entries into this
 * map.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class USBDevicesRequestBody extends HashMap {

    public USBDevicesRequestBody() {
        final String json = "{\"service\": \"com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices\" ," +
                "\"method\": \"list\", \"parameters\": {} }";

        Gson gson = new Gson();
        Map body = gson.fromJson(json, Map.class);
        putAll(body);
    }
}
