/*
 * Computes the rectangles and offsets a chart is drawn with from its size, the x-axis strip
 * height, the top padding and the legend width. fillGeneralDimenssions stores the sizes and runs
 * layItOut, which builds the areas and then reapplies the legend width. The size fields and the
 * legend line count are static, so the last instance to set them decides them for all.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.graphics.Rect;

public class ChartLayoutData {
    private static final int LEGEND_ADDITIONAL_MARGIN = 5;

    public Rect canvasArea;

    public static Integer CHART_WIDTH;
    public static Integer CHART_HEIGHT;
    public static Integer BOTTOM_AXIS_HEIGHT;
    public static Integer GRAPH_PADDING_TOP;

    public static Integer LEGEND_DATA_LINES_COUNT = 3;

    public Rect chartGraphArea;
    public Rect sideRect;

    public Integer paddingRight;
    public Integer areaSizeAfterPadding;
    public Integer centersDifference;
    public Integer legendSectionHeight;
    private Integer legendWidth;

    private ChartLayoutData() {

    }

    public static ChartLayoutData create() {
        return new ChartLayoutData();
    }

    public void setLegendLinesCount(int legendLinesCount) {
        LEGEND_DATA_LINES_COUNT = legendLinesCount;
    }

    public void fillGeneralDimenssions(Integer chartWidth, Integer chartHeight, Integer bottomAxisAreaHeight, int valuePlusIconSize) {
        CHART_WIDTH = chartWidth;
        CHART_HEIGHT = chartHeight;
        BOTTOM_AXIS_HEIGHT = bottomAxisAreaHeight;
        GRAPH_PADDING_TOP = valuePlusIconSize;
        layItOut();
    }

    private void layItOut() {
        canvasArea = new Rect();
        // Example: width 400, height 200, axis 30 and top padding 50 give canvasArea (0, -50, 400,
        // 230) and chartGraphArea (0, 50, 400, 250), and sideRect ends at 200.
        canvasArea.top = - GRAPH_PADDING_TOP;
        canvasArea.bottom = CHART_HEIGHT + BOTTOM_AXIS_HEIGHT;
        canvasArea.right = CHART_WIDTH;

        chartGraphArea = new Rect(canvasArea);
        chartGraphArea.top = GRAPH_PADDING_TOP;
        chartGraphArea.bottom = CHART_HEIGHT + GRAPH_PADDING_TOP;


        paddingRight = 0;

        // Reapplies the stored width without its margin, since the setter adds the margin again.
        setLegendWidthAndRecalculateVals(legendWidth != null ? legendWidth - LEGEND_ADDITIONAL_MARGIN : 0);

        sideRect = new Rect(chartGraphArea);
        sideRect.bottom = CHART_HEIGHT;

        // Integer division: a graph height of 200 with 3 lines gives 66, and a count of zero
        // throws ArithmeticException.
        legendSectionHeight = chartGraphArea.height() / LEGEND_DATA_LINES_COUNT;
    }

    public int getLegendWidth() {
        return legendWidth;
    }

    public void setLegendWidthAndRecalculateVals(Integer legendWidth) {
        // The stored width includes the margin of 5, so getLegendWidth returns it with the margin.
        this.legendWidth = legendWidth + LEGEND_ADDITIONAL_MARGIN;

        // canvasArea is only set once the general dimensions are filled
        if (canvasArea == null) {
            return;
        }
        areaSizeAfterPadding = canvasArea.width() - this.legendWidth - paddingRight;
        // Example: canvas width 400, legend 40 stored as 45, no right padding: the area is 355,
        // the local center 45 + 177.5 truncates to 222, the graph center is 200, so
        // centersDifference is -22.
        int localCenter = (int) (this.legendWidth + 0.5 * areaSizeAfterPadding);
        centersDifference = chartGraphArea.centerX() - localCenter;
    }
}
