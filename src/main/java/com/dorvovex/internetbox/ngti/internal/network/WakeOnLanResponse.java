/*
 * A reply to a wake-on-LAN request that exposes only whether it is valid.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface WakeOnLanResponse {

    boolean isValid();
}
