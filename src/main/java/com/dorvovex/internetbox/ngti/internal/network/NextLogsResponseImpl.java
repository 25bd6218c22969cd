/*
 * Returns the CPU events as the list found under the status key.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;

public class NextLogsResponseImpl extends HashMapResponse implements NextLogsResponse {
    @Override
    public List getCpuEvents() {
        return getList("status");
    }
}
