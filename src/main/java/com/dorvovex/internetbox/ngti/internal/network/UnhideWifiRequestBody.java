/*
 * Builds a request body that sets SSIDAdvertisementEnabled to true for one wireless interface,
 * nested as parameters.mibs.wlanvap.<interface id>. The JSON is built as a string, parsed by Gson
 * into a raw Map and kept in the parameters field. equals and hashCode use only that map, so two
 * bodies built for the same NetworkType are equal.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UnhideWifiRequestBody {

    @SerializedName("parameters")
    private final Map parameters;

    public UnhideWifiRequestBody(NetworkType type) {
        String paramsString = "{" +
                "\"mibs\":{" +
                "\"wlanvap\":{" +
                "\"" + type.id + "\":{" +
                "\"SSIDAdvertisementEnabled\":true" +
                "}" +
                "}" +
                "}" +
                "}";
        parameters = new Gson().fromJson(paramsString, Map.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnhideWifiRequestBody that = (UnhideWifiRequestBody) o;

        return parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }

    public enum NetworkType {
        /**
         * WIFI_5GHZ supplies wl1 and WIFI_24GHZ supplies wl0. The constructor puts that id into
         * the JSON key without escaping it.
         */
        WIFI_5GHZ("wl1"), WIFI_24GHZ("wl0");

        private final String id;

        NetworkType(String id) {
            this.id = id;
        }
    }

}
