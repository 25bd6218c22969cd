package com.dorvovex.internetbox.views.widgets.colorpicker;

import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;

/**
 * Temperature palette: only the vertical position matters; x is ignored.
 */
public class KelvinColorConverter extends ColorConverter {
    public KelvinColorConverter(int centerX, int centerY) {
        super(centerX, centerY);
    }

    @Override
    public float[] getPositionFromBulb(BulbColor bulbColor) {
        float[] positions = ColorUtils.convertTemperatureToPositionOnBitmap(cX, cY, ((KelvinColor) bulbColor).getTemp());

        return positions;
    }

    @Override
    public int getRgbFromPosition(float x, float y, int percentToMove) {
        // Temperature is truncated to a whole kelvin before being converted to RGB.
        int temp = (int) ColorUtils.convertPositionToTemperature(cY, y);

        int rgb = ColorUtils.convertTemperatureToRGB(temp);

        return rgb;
    }

    @Override
    public BulbColor getBulbColorFromPosition(float x, float y, double brightness) {
        int temperature = (int) ColorUtils.convertPositionToTemperature(cY, y);

        // Made with the false flag, so it is a plain Kelvin colour; ColorPicker.getBulbColor
        // builds the flagged form when the entry colour needs it.
        BulbColor color = KelvinColor.createFromTempAndBri(temperature, brightness, false);

        return color;
    }
}
