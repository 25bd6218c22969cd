/*
 * Maps the temperature palette between positions and KelvinColor through ColorUtils. Temperature
 * depends only on the vertical position and the center's y, so x is ignored when reading a color.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;

public class KelvinColorConverter extends ColorConverter {
    public KelvinColorConverter(int centerX, int centerY) {
        super(centerX, centerY);
    }

    @Override
    public float[] getPositionFromBulb(BulbColor bulbColor) {
        // Casts without checking, so only a KelvinColor may be passed.
        return ColorUtils.convertTemperatureToPositionOnBitmap(cX, cY, ((KelvinColor) bulbColor).getTemp());
    }

    @Override
    public int getRgbFromPosition(float x, float y, int percentToMove) {
        // Neither x nor percentToMove plays any part in the RGB result.
        int temp = ColorUtils.convertPositionToTemperature(cY, y);

        return ColorUtils.convertTemperatureToRGB(temp);
    }

    @Override
    public BulbColor getBulbColorFromPosition(float x, float y, double brightness) {
        int temperature = ColorUtils.convertPositionToTemperature(cY, y);

        // Built with the last flag false, unlike the XYZKelvin forms made in ColorPicker.
        return KelvinColor.createFromTempAndBri(temperature, brightness, false);
    }
}
