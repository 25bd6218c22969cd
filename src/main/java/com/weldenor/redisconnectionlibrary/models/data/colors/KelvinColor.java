/*
 * A white color given as a Kelvin temperature and a brightness fraction, written as "TEMP;BRI"
 * with brightness in whole percent. The factory methods use a boolean to choose the snapping
 * subclass, and clone keeps that choice. Equality lets temperatures differ by up to 250 while the
 * rounded percent brightness must match.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import com.weldenor.commonutilityjava.utils.NumberUtils;

public class KelvinColor extends BulbColor {
    public static final Integer NEUTRAL_WHITE_TEMP = 4250;
    public static final Integer MARGIN_OF_ERROR = 250;
    private static final String WHITE_SCALE_FORMAT = "%d;%d";

    protected Integer temp;
    private Double bri;

    /**
     * Brightness defaults to full. setTemp is overridable, so the subclass's snapping already
     * applies when called from here.
     */
    protected KelvinColor(Integer temp) {
        this.bri = 1.0;
        setTemp(temp);
    }

    protected KelvinColor(Integer temp, double bri) {
        setTemp(temp);
        this.bri = bri;
    }

    /**
     * Brightness is set before parsing, so a string without two parts leaves brightness at full
     * and temp null.
     */
    protected KelvinColor(String colorInStringFormat) {
        this.bri = 1.0;
        parseStringToColor(colorInStringFormat);
    }

    public static KelvinColor createFromStringColor(String colorInStringFormat, boolean isIkea) {
        return isIkea ? new XYZKelvin(colorInStringFormat) : new KelvinColor(colorInStringFormat);
    }

    public static KelvinColor createFromTemp(Integer temp, boolean isIkea) {
        return isIkea ? new XYZKelvin(temp) : new KelvinColor(temp);
    }

    public static KelvinColor createFromTempAndBri(Integer temp, double bri, boolean isIkea) {
        return isIkea ? new XYZKelvin(temp, bri) : new KelvinColor(temp, bri);
    }

    public Integer getTemp() {
        return temp;
    }

    @Override
    public void setBrightness(double bri) {
        this.bri = bri;
    }

    @Override
    public double getBrigthness() {
        return this.bri;
    }

    @Override
    public void parseStringToColor(String jsonString) {
        // With the limit of 2, "4250;80;x" splits into "4250" and "80;x", and the second part goes
        // to safeParseInt as it is.
        String[] valuesArray = jsonString.split(";", 2);
        if (valuesArray.length >= 2) {
            setTemp(NumberUtils.safeParseInt(valuesArray[0]));

            int intBri = NumberUtils.safeParseInt(valuesArray[1]);
            this.bri = convertIntBrightnessToPercent(intBri);
        }
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    @Override
    public String parseColorToString() {
        // For example, temp 4250 with bri 0.8 gives "4250;80".
        int BRI = (int) Math.round(this.bri * 100);
        return String.format(KelvinColor.WHITE_SCALE_FORMAT, temp, BRI);
    }


    @Override
    public int getRGBColorAsInt() {
        return 0;
    }

    @Override
    public BulbColor clone() {
        return createFromTempAndBri(temp, bri, this instanceof XYZKelvin);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (!(obj instanceof KelvinColor))
            return false;

        KelvinColor other = (KelvinColor) obj;
        final int b1 = BulbColor.convertPercentBrightnessToInt(other.bri);
        final int b2 = BulbColor.convertPercentBrightnessToInt(bri);

        // 4000 against 4250 differs by 250 and passes, while 3990 against 4250 fails.
        final int tempDiff = Math.abs(other.temp.intValue() - temp.intValue());
        return tempDiff <= MARGIN_OF_ERROR.intValue() && b1 == b2;
    }

    public static BulbColor createFromInts(int TEMP, int BRI) {
        // BRI is a whole percent, so 80 becomes 0.8. The result is a plain KelvinColor with no
        // snapping.
        return new KelvinColor(TEMP, BRI / 100.0);
    }

    @Override
    public String toString() {
        return "temp"
                + "\t:" + this.temp + "";
    }
}
