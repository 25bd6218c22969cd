/*
 * Draws the chart's filled data area, the bottom time labels and an optional no-data hint onto a
 * canvas. draw finds the entries that span the visible time window, builds one path for each run
 * of non-null values, strokes it and fills it down to the graph bottom. It also returns the value
 * at the chart's current time, interpolated between neighbouring entries. Positions come from the
 * time controller and layout from the static chart layout data; nothing is drawn until all three
 * paints are set.
 */
package com.dorvovex.internetbox.controller.chart;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.chart.ChartLayoutData;
import com.weldenor.commonutilityandroid.log.Log;

public class ChartsDrawGraphController {
  private ChartsTimeController chartsTimeController;
  private ChartsDataController chartsDataController;

  private Paint strokePaint;
  private Paint fillPaint;
  private Paint bottomAxisPaint;

  /**
   * When true, bottom labels are spaced evenly across the area instead of placed at their times.
   */
  public Boolean displayStaticTimeLegend = false;
  private Boolean noDataLabelEnabled = false;
  private String noDataText = "";

  /**
   * Passed to countPositionForEntry and reassigned from its result; it holds the latest point of
   * the current run and becomes the run's right edge when the run is closed.
   */
  private Point currentPoint = new Point();

  private Path canvasPath = new Path();

  public void updateBottomPaintProperties(float textSize, Typeface typeface, int color) {
    if (bottomAxisPaint == null) {
      bottomAxisPaint = new Paint();
      bottomAxisPaint.setAntiAlias(true);
    }

    bottomAxisPaint.setColor(color);
    bottomAxisPaint.setTypeface(typeface);
    bottomAxisPaint.setTextSize(textSize);
  }

  public void updateStrokePaintProperties(int strokeWidth, int colorInt) {
    if (strokePaint == null) {
      strokePaint = new Paint();
      CornerPathEffect corEffect = new CornerPathEffect(2);   // set the path effect when they join.
      strokePaint.setPathEffect(corEffect);

      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setAntiAlias(true);
    }

    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setColor(colorInt);
  }

  public void updateFillPaintColor(int colorInt) {
    if (fillPaint == null) {
      fillPaint = new Paint();
      fillPaint.setStyle(Paint.Style.FILL);
      fillPaint.setAntiAlias(true);
    }

    fillPaint.setColor(colorInt);
  }

  /**
   * First point of the run being built, or null between runs.
   */
  private Point pathLeftPoint = new Point();

  /**
   * Returns null when not ready or without data; otherwise the value at the current time, which is
   * also null when no entry brackets that time or a neighbour lacks a value. The bottom labels and
   * the no-data label are drawn after the data, so they appear on top of it.
   */
  public Double draw(final Canvas canvas) {
    if (isNotReady() || chartsDataController.noDataAvailable()) {
      Log.d(this, "isNotReady",
          chartsTimeController,
          chartsTimeController == null ? null : chartsTimeController.isNotReady(),
          ChartsMainController.chartLayoutData,
          strokePaint, fillPaint, bottomAxisPaint);

      return null;
    }

    Double outsideValueForTimeIsInCurr = drawChartData(canvas);
    drawChartBottomLabelAxis(canvas);
    drawNoDataLabelIfNeeded(canvas);

    return outsideValueForTimeIsInCurr;
  }


  /**
   * One pass finds three indexes: the entry just before the window start, so the line enters from
   * the left edge; the entries around the current time; and the first entry past the window end.
   * Example with times 0, 10, 20, 30, window 12 to 25 and current time 15: startDrawingIndex 1,
   * startIndex 1 with the value interpolated halfway between 10 and 20, finishIndex 3.
   */
  private Double drawChartData(final Canvas canvas) {
    int startIndex = -1;
    int startDrawingIndex = -1;
    int finishIndex = -1;
    Double outsideValueForTimeIsInCurr = null;
    for (int i = 0; i < chartsDataController.getEntriesSize(); i++) {
      ChartEntry currEntry = chartsDataController.getEntryAt(i);

      if (startDrawingIndex == -1) {
        if (chartsTimeController.getWindowStartTime() < currEntry.time) {
          startDrawingIndex = i == 0 ? 0 : i - 1;
        } else if (currEntry.time == chartsTimeController.getWindowStartTime()) {
          startDrawingIndex = i;
        }
      }

      if (startIndex == -1) {
        if (currEntry.time > chartsTimeController.chartCurrentTime) {
          startIndex = i == 0 ? 0 : i - 1;

          // Skips interpolation when only one entry exists.
          if (startIndex + 1 < chartsDataController.getEntriesSize()) {
            outsideValueForTimeIsInCurr = getInterpolatedValue(
                chartsDataController.getEntryAt(startIndex),
                chartsDataController.getEntryAt(startIndex + 1),
                chartsTimeController.chartCurrentTime);
          }
        } else if (currEntry.time == chartsTimeController.chartCurrentTime) {
          startIndex = i;
          outsideValueForTimeIsInCurr = chartsDataController.getEntryValue(currEntry);
        }
      }


      if (finishIndex == -1 &&
          chartsTimeController.getWindowEnd() < currEntry.time) {
        finishIndex = i;
        break;
      }
    }

    // With no entry beyond the window end, the line runs through the last entry.
    if (finishIndex == -1) {
      finishIndex = chartsDataController.getEntriesSize() - 1;
    }

    Log.d(this, "Spread And find : StartIndex " + startIndex + " leftIndex " + startDrawingIndex + " rightIndex " + finishIndex);
    // No scanned entry is at or after the window start, so there is nothing to draw.
    if (startDrawingIndex == -1) {
      return outsideValueForTimeIsInCurr;
    }

    canvasPath.reset();
    pathLeftPoint = null;
    int i = startDrawingIndex;

    while (i <= finishIndex) {
      ChartEntry chartEntry = chartsDataController.getEntryAt(i);

      Double currentValue = chartsDataController.getEntryValueAt(i);

      // A null value ends the current run, which is stroked and filled; further nulls with no open
      // run fall through both checks and are skipped.
      if (currentValue == null &&
          pathLeftPoint != null) {

        closeChartToBottom(pathLeftPoint, currentPoint, canvas);
        pathLeftPoint = null;

        i++;
        continue;
      }

      if (currentValue != null) {
        if (pathLeftPoint == null) {
          // Copied into its own Point, so it keeps this position whatever later position calls do
          // to the Point they are given.
          pathLeftPoint = new Point(chartsTimeController.countPositionForEntry(
              currentPoint, currentValue, chartEntry.time));

          canvasPath.moveTo(pathLeftPoint.x, pathLeftPoint.y);
        } else {
          currentPoint = chartsTimeController.countPositionForEntry(
              currentPoint, currentValue, chartEntry.time);
          canvasPath.lineTo(currentPoint.x, currentPoint.y);
        }
      }

      i++;
    }

    // Closes the last run, which no null value ended.
    if(pathLeftPoint!=null) {
      closeChartToBottom(pathLeftPoint, currentPoint, canvas);
    }

    return outsideValueForTimeIsInCurr;
  }

  /**
   * The stroke is drawn before the bottom edges are added, so only the data line is outlined; the
   * fill then goes down the right edge and across the bottom, and the reset readies the path for
   * the next run.
   */
  private void closeChartToBottom(Point pathLeftPoint, Point currentPoint, Canvas canvas) {
    canvas.drawPath(canvasPath, strokePaint);

    canvasPath.lineTo(currentPoint.x, ChartsMainController.chartLayoutData.chartGraphArea.bottom);
    canvasPath.lineTo(pathLeftPoint.x, ChartsMainController.chartLayoutData.chartGraphArea.bottom);
    canvas.drawPath(canvasPath, fillPaint);

    canvasPath.reset();
  }

  /**
   * The hint shows only when the data covers less than three quarters of the window. Example: a
   * 100 s window with 40 s of data leaves a 60 s gap, 0.6 of the window, so x is 0.6 of half the
   * graph width. A zero window length never shows it.
   */
  private void drawNoDataLabelIfNeeded(Canvas canvas) {
    long startTime = chartsDataController.getTimeOfFirstEntry();
    long endTime = chartsDataController.getTimeOfLastEntry();
    long dataTimeLength = endTime - startTime;
    long timeLength = chartsTimeController.getTimeScaleData().windowTimeLength;

    if (noDataLabelEnabled &&
        dataTimeLength < timeLength * 3 / 4) {
      Rect graphArea = ChartsMainController.chartLayoutData.chartGraphArea;
      long lengthOfNoDataPart = timeLength - dataTimeLength;

      float percentFromXAxis = ((lengthOfNoDataPart) / 1000f) / ((timeLength) / 1000f);
      float startX = percentFromXAxis * ((float) graphArea.width() / 2);

      // One and a half legend sections below the top of the side area.
      float startY = ChartsMainController.chartLayoutData.sideRect.top +
          ChartsMainController.chartLayoutData.legendSectionHeight * 1.5f;

      drawLabelAtPosition(startX, startY, noDataText, canvas);
    }
  }

  private void drawChartBottomLabelAxis(final Canvas canvas) {
    long timeToDraw = chartsTimeController.getTimeForFirstLabelToDraw();

    // Draws additionalSideStepsMargin more labels than one window holds.
    final int labelsCount = chartsTimeController.getTimeScaleData().labelsCountPerWindow + chartsTimeController.additionalSideStepsMargin;
    Rect graphArea = ChartsMainController.chartLayoutData.chartGraphArea;

    Log.d("DrawBottomLabel", "Labels PerPage", chartsTimeController.getTimeScaleData().labelsCountPerWindow,
        "Count", labelsCount);

    // Baseline at 60% of the bottom axis band below the graph.
    float startY = graphArea.bottom + (float) ChartLayoutData.BOTTOM_AXIS_HEIGHT * .6f;

    for (int labelStep = 0; labelStep < labelsCount; labelStep++) {
      final long currentTimeFromLabelStep = chartsTimeController.incrementTimeAcordingToLabelStep(timeToDraw, labelStep);

      int startX;
      if (displayStaticTimeLegend) {
        // Example with 5 labels: step 0 lands at 0.1 and step 4 at 0.9 of the padded area, offset
        // by the legend width.
        final float perc = ((float) labelStep / labelsCount) + 0.1f;
        startX = (int) (
            ChartsMainController.chartLayoutData.getLegendWidth() +
                (perc * ChartsMainController.chartLayoutData.areaSizeAfterPadding));

      } else {
        startX = chartsTimeController.countXPositionForLabel(currentTimeFromLabelStep);
      }

      Log.d("LabelPosition", String.valueOf(startX) + "\tTime :\t" + currentTimeFromLabelStep);

      String text = chartsTimeController.getTextForLabel(currentTimeFromLabelStep);
      drawLabelAtPosition(startX, startY, text, canvas);
    }
  }

  private void drawLabelAtPosition(float startX, float startY, String text, Canvas canvas) {
    Rect bounds = new Rect();
    bottomAxisPaint.getTextBounds(text, 0, text.length(), bounds);

    // Subtracting the bounds' centre centres the text on startX.
    float posx = startX - bounds.centerX();
    float posy = startY;

    canvas.drawText(text, posx, posy, bottomAxisPaint);
  }

  /**
   * Linear interpolation that yields null when either entry lacks a value. Example: value 4 at
   * time 10 and 8 at time 20 give 6 at time 15.
   */
  private Double getInterpolatedValue(final ChartEntry chartMinEntry, final ChartEntry chartMaxEntry, long timeInBetween) {
    if (chartsDataController.getEntryValue(chartMinEntry) == null ||
        chartsDataController.getEntryValue(chartMaxEntry) == null) {
      return null;
    }

    double percentForveclues = (timeInBetween - (double) chartMinEntry.time) / ((double) chartMaxEntry.time - chartMinEntry.time);
    double charMinEntryValue = chartsDataController.getEntryValue(chartMinEntry);
    double charMaxEntryValue = chartsDataController.getEntryValue(chartMaxEntry);

    return (charMaxEntryValue - charMinEntryValue) * percentForveclues + charMinEntryValue;
  }

  /**
   * draw needs every one of these before it draws anything.
   */
  public boolean isNotReady() {
    return chartsTimeController == null
        || chartsTimeController.isNotReady()
        || chartsDataController == null
        || chartsDataController.getMaxVal() == null
        || chartsDataController.getMinVal() == null
        || ChartsMainController.chartLayoutData == null
        || strokePaint == null
        || fillPaint == null
        || bottomAxisPaint == null;
  }

  public void setChartsTimeController(ChartsTimeController chartsTimeController) {
    this.chartsTimeController = chartsTimeController;
  }

  public void setChartsDataController(ChartsDataController chartsDataController) {
    this.chartsDataController = chartsDataController;
  }

  public void setNoDataLabelEnabled(Boolean noDataLabelEnabled) {
    this.noDataLabelEnabled = noDataLabelEnabled;
  }

  /**
   * Shown only when the no-data label is enabled and the data is short enough.
   */
  public void setNoDataText(String noDataText) {
    this.noDataText = noDataText;
  }

  public void setDisplayStaticTimeLegend(Boolean displayStaticTimeLegend) {
    this.displayStaticTimeLegend = displayStaticTimeLegend;
  }
}
