/*
 * Queries on a pairing event response: status presence, channel id, pairing event flags and the
 * paired MAC address.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

public interface SAHPairingResponse {

    boolean hasStatus();

    int getChannelId();

    boolean containsEventStarted();

    boolean containsEventTimeout();

    boolean containsEventPaired();

    String getMacAddress();
}
