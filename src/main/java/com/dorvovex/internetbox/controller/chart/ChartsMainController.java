/*
 * Coordinates one chart view. The constructor creates the touch, time, data, graph-drawing and
 * side-legend controllers, links them to each other and loads fonts, colors and sizes from
 * resources into their paints. Public setters pass options to the matching controller. Data,
 * config and scale changes recompute layout and invalidate the view, whose draw pass calls
 * handleCanvasDraw to paint the layers in a fixed order and push the current value and time text
 * back to the view. The layout lives in a static field that the drawing controller also reads, so
 * every instance shares it.
 */
package com.dorvovex.internetbox.controller.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.chart.ChartConfig;
import com.dorvovex.internetbox.views.widgets.chart.ChartLayoutData;
import com.dorvovex.internetbox.views.widgets.chart.IChartsView;
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData;
import com.dorvovex.internetbox.views.widgets.chart.enums.TimeScaleData;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class ChartsMainController {

    public static final boolean DEBUG_PROBLEMS = false;

    private ChartConfig chartConfig;

    private int chartFadeWidth;
    private int chartLegendAdditionalMargin;

    private final ChartsTouchController chartsTouchController;
    private final ChartsTimeController chartsTimeController;
    private final ChartsDataController chartsDataController;
    private final ChartSideLegendController chartSideLegendController;
    private final ChartsDrawGraphController chartsDrawGraphController;
    private IChartsView chartsView;


    /**
     * Static, and the constructor reassigns it, so the most recently constructed controller's
     * layout is the one every instance and ChartsDrawGraphController.draw use.
     */
    public static ChartLayoutData chartLayoutData;

    public ChartsMainController(IChartsView mainCanvasView, ChartValueTypeData chartValueTypeData) {
        this.chartsTouchController = new ChartsTouchController();
        this.chartsTimeController = new ChartsTimeController();
        this.chartsDataController = new ChartsDataController();
        this.chartsDrawGraphController = new ChartsDrawGraphController();
        this.chartSideLegendController = new ChartSideLegendController();

        this.chartsView = mainCanvasView;
        this.chartConfig = ChartConfig.createDefault();
        this.chartLayoutData = ChartLayoutData.create();

        // The time controller is shared by the touch, data and draw controllers, and the data
        // controller by the time, draw and legend controllers, so a change made through one is
        // seen by the others.
        chartsTimeController.setChartsDataController(chartsDataController);
        chartsTouchController.setChartsMainController(this);
        chartsTouchController.setChartsTimeController(chartsTimeController);
        chartsDataController.setChartsTimeController(chartsTimeController);
        chartsDataController.setChartSideLegendController(chartSideLegendController);
        chartsDataController.setChartValueTypeData(chartValueTypeData);
        chartsDrawGraphController.setChartsTimeController(chartsTimeController);
        chartsDrawGraphController.setChartsDataController(chartsDataController);
        chartSideLegendController.setChartsDataController(chartsDataController);

        // Calls chartsView.getContext(), so mainCanvasView must not be null when constructing.
        setupColorsAndValues();
    }

    public ChartsTimeController getChartsTimeController() {
        return chartsTimeController;
    }

    public void setDisallowTouch(boolean disallowTouch) {
        chartsTouchController.setDisallowTouch(disallowTouch);
    }

    public void setNoDataLabelEnabled(boolean noDataLabelEnabled) {
        chartsDrawGraphController.setNoDataLabelEnabled(noDataLabelEnabled);
    }

    public void setTimeLegendAsStatic(boolean timeLegendAsStatic) {
        chartsDrawGraphController.setDisplayStaticTimeLegend(timeLegendAsStatic);
    }

    public void setFixedMaxValue(double maxValue) {
        chartsDataController.setFixedMaxVal(maxValue);
    }

    public void setFixedMinValue(double minValue) {
        chartsDataController.setFixedMinVal(minValue);
    }

    /**
     * Not done by the constructor; touch input has no effect until this is called once the view
     * exists.
     */
    public void initTouchListener() {
        chartsView.setTouchListener(chartsTouchController.onTouchListener);
    }

    /**
     * Runs again after every data or config change so the stroke and fill colors follow the
     * current chartConfig; the draw and legend controllers create their paints on the first call
     * and only update them afterwards.
     */
    private void setupColorsAndValues() {
        float fontSize = chartsView.getContext().getResources().getDimension(R.dimen.tiny_font_size);
        Resources resources = chartsView.getContext().getResources();
        Context context = chartsView.getContext();

        Typeface typeface = ResourcesCompat.getFont(context, R.font.the_sans_b4_semilight);
        int bottomTextColor = ResourcesCompat.getColor(resources, R.color.warm_grey, null);
        chartsDrawGraphController.updateBottomPaintProperties(fontSize, typeface, bottomTextColor);

        // Dimensions are truncated to whole pixels, e.g. 2.75 px becomes 2.
        int strokeWidth = (int) resources.getDimension(R.dimen.chart_stroke_width);
        chartsDrawGraphController.updateStrokePaintProperties(strokeWidth, chartConfig.graphLineColorInt);
        chartsDrawGraphController.updateFillPaintColor(chartConfig.graphFillColorInt);

        int lineColorInt = ResourcesCompat.getColor(resources, R.color.warm_grey_three, null);
        int legendStrokeWidth = (int) resources.getDimension(R.dimen.chart_legend_line_height);
        chartSideLegendController.updateLinePaintColors(lineColorInt, legendStrokeWidth);

        typeface = ResourcesCompat.getFont(context, R.font.the_sans_b4_semilight);
        int legendFontColorInt = ResourcesCompat.getColor(resources, R.color.warm_grey, null);
        chartSideLegendController.updateLabelPaintColors(typeface, legendFontColorInt, fontSize);

        // Width of the white-to-transparent gradient drawn right of the legend by
        // drawSoftFadeAtBothSides.
        chartFadeWidth = (int) resources.getDimension(R.dimen.chart_fade_width);
        chartLegendAdditionalMargin = (int) resources.getDimension(R.dimen.chart_legend_additional_margin);
    }

    /**
     * If the data controller rejects the list, nothing is recomputed or redrawn; otherwise paints
     * are refreshed, the legend width is fed into the layout, the current time is moved to the
     * last entry and a redraw is requested.
     */
    public void setChartsPointDataAndRecalculateValues(List<ChartEntry> chartsData) {

        if (!chartsDataController.filterDataAndFillNecesaryVariables(chartsData)) return;

        setupColorsAndValues();

        chartLayoutData.setLegendWidthAndRecalculateVals(chartSideLegendController.setupAndProvideLegendWidth());

        // New data therefore opens at its latest entry rather than at the previous scroll
        // position.
        chartsTimeController.setClampedCurrentTime(chartsDataController.getTimeOfLastEntry());

        drawAtCurrentPosition();
    }

    /**
     * Applies the legend line count and colors and redraws, but does not recompute the legend
     * width as a data update does.
     */
    public void setChartConfig(ChartConfig chartConfig_) {
        this.chartConfig = chartConfig_;
        chartLayoutData.setLegendLinesCount(chartConfig.legendLinesCount);
        setupColorsAndValues();
        drawAtCurrentPosition();
    }

    public void setChartValueTypeData(ChartValueTypeData chartValueTypeData_) {
        chartsDataController.setChartValueTypeData(chartValueTypeData_);
        // Reruns the full data pipeline on the data already held, so values are reprocessed under
        // the new value type.
        setChartsPointDataAndRecalculateValues(chartsDataController.getChartsData());
    }

    public void updateChartSizeInfo() {
        if (isNotReady()) {
            Log.d(this, "isNotReady_updateSize", chartsView, chartsView == null ? null : chartsView.isReady(), chartsDataController == null);
            return;
        }
        // Skipped, with a debug log, until the view and data are ready, so callers may need to
        // call it again later.
        chartsView.setHeight(chartLayoutData.canvasArea.height());
    }

    /**
     * Only schedules a redraw; the actual painting happens in handleCanvasDraw. The cast requires
     * the view implementation to be a ViewGroup.
     */
    public void drawAtCurrentPosition() {
        ((ViewGroup) chartsView).invalidate();
    }

    /**
     * Layer order matters: axis lines first so the data covers them, then the graph, then the fade
     * that hides graph lines scrolled under the legend, and finally the axis labels so the fade
     * does not cover them.
     */
    public void handleCanvasDraw(Canvas canvas_) {

        if (isNotReady()) {
            Log.d(this, "isNotReady_handleDraw", chartsView, chartsView == null ? null : chartsView.isReady(), chartsDataController, chartsDataController == null ? null : chartsDataController.isNotReady());
            return;
        }

        //AXIS min maxY
        chartSideLegendController.drawSideAxisBelowData(canvas_);

        //graph lines
        final Double dataAtCurrentTime = chartsDrawGraphController.draw(canvas_);

        if (chartConfig.useFadeForChartEdges) {
            drawSoftFadeAtBothSides(canvas_);
        }

        //AXIS minY maxY label
        chartSideLegendController.drawSideAxisToLeftOfData(canvas_);

        //value at current value and current DateText
        chartsView.setCurrentValueText(chartsDataController.getTextForCurrentValue(dataAtCurrentTime));
        // The value text is set even when the graph returned null, for example with no data, so
        // the data controller decides what a null value shows.
        chartsView.setCurrentTimeText(chartsTimeController.getTextForCurrentTime());
    }


    public void setTimeScaleData(TimeScaleData timeScaleData_) {
        chartsTimeController.setTimeScaleData(timeScaleData_);
        drawAtCurrentPosition();
    }


    /**
     * Paints solid white from x = 0 to the legend width, then a horizontal gradient from white to
     * transparent over chartFadeWidth pixels; with a legend of 80 px and a fade of 30 px, 0 to 80
     * is opaque and 80 to 110 fades out.
     */
    public void drawSoftFadeAtBothSides(Canvas canvas) {
        int LEFT_WIDTH = chartLayoutData.getLegendWidth();
        int RIGHT_FADE_WIDTH = chartFadeWidth;

        Paint p = new Paint();
        Rect surfaceRect = chartLayoutData.canvasArea;
        p.setColor(chartsView.getContext().getResources().getColor(R.color.white));
        canvas.drawRect(0, surfaceRect.top, LEFT_WIDTH, surfaceRect.height(), p);
        p.setShader(new LinearGradient(LEFT_WIDTH, 0, LEFT_WIDTH + RIGHT_FADE_WIDTH, 0, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(LEFT_WIDTH, surfaceRect.top, LEFT_WIDTH + RIGHT_FADE_WIDTH, surfaceRect.height(), p);
    }

    /**
     * Checked before sizing and drawing; any missing part or a data controller that reports not
     * ready makes both calls return early.
     */
    private boolean isNotReady() {
        return chartsView == null || !chartsView.isReady() || chartLayoutData == null || chartsDataController == null || chartsDataController.isNotReady();
    }

    public boolean noDataAvailable() {
        return chartsDataController.noDataAvailable();
    }
}
