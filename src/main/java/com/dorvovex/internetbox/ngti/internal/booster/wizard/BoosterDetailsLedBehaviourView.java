/*
 * Reuses the LED behaviour screen unchanged and only reports a device-details analytics state
 * instead.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

public class BoosterDetailsLedBehaviourView extends BoosterErrorLedBehaviourView {
    @Override
    protected String getAnalyticsState() {
        return "DeviceList/DeviceDetails/LedBehaviour";
    }
}
