package com.dorvovex.internetbox.interfaces;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

/**
 * Grab selected color from device and handle it
 */
public interface RetrieveColorInterface {
    /**
     * Grab the current (selected) color for the color picker
     * @return Color to be set as the color picker point
     */
    BulbColor grabPickerCurrentColor();

    /**
     * Handle a saved color being selected
     * @param pickerColor new observed picker color
     * @param persistColorToBulb true if the color should be persisted to the bulb
     */
    void onSavedColorSelected(BulbColor pickerColor, boolean persistColorToBulb);

    /**
     * Called after a color has been appended to the saved list.
     */
    void handleColorAddedToList();
}
