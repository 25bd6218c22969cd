/*
 * Builds a WLAN config body for the wl0 access point from configuration data. Each value is
 * escaped, spliced into a JSON template, and parsed by Gson into the map sent as "parameters".
 * equals and hashCode compare only that parsed map, so two bodies built from the same values are
 * equal.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Configure24ghzRequestBody {

    @SerializedName(value = "parameters")
    private final Map parameters;

    public Configure24ghzRequestBody(NHWLANConfigurationData data) {
        // Because escape takes an Object, String.valueOf turns a null getter result into the text
        // null instead of failing.
        String json = "{\"mibs\":{\"wlanvap\":{\"wl0\":{\"SSID\":\"" + escape(data.getSsid()) + "\",\"SSIDAdvertisementEnabled\":true,\"Security\":{\"KeyPassPhrase\":\"" + escape(data.getKeyPassphrase()) + "\",\"WEPKey\":\"" + escape(data.getWepKey()) + "\",\"ModeEnabled\":\"" + escape(data.getModeEnabled()) + "\"}}}}}";
        parameters = new Gson().fromJson(json, Map.class);
    }

    // Escapes a value for use inside a JSON string literal
    private static String escape(Object value) {
        // Backslashes are doubled before quotes are escaped, so the backslash inserted in front of
        // each quote is not doubled again.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Configure24ghzRequestBody that = (Configure24ghzRequestBody) o;
        return parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
