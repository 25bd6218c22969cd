/*
 * Holds a Gson-read chart reply, with a status string and an integer-keyed body map, and turns it
 * into ChartEntry objects through NetatmoUtils. Entry values are read and written under the chart
 * value key that NetatmoUtils derives from sensorType. So sensorType should be set before the
 * value accessors are used, and convertBody must run before getEntryValueAt.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.dorvovex.internetbox.controller.netatmo.NetatmoUtils;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.NetatmoSensorType;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class NetatmoChartsResponse {

    @Getter @Setter
    @SerializedName("status")
    public String status;
    @Getter @Setter
    @SerializedName("body")
    public LinkedTreeMap<Integer, ArrayList> body;
    @Getter @Setter
    private NetatmoSensorType sensorType;
    @Getter @Setter public List<ChartEntry> entries;

    public void convertBody() {
        // Passes the whole response to NetatmoUtils and replaces any earlier entries with the
        // result.
        entries = NetatmoUtils.createChartEntries(this);
    }

    public Double getEntryValueAt(int position) {
        // Throws NullPointerException if convertBody has not run yet, because entries is still
        // null.
        return getEntryValue(entries.get(position));
    }

    public Double getEntryValue(ChartEntry chartEntry) {
        return chartEntry.values.get(NetatmoUtils.getChartValueTypeDataFromSensorType(sensorType));
    }

    public void setEntryValue(ChartEntry chartEntry, Double value) {
        chartEntry.values.put(NetatmoUtils.getChartValueTypeDataFromSensorType(sensorType), value);
    }
}
