/*
 * Validity is the boolean that the map-backed response yields for its top-level "status" entry.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class SetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements SetInternetBoxLEDStatusResponse {

    @Override
    public boolean isValid() {
        return getValueBoolean("status");
    }

}
