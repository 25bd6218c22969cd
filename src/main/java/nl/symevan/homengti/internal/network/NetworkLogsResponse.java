/*
 * Contract for a network-log reply that yields its list of events.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;

public interface NetworkLogsResponse {
    List getNetworkEvents();
}
