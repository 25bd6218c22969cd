/*
 * Turns a WLAN configuration into a request body whose "parameters" field is the nested
 * mibs/wlanvap/wl0 map holding the SSID and security settings. The JSON is first built as text and
 * then parsed back into a map by Gson. Equality and hash code compare only that map.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Configure24ghzRequestBody {
    @SerializedName("parameters")
    private final Map parameters;

    public Configure24ghzRequestBody(final NHWLANConfigurationData conf) {
        final Gson gson = new Gson();
        // Every value goes through String.valueOf and then gson.toJson, so each is sent as a JSON
        // string, ModeEnabled included. Quotes or backslashes in a value are escaped, which keeps
        // the assembled JSON parseable.
        final String SSID = "SSID";
        final String KEY_PASSPHRASE = "KeyPassPhrase";
        final String WEP_KEY = "WEPKey";
        final String MODE_ENABLED = "ModeEnabled";
        // values are written as escaped JSON strings
        final String parametersJson = "{" +
                "  \"mibs\":{" +
                    "\"wlanvap\":{" +
                        "\"wl0\":{" +
                            "\"" + SSID + "\":" + gson.toJson(String.valueOf(conf.getSsid())) + "," +
                            "\"SSIDAdvertisementEnabled\":true," +
                            "\"Security\":{" +
                                "\"" + KEY_PASSPHRASE + "\":" + gson.toJson(String.valueOf(conf.getKeyPassphrase())) + "," +
                                "\"" + WEP_KEY + "\":" + gson.toJson(String.valueOf(conf.getWepKey())) + "," +
                                "\"" + MODE_ENABLED + "\":" + gson.toJson(String.valueOf(conf.getModeEnabled())) +
                            "}" +
                        "}" +
                    "}" +
                "}" +
        "}";
        // Parsing back yields nested maps. SSIDAdvertisementEnabled stays a Boolean, while the
        // other four leaf values are strings.
        this.parameters = gson.fromJson(parametersJson, Map.class);
    }

    /**
     * Two bodies are equal when their parsed parameter maps are equal. This compares nested keys
     * and values, so bodies built from identical configuration values match.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Configure24ghzRequestBody that = (Configure24ghzRequestBody) o;

        return parameters.equals(that.parameters);

    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
