package nl.symevan.homengti.internal.network;

import java.util.List;

public class NextLogsResponseImpl extends HashMapResponse implements NextLogsResponse {

    public NextLogsResponseImpl() {
        super();
    }

    @Override
    public List getCpuEvents() {
        // The events come from the "status" entry of the response.
        return getList("status");
    }
}
