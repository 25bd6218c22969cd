/*
 * Builds the request that calls the unmount method for one storage device id, as a map parsed from
 * JSON.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RemoveUsbBody extends HashMap {

    /**
     * String.valueOf runs before toJson, so a null id is sent as the string "null" rather than a
     * JSON null.
     */
    public RemoveUsbBody(String id) {
        // the id is written as an escaped JSON string literal
        String json = "{"
                + "\"service\": \"" + "com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices" + "\" ,"
                + "\"method\": \"" + "unmount" + "\","
                + "\"parameters\": {\"id\":" + new Gson().toJson(String.valueOf(id)) + "} "
                + "}";

        Gson gson = new Gson();
        Map map = gson.fromJson(json, Map.class);

        this.putAll(map);
    }

}
