/*
 * HSV to xy goes through RGB at full value via Android's Color, sRGB linearization, a wide-gamut
 * D65 matrix and normalization to chromaticity, with V passed through as z. The reverse rebuilds
 * XYZ at Y = 1, applies the inverse matrix, scales and clamps the channels, re-applies gamma and
 * converts back to HSV with z as V. Rounding to 8-bit channels makes a round trip approximate.
 */
package com.weldenor.redisconnectionlibrary.utils;

import android.graphics.Color;

import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;

/**
 * Converts between HSV colours and the CIE xy colours with brightness that XY bulbs take. All
 * components are fractions from 0 to 1; the brightness is carried as V and z.
 */
public class XYZColorConverter {

    public static XYZColor convertHSVToXYZ(HSVColor hsvColor) {
        // H is stored as a fraction and scaled to degrees. Value is forced to 1 so brightness has
        // no effect on the chromaticity.
        int rgb = Color.HSVToColor(new float[]{hsvColor.getH().floatValue() * 360f, hsvColor.getS().floatValue(), 1f});
        double red = gammaCorrection(Color.red(rgb) / 255.0);
        double green = gammaCorrection(Color.green(rgb) / 255.0);
        double blue = gammaCorrection(Color.blue(rgb) / 255.0);

        // Wide gamut D65 conversion.
        double bigX = red * 0.664511 + green * 0.154324 + blue * 0.162028;
        double bigY = red * 0.283881 + green * 0.668433 + blue * 0.047685;
        double bigZ = red * 0.000088 + green * 0.072310 + blue * 0.986039;
        double sum = bigX + bigY + bigZ;
        // Guards the division: a zero sum gives x = y = 0.
        double x = sum == 0 ? 0 : bigX / sum;
        double y = sum == 0 ? 0 : bigY / sum;
        return new XYZColor(x, y, hsvColor.getV());
    }

    public static HSVColor convertXYZColorToHSVColor(XYZColor xyzColor) {
        double x = xyzColor.getX();
        double y = xyzColor.getY();
        // y = 0 would divide by zero below, so the result is hue and saturation 0 with the
        // brightness kept.
        if (y == 0) {
            return new HSVColor(0, 0, xyzColor.getZ());
        }
        // Full luminance; the brightness goes to V on its own.
        double bigY = 1.0;
        double bigX = (bigY / y) * x;
        // For example, x = 0.3 and y = 0.3 give X = 1 and Z = (1 / 0.3) * 0.4 ≈ 1.333.
        double bigZ = (bigY / y) * (1 - x - y);

        double red = bigX * 1.656492 - bigY * 0.354851 - bigZ * 0.255038;
        double green = -bigX * 0.707196 + bigY * 1.655397 + bigZ * 0.036152;
        double blue = bigX * 0.051713 - bigY * 0.121364 + bigZ * 1.011530;

        // Scales down so that no channel is above 1.
        double max = Math.max(red, Math.max(green, blue));
        // For example, channels 1.5, 0.9 and 0.3 become 1, 0.6 and 0.2, which keeps their ratios.
        if (max > 1) {
            red /= max;
            green /= max;
            blue /= max;
        }
        // Channels outside the gamut can come out negative and are clamped to 0 before gamma.
        red = reverseGammaCorrection(Math.max(0, red));
        green = reverseGammaCorrection(Math.max(0, green));
        blue = reverseGammaCorrection(Math.max(0, blue));

        float[] hsv = new float[3];
        Color.RGBToHSV((int) Math.round(red * 255), (int) Math.round(green * 255), (int) Math.round(blue * 255), hsv);
        // Hue goes back to a fraction from 0 to 1, matching what convertHSVToXYZ expects.
        return new HSVColor(hsv[0] / 360.0, hsv[1], xyzColor.getZ());
    }

    private static double gammaCorrection(double value) {
        // sRGB transfer curve: linear below 0.04045 and a power of 2.4 above.
        return value > 0.04045 ? Math.pow((value + 0.055) / 1.055, 2.4) : value / 12.92;
    }

    private static double reverseGammaCorrection(double value) {
        double corrected = value <= 0.0031308 ? 12.92 * value : 1.055 * Math.pow(value, 1.0 / 2.4) - 0.055;
        // Capping at 1 keeps rounding overshoot from giving a channel above 255.
        return Math.min(1, corrected);
    }
}
