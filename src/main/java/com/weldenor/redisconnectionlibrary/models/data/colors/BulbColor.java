/*
 * Base for bulb colors held as fractions, with subclasses for hue-saturation-value, color
 * temperature and x-y-z values. Each subclass converts to and from its own string form.
 * createBulbFromString picks the subclass from the string's shape. The two static helpers convert
 * brightness between fractions and whole percents.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.BuildConfig;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BulbColor implements Serializable {
    protected static final String UNSUPORTED = "Unsuported color string format!";
    public static final int BRIGHTNESS_MAX_INT_VALUE = 100;
    public static final double COLOR_MAX_VALUE = 1.0;
    public static final double COLOR_MIN_VALUE = 0.0;

    private static final String TAG = "BulbColor";

    public abstract void setBrightness(double bri);

    public abstract double getBrigthness();


    public abstract void parseStringToColor(String jsonString);

    public abstract String parseColorToString();

    public abstract int getRGBColorAsInt();

    public abstract BulbColor clone();

    /**
     * Three semicolon parts mean HSV, e.g. "120;50;80", and two mean temperature, e.g. "4250;80",
     * where the boolean chooses the snapping temperature subclass. Any other string must be a JSON
     * object with integer x, y and z. If that parse fails, debug builds throw an Error and other
     * builds fall back to an HSV color of 0, 0, 0.
     */
    public static BulbColor createBulbFromString(String colorInStringFormat,
                                                 boolean isIkea) {
        String[] split = colorInStringFormat.split(";");
        if (split.length == 3) {
            return new HSVColor(colorInStringFormat);
        } else if (split.length == 2) {
            return KelvinColor.createFromStringColor(colorInStringFormat, isIkea);
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(colorInStringFormat);
                Integer x = jsonObject.getInt("x");
                Integer y = jsonObject.getInt("y");
                Integer z = jsonObject.getInt("z");
                if (x == null || y == null || z == null)
                    jsonObject = null;
            } catch (JSONException e) {
                Log.d(TAG, UNSUPORTED, colorInStringFormat, e);
            }
            if (jsonObject != null)
                return new XYZColor(colorInStringFormat);

            if (BuildConfig.DEBUG)
                throw new Error(UNSUPORTED + colorInStringFormat);
        }

        return new HSVColor(0, 0, 0);
    }

    /**
     * Rounds a fraction to a whole percent, so 0.736 becomes 74.
     */
    public static int convertPercentBrightnessToInt(double brightness) {
        return (int) Math.round(brightness * 100);
    }

    public static double convertIntBrightnessToPercent(int intBrightness) {
        return intBrightness / 100.0;
    }
}
