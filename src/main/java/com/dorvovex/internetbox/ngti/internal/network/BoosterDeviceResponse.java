/*
 * Reports whether a booster device is active and whether one is present.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface BoosterDeviceResponse {
    boolean isBoosterActive();
    boolean isBoosterPresented();
}
