/*
 * Builds the body for a WLAN config call that sets one radio's PersistentEnable to true. Each
 * instance parses a fixed JSON string into the map sent under "parameters".
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Activate24ghzRequestBody {

    private static final String JSON = "{\"mibs\":{\"wlanradio\":{\"wifi0_bcm\":{\"PersistentEnable\":true}}}}";

    @SerializedName(value = "parameters")
    private final Map parameters;

    public Activate24ghzRequestBody() {
        parameters = new Gson().fromJson(JSON, Map.class);
    }
}
