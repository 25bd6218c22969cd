/*
 * Shows the control screen for a motion sensor, with its brightness and temperature readings and a
 * list of its rules. initView fills the readings and builds the rule list once. updateView and
 * onCheckedChanged let the base class act first and then refresh only the readings through
 * updateValues. Tapping a rule row or the create row logs an analytics action and then starts the
 * sensor rules coordinator.
 */
package com.dorvovex.internetbox.views.home.motion_sensor

import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.automation.SensorRulesCoordinator
import com.dorvovex.internetbox.recyclerview.LineItemDecoration
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.home.BaseControlDeviceView
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

class MotionSensorView(
    deviceId: String,
    container: DeviceViewContainer
) : BaseControlDeviceView<DeviceMotionSensor>(deviceId, container) {

    override fun getLayoutId() = R.layout.view_device_control_motion_sensor

    /**
     * The readings are filled right after the base setup, before the rule list exists, because
     * they do not depend on it.
     */
    override fun initView() {
        super.initView()
        updateValues()

        // Rules are looked up by this device's id; a device with no entry gets an empty list, and
        // rules flagged as broken are dropped, so a sensor with no usable rules shows only the
        // create row outside demo mode.
        val rulesForSensor = DeviceUtils.getRulesListsMappedToDeviceIds()
            .getOrElse(device.id) { listOf() }
            .filter { !it.isBroken }
        // The list is built only here; later updates refresh the readings but not the rules, so
        // rules changed elsewhere appear only when initView runs again.
        findViewById<RecyclerView>(R.id.movement_rules_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SecondLayerRulesAdapter(
                deviceId = device.id,
                rules = rulesForSensor,
                onRuleClicked = {
                    AnalyticsAction.build(R.string.analytics_SensorRule_OpenExistingMovementRule).send()
                    MainCoordinator.startCoordinator(SensorRulesCoordinator.createExistingConfig(it, device.id, true))
                },
                onCreateNewRuleClicked = {
                    AnalyticsAction.build(R.string.analytics_SensorRule_CreateNewMovementRule).send()
                    MainCoordinator.startCoordinator(SensorRulesCoordinator.createNewConfigWithMotionSensor(device.id))
                }
            )
            // With nested scrolling off, the list does not pass its scroll gestures to a scrolling
            // parent as nested scroll events.
            isNestedScrollingEnabled = false
            addItemDecoration(LineItemDecoration(context, LineItemDecoration.Type.DEFAULT))
        }
    }


    /**
     * The on state is read on every call: when the sensor is off, both values are passed as null
     * and each field shows a dash; when it is on, a light of 40 is formatted by
     * getFormattedPercentValue and the temperature by getFormattedTemperature.
     */
    private fun updateValues() {
        (device as DeviceMotionSensor).apply {
            setBrightness(if (isOn) light else null)
            setTemperature(if (isOn) temperature else null)
        }
    }

    override fun updateView(fieldName: String?) {
        super.updateView(fieldName)
        updateValues()
    }


    private fun setBrightness(value: Int?) {
        findViewById<TextView>(R.id.brightness_value).text = getFormattedBrightness(value)
    }

    private fun setTemperature(value: Double?) {
        findViewById<TextView>(R.id.temperature_value).text = getFormattedTemperature(value)
    }

    private fun getFormattedTemperature(value: Double?): String {
        return if (value == null) "-" else BaseDeviceUtils.getFormattedTemperature(value)
    }

    private fun getFormattedBrightness(value: Int?): String {
        return if (value == null) "-" else BaseDeviceUtils.getFormattedPercentValue(value)
    }

    /**
     * The readings are refreshed after the base class handles the toggle, so they follow whatever
     * on state the device holds at that point.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        super.onCheckedChanged(buttonView, isChecked)
        updateValues()
    }

    override fun setSwitchState() {
        super.setSwitchState()
        // The label is set only when the switch widget exists, since widgetDeviceOnOff may be
        // null.
        widgetDeviceOnOff?.setLabel(AppHolder.getString(R.string.MotionSensorSwitchTitle))
    }

    companion object {
        @JvmStatic
        fun build(
            deviceId: String,
            container: DeviceViewContainer
        ): BaseRequiredView {
            // Callers receive the sensor view wrapped in a BaseRequiredView, not the view itself.
            return BaseRequiredView(MotionSensorView(deviceId, container))
        }
    }
}
