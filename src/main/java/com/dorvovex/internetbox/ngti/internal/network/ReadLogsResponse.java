/*
 * Contract for reading the log stream name and the unique ID list.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public interface ReadLogsResponse {
    String getStream();

    List getUniqueIDList();
}
