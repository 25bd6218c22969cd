/*
 * Answers whether the brightness change succeeded, read from the response map's "status" boolean.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class SetInternetBoxLEDBrightnessResponseImpl extends HashMapResponse implements SetInternetBoxLEDBrightnessResponse {

    @Override
    public boolean isValid() {
        return getValueBoolean("status");
    }

}
