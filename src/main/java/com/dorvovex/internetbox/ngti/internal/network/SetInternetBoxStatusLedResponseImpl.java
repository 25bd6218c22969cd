/*
 * Reads whether a status LED request succeeded from the response map's "status" boolean.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class SetInternetBoxStatusLedResponseImpl extends HashMapResponse implements SetInternetBoxStatusLedResponse {

    @Override
    public boolean isValid() {
        return getValueBoolean("status");
    }

}
