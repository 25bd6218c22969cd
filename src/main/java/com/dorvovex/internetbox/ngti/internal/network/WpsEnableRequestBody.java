/*
 * A request body whose parameters map is parsed by Gson from a fixed JSON string and holds only
 * enable set to true.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class WpsEnableRequestBody {

    @SerializedName("parameters")
    private final Map parameters;

    public WpsEnableRequestBody() {
        String paramsString = "{\"enable\": true}";
        parameters = new Gson().fromJson(paramsString, Map.class);
    }
}
