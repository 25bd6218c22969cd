/*
 * Declares the read side of the box LED setting: a single getter that yields a four-valued LED
 * status.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface GetInternetBoxLEDStatusResponse {

    InternetBoxLEDStatus getAutoSwitchOffValue();

    enum InternetBoxLEDStatus {
        LED_STATUS_ON,
        LED_STATUS_OFF,
        LED_STATUS_ERROR,
        LED_STATUS_UNSUPPORTED
    }
}
