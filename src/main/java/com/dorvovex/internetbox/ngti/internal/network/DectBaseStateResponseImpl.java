/*
 * Treats the top-level "status" value, either Boolean true or the string "true", as DECT enabled.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class DectBaseStateResponseImpl extends HashMapResponse implements DectBaseStateResponse {
    @Override
    public boolean isDectEnabled() {
        return getValueBoolean("status");
    }
}
