package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of the request to query MIB parameters from a device
 */
public class MibsRequestBody {

    /**
     * Asks the device to traverse downward and return only the wlanradio, wlanvap and penable
     * MIBs, joined with "||".
     */
    private static final String JSON = "{\"flag\":\"\",\"traverse\":\"down\",\"mibs\":\"wlanradio || wlanvap || penable\"}";

    /**
     * Parsed with Gson when each body is constructed, so the serialized request carries the map
     * under "parameters".
     */
    @SerializedName("parameters")
    private final Map parameters = new Gson().fromJson(JSON, Map.class);
}
