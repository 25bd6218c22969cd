/*
 * Holds the chart's entry list and derives the value range for the selected value type.
 * filterDataAndFillNecesaryVariables scans the entries, blanks values that follow too long a time
 * gap, rounds and widens min and max, then passes the first and last times to the time controller,
 * recomputes the shared ALL time scale and refreshes the side legend labels. The time controller,
 * value type and legend controller must be set first; the legend controller is called without a
 * check.
 */
package com.dorvovex.internetbox.controller.chart;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.chart.ChartLayoutData;
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData;
import com.dorvovex.internetbox.views.widgets.chart.enums.TimeScaleData;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class ChartsDataController {
  private ChartsTimeController chartsTimeController;
  private ChartSideLegendController chartSideLegendController;
  private ChartValueTypeData chartValueTypeData;

  /**
   * Starts at the most negative double, so with no fixed max a series of only negative values
   * reports its own max.
   */
  private Double initialMaxVal = -Double.MAX_VALUE;
  /**
   * Starts at the largest double so any value lowers it; setFixedMinVal replaces it, and the range
   * then always reaches at least down to that bound.
   */
  private Double initialMinVal = Double.MAX_VALUE;
  /**
   * Null until the first filtering pass; the draw controller treats null as not ready.
   */
  private Double maxVal, minVal;

  private List<ChartEntry> chartsData;

  public boolean filterDataAndFillNecesaryVariables(List<ChartEntry> entryList) {
    // Stored before the ready check, so the getters see the new list even when this returns false.
    chartsData = entryList;

    if (isNotReady()) {
      final Object[] objectsToLog = new Object[]{
          chartsTimeController,
          entryList,
          entryList == null ? null : entryList.isEmpty(),
          chartValueTypeData,
          chartsTimeController != null ? chartsTimeController.getTimeScaleData() : null
      };

      Log.d(this, "isNotReady", objectsToLog);

      return false;
    }

    minVal = initialMinVal;
    maxVal = initialMaxVal;
    // prevTime starts at the first entry's time, so the first gap is 0 and the first value is
    // never blanked.
    long prevTime = getTimeOfFirstEntry();

    Long maxiumValidTimeForPointCreation = chartsTimeController.getTimeScaleData().maxiumValidTimeForPoint;

    if (entryList != null) {
      for (ChartEntry entry : entryList) {
        Double currValue = getEntryValue(entry);

        // Entries without a value for this type leave prevTime alone, so the next gap is measured
        // from the last entry that had a value.
        if (currValue == null) {
          continue;
        }

        long diff = Math.abs(entry.time - prevTime);
        prevTime = entry.time;

        // A gap longer than the limit nulls this entry's value in its own map, so drawing breaks
        // the line there and the value is left out of min and max.
        if (maxiumValidTimeForPointCreation != null&&
            diff > maxiumValidTimeForPointCreation) {
         setEntryValue(entry, null);
          continue;
        }

        if (currValue < minVal) {
          minVal = currValue;
        }

        if (currValue > maxVal) {
          maxVal = currValue;
        }
      }

      maxVal = Math.ceil(maxVal);
      minVal = Math.floor(minVal);

      // Widens a narrow range around its middle. Example, if the line count were 5: values 10.2 to
      // 12.7 round to 10 and 13, the span 3 is below 5, the middle is 11.5, and the range becomes
      // 9 to 14.
      if (maxVal - minVal < ChartLayoutData.LEGEND_DATA_LINES_COUNT) {

        double avrg = minVal + (maxVal - minVal) / 2;

        maxVal = Math.ceil(avrg + (double) ChartLayoutData.LEGEND_DATA_LINES_COUNT / 2);
        minVal = Math.floor(avrg - (double) ChartLayoutData.LEGEND_DATA_LINES_COUNT / 2);
      }
    }

    // With a null or empty list both times are 0.
    chartsTimeController.setMinAndMaxTimeThenCalculateCurrentTime(getTimeOfFirstEntry(), getTimeOfLastEntry());

    long allTimeLength = getTimeOfLastEntry() - getTimeOfFirstEntry();

    // Changes the shared ALL scale so its window spans all the data; with 4 labels per window the
    // label spacing is a third of that span, in whole time units.
    TimeScaleData.ALL.windowTimeLength = allTimeLength;
    TimeScaleData.ALL.timeLengthBetweenLabels = allTimeLength / (TimeScaleData.ALL.labelsCountPerWindow - 1);
    TimeScaleData.ALL.calendarUnitsCountBetweenLabels = 3;

    chartSideLegendController.refreshLabelsAndGetLegendWidth();

    // True only for a non-null list; a null list still sets the times to 0 and refreshes the
    // legend.
    return entryList != null;
  }

  public long getTimeOfFirstEntry() {
    return getFirstEntry() == null ? 0 : getFirstEntry().time;
  }

  public long getTimeOfLastEntry() {
    return getLastEntry() == null ? 0 : getLastEntry().time;
  }

  public ChartEntry getFirstEntry() {
    return chartsData == null || chartsData.size() == 0 ? null : chartsData.get(0);
  }

  public ChartEntry getLastEntry() {
    return chartsData == null || chartsData.size() == 0 ? null : chartsData.get(chartsData.size() - 1);
  }

  /**
   * Callers check noDataAvailable first, since a null list throws here.
   */
  public int getEntriesSize() {
    return chartsData.size();
  }

  public ChartEntry getEntryAt(int ind) {
    return chartsData.get(ind);
  }

  /**
   * May return null for a missing value or one blanked by a time gap.
   */
  public Double getEntryValueAt(int i) {
    return chartsData.get(i).values.get(chartValueTypeData);
  }

  public Double getEntryValue(final ChartEntry entry) {
    return entry.values.get(chartValueTypeData);
  }

  public void setEntryValue(final ChartEntry entry,final Double value){
    entry.values.put(chartValueTypeData,value);
  }

  public String getTextForCurrentValue(Double value) {
    return chartValueTypeData.getFormattedValue(value);
  }

  public boolean isNotReady() {
    return chartsTimeController == null
        || chartValueTypeData == null
        || chartsTimeController.getTimeScaleData() == null;
  }

  public boolean noDataAvailable() {
    return chartsData == null
        || chartsData.size() == 0;
  }


  public void setChartsTimeController(ChartsTimeController chartsTimeController) {
    this.chartsTimeController = chartsTimeController;
  }

  public void setChartSideLegendController(ChartSideLegendController chartSideLegendController) {
    this.chartSideLegendController = chartSideLegendController;
  }

  public ChartValueTypeData getChartValueTypeData() {
    return chartValueTypeData;
  }

  public void setChartValueTypeData(ChartValueTypeData chartValueTypeData) {
    this.chartValueTypeData = chartValueTypeData;
  }

  public List<ChartEntry> getChartsData() {
    return chartsData;
  }

  public Double getMaxVal() {
    return maxVal;
  }

  public Double getMinVal() {
    return minVal;
  }

  /**
   * Takes effect at the next filtering pass; larger data values still raise maxVal beyond it.
   */
  public void setFixedMaxVal(Double val) {
    this.initialMaxVal = val;
  }

  public void setFixedMinVal(Double val) {
    this.initialMinVal = val;
  }
}
