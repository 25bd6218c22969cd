/*
 * Finds the directory number for a named line. getTrunkLines takes the "trunk_lines" list from the
 * first map in the status list that has one, and directoryNumberForLine scans that list for the
 * name.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TrunksResponseImpl extends HashMapResponse implements TrunksResponse {

    //region Trunks
    private List getTrunkLines() {
        Object status = get("status");
        if (status instanceof List) {
            List statusList = (List)status;
            for (Object item : statusList) {
                if (item instanceof Map) {
                    Object trunkItem = ((Map)item).get("trunk_lines");
                    if (trunkItem instanceof List) {
                        return (List) trunkItem;
                    }
                }
            }
        }

        return Collections.emptyList();
    }

    @Override
    public String directoryNumberForLine(String line) {
        // Entries with an empty name or number are skipped, and a number of "null" becomes "". So
        // an entry with name "L1" and directoryNumber "null" returns "" for "L1", as does a line
        // with no entry.
        List trunkLines = getTrunkLines();
        for (Object item : trunkLines) {
            if (item instanceof Map) {
                HashMapResponse map = new HashMapResponse((Map) item);
                String key = map.getSafeString("name");
                String value = map.getSafeString("directoryNumber");

                if (!key.isEmpty() && !value.isEmpty()) {
                    if (value.equals("null"))
                        value = "";

                    if (line.equals(key))
                        return value;
                }
            }
        }

        return "";
    }
    //endregion
}
