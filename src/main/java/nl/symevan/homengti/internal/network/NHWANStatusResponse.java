/*
 * Read-only contract for a WAN status reply that exposes its IP address and link type.
 */
package nl.symevan.homengti.internal.network;

public interface NHWANStatusResponse {
    String getIpAddress();
    NHWanLinkType getWanLinkType();
}
