/*
 * A color stored as three fractions: hue as a share of 360 degrees, and saturation and value as
 * shares of 100. Its string form is "H;S;V" in whole units, and brightness maps to the value
 * component. Equality compares the rounded units, so two colors that round alike are equal.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import android.graphics.Color;

import com.weldenor.commonutilityjava.utils.NumberUtils;

public class HSVColor extends BulbColor {

    private Double h;
    private Double s;
    private Double v;

    public static final int HUE_INT_MAX_VALUE = 360;
    public static final int SAT_AND_VAL_INT_MAX_VALUE = 100;
    private static final String HSV_FORMAT = "%d;%d;%d";

    public HSVColor() {
        this(0, 0, 0);
    }

    /**
     * If the string has fewer than three parts, parsing sets nothing and all three fields stay
     * null.
     */
    public HSVColor(String colorInStringFormat) {
        parseStringToColor(colorInStringFormat);
    }

    public HSVColor(double h, double s, double v) {
        this.h = h;
        this.s = s;
        this.v = v;
    }

    public Double getH() {
        return h;
    }

    public Double getS() {
        return s;
    }

    public Double getV() {
        return v;
    }

    @Override
    public void setBrightness(double bri) {
        this.v = bri;
    }

    @Override
    public double getBrigthness() {
        return v;
    }

    @Override
    public void parseStringToColor(String jsonString) {
        // The limit of 3 keeps any extra semicolons inside the third part, which then goes to
        // safeParseInt whole.
        String[] valuesArray = jsonString.split(";", 3);
        if (valuesArray.length >= 3) {
            int H = NumberUtils.safeParseInt(valuesArray[0]);
            int S = NumberUtils.safeParseInt(valuesArray[1]);
            int V = NumberUtils.safeParseInt(valuesArray[2]);

            convertHSVIntValuesToPercent(H, S, V);
        }
    }

    public void setH(Double h) {
        this.h = h;
    }

    public void setS(Double s) {
        this.s = s;
    }

    public void setV(Double v) {
        this.v = v;
    }

    /**
     * For example, 180, 50 and 75 become h 0.5, s 0.5 and v 0.75. Multiplying by 1.0 forces
     * floating-point division.
     */
    private void convertHSVIntValuesToPercent(int H, int S, int V) {
        h = H / (HUE_INT_MAX_VALUE * 1.0);
        s = S / (SAT_AND_VAL_INT_MAX_VALUE * 1.0);
        v = V / (SAT_AND_VAL_INT_MAX_VALUE * 1.0);
    }

    @Override
    public String parseColorToString() {
        int H = getHInt(), S = getSInt(), V = getVInt();
        return String.format(HSV_FORMAT, H, S, V);
    }

    private int getHInt() {
        return (int) Math.round(h * HUE_INT_MAX_VALUE);
    }

    private int getSInt() {
        return (int) Math.round(s * SAT_AND_VAL_INT_MAX_VALUE);
    }

    private int getVInt() {
        return (int) Math.round(v * SAT_AND_VAL_INT_MAX_VALUE);
    }

    @Override
    public int getRGBColorAsInt() {
        // Value is fixed at full, so the RGB result shows only hue and saturation: h 0.5 with s 1
        // gives pure cyan.
        return Color.HSVToColor(new float[]{getH().floatValue() * 360, getS().floatValue(), 1f});
    }

    @Override
    public BulbColor clone() {
        return new HSVColor(h, s, v);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (!(obj instanceof HSVColor))
            return false;

        HSVColor other = (HSVColor) obj;
        // Two colors match when their rounded units match: hue 0.5 and 0.501 both give 180.
        return other.getHInt() == getHInt() && other.getSInt() == getSInt() && other.getVInt() == getVInt();
    }

    /**
     * Starts from zeros, then overwrites all three fields with the converted whole units.
     */
    public static BulbColor createFromInts(int H, int S, int V) {
        HSVColor hsvColor = new HSVColor(0, 0, 0);
        hsvColor.convertHSVIntValuesToPercent(H, S, V);
        return hsvColor;
    }
}
