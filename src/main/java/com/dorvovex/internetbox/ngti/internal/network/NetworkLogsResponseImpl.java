/*
 * Returns the network events as the list found under the status key.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public class NetworkLogsResponseImpl extends HashMapResponse implements NetworkLogsResponse {
    @Override
    public List getNetworkEvents() {
        return getList("status");
    }
}
