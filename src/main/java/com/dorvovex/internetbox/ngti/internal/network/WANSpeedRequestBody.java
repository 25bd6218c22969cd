/*
 * A request body that is itself a map. The constructor fills it by parsing JSON whose parameters
 * object holds mibs set to an empty string.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WANSpeedRequestBody extends HashMap<String, Object> {

    public WANSpeedRequestBody() {
        String paramsString = "{\"parameters\": {\"mibs\":\"\"} }";
        Map<String, Object> parameters = new Gson().fromJson(paramsString, Map.class);
        putAll(parameters);
    }
}
