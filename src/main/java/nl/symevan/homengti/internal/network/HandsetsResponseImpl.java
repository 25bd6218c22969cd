/*
 * Turns the response's "status" list into NHHandset objects. Each map entry is wrapped in a
 * HashMapResponse so getSafeString can read it, converted by createHandset, and kept only if it is
 * an enabled FXS or DECT endpoint. Non-map entries are skipped. A status that isn't a list yields
 * an empty list, not null.
 */
package nl.symevan.homengti.internal.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandsetsResponseImpl extends HashMapResponse implements HandsetsResponse {

    /**
     * Fields missing from the entry read as empty strings through getSafeString, so each mapping
     * below falls back to its default.
     */
    private NHHandset createHandset(HashMapResponse hashMapHandset) {
        String name = hashMapHandset.getSafeString("name");

        // Set the values we have
        String endpointTypeString = hashMapHandset.getSafeString("endpointType");
        NHHandsetEndpointType endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
        if (endpointTypeString.isEmpty()) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
        } else if (endpointTypeString.equals("FXS")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeFXS;
        } else if (endpointTypeString.contains("DECT")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeDECT;
        } else if (endpointTypeString.equals("SIP")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeSIP;
        }


        String enabledString = hashMapHandset.getSafeString("enable");
        boolean enabled = false;
        // Only the exact text Enabled counts as enabled; anything else, including a missing value,
        // means disabled.
        if (!enabledString.isEmpty()) {
            if (enabledString.equals("Enabled")) {
                enabled = true;
            }
        }

        String statusString = hashMapHandset.getSafeString("status");
        NHHandsetStatus status = NHHandsetStatus.NHHandsetStatusUnknown;

        // Up and Disabled are matched exactly; an empty string or any other text stays Unknown.
        if (statusString.isEmpty()) {
            status = NHHandsetStatus.NHHandsetStatusUnknown;
        } else if (statusString.equals("Up")) {
            status = NHHandsetStatus.NHHandsetStatusUp;
        } else if (statusString.equals("Disabled")) {
            status = NHHandsetStatus.NHHandsetStatusDisabled;
        }

        String directoryNumber = hashMapHandset.getSafeString("directoryNumber");
        String outgoingTrunkLine = hashMapHandset.getSafeString("outgoingTrunkLine");
        String line = hashMapHandset.getSafeString("line");

        return new NHHandset(name, endpointType, enabled, status, directoryNumber, outgoingTrunkLine, line);
    }

    @Override
    public List<NHHandset> getHandsets() {
        List<NHHandset> result = new ArrayList<>();

        Object status = get("status");

        if (status instanceof List) {
            List handsets = (List) status;
            for (Object handset : handsets) {
                if (handset instanceof Map) {
                    // Wrapping gives the entry the getSafeString helper; HashMap's copy
                    // constructor copies the entries shallowly.
                    HashMapResponse handsetMap = new HashMapResponse((Map) handset);
                    NHHandset currentHandset = createHandset(handsetMap);
                    // We are only interested in FXS and DECT handsets that
                    // are enabled
                    if (currentHandset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeFXS
                            || currentHandset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeDECT) {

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
