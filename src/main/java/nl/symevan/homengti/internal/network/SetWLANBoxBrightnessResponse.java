/*
 * Contract for the brightness-setting reply that reports success as a boolean.
 */
package nl.symevan.homengti.internal.network;

public interface SetWLANBoxBrightnessResponse {
    boolean isValid();
}
