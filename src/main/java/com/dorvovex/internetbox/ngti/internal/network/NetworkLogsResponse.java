/*
 * Contract for reading the network event list from a log reply.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public interface NetworkLogsResponse {

    List getNetworkEvents();
}
