/*
 * Draws the chart's data series and its bottom time labels onto a Canvas. The update methods
 * create the three paints on first use, and draw does nothing until all of them, both controllers,
 * the data min and max and the shared layout are present. draw scans the data controller's entries
 * once to find the visible index range and the value at the current time, then builds one path per
 * run of non-null values, strokes it, fills it down to the graph bottom and finally draws the time
 * labels. Screen positions and label times come from the time controller, and the graph rectangle
 * from ChartsMainController.chartLayoutData.
 */
package com.dorvovex.internetbox.controller.netatmo;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.ColorInt;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.netatmo.ChartLayoutData;
import com.weldenor.commonutilityandroid.log.Log;

public class ChartsDrawGraphController {

    /**
     * These three paints stay null until the matching update method runs, and isNotReady blocks
     * drawing until all three exist.
     */
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint bottomAxisPaint;

    private ChartsTimeController chartsTimeController;
    private ChartsDataController chartsDataController;

    /**
     * Passed to countPositionForEntry and replaced by its result; after a run it holds that run's
     * last point, which closeChartToBottom uses as the right edge of the fill.
     */
    private Point currentPoint = new Point();
    private Point pathLeftPoint = new Point(); //first point of the currently drawn path

    /**
     * Reused across draws; it is reset before drawing and after each run is closed, so it only
     * ever holds the current run.
     */
    private Path canvasPath = new Path();

    public ChartsDrawGraphController() {
    }

    public void setChartsTimeController(final ChartsTimeController chartsTimeController_) {
        this.chartsTimeController = chartsTimeController_;
    }

    public void setChartsDataController(final ChartsDataController chartsDataController_) {
        this.chartsDataController = chartsDataController_;
    }

    public void updateBottomPaintProperties(float fontSize, Typeface typeface, int color) {
        if (bottomAxisPaint == null) {
            bottomAxisPaint = new Paint();
            bottomAxisPaint.setAntiAlias(true);
        }
        bottomAxisPaint.setColor(color);
        bottomAxisPaint.setTypeface(typeface);
        bottomAxisPaint.setTextSize(fontSize);
    }

    public void updateStrokePaintProperties(int strokeWidth, @ColorInt int graphLineColorInt) {
        if (strokePaint == null) {
            strokePaint = new Paint();
            // Rounds the joints of the line with a 2 px radius.
            CornerPathEffect cornerpatheffect = new CornerPathEffect(2);
            strokePaint.setPathEffect(cornerpatheffect);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setAntiAlias(true);
        }
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(graphLineColorInt);
    }

    public void updateFillPaintColor(@ColorInt int fillColorInt) {
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
        }
        fillPaint.setColor(fillColorInt);
    }

    /**
     * Draws the graph and the bottom labels, returns the value at the current time
     */
    public Double draw(Canvas canvas) {
        // Returns null both when not ready and when there is no data, and that null is passed to
        // the main controller's current value text.
        if (isNotReady() || chartsDataController.noDataAvailable()) {
            Log.d(this, "isNotReady", chartsTimeController, chartsTimeController == null ? null : chartsTimeController.isNotReady(), ChartsMainController.chartLayoutData, strokePaint, fillPaint, bottomAxisPaint);
            return null;
        }

        Double valueCenter = drawChartData(canvas);
        drawChartBottomLabelAxis(canvas);
        return valueCenter;
    }

    /**
     * In one pass, picks the last entry at or before the window start, the entry for the current
     * time and the first entry after the window end, so the line reaches both edges. Example:
     * times 10, 20, 30, 40, window 25 to 35, current time 25 give leftIndex 1 and startIndex 1, a
     * value interpolated halfway between the entries at 20 and 30, then rightIndex 3 and an early
     * break. If the current time lies after the window end, the break can come before startIndex
     * is found, leaving the value null.
     */
    private Double drawChartData(Canvas canvas) {
        int startIndex = -1; //index of the entry at current time
        int leftIndex = -1; //First point to the left
        int rightIndex = -1; //First point after the draw side window
        Double valueCenter = null; //Value of current Time
        ChartEntry chartPointValue;

        ///Spread And find :
        for (int ic = 0; ic < chartsDataController.getEntriesSize(); ic++) {
            chartPointValue = chartsDataController.getEntryAt(ic);

            //first point should be to the left of the window
            if (leftIndex == -1) {
                // The first entry later than the window start makes its predecessor the left end
                // so the line enters from off-screen; if that entry is the very first one, index 0
                // is used.
                if (chartsTimeController.getWindowStartTime() < chartPointValue.time) {
                    //if start time is less then first entry, min will go to 0
                    leftIndex = (ic == 0 ? 0 : ic - 1);
                } else if (chartPointValue.time == chartsTimeController.getWindowStartTime()) {
                    leftIndex = ic;
                }
            }
            //find index for interpolating data for currentPage time
            if (startIndex == -1) {
                if (chartPointValue.time > chartsTimeController.chartCurrentTime) {
                    startIndex = ((ic == 0) ? 0 : ic - 1);
                    // With only one entry, startIndex + 1 does not exist, so no value is
                    // interpolated and the value stays null.
                    if (startIndex + 1 < chartsDataController.getEntriesSize())
                        valueCenter = getInterpolatedValue(chartsDataController.getEntryAt(startIndex), chartsDataController.getEntryAt(startIndex + 1), chartsTimeController.chartCurrentTime);
                } else if (chartPointValue.time == chartsTimeController.chartCurrentTime) {
                    startIndex = ic;
                    valueCenter = chartsDataController.getEntryValue(chartPointValue);
                }
            }

            if (rightIndex == -1 && chartsTimeController.getWindowEnd() < chartPointValue.time) {
                rightIndex = ic;
                break;
            }
        }
        // When no entry lies past the window end, drawing runs to the last entry.
        if (rightIndex == -1) rightIndex = chartsDataController.getEntriesSize() - 1;

        Log.d(this, "Spread And find : StartIndex " + startIndex + " leftIndex "
                + leftIndex + " rightIndex " + rightIndex);

        //nothing to draw
        if (leftIndex == -1) return valueCenter;

        canvasPath.reset();

        // A null value means no run is open; the next non-null value starts a new one.
        pathLeftPoint = null;

        ///Draw Steps
        for (int ci = leftIndex; ci <= rightIndex; ci++) {

            chartPointValue = chartsDataController.getEntryAt(ci);
            Double value = chartsDataController.getEntryValueAt(ci);
            //gap in data, close the path drawn so far
            if (value == null && pathLeftPoint != null) {

                //desenam ce am avut in path
                closeChartToBottom(pathLeftPoint, currentPoint, canvas);

                pathLeftPoint = null;
                continue;
            }

            //first left point
            if (value != null) {
                if (pathLeftPoint == null) {
                    // Copied so that later updates to currentPoint cannot move the start of the
                    // run, which closeChartToBottom needs for the left edge of the fill.
                    pathLeftPoint = new Point(chartsTimeController.countPositionForEntry(currentPoint, value, chartPointValue.time));
                    canvasPath.moveTo(pathLeftPoint.x, pathLeftPoint.y);
                } else {
                    currentPoint = chartsTimeController.countPositionForEntry(currentPoint, value, chartPointValue.time);
                    canvasPath.lineTo(currentPoint.x, currentPoint.y);
                }
            }
        }

        // Closes the run still open when the last entry in the range is reached.
        if (pathLeftPoint != null)
            closeChartToBottom(pathLeftPoint, currentPoint, canvas);

        return valueCenter;
    }

    /**
     * Strokes the path first, so only the data line gets an outline. It then extends the path down
     * the right side and back along the graph bottom and fills that shape. Resetting the path
     * afterwards keeps the next run separate.
     */
    private void closeChartToBottom(Point pathLeftPoint, Point currentPoint, Canvas canvas) {
        canvas.drawPath(canvasPath, strokePaint);

        //RIGHT
        canvasPath.lineTo(currentPoint.x, ChartsMainController.chartLayoutData.chartGraphArea.bottom);
        //BOTTOM
        canvasPath.lineTo(pathLeftPoint.x, ChartsMainController.chartLayoutData.chartGraphArea.bottom);
        canvas.drawPath(canvasPath, fillPaint);

        canvasPath.reset();
    }

    private void drawChartBottomLabelAxis(Canvas canvas) {
        long startTime = chartsTimeController.getTimeForFirstLabelToDraw();

        //labels of the window plus the additional side steps margin
        int numberOfIterations = chartsTimeController.getTimeScaleData().labelsCountPerWindow + chartsTimeController.additionalSideStepsMargin;

        long currentWindowStart;
        int currentLabelPosition;
        Rect canvasSize = ChartsMainController.chartLayoutData.chartGraphArea;

        Log.d("DrawBottomLabel", "Labels PerPage", chartsTimeController.getTimeScaleData().labelsCountPerWindow, "Count", numberOfIterations);

        for (int i = 0; i < numberOfIterations; i++) {
            currentWindowStart = chartsTimeController.incrementTimeAcordingToLabelStep(startTime, i);

            currentLabelPosition = chartsTimeController.countXPositionForLabel(currentWindowStart);

            Log.d("LabelPosition", String.valueOf(currentLabelPosition) + "\tTime :\t" + currentWindowStart);

            drawLabelAtPosition(currentLabelPosition, canvasSize.bottom, currentWindowStart, canvas);
        }
    }

    /**
     * Centers the text on xPos by subtracting the center of its bounds, e.g. xPos 200 with a
     * bounds center of 15 draws at 185. The baseline sits 60% of the bottom axis height below the
     * graph.
     */
    private void drawLabelAtPosition(int xPos, int yPos, long time, Canvas canvas) {
        Rect textBounds = new Rect();
        String label = chartsTimeController.getTextForLabel(time);
        bottomAxisPaint.getTextBounds(label, 0, label.length(), textBounds);
        float textX = xPos - textBounds.centerX();
        float textY = yPos + ChartLayoutData.BOTTOM_AXIS_HEIGHT * 0.6f;
        canvas.drawText(label, textX, textY, bottomAxisPaint);
    }

    /**
     * Linear interpolation by time: an entry at 20 with value 10 and one at 30 with value 20 give
     * 15 at time 25, since the fraction is 0.5. It returns null if either endpoint has no value.
     */
    private Double getInterpolatedValue(ChartEntry chartMinEntry, ChartEntry chartMaxEntry, long chartCurrentTimeInterpolate) {
        if (chartsDataController.getEntryValue(chartMinEntry) == null || chartsDataController.getEntryValue(chartMaxEntry) == null)
            return null;

        double per = (double) (chartCurrentTimeInterpolate - chartMinEntry.time) / (double) (chartMaxEntry.time - chartMinEntry.time);
        double charMinEntryValue = chartsDataController.getEntryValue(chartMinEntry);
        double charMaxEntryValue = chartsDataController.getEntryValue(chartMaxEntry);
        return per * (charMaxEntryValue - charMinEntryValue) + charMinEntryValue;
    }

    /**
     * Besides missing parts, a null min or max value in the data controller also blocks drawing,
     * since the vertical positions depend on that range.
     */
    public boolean isNotReady() {
        return chartsTimeController == null || chartsTimeController.isNotReady() || chartsDataController == null || chartsDataController.getMaxVal() == null || chartsDataController.getMinVal() == null || ChartsMainController.chartLayoutData == null || strokePaint == null || fillPaint == null || bottomAxisPaint == null;
    }
}
