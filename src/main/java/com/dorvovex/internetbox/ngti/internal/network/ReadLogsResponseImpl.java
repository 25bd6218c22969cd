package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;
import java.util.Map;

public class ReadLogsResponseImpl extends HashMapResponse implements ReadLogsResponse {
    @Override
    public String getStream() {
        return getValueString("status", "_stream");
    }

    @Override
    public List getUniqueIDList() {
        Map status;
        // Returns null instead of throwing when "status" is not a map or _uniqueid_list is not a
        // list.
        Object obj = get("status");// Check if the object "status" is a map
        if (obj instanceof Map) {
            status = (Map) obj;
            // If the object obtained from "status" is a map, check if it has a key called _uniqueid_list
            obj = status.get("_uniqueid_list");
            // If there is such a key, check if the object in it is a list
            if (obj instanceof List) {
                // If the object from _uniqueid_list is a list, return it
                return (List) obj;
            }
        }
        return null;
    }
}
