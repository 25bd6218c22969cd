/*
 * Exposes two booster flags read from a device-query response.
 */
package nl.symevan.homengti.internal.network;

public interface BoosterDeviceResponse {
    boolean isBoosterActive();
    boolean isBoosterPresented();
}
