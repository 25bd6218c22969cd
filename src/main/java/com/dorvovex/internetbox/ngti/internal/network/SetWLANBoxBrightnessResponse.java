/*
 * Result contract for a WLAN box brightness request: only whether it succeeded.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface SetWLANBoxBrightnessResponse {
    boolean isValid();
}
