/*
 * Reads the "status" list of a parsed response and scans its device maps for an "Active" key to
 * derive two flags. Both getters rescan on every call, so their results follow the map's current
 * contents.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;
import java.util.Map;

/*
 * Returns true, if an active booster device is found.
 */
public class BoosterDeviceResponseImpl extends HashMapResponse implements BoosterDeviceResponse {
    private boolean boosterActive;
    private boolean boosterPresent;

    public boolean isBoosterActive() {
        traceBoosterDevice();
        return boosterActive;
    }

    public boolean isBoosterPresented() {
        traceBoosterDevice();
        return boosterPresent;
    }

    /**
     * Resets both flags, then walks the devices in order. The first entry with Active true sets
     * both flags and stops the scan. An entry with Active false marks presence only. Entries
     * without the key, non-map entries, or a status that is not a list leave both flags false.
     * Example: [{Active:false},{Active:true}] gives active and present.
     */
    private void traceBoosterDevice() {
        boosterActive = false;
        boosterPresent = false;
        Object status = get("status");
        if (status instanceof List) {
            List devices = (List)status;
            for (Object device : devices) {
                Map mapDevice = null;
                if (device instanceof Map) {
                    mapDevice = (Map) device;
                    if (mapDevice.containsKey("Active")) {
                        if (getValueBoolean(mapDevice, "Active")) {
                            boosterActive = true;
                            boosterPresent = true;
                            break;
                        } else {
                            boosterActive = false;
                            boosterPresent = true;
                        }
                    }
                }
            }
        }
    }
}
