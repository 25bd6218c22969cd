/*
 * Reads the AutoSwitchOff flag under the "status" entry of the map-backed response and turns it
 * into an LED status.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class GetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements GetInternetBoxLEDStatusResponse {

    @Override
    public InternetBoxLEDStatus getAutoSwitchOffValue() {
        boolean autoSwitchOff = getValueBoolean("status", "AutoSwitchOff");

        // A true flag gives LED_STATUS_OFF and false gives LED_STATUS_ON; ERROR and UNSUPPORTED
        // are never produced here.
        return autoSwitchOff ? InternetBoxLEDStatus.LED_STATUS_OFF : InternetBoxLEDStatus.LED_STATUS_ON;
    }
}
