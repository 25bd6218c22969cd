/*
 * Returns the reply's "status" entry as the network event list through HashMapResponse.getList.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;

public class NetworkLogsResponseImpl extends HashMapResponse implements NetworkLogsResponse {

    public NetworkLogsResponseImpl() {
        super();
    }

    @Override
    public List getNetworkEvents() {
        return getList("status");
    }
}
