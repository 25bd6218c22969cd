/*
 * Reads the stream name and the unique-ID list from the reply's "status" object.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;
import java.util.Map;

public class ReadLogsResponseImpl extends HashMapResponse implements ReadLogsResponse {

    public ReadLogsResponseImpl() {
        super();
    }

    @Override
    public String getStream() {
        return getValueString("status", "_stream");
    }

    @Override
    public List getUniqueIDList() {
        // Checks the type at each level and returns null when status is not a map or
        // _uniqueid_list is not a list, so callers must handle null before building a follow-up
        // request.
        Object status = get("status");
        if (status instanceof Map) {
            Object uniqueIdList = ((Map) status).get("_uniqueid_list");
            if (uniqueIdList instanceof List) {
                return (List) uniqueIdList;
            }
        }
        return null;
    }
}
