package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.NetatmoSensorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /**
     * Replaces entries with one ChartEntry per body element, in the map's insertion order; throws
     * if body is null.
     */
    public void convertBody() {
        entries = new ArrayList<>();

        Set<Map.Entry<Integer, ArrayList>> entriesEntrySet = body.entrySet();

        for (Map.Entry<Integer, ArrayList> entryData : entriesEntrySet) {
            entries.add(ChartEntry.create(entryData));
        }
    }

    public Double getEntryValueAt(int position) {
        // The sensor type's ordinal picks the column inside each entry's values, so the enum order
        // must match the order of values in the response.
        return (Double) entries.get(position).getValues().get(sensorType.ordinal());
    }

    public Double getEntryValue(ChartEntry chartEntry) {
        return (Double) chartEntry.getValues().get(sensorType.ordinal());
    }

    public void setEntryValue(ChartEntry chartEntry, Double value) {
        // Writes in place into the entry's value list at the sensor type's column.
        chartEntry.getValues().set(sensorType.ordinal(), value);
    }
}
