/*
 * Contract for whether a brightness change reply reports success.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface SetInternetBoxLEDBrightnessResponse {
    boolean isValid();
}
