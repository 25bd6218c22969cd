/*
 * Exposes the LED brightness level read from a response.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface GetInternetBoxLEDBrightnessResponse {
    int getBrightness();
}
