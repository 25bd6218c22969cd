/*
 * Reads booster state from the response map's "status" list. Both getters rescan the list on each
 * call, so the results follow the map's current contents.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;
import java.util.Map;

public class BoosterDeviceResponseImpl extends HashMapResponse implements BoosterDeviceResponse {

    private boolean boosterActive;
    private boolean boosterPresent;

    @Override
    public boolean isBoosterActive() {
        traceBoosterDevice();
        return boosterActive;
    }

    @Override
    public boolean isBoosterPresented() {
        traceBoosterDevice();
        return boosterPresent;
    }

    /**
     * Scans status entries in order, skipping non-maps and maps without "Active". An entry whose
     * Active is true sets both flags and stops the scan. An entry whose Active is false marks the
     * booster present but not active, and the scan continues. Example:
     * [{Active:false},{Active:true}] gives active and present. A missing or non-list status gives
     * both false.
     */
    private void traceBoosterDevice() {
        boosterActive = false;
        boosterPresent = false;

        Object status = get("status");
        if (status instanceof List) {
            List devices = (List) status;
            for (Object device : devices) {
                if (device instanceof Map) {
                    Map mapDevice = (Map) device;
                    if (!mapDevice.containsKey("Active")) continue;
                    boolean active = getValueBoolean(mapDevice, "Active");
                    if (active) {
                        boosterActive = true;
                        boosterPresent = true;
                        return;
                    } else {
                        boosterActive = false;
                        boosterPresent = true;
                    }
                }
            }
        }
    }
}
