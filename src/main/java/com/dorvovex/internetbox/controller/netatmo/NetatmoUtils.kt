/*
 * Turns Netatmo chart responses into chart data. Each body entry becomes one ChartEntry, whose
 * values are matched to sensor types by position and then mapped to chart value types.
 */
package com.dorvovex.internetbox.controller.netatmo

import com.dorvovex.internetbox.http.responses.NetatmoChartsResponse
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.model.NetatmoSensorType
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData

object NetatmoUtils {

    /**
     * The when has no else, so adding a NetatmoSensorType constant fails compilation until it gets
     * a branch here.
     */
    @JvmStatic fun getChartValueTypeDataFromSensorType(sensorType : NetatmoSensorType) : ChartValueTypeData {
        return when (sensorType) {
            NetatmoSensorType.TEMPERATURE -> ChartValueTypeData.TEMPERATURE
            NetatmoSensorType.CO2 -> ChartValueTypeData.CO2
            NetatmoSensorType.HUMIDITY -> ChartValueTypeData.HUMIDITY
            NetatmoSensorType.AIR_PRESSURE -> ChartValueTypeData.AIR_PRESSURE
            NetatmoSensorType.NOISE_POLLUTION -> ChartValueTypeData.NOISE_POLLUTION
        }
    }

    /**
     * One ChartEntry per response entry, keyed by the entry key (seconds) converted with toLong.
     */
    @JvmStatic fun createChartEntries(chartsResponse : NetatmoChartsResponse) : ArrayList<ChartEntry> {
        val ret = ArrayList<ChartEntry>()
        val types      = NetatmoSensorType.values()

        for (c in chartsResponse.body.entries) {
            // A fresh map per entry keeps entries from sharing value maps.
            var valuesMap = HashMap<ChartValueTypeData, Double?>()
            // Each value position corresponds to the sensor type with the same ordinal
            for (i in 0..c.value.size - 1) {
                val valueType = getChartValueTypeDataFromSensorType(types[i])
                // A value of any other type, such as an integer, is stored as null rather than
                // converted, so its key is still present.
                valuesMap[valueType] = c.value[i] as? Double
            }

            val entry = ChartEntry(c.key.toLong(), valuesMap)
            ret.add(entry)
        }

        return ret
    }

}
