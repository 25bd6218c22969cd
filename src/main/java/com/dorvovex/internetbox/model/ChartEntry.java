/*
 * One chart data point: a timestamp plus values keyed by chart value type.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData;

import java.util.HashMap;
import java.util.Map;

public class ChartEntry {

    public long time;
    public Map<ChartValueTypeData, Double> values;

    public ChartEntry(long time, Map<ChartValueTypeData, Double> values) {
        // The stored time is 1000 times the argument; for example, 60 becomes 60000.
        this.time = 1000 * time;
        this.values = values;
    }

    public ChartEntry(long time, ChartValueTypeData chartValueTypeData, Double value) {
        // Builds a one-entry HashMap. A null Double throws here, because createValues takes a
        // primitive double.
        this(time, createValues(chartValueTypeData, value));
    }

    private static Map<ChartValueTypeData, Double> createValues(ChartValueTypeData chartValueTypeData, double value) {
        Map<ChartValueTypeData, Double> values = new HashMap<>();
        values.put(chartValueTypeData, value);
        return values;
    }
}
