/*
 * Builds handset objects from the "status" list of a parsed response. Each map entry is wrapped in
 * a HashMapResponse so its fields can be read as strings. Those strings are mapped to an endpoint
 * type, an enable flag and a status. The result is then filtered so only enabled FXS or DECT
 * handsets are returned.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandsetsResponseImpl extends HashMapResponse implements HandsetsResponse {

    /**
     * Every field is read with getSafeString, so a missing key becomes an empty string and a
     * non-string value becomes its toString text. Name, directory number, trunk line and line pass
     * through unchanged.
     */
    private NHHandset createHandset(HashMapResponse hashMapHandset) {

        String name = hashMapHandset.getSafeString("name");

        NHHandsetEndpointType endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
        // FXS and SIP need an exact match, but DECT only needs a substring, so text such as
        // "DECT_1" counts as DECT. Any unmatched text keeps Unknown.
        String epTypeString = hashMapHandset.getSafeString("endpointType");
        if (epTypeString.isEmpty()) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
        } else if (epTypeString.equals("FXS")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeFXS;
        } else if (epTypeString.contains("DECT")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeDECT;
        } else if (epTypeString.equals("SIP")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeSIP;
        }

        // Only the exact text "Enabled" turns the handset on; "enabled" or a Boolean true (read as
        // "true") leaves it off.
        String enabledString = hashMapHandset.getSafeString("enable");
        boolean enable = false;
        if (!enabledString.isEmpty() && enabledString.equals("Enabled")) {
            enable = true;
        }

        final NHHandsetStatus status;
        // Missing status text and unrecognized status text both give Unknown.
        String statusString = hashMapHandset.getSafeString("status");
        if (statusString.isEmpty()) {
            status = NHHandsetStatus.NHHandsetStatusUnknown;
        } else if (statusString.equals("Up")) {
            status = NHHandsetStatus.NHHandsetStatusUp;
        } else if (statusString.equals("Disabled")) {
            status = NHHandsetStatus.NHHandsetStatusDisabled;
        } else {
            status = NHHandsetStatus.NHHandsetStatusUnknown;
        }

        String directoryNumber = hashMapHandset.getSafeString("directoryNumber");
        String outgoingTrunkLine = hashMapHandset.getSafeString("outgoingTrunkLine");
        String line = hashMapHandset.getSafeString("line");

        return new NHHandset(name, endpointType, enable, status, directoryNumber, outgoingTrunkLine, line);
    }

    /**
     * Returns a new list, which is empty when "status" is not a list. Non-map entries are skipped,
     * and the order follows the response.
     */
    public List<NHHandset> getHandsets() {

        List<NHHandset> result = new ArrayList<>();

        Object status = get("status");

        if (status instanceof List) {
            final List handsets = (List)status;
            for (Object handset : handsets) {
                if (handset instanceof Map) {
                    HashMapResponse handsetMap = new HashMapResponse((Map) handset);
                    NHHandset currentHandset = createHandset(handsetMap);
                    // SIP and Unknown handsets are dropped, as are disabled ones. Handset status
                    // plays no part in this filter.
                    if (currentHandset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeFXS ||
                            currentHandset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {
                        if (currentHandset.isEnabled()) {
                            result.add(currentHandset);
                        }
                    }
                }
            }
        }
        return result;
    }
}
