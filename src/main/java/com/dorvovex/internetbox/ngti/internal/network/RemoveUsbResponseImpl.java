/*
 * Decides unmount success by parsing the status entry, itself a JSON string, and checking the
 * status number inside it.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

import timber.log.Timber;

public class RemoveUsbResponseImpl extends HashMapResponse implements RemoveUsbResponse {

    @Override
    public boolean isValid() {
        boolean retValue = false;
        String responseValue = getSafeString("status");
        Gson gson = new Gson();
        Map<? extends Object, ? extends Object> status = null;
        try {
            status = gson.fromJson(responseValue, Map.class);
            // Success means the inner status equals 204. A JSON parse failure is logged and counts
            // as failure.
            retValue = getValueInt(status, 0, "status") == 204;
        } catch (JsonParseException exc) {
            Timber.w(exc);
        }

        return retValue;
    }
}
