/*
 * Parses the JSON constant with Gson into a map once per instance and serializes it under
 * "parameters". It asks for the wlanradio, wlanvap and penable MIBs, traversing down.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MibsRequestBody {
    private static final String JSON = "{\"flag\":\"\",\"traverse\":\"down\",\"mibs\":\"wlanradio || wlanvap || penable\"}";

    @SerializedName("parameters")
    private final Map parameters = new Gson().fromJson(JSON, Map.class);
}
