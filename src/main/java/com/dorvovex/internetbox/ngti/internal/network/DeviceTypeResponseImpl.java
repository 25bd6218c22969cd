/*
 * Counts "status" as success when it is Boolean true, the string "true", or the number or string
 * 1.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class DeviceTypeResponseImpl extends HashMapResponse implements DeviceTypeResponse {
    @Override
    public boolean isValid() {
        final boolean booleanStatus = getValueBoolean("status");
        final int intStatus = getValueInt("status");
        return booleanStatus || intStatus == 1;
    }
}
