/*
 * Converts between bulb colors and on-screen picker positions, Android color ints and stored
 * strings, and also compares bulb colors and sends them to bulbs. The HSV picker maps a pointer to
 * hue by its angle around the center, and to saturation by its distance relative to the rectangle
 * edge along that angle. convertHSVColorToPositionOnBitmap runs that mapping in reverse. The
 * temperature picker maps vertical position linearly onto 2000..6500 K. The two bitmaps are static
 * state shared by every caller, null until prepareBitmaps or the setters run. The bitmap-based
 * conversions sample them at the computed positions and fall back to a formula or return
 * transparent while they are missing.
 */
package com.dorvovex.internetbox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dorvovex.internetbox.BuildConfig;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.colorpicker.PaletteType;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb.Capability;
import com.weldenor.redisconnectionlibrary.utils.XYZColorConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorUtils {

    private static final int ANGLE_CORRECTION = -90;

    public static final int MIN_TEMPERATURE = 2000;

    public static final int MAX_TEMPERATURE = 6500;

    public static final int MAX_RGB = 255;

    /**
     * Source bitmap for HSV colors. The bitmap-based conversions return Color.TRANSPARENT while
     * this or kelvinBitmap is null.
     */
    private static Bitmap hsvBitmap;

    private static Bitmap kelvinBitmap;

    public final static Map<Capability,List<BulbColor>> DEFAULT_COLOR_LIST = new HashMap<>();
    static {
        DEFAULT_COLOR_LIST.put(Capability.COLOR_TEMP_BRI,new ArrayList<BulbColor>(){{add(HSVColor.createFromInts(    0, 0,                                    100));add(HSVColor.createFromInts(                                       46,                                     18,                                    100));add(HSVColor.createFromInts(                                  185,                                     14,                                    100));add(HSVColor.createFromInts(                                  202,                                     28,                                    100));add(HSVColor.createFromInts(                                  355,                                     25,                                    100));add(HSVColor.createFromInts(                                  288,                                     12,                                    100));}});
        DEFAULT_COLOR_LIST.put(Capability.COLOR_BRI,new ArrayList<BulbColor>(){{add(HSVColor.createFromInts(0, 0, 100));add(HSVColor.createFromInts(46, 18, 100));add(HSVColor.createFromInts(185, 14, 100));add(HSVColor.createFromInts(202, 28, 100));add(HSVColor.createFromInts(355, 25, 100));add(HSVColor.createFromInts(288, 12, 100));}});
        // Replaces the list just stored for COLOR_BRI, so COLOR_BRI and COLOR_TEMP_BRI end up
        // mapped to the same list instance.
        DEFAULT_COLOR_LIST.put(Capability.COLOR_BRI,DEFAULT_COLOR_LIST.get(Capability.COLOR_TEMP_BRI));
        DEFAULT_COLOR_LIST.put(Capability.TEMP_BRI, new ArrayList<BulbColor>(){{add(KelvinColor.createFromInts(4250, 100));add(KelvinColor.createFromInts(5375, 100));add(KelvinColor.createFromInts(6400, 100));add(KelvinColor.createFromInts(3500, 100));add(KelvinColor.createFromInts(2720, 100));add(KelvinColor.createFromInts(2000, 100));}});
    }

    /**
     * Must run, or both setters must be called, before the bitmap-based conversions return sampled
     * colors instead of their fallbacks.
     */
    public static void prepareBitmaps() {
        hsvBitmap = BitmapFactory.decodeResource(AppHolder.getResources(), R.drawable.color_bitmap);
        kelvinBitmap = BitmapFactory.decodeResource(AppHolder.getResources(), R.drawable.color_temperature_bitmap);
    }

    /**
     * A weighted root of the squared channels, ranging from 0 to 255. White gives sqrt(0.299 +
     * 0.587 + 0.114) * 255 = 255, and pure blue gives sqrt(0.114) * 255, about 86.
     */
    public static double getRGBColorBrightness(int rgbColor) {
        int red = Color.red(rgbColor);
        int green = Color.green(rgbColor);
        int blue = Color.blue(rgbColor);
        return Math.sqrt(
                     0.299 * Math.pow(red, 2) +
                     0.587 * Math.pow(green, 2) +
                     0.114 * Math.pow(blue, 2)
        );
    }

    /**
     * Divides the pointer's distance from the center by the center-to-edge distance along the same
     * angle. Example: with cX = cY = 100 and the pointer at (150, 100), the angle is 0, x clips
     * from about 141.4 to 100 and y stays 0, so the result is 50 / 100 = 0.5.
     */
    public static double getSaturationFromAreaBasedOnInterpolationBetweenCenterAndEdge(double cX, double cY, float px, float py) {
        double angle = getAngle(cX, cY, px, py);

        // The half-diagonal is the longest center-to-edge distance, so a ray of this length always
        // reaches the rectangle before it is clipped.
        double hyp = Math.sqrt(cX * cX + cY * cY);

        double x = Math.cos(angle) * hyp;
        double y = (Math.sin(angle)) * hyp;

        // Clips to whichever side the ray crosses first. Only magnitudes are kept, which is enough
        // because only the ray's length is used below.
        if (Math.abs(x) > cX) {
            x = cX;
            y =  Math.abs(x*Math.tan(angle));
        } else if (Math.abs(y) > cY) {
            y = cY;
            x =  Math.abs(y/Math.tan(angle));
        }

        double lenght    = Math.sqrt((px - cX) * (px - cX) + (py - cY) * (py - cY));//Lenght from pointer position to center
        double maxLenght = Math.sqrt(x * x + y * y);

        return lenght / maxLenght;
    }

    public static HSVColor convertPositionToHSV(double cX, double cY, float px, float py, double brightness) {

        double angle = getAngle(cX, cY, px, py);

        double h = getHueBasedOnAngle(angle);

        double s = getSaturationFromAreaBasedOnInterpolationBetweenCenterAndEdge(cX, cY, px, py);

        double v = brightness;

        return new HSVColor(h, s, v);
    }

    /**
     * Converts a screen angle in radians to a hue in [0,1) with 0 degrees at the top. Example:
     * pi/2 gives 90 - 90 = 0; pi gives 180 - 90 = 90, which is 0.25. An angle of exactly 0 gives
     * 0 - 90 = -90, which is 0.75.
     */
    public static double getHueBasedOnAngle(double angle) {
        // The int cast truncates toward zero, so hue moves in whole-degree steps.
        int iAngle = (int) ((angle / Math.PI) * 180 + ANGLE_CORRECTION);

        while (iAngle >= 360) { iAngle -= 360; }
        while (iAngle   <  0) { iAngle += 360; }

        return (iAngle / 360.0);
    }


    public static double getAngle(double cX, double cY, float px, float py) {
        // The y difference is reversed because screen y grows downward. The result is a
        // counterclockwise angle in radians from the positive x axis, between -pi and pi.
        return Math.atan2(cY - py, px - cX);
    }

    public static int convertBulbColorToRGBNoOpaque(BulbColor bulbColor) {
        if (bulbColor instanceof KelvinColor) {
            // Kelvin colors use the formula in convertTemperatureToRGB; every other color uses its
            // own RGB conversion.
            return convertTemperatureToRGB(((KelvinColor)bulbColor).getTemp());
        }
        return bulbColor.getRGBColorAsInt();
    }

    public static float[] convertHSVColorToPositionOnBitmap(float centerX, float centerY, HSVColor bulbColor) {
        double hue = bulbColor.getH();
        double sat = bulbColor.getS();

        // Reverses getHueBasedOnAngle: hue 0 gives pi/2, which points straight up, and hue 0.25
        // gives pi, which points left.
        double angle = 2*hue * Math.PI + Math.PI / 2f;

        //We need to get the intersection to the rectangle usint the angle...
        //So this is an standard trigonometry exercise.
        double hyp = Math.sqrt(centerX * centerX + centerY * centerY);//The hypotenusa is the biggest possible traze that can be fit between center and the edge.

        double x = Math.cos(angle) * hyp;
        // Negated so that positive angles point up on screen, where y grows downward.
        double y = -(Math.sin(angle)) * hyp;

        if (Math.abs(x) > centerX) {
            x = centerX * (x / Math.abs(x));//The weird code of this line is for setting the right sign of the value. (This sign thing also affected to Y pos)
            y = Math.abs(x*Math.tan(angle))*(y/Math.abs(y));
        } else if (Math.abs(y) > centerY) {
            y = centerY * (y / Math.abs(y));
            x = Math.abs(y/Math.tan(angle))*(x/Math.abs(x));
        }

        //then we still need to aplay the saturation to the newX and newY
        x = centerX + x * sat;
        // Saturation 0 lands on the center and 1 on the edge. Example: hue 0.25 gives angle pi,
        // which clips to x = -centerX with y near 0, so saturation 1 lands at (0, centerY).
        y = centerY + y * sat;

        return new float[]{(float) x, (float) y};
    }

    public static int convertPositionToTemperature(float cY, float pY){
        // Linear and unclamped. With cY = 100 and pY = 50 the fraction is 0.25, giving 2000 + 4500
        // * 0.25 = 3125 K. A pY outside 0..2*cY gives a temperature outside 2000..6500.
        float percentagePosition = pY / (2 * cY);
        int min = MIN_TEMPERATURE;
        int max = MAX_TEMPERATURE;

        return (int) (min + (max - min) * percentagePosition);
    }

    public static int convertTemperatureToColorRGBNoOpaque(int kelvins) {
        int androidColor =  convertTemperatureToRGB(kelvins);

        float hsv[] = new float[3];
        // Color.rgb rebuilds the channels with alpha 255, and the HSV round trip then returns an
        // opaque color of about the same hue.
        Color.colorToHSV(Color.rgb(Color.red(androidColor), Color.green(androidColor), Color.blue(androidColor)), hsv);

        return Color.HSVToColor(hsv);
    }

    public static int convertTemperatureToColorRGBNoOpaqueUsingBitmap(int kelvins) {
        // Without the temperature bitmap this falls back to the formula-based color.
        if (kelvinBitmap == null) {
            return convertTemperatureToColorRGBNoOpaque(kelvins);
        }
        Bitmap bitmap = kelvinBitmap;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float cX = bitmapWidth/2;
        float cY = bitmapHeight/2;
        // Samples the bitmap's center column at a row proportional to the temperature.
        float[] positionOnBitmap = convertTemperatureToPositionOnBitmap((int)cX, (int)cY, kelvins);
        return getColorPixelFromBitmap(bitmap, bitmapWidth, bitmapHeight, cX, cY, positionOnBitmap);
    }

    private static int getColorPixelFromBitmap(Bitmap bitmap, float bitmapWidth, float bitmapHeight, float cX, float cY, float[] positionOnBitmap) {
        float pX = positionOnBitmap[0];
        float pY = positionOnBitmap[1];

        float percentX = pX/(cX*2);
        float percentY = pY/(2 * cY);

        // Positions are scaled to the last valid index. Example: on a 201-pixel-tall bitmap (cY =
        // 100.5), pY = 100.5 gives 0.5 * 200 = pixel row 100.
        int pixelX = (int)((bitmapWidth-1) * percentX);
        int pixelY = (int)((bitmapHeight-1) * percentY);

        int pixel = bitmap.getPixel(pixelX, pixelY);

        // ORing in 0xFF in the top byte makes the sampled pixel fully opaque whatever its stored
        // alpha.
        int pixelWithoutAlpha = (255 << 24) | pixel;

        return pixelWithoutAlpha;
    }

    public static int convertTemperatureToRGB(int kelvins) {
        // After clamping, tempKelvs lies between 20 and 65. For 4250 K it is 42.5, which gives red
        // 255, green 99.47 * ln 42.5 - 161.12, about 211, and blue 138.52 * ln 32.5 - 305.04,
        // about 177.
        double tempKelvs = (Math.max(MIN_TEMPERATURE, Math.min(kelvins, MAX_TEMPERATURE))) / 100.0;

        // red
        int r;
        if (tempKelvs <= 66) {
            r = 255;
        } else {

            double tempValue = tempKelvs - 60;
            tempValue = 329.698727446 * (Math.pow(tempValue, -0.1332047592));
            // Each channel is clamped to 0..255 before the int cast, so Color.rgb always receives
            // valid channel values.
            r = (int) Math.max(0, Math.min(tempValue, MAX_RGB));

        }


        // green
        int g;
        if (tempKelvs <= 66) {
            double tempValue = tempKelvs;

            tempValue = 99.4708025861 * Math.log(tempValue) - 161.1195681661;

            g = (int) Math.max(0, Math.min(tempValue, MAX_RGB));

        } else {
            double tempValue = tempKelvs - 60;
            tempValue =
                    288.1221695283 * (Math.pow(tempValue, -0.0755148492));

            g = (int) Math.max(0, Math.min(tempValue, MAX_RGB));
        }


        // blue
        int b;
        if (tempKelvs >= 66) {
            b = 255;
        } else if (tempKelvs <= 19) {
            b = 0;
        } else {

            double tempValue = tempKelvs - 10;
            tempValue =
                    138.5177312231 * Math.log(tempValue) - 305.0447927307;


            b = (int) Math.max(0, Math.min(tempValue, MAX_RGB));
        }
        return Color.rgb(r, g, b);
    }

    public static float[] convertTemperatureToPositionOnBitmap(int cX, int cY, int kelvins) {
        // Temperatures are clamped to 2000..6500 K so the position stays on the bitmap.
        float percent = (Math.max(MIN_TEMPERATURE, Math.min(kelvins, MAX_TEMPERATURE)) - MIN_TEMPERATURE)/(float)(MAX_TEMPERATURE-MIN_TEMPERATURE);
        // Example: 4250 K gives (4250 - 2000) / 4500 = 0.5, so with cY = 100 the position is (cX,
        // 100), on the center column.
        int height = cY * 2;
        return new float[]{cX, height*percent};
    }

    public static String convertBulbColorToHSVString(HSVColor bulbColor) {
        // Joins hue, saturation and value with semicolons. A null color gives null rather than a
        // string.
        return (bulbColor==null)?null:bulbColor.getH()+ ";"+bulbColor.getS()+";"+bulbColor.getV();
    }

    public static int getAndroidColorFromHSVStringUsingBitmap(String hsvColorInStringFormat){
        // Goes through the bitmap path, so the result is Color.TRANSPARENT until both bitmaps are
        // set.
        HSVColor hsvColor = new HSVColor(hsvColorInStringFormat);
        return convertBulbColorToRGBNoOpaqueUsingBitmap(hsvColor);
    }

    /**
     *
     * @param oldSetOfMixedColors
     * @param newSetOfMixedColors
     * @return true if there is any difference between colors excluding Brightness, false if there is no difference in terms of mixed colors.
     */
    public static boolean isThisNewSetOfSavedColorsExcludingValue(List<BulbColor> oldSetOfMixedColors, List<BulbColor> newSetOfMixedColors) {
        // A length difference counts as a change. Otherwise colors are compared pairwise by
        // position, so reordering also counts, and two empty lists count as unchanged.
        if (oldSetOfMixedColors.size() != newSetOfMixedColors.size()) {
            return true;
        }
        int i=0;
        for (BulbColor oldColor : oldSetOfMixedColors) {
            BulbColor newestColor = newSetOfMixedColors.get(i);
            /*
                We only care about the colors, if the brightness is different, we will only compare
                the last one, not all brightnesses. We send the same brightness but we store several
                colors.
             */
            if (checkIfTwoColorsAreDifferentExcludingBrightness(oldColor, newestColor)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     *
     * @param bulbColor
     * @param colorTwo
     * @return true if there is any difference between colors excluding Brightness, false if there is no difference in terms of mixed color.
     */
    public static boolean checkIfTwoColorsAreDifferentExcludingBrightness(BulbColor bulbColor, BulbColor colorTwo) {
        return checkIfTwoColorsAreDifferent(bulbColor, colorTwo, true);
    }

    /**
     *
     * @param bulbColor
     * @param colorTwo
     * @param excludeValue
     * @return true if there is any difference between the colors excluding value, false if we have the same colors
     */
    private static boolean checkIfTwoColorsAreDifferent(BulbColor bulbColor, BulbColor colorTwo, boolean excludeValue) {
        // Exactly one null means different; two nulls mean equal.
        if ((bulbColor!=null&&colorTwo==null)||(bulbColor==null&&colorTwo!=null)) {
            return true;
        }
        if (bulbColor==null&&colorTwo==null) {
            return false;
        }
        if (excludeValue) {
            // Both clones get brightness 1, so equals compares them at the same brightness.
            BulbColor bc1 = bulbColor.clone();
            BulbColor bc2 = colorTwo.clone();
            bc1.setBrightness(1);
            bc2.setBrightness(1);
            return !bc1.equals(bc2);
        } else {
            return !bulbColor.equals(colorTwo);
        }
    }

    public static boolean isTemperatureMonoColor(BulbColor bulbColorToCheck) {
        return bulbColorToCheck instanceof KelvinColor;
    }

    public static boolean isTwoColorsTemperatureDiffersBySubtleFraction(BulbColor colorOne, BulbColor colorTwo) {
        boolean notSubtle = false;
        // True only for two Kelvin colors whose temperatures differ by more than 0 and at most
        // MARGIN_OF_ERROR. Equal temperatures and any non-Kelvin color give false.
        if (colorOne instanceof KelvinColor && colorTwo instanceof KelvinColor) {
            int temperatureDifference = getTwoColorsTemperatureDifference((KelvinColor)colorOne,(KelvinColor)colorTwo);
            return temperatureDifference <= KelvinColor.MARGIN_OF_ERROR && temperatureDifference > 0;
        }

        return notSubtle;
    }

    public static int getTwoColorsTemperatureDifference(KelvinColor colorOne, KelvinColor colorTwo) {
        return Math.abs(colorOne.getTemp()-colorTwo.getTemp());
    }


    /**
     *
     * @param targetBulbDevice
     * @param colorToSet
     * @param brightness
     * @return the color that has been sent, without an app managed palette.
     */
    public static BulbColor sendColorOrTemperatureWithBrightnessToBulb(DeviceBulb targetBulbDevice, BulbColor colorToSet, double brightness) {
        // With a null device or color nothing is sent and colorToSet is returned as passed.
        // Otherwise the brightness is written into the caller's color object before sending.
        if (targetBulbDevice != null && colorToSet != null) {
            colorToSet.setBrightness(brightness);
            if (colorToSet instanceof HSVColor || colorToSet instanceof XYZColor) {
                targetBulbDevice.sendBulbColor(colorToSet);
            } else if (colorToSet instanceof KelvinColor) {
                // For Kelvin colors the returned color is whatever sendBulbTemp returns, rather
                // than the color passed in.
                colorToSet = targetBulbDevice.sendBulbTemp(colorToSet);
            }
        }
        return colorToSet;
    }

    private static int aproximateTemperature(int temperature) {
        final int MAX_FRACTION = 18;
        double fraction = MAX_FRACTION - Math.floor((MAX_TEMPERATURE - temperature) / KelvinColor.MARGIN_OF_ERROR);
        return (int)(( MAX_TEMPERATURE - KelvinColor.MARGIN_OF_ERROR*( MAX_FRACTION - fraction ) ));
    }

    public static PaletteType getPaletteTypeFromBulbColor(BulbColor selectedColor) {
        // Only Kelvin colors use the temperature palette; HSV, XYZ and any other color use the HSV
        // palette.
        return selectedColor instanceof KelvinColor?PaletteType.KELVIN_TEMPERATURE:PaletteType.HSV;
    }

    public static int convertBulbColorToRGBNoOpaqueUsingBitmap(BulbColor bulbColor) {
        // Requires both bitmaps, even though a given color samples only one of them.
        if (hsvBitmap == null || kelvinBitmap == null) {
            return Color.TRANSPARENT;
        }
        // XYZ colors are converted to HSV first, so they are drawn from the HSV bitmap.
        if (bulbColor instanceof XYZColor) {
            bulbColor = XYZColorConverter.convertXYZColorToHSVColor((XYZColor)bulbColor);
        }
        Bitmap bitmap = bulbColor instanceof KelvinColor ? kelvinBitmap : hsvBitmap;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float centerX = bitmapWidth/2;
        float centerY = bitmapHeight/2;
        float[] positionOnBitmap = convertBulbColorToPositionOnBitmap((int) centerX, (int) centerY, bulbColor);
        return getColorPixelFromBitmap(bitmap, bitmapWidth, bitmapHeight, centerX, centerY, positionOnBitmap);
    }

    private static float[] convertBulbColorToPositionOnBitmap(int cX, int cY, BulbColor bulbColor) {
        if (bulbColor instanceof KelvinColor) {
            return convertTemperatureToPositionOnBitmap(cX, cY, ((KelvinColor) bulbColor).getTemp());
        } else if (bulbColor instanceof HSVColor) {
            return convertHSVColorToPositionOnBitmap(cX, cY, (HSVColor) bulbColor);
        } else if (bulbColor instanceof XYZColor) {
            HSVColor hsvColor = XYZColorConverter.convertXYZColorToHSVColor((XYZColor)bulbColor);
            return convertHSVColorToPositionOnBitmap(cX, cY, hsvColor);
        } else {
            // In debug builds an unknown color type throws an Error; otherwise it maps to the
            // center.
            if (BuildConfig.DEBUG) {
                throw new Error("Can't convert BulbColor to position on bitmap");
            }
            float[] defVal = {cX, cY};
            return defVal;
        }
    }

    /**
     *
     * @param colorInt
     * @param alphaToApply
     * @return colorInt with an alpha of alphaToApply
     */
    public static int applyAlphaToColor(int colorInt, float alphaToApply) {
        int red = Color.red(colorInt);
        int green = Color.green(colorInt);
        int blue = Color.blue(colorInt);

        // alphaToApply is a fraction, and the cast truncates: 0.5 gives (int) 127.5 = 127.
        int alpha = (int)(255 * alphaToApply);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Replaces the shared bitmap for every caller. Setting null puts the bitmap conversions back
     * on their missing-bitmap behavior.
     */
    public static void setHsvBitmap(Bitmap hsvBitmap) {
        ColorUtils.hsvBitmap = hsvBitmap;
    }

    public static void setKelvinBitmap(Bitmap kelvinBitmap) {
        ColorUtils.kelvinBitmap = kelvinBitmap;
    }
}
