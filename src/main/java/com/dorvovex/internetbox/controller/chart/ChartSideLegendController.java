/*
 * Computes and draws the vertical value legend of a chart. refreshLabelsAndGetLegendWidth turns
 * the data controller's max and min into a top-to-bottom list of rounded value labels and returns
 * the width of the widest one. The two draw methods then lay horizontal lines one legend section
 * apart across different x ranges, with those labels. Both paints and the data controller must be
 * set before setupAndProvideLegendWidth returns a width, and drawing before any labels exist draws
 * nothing.
 */
package com.dorvovex.internetbox.controller.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dorvovex.internetbox.views.widgets.chart.ChartLayoutData;
import com.weldenor.commonutilityandroid.log.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ChartSideLegendController {
  public static final double MIN_PERCENT_VALUE = 0d;
  public static final double MAX_PERCENT_VALUE = 100d;
  /**
   * Reused to measure every label in refreshLabelsAndGetLegendWidth, so no Rect is made per label.
   */
  private Rect bounds = new Rect();
  private Paint linePaint;
  private Paint sideLabelPaint;

  private DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
  private DecimalFormat decimalFormat;

  private ChartsDataController chartsDataController;
  /**
   * Labels from the highest value down; stays null until the first refresh, which drawLines treats
   * as nothing to draw.
   */
  private List<String> vals;

  public ChartSideLegendController() {
    decimalFormatSymbols.setDecimalSeparator('.');
    decimalFormat = new DecimalFormat("#.0", decimalFormatSymbols);
  }


  /**
   * The paint is created only on the first call; later calls change only colour and width, so
   * isNotReady stays true until this has run once.
   */
  public void updateLinePaintColors(int lineColorInt, int strokeWidth) {
    if (linePaint == null) {
      linePaint = new Paint();
      linePaint.setAntiAlias(true);
    }

    linePaint.setColor(lineColorInt);
    linePaint.setStrokeWidth(strokeWidth);
  }

  public void updateLabelPaintColors(Typeface typeface, int fontColorInt, float textSize) {
    if (sideLabelPaint == null) {
      sideLabelPaint = new Paint();
      sideLabelPaint.setAntiAlias(true);
    }

    sideLabelPaint.setTypeface(typeface);
    sideLabelPaint.setColor(fontColorInt);
    sideLabelPaint.setTextSize(textSize);
  }


  /**
   * Yields null instead of a width while any dependency is missing, so callers must handle null.
   */
  public Integer setupAndProvideLegendWidth() {
    if (isNotReady()) {
      Log.d(this, "isNotReady", chartsDataController, linePaint, sideLabelPaint);
      return null;
    }

    return refreshLabelsAndGetLegendWidth();
  }

  /**
   * Needs the data controller's max and min to be computed already, since the Double values are
   * unboxed here. Example, if the line count were 5 with max 110, min 10 and no correction: the
   * step is 20 and the labels are "110", "90", "70", "50", "30".
   */
  public int refreshLabelsAndGetLegendWidth() {
    double entryCorrection = chartsDataController.getChartValueTypeData().valueEntryCorrection;

    double maxVal = chartsDataController.getMaxVal();
    double minVal = chartsDataController.getMinVal();

    double dif = (maxVal - minVal + entryCorrection) / ChartLayoutData.LEGEND_DATA_LINES_COUNT;
    // A step of at least 1 makes successive rounded labels differ by at least 1 on a narrow range;
    // the lower labels can then fall below minVal.
    if (dif < 1) {
      dif = 1;
    }
    vals = new ArrayList<>();
    double currVal = maxVal + entryCorrection;
    int maxTextWidth = 0;

    for (int i = 0; i < ChartLayoutData.LEGEND_DATA_LINES_COUNT; i++) {
      // Rounded to a whole number, so 12.5 becomes "13".
      String valString = String.valueOf(Math.round(currVal));

      vals.add(valString);

      sideLabelPaint.getTextBounds(valString, 0, valString.length(), bounds);

      // The widest label sets the legend width that this method returns.
      maxTextWidth = bounds.width() > maxTextWidth ? bounds.width() : maxTextWidth;

      currVal -= dif;
    }

    return maxTextWidth;
  }

  public void drawSideAxisBelowData(Canvas canvas) {
    int startX = ChartsMainController.chartLayoutData.getLegendWidth();
    int stopX = ChartsMainController.chartLayoutData.canvasArea.right;

    drawLines(canvas, startX, stopX);
  }

  public void drawSideAxisToLeftOfData(Canvas canvas) {
    int startX = ChartsMainController.chartLayoutData.sideRect.left;
    int stopX = ChartsMainController.chartLayoutData.getLegendWidth();

    drawLines(canvas, startX, stopX);
  }

  /**
   * There is one more line than labels, so the bottom line has no label; the i < vals.size() check
   * skips it.
   */
  private void drawLines(Canvas canvas, int startX, int stopX) {
    if (chartsDataController.noDataAvailable() || vals == null) {
      return;
    }

    int startY = ChartsMainController.chartLayoutData.sideRect.top;

    int linesCount = ChartLayoutData.LEGEND_DATA_LINES_COUNT + 1;

    String sideLabelText = chartsDataController.getChartValueTypeData().sideLabel;
    // A multiplier of -0.6 puts the baseline 0.6 text heights above the top line, so the side
    // label sits above it.
    drawLabelAt(startY, sideLabelText, canvas, -0.6f);

    for (int i = 0; i < linesCount; i++) {
      canvas.drawLine(startX, startY, stopX, startY, linePaint);

      if (i < vals.size()) {
        // A multiplier of 1.4 hangs each value label just below its line; labels always start at x
        // 0, whatever startX is.
        drawLabelAt(startY, vals.get(i), canvas, 1.4f);
      }

      startY += ChartsMainController.chartLayoutData.legendSectionHeight;
    }
  }


  /**
   * String.valueOf makes a null label print as "null"; the measured bounds are returned to the
   * caller.
   */
  private Rect drawLabelAt(int pos, String label, Canvas canvas, float textHeightPositionMultiplier) {
    String valString = String.valueOf(label);
    int xPoTxt = 0;

    Rect textBound = new Rect();
    sideLabelPaint.getTextBounds(valString, 0, valString.length(), textBound);

    canvas.drawText(valString,
        xPoTxt,
        pos + textBound.height() * textHeightPositionMultiplier,
        sideLabelPaint);

    return textBound;
  }

  public boolean isNotReady() {
    return chartsDataController == null || linePaint == null || sideLabelPaint == null;
  }


  public void setChartsDataController(ChartsDataController chartsDataController) {
    this.chartsDataController = chartsDataController;
  }
}
