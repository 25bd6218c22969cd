/*
 * Computes pixel rectangles for a chart: the whole canvas, the graph area below a top padding, a
 * side rectangle and the legend row height. fillGeneralDimenssions stores the sizes and then lays
 * everything out. setLegendWidthAndRecalculateVals splits the width between the legend and the
 * remaining area, but only once a layout exists.
 */
package com.dorvovex.internetbox.views.widgets.netatmo;

import android.graphics.Rect;

public class ChartLayoutData {

    // in this app painting starts from 0, 0 in top left
    public static Integer CHART_WIDTH;
    public static Integer CHART_HEIGHT;
    public static Integer BOTTOM_AXIS_HEIGHT;
    public static Integer GRAPH_PADDING_TOP;
    /**
     * The graph area height is divided into this many equal legend rows.
     */
    public static final Integer LEGEND_DATA_LINES_COUNT = 3;

    public Rect canvasArea;
    public Rect chartGraphArea;

    public Integer paddingRight;
    public Integer areaSizeAfterPadding;
    public Integer centersDifference;

    public Rect sideRect;

    public Integer legendSectionHeight;

    /**
     * Stays null until a legend width is set, and layItOut treats null as 0.
     */
    private Integer legendWidth;

    private ChartLayoutData() {
    }

    public static ChartLayoutData create() {
        return new ChartLayoutData();
    }

    public void fillGeneralDimenssions(Integer chartWidthIncludingViewMargins, Integer chartHeight,
                                       Integer bottomAxisHeight, int graphPaddingTop)
    {
        ChartLayoutData.CHART_WIDTH = chartWidthIncludingViewMargins;
        ChartLayoutData.CHART_HEIGHT = chartHeight;
        ChartLayoutData.BOTTOM_AXIS_HEIGHT = bottomAxisHeight;
        ChartLayoutData.GRAPH_PADDING_TOP = graphPaddingTop;

        layItOut();
    }

    private void layItOut() {
        canvasArea = new Rect();
        // Left stays 0 from new Rect(). For example, padding 40, height 200 and axis 30 give a
        // canvas from -40 to 230 and a graph area from 40 to 240.
        canvasArea.top = -GRAPH_PADDING_TOP;
        canvasArea.bottom = CHART_HEIGHT + BOTTOM_AXIS_HEIGHT;
        canvasArea.right = CHART_WIDTH;

        chartGraphArea = new Rect(canvasArea);
        chartGraphArea.top = GRAPH_PADDING_TOP;
        chartGraphArea.bottom = CHART_HEIGHT + GRAPH_PADDING_TOP;

        // Must be set before the legend recalculation below, which subtracts it.
        paddingRight = 0;

        // Reapplies any earlier legend width to the new canvas; this now runs fully because
        // canvasArea is set.
        setLegendWidthAndRecalculateVals(legendWidth != null ? legendWidth : 0);

        sideRect = new Rect(chartGraphArea);
        sideRect.bottom = CHART_HEIGHT;

        // Integer division, e.g. a graph area 200 high gives rows of 66.
        legendSectionHeight = chartGraphArea.height() / LEGEND_DATA_LINES_COUNT;
    }


    /**
     * Unboxes legendWidth, so it throws NullPointerException if no width was ever set.
     */
    public int getLegendWidth() {
        return legendWidth;
    }

    public void setLegendWidthAndRecalculateVals(Integer legendWidth) {
        this.legendWidth = legendWidth;

        // Before the first layout only the width is stored; the derived values are computed when
        // layItOut runs.
        if (canvasArea == null) {
            return;
        }

        areaSizeAfterPadding = canvasArea.width() - this.legendWidth - this.paddingRight;

        // Example: canvas width 1000, legend 100 and paddingRight 0 give areaSizeAfterPadding 900
        // and legendCenter 100 + 450 = 550. With a graph centerX of 500, centersDifference is -50.
        Integer legendCenter = (int) (this.legendWidth + areaSizeAfterPadding * 0.5);
        centersDifference = chartGraphArea.centerX() - legendCenter;
    }
}
