package nl.symevan.homengti.internal.network.pairing;

/**
 * Read-only view of a pairing reply: its channel id, which pairing events it holds, and the paired
 * MAC address.
 */
public interface SAHPairingResponse {

    int getChannelId();

    boolean containsEventStarted();

    boolean containsEventTimeout();

    boolean containsEventPaired();

    boolean hasStatus();

    String getMacAddress();

}
