/*
 * Maps the top-level status value of the reply to a WWAN mode.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class WwanModeResponseImpl extends HashMapResponse implements WwanModeResponse {

    @Override
    public NHWWANMode getMode() {
        // The result stays Unknown unless status is exactly Disable or MPTCP, so a missing value
        // or any other value reports Unknown.
        NHWWANMode mode = NHWWANMode.NHWWANModeUnknown;
        Object value = get("status");
        if ("Disable".equals(value)) {
            mode = NHWWANMode.NHWWANModeDisabled;
        } else if ("MPTCP".equals(value)) {
            mode = NHWWANMode.NHWWANModeMPTCP;
        }
        return mode;
    }
}
