/*
 * Reads status.AutoSwitchOff. True gives LED_STATUS_OFF, while false, missing or unreadable gives
 * LED_STATUS_ON, so this method never returns ERROR or UNSUPPORTED.
 */
package nl.symevan.homengti.internal.network;

public class GetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements GetInternetBoxLEDStatusResponse {
    @Override
    public InternetBoxLEDStatus getAutoSwitchOffValue() {

        boolean autoSwitchOff = getValueBoolean("status", "AutoSwitchOff");
        return autoSwitchOff ? InternetBoxLEDStatus.LED_STATUS_OFF : InternetBoxLEDStatus.LED_STATUS_ON;
    }
}
