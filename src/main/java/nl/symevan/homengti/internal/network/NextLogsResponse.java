package nl.symevan.homengti.internal.network;

import java.util.List;

/**
 * Gives the CPU-stream event entries from a next-logs response.
 */
public interface NextLogsResponse {
    List getCpuEvents();
}
