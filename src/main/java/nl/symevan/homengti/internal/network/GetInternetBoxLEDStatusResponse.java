/*
 * Maps an LED status response to one of four states.
 */
package nl.symevan.homengti.internal.network;

public interface GetInternetBoxLEDStatusResponse {
    enum InternetBoxLEDStatus {
        LED_STATUS_ON,
        LED_STATUS_OFF,
        LED_STATUS_ERROR,
        LED_STATUS_UNSUPPORTED
    }

    InternetBoxLEDStatus getAutoSwitchOffValue();
}
