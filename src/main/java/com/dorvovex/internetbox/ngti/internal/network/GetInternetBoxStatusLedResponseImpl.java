/*
 * Maps status.AutoSwitchOff to an LED state: true gives OFF, and anything else, including a
 * missing value, gives ON. ERROR and UNSUPPORTED are never returned here.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class GetInternetBoxStatusLedResponseImpl extends HashMapResponse implements GetInternetBoxStatusLedResponse {

    @Override
    public InternetBoxStatusLedState getAutoSwitchOffValue() {
        boolean autoSwitchOff = getValueBoolean("status", "AutoSwitchOff");
        return autoSwitchOff ? InternetBoxStatusLedState.STATUS_LED_OFF : InternetBoxStatusLedState.STATUS_LED_ON;
    }
}
