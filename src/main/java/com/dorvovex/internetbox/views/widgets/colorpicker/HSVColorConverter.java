/*
 * Maps the round HSV palette between positions and HSVColor through ColorUtils, using the shared
 * center. getRgbFromPosition passes its int percentToMove on as the brightness and returns the RGB
 * of that color.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;

public class HSVColorConverter extends ColorConverter {
    public HSVColorConverter(int centerX, int centerY) {
        super(centerX, centerY);
    }

    @Override
    public float[] getPositionFromBulb(BulbColor bulbColor) {
        // Casts without checking, so only an HSVColor may be passed.
        return ColorUtils.convertHSVColorToPositionOnBitmap(cX, cY, (HSVColor) bulbColor);
    }

    @Override
    public int getRgbFromPosition(float x, float y, int percentToMove) {
        BulbColor color = getBulbColorFromPosition(x, y, percentToMove);
        return ColorUtils.convertBulbColorToRGBNoOpaque(color);
    }

    @Override
    public BulbColor getBulbColorFromPosition(float x, float y, double brighness) {
        return ColorUtils.convertPositionToHSV(cX, cY, x, y, brighness);
    }
}
