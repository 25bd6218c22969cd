/*
 * Contract for the LED-setting reply that reports success as a boolean.
 */
package nl.symevan.homengti.internal.network;

public interface SetInternetBoxLEDStatusResponse {
    boolean isValid();
}
