/*
 * Contract for reading the CPU event list from a next-logs reply.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public interface NextLogsResponse {

    List getCpuEvents();
}
