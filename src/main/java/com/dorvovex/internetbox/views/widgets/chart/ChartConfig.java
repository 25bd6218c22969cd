/*
 * Holds a chart's drawing options: line and fill colors, how many legend lines to show and whether
 * the chart edges fade. Instances are built only through the static factories, each of which fills
 * in defaults and passes down to the four-argument one.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.graphics.Color;

public class ChartConfig {
    private static final int DEFAULT_LEGEND_LINES_COUNT = 3;

    public int graphLineColorInt;
    public int graphFillColorInt;
    public int legendLinesCount;
    public boolean useFadeForChartEdges;

    private ChartConfig() {

    }

    /**
     * Gives a red line over a black fill, three legend lines and edge fading on.
     */
    public static ChartConfig createDefault() {
        return create(Color.RED, Color.BLACK);
    }

    public static ChartConfig create(int graphLineColorInt, int graphFillColorInt) {
        return create(graphLineColorInt, graphFillColorInt, DEFAULT_LEGEND_LINES_COUNT, true);
    }

    public static ChartConfig create(int graphLineColorInt, int graphFillColorInt, int legendLinesCount, boolean useFadeForChartEdges) {
        ChartConfig chartConfig = new ChartConfig();
        chartConfig.graphLineColorInt = graphLineColorInt;
        chartConfig.graphFillColorInt = graphFillColorInt;
        chartConfig.legendLinesCount = legendLinesCount;
        chartConfig.useFadeForChartEdges = useFadeForChartEdges;

        return chartConfig;
    }
}
