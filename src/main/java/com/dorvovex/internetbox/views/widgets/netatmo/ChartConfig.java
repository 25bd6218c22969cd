/*
 * Carries the line and fill colours for a chart; instances come only from the static factories,
 * and the default is a red line with a black fill.
 */
package com.dorvovex.internetbox.views.widgets.netatmo;

import android.graphics.Color;

public class ChartConfig {

    public int graphLineColorInt;
    public int graphFillColorInt;

    private ChartConfig() {
    }

    public static ChartConfig createDefault() {
        return create(Color.RED, Color.BLACK);
    }

    /**
     * Both arguments are packed colour ints of the kind android.graphics.Color provides.
     */
    public static ChartConfig create(int graphLineColorInt, int graphFillColorInt) {
        ChartConfig chartConfig = new ChartConfig();

        chartConfig.graphLineColorInt = graphLineColorInt;
        chartConfig.graphFillColorInt = graphFillColorInt;

        return chartConfig;
    }
}
