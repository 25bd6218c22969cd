package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Response of InternetBox Status LED state.
 */
public interface GetInternetBoxStatusLedResponse {

    /**
     * Gives one of the enumerated states of the Status LED
     */
    enum InternetBoxStatusLedState {
        /**
         * Only ON and OFF are produced by the shown implementation.
         */
        STATUS_LED_ON,
        STATUS_LED_OFF,
        STATUS_LED_ERROR,
        STATUS_LED_UNSUPPORTED
    }

    /**
     * @return the Status LED state derived from the AutoSwitchOff value
     */
    InternetBoxStatusLedState getAutoSwitchOffValue();
}
