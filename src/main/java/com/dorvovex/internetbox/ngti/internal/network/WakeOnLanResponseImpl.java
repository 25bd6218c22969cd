/*
 * A wake-on-LAN reply counts as valid when it has a top-level status key, whatever that key's
 * value.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class WakeOnLanResponseImpl extends HashMapResponse implements WakeOnLanResponse {
    @Override
    public boolean isValid() {
        return containsKey("status");
    }
}
