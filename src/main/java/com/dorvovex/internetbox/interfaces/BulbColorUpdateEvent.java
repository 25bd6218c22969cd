/*
 * Colour picker callbacks for readiness and user-touch colour changes; onColorSelected does
 * nothing unless overridden.
 */
package com.dorvovex.internetbox.interfaces;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

public interface BulbColorUpdateEvent {
    void pickerIsReady();
    void onColorHasBeenUpdatedByUserTouch(BulbColor colorHex);

    default void onColorSelected(){}
}
