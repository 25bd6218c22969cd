/*
 * Reports whether a device-type change response indicates success.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface DeviceTypeResponse {
    boolean isValid();
}
