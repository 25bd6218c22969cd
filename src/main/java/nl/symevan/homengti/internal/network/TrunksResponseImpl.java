/*
 * Finds the directory number of a trunk line. The response's "status" list holds trunk maps that
 * carry a "trunk_lines" list. getTrunkLines picks that line list, and directoryNumberForLine scans
 * it by name, returning an empty string when nothing matches.
 */
package nl.symevan.homengti.internal.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TrunksResponseImpl extends HashMapResponse implements TrunksResponse {

    private List getTrunkLines() {
        final Object statusNode = get("status");
        if (statusNode instanceof List) {
            List trunks = (List) statusNode;
            // Only the first trunk map that holds a trunk_lines list is used, so lines of later
            // trunks are never searched.
            for (Object trunk : trunks) {
                if (trunk instanceof Map) {
                    Object lines = ((Map) trunk).get("trunk_lines");
                    if (lines instanceof List) {
                        return  (List)lines;
                    }
                }
            }
        }

        return Collections.emptyList();
    }

    @Override
    public String directoryNumberForLine(String line) {

        final List trunkLines = getTrunkLines();
        for (Object trunkLine : trunkLines) {
            if (trunkLine instanceof Map) {
                HashMapResponse hashMapResponse = new HashMapResponse((Map) trunkLine);

                String name = hashMapResponse.getSafeString("name");
                String directoryNumber = hashMapResponse.getSafeString("directoryNumber");

                // Entries lacking either a name or a number are skipped, so such an entry can
                // never match.
                if (!name.isEmpty() && !directoryNumber.isEmpty()) {
                    if(directoryNumber.equals("null")) {
                        // the literal string "null" means no directory number
                        directoryNumber = "";
                    }
                    // The first entry whose name equals the line wins. The line argument must be
                    // non-null.
                    if (line.equals(name)) {
                        return directoryNumber;
                    }
                }
            }
        }

        return "";
    }
}
