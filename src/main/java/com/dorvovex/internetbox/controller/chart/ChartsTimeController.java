package com.dorvovex.internetbox.controller.chart;

import android.graphics.Point;
import android.graphics.Rect;

import com.dorvovex.internetbox.views.widgets.chart.ChartLayoutData;
import com.dorvovex.internetbox.views.widgets.chart.enums.TimeScaleData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the chart's current time (the time under the indicator line) within the data's time range
 * and maps times and values to canvas positions: the indicator stands at the graph centre, shifted
 * by additionalTime, and one window length spans the area right of the legend.
 */
public class ChartsTimeController {
  private static final SimpleDateFormat CURRENT_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);

  private ChartsDataController chartsDataController;
  private TimeScaleData timeScaleData;

  private long minTime;
  private long maxTime;

  public long chartCurrentTime;
  /**
   * Shifts the shown window against the current time, in milliseconds.
   */
  public long additionalTime = 0;
  /**
   * Labels drawn beyond the window's own count, so labels entering from a side while scrolling are
   * already there.
   */
  public int additionalSideStepsMargin = 2;

  public void setMinAndMaxTimeThenCalculateCurrentTime(long minTime, long maxTime) {
    this.minTime = minTime;
    this.maxTime = maxTime;
    setClampedCurrentTime(chartCurrentTime);
  }

  public void setClampedCurrentTime(long time) {
    chartCurrentTime = Math.max(minTime, Math.min(maxTime, time));
  }

  private long getWindowLength() {
    Long windowTimeLength = timeScaleData.windowTimeLength;
    return windowTimeLength == null || windowTimeLength <= 0 ? 1 : windowTimeLength;
  }

  private double getMillisPerPixel() {
    return (double) getWindowLength() / ChartsMainController.chartLayoutData.areaSizeAfterPadding;
  }

  private int getIndicatorX() {
    return ChartsMainController.chartLayoutData.chartGraphArea.centerX();
  }

  public long getWindowStartTime() {
    int legendWidth = ChartsMainController.chartLayoutData.getLegendWidth();
    return chartCurrentTime + additionalTime - (long) ((getIndicatorX() - legendWidth) * getMillisPerPixel());
  }

  public long getWindowEnd() {
    int right = ChartsMainController.chartLayoutData.canvasArea.right;
    return chartCurrentTime + additionalTime + (long) ((right - getIndicatorX()) * getMillisPerPixel());
  }

  public int countXPositionForLabel(long time) {
    return getIndicatorX() + (int) ((time - chartCurrentTime - additionalTime) / getMillisPerPixel());
  }

  /**
   * The top legend line stands for the maximum plus the value type's correction and each legend
   * section below it for one label step, as ChartSideLegendController labels them.
   */
  public Point countPositionForEntry(Point point, double value, long time) {
    ChartLayoutData layoutData = ChartsMainController.chartLayoutData;
    double correction = chartsDataController.getChartValueTypeData().valueEntryCorrection;
    double topValue = chartsDataController.getMaxVal() + correction;
    double step = (chartsDataController.getMaxVal() - chartsDataController.getMinVal() + correction) / ChartLayoutData.LEGEND_DATA_LINES_COUNT;
    if (step < 1) {
      step = 1;
    }
    Rect sideRect = layoutData.sideRect;
    int y = sideRect.top + (int) ((topValue - value) / step * layoutData.legendSectionHeight);

    point.set(countXPositionForLabel(time), y);
    return point;
  }

  /**
   * The last label time at or before the window start, one label step further back.
   */
  public long getTimeForFirstLabelToDraw() {
    long windowStart = getWindowStartTime();
    int calendarField = getCalendarField();
    if (calendarField < 0) {
      return windowStart;
    }
    Calendar calendar = Calendar.getInstance(timeScaleData.dateFormat.getTimeZone());
    calendar.setTimeInMillis(windowStart);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    if (calendarField != Calendar.HOUR_OF_DAY) {
      calendar.set(Calendar.HOUR_OF_DAY, 0);
    }
    if (calendarField == Calendar.MONTH) {
      calendar.set(Calendar.DAY_OF_MONTH, 1);
    }
    int units = Math.max(1, timeScaleData.calendarUnitsCountBetweenLabels);
    int fieldValue = calendar.get(calendarField);
    calendar.set(calendarField, fieldValue - fieldValue % units);
    calendar.add(calendarField, -units);
    return calendar.getTimeInMillis();
  }

  public long incrementTimeAcordingToLabelStep(long time, int labelStep) {
    int calendarField = getCalendarField();
    if (calendarField < 0) {
      return time + labelStep * timeScaleData.timeLengthBetweenLabels;
    }
    Calendar calendar = Calendar.getInstance(timeScaleData.dateFormat.getTimeZone());
    calendar.setTimeInMillis(time);
    calendar.add(calendarField, labelStep * Math.max(1, timeScaleData.calendarUnitsCountBetweenLabels));
    return calendar.getTimeInMillis();
  }

  /**
   * The calendar unit the scale counts its labels in; -1 (ALL) steps by the label time length.
   */
  private int getCalendarField() {
    switch (timeScaleData) {
      case HOUR_OF_THE_DAY:
        return Calendar.HOUR_OF_DAY;
      case DAY_OF_WEEK:
      case DAY_OF_MONTH:
        return Calendar.DAY_OF_MONTH;
      case MONTHS:
        return Calendar.MONTH;
      default:
        return -1;
    }
  }

  public String getTextForLabel(long time) {
    return timeScaleData.dateFormat.format(new Date(time));
  }

  public String getTextForCurrentTime() {
    return CURRENT_TIME_FORMAT.format(new Date(chartCurrentTime));
  }

  /**
   * Moves the current time by a drag of the given pixels; dragging to the right goes back in time.
   */
  public void moveByPixels(float pixels) {
    setClampedCurrentTime(chartCurrentTime - (long) (pixels * getMillisPerPixel()));
  }

  public boolean isNotReady() {
    return timeScaleData == null
        || chartsDataController == null
        || ChartsMainController.chartLayoutData == null
        || ChartsMainController.chartLayoutData.areaSizeAfterPadding == null
        || ChartsMainController.chartLayoutData.areaSizeAfterPadding <= 0;
  }

  public TimeScaleData getTimeScaleData() {
    return timeScaleData;
  }

  public void setTimeScaleData(TimeScaleData timeScaleData) {
    this.timeScaleData = timeScaleData;
  }

  public void setChartsDataController(ChartsDataController chartsDataController) {
    this.chartsDataController = chartsDataController;
  }
}
