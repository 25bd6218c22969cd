package com.dorvovex.internetbox.views.widgets.chart.enums;

import java.util.Locale;

/**
 * Kinds of values a chart shows: the unit label drawn above the side legend and the correction
 * added to the value range so that lines do not touch the top of the chart.
 */
public enum ChartValueTypeData {

    TEMPERATURE("°C", 1d),
    CO2("ppm", 50d),
    HUMIDITY("%", 5d),
    AIR_PRESSURE("mbar", 5d),
    NOISE_POLLUTION("dB", 5d),
    BRIGHTNESS("%", 0d);

    public final String sideLabel;
    public final double valueEntryCorrection;

    ChartValueTypeData(String sideLabel, double valueEntryCorrection) {
        this.sideLabel = sideLabel;
        this.valueEntryCorrection = valueEntryCorrection;
    }

    /**
     * The value with its unit, one decimal for temperatures and whole numbers otherwise; no value
     * gives an empty text.
     */
    public String getFormattedValue(Double value) {
        if (value == null) {
            return "";
        }
        String number = this == TEMPERATURE ? String.format(Locale.getDefault(), "%.1f", value) : String.valueOf(Math.round(value));
        return number + " " + sideLabel;
    }
}
