/*
 * Builds one SensorViewHolder row per station sensor in initView, then refreshes each row's value
 * and state on every updateView. Each row's tag holds its sensor, which is how updateSensors knows
 * which sensor a row shows. Rows are created only in initView, so later updates change values but
 * never add or remove sensors. Tapping a row opens the chart activity with that sensor's name and
 * the whole station.
 */
package com.dorvovex.internetbox.views.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.LinearLayout
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.activities.netatmo.NetatmoChartActivity
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.viewholders.SensorViewHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo

/**
 * Weather station control: one row a sensor of the station with its value and how it rates; a row
 * opens that sensor's chart.
 */
@SuppressLint("ViewConstructor")
class NetatmoView(deviceId: String, container: DeviceViewContainer) :
    BaseControlDeviceView<DeviceNetatmo>(deviceId, container) {

    override fun getLayoutId() = R.layout.view_device_control_netatmo

    override fun initView() {
        super.initView()
        val sensorsContainer = findViewById<LinearLayout>(R.id.sensors_container)
        // Drops rows left by an earlier initView so sensors are not listed twice.
        sensorsContainer.removeAllViews()
        // A null device or sensor list leaves the container empty, and updateSensors then has no
        // rows to fill.
        device?.sensors?.forEach { sensor ->
            sensorsContainer.addView(SensorViewHolder(context).apply {
                tag = sensor
                setTitle(context.getString(getSensorTitle(sensor)))
                setOnClickListener { openChart(sensor) }
            })
        }
        updateSensors()
    }

    override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        updateSensors()
    }

    private fun updateSensors() {
        val station = device ?: return
        val sensorsContainer = findViewById<LinearLayout>(R.id.sensors_container)
        for (i in 0 until sensorsContainer.childCount) {
            // initView adds only SensorViewHolder rows tagged with a Sensor, so these casts hold;
            // any other child added to this container would make them throw.
            val row = sensorsContainer.getChildAt(i) as SensorViewHolder
            val sensor = row.tag as DeviceNetatmo.Sensor
            row.setValue(station.getSensorValueText(sensor))
            row.setSensorState(station.getSensorState(sensor))
        }
    }

    /** The sensor's history, from the Netatmo cloud. */
    private fun openChart(sensor: DeviceNetatmo.Sensor) {
        val station = device ?: return
        NavigationUtils.changeActivity(NetatmoChartActivity::class.java, Bundle().apply {
            // The sensor travels as its enum name, so the chart screen reads it back by that name.
            putString("netatmoSensorType", sensor.name)
            putSerializable("DEVICE_INFO", station)
        }, 0)
    }

    companion object {
        /** A sensor's name, as its row and its chart screen show it. */
        @JvmStatic
        fun getSensorTitle(sensor: DeviceNetatmo.Sensor) = when (sensor) {
            // This when has no else branch, so it lists every Sensor value; adding a sensor
            // without a title here stops the code from compiling.
            DeviceNetatmo.Sensor.CO2 -> R.string.CO2
            DeviceNetatmo.Sensor.NOISE -> R.string.WeatherSensorParameterNoise
            DeviceNetatmo.Sensor.HUMIDITY -> R.string.WeatherSensorParameterHumidity
            DeviceNetatmo.Sensor.TEMPERATURE -> R.string.WeatherSensorParameterTemperature
            DeviceNetatmo.Sensor.PRESSURE -> R.string.WeatherSensorParameterAirPressure
        }

        @JvmStatic
        fun build(deviceId: String, container: DeviceViewContainer) =
            BaseRequiredView(NetatmoView(deviceId, container))
    }
}
