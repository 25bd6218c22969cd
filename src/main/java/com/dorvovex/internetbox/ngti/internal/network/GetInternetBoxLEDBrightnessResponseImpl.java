/*
 * Reads status.Brightness as an int, giving 0 when it is missing or unparsable.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class GetInternetBoxLEDBrightnessResponseImpl extends HashMapResponse implements GetInternetBoxLEDBrightnessResponse {
    @Override
    public int getBrightness() {
        return getValueInt("status", "Brightness");
    }
}
