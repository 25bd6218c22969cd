/*
 * Counts the unmount as successful only when the reply's "status" string itself holds JSON whose
 * status value is 204.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

import timber.log.Timber;

public class RemoveUsbResponseImpl extends HashMapResponse implements RemoveUsbResponse {

    public RemoveUsbResponseImpl() {
        super();
    }

    @Override
    public boolean isValid() {
        // The status entry is JSON text nested inside the reply, so it is parsed a second time
        // here; a parse error is logged and counts as failure.
        String status = getSafeString("status");
        try {
            Gson gson = new Gson();
            Map map = gson.fromJson(status, Map.class);
            return getValueInt(map, 0, "status") == 204;
        } catch (JsonParseException exc) {
            Timber.w(exc);
            return false;
        }
    }
}
