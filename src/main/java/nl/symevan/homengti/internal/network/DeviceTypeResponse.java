/*
 * Reports whether a device-type change response signals success.
 */
package nl.symevan.homengti.internal.network;

public interface DeviceTypeResponse {
    boolean isValid();
}
