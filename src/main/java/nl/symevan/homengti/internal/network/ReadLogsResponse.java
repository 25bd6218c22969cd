/*
 * Contract for a log-read reply that exposes its stream name and unique-ID list.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;

public interface ReadLogsResponse {
    String getStream();
    List getUniqueIDList();
}
