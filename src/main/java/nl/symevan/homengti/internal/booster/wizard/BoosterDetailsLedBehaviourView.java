/*
 * Reuses BoosterLedBehaviourView unchanged, except that it reports the device-details analytics
 * state.
 */
package nl.symevan.homengti.internal.booster.wizard;

public class BoosterDetailsLedBehaviourView extends BoosterLedBehaviourView {

    @Override
    protected String getAnalyticsState() {
        return "DeviceList/DeviceDetails/LedBehaviour";
    }
}
