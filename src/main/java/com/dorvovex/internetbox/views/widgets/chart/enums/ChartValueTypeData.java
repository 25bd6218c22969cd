package com.dorvovex.internetbox.views.widgets.chart.enums;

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
}
