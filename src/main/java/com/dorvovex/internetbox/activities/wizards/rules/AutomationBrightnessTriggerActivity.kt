/*
 * Drives the brightness trigger step of an automation rule wizard, where the user picks either any
 * brightness or a custom Above/Below threshold, shown beside a brightness history chart. The base
 * class feeds in a stored rule through setPickerValue and setComparisonType, and screenUpdate
 * copies it into the picker and view model. Picker edits go through onPickerChange, which clamps
 * impossible thresholds and then mirrors the picker into the view model. getComparisonType and
 * getSpinnerValue read the result back from the view model, not from the picker.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.viewmodels.SensorBrightnessViewModel
import com.dorvovex.internetbox.views.DualNumberPicker
import com.dorvovex.internetbox.views.widgets.chart.ChartConfig
import com.dorvovex.internetbox.views.widgets.chart.ChartsView
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData
import com.weldenor.commonutilityandroid.app.AppHolder
import kotlinx.android.synthetic.main.activity_sensor_rules_trigger_brightness.*

class AutomationBrightnessTriggerActivity : BaseAutomationActivity() {

    private var valueA: Int? = null
    private var comparision: String = "NumGreater"
    private var viewModel: SensorBrightnessViewModel? = null

    // Set by fixToValidValuesIfNeeded when it rewrites the picker value, and cleared in the same
    // onPickerChange call once both columns have been synced.
    private var pickerValueHasBeenAlreadyUpdated = false
    // Example: with Above selected and the value set to 100, the clamp sets the value to 99 and
    // raises the flag. Both the direction and the value then go to the view model, and the action
    // bar button is not refreshed in that call.
    private val onPickerChange = { changedItem: DualNumberPicker.ChangedItem, _: Int ->
        fixToValidValuesIfNeeded()

        if (pickerValueHasBeenAlreadyUpdated) {
            updateAboveBelow()
            updateValue()
            pickerValueHasBeenAlreadyUpdated = false
        } else {
            // Without a clamp, only the column that changed is copied into the view model.
            when (changedItem) {
                DualNumberPicker.ChangedItem.ATTRIBUTE -> {
                    updateAboveBelow()
                }
                DualNumberPicker.ChangedItem.VALUE -> {
                    updateValue()
                }
            }
            updateRightActionBarButton()
        }
    }

    init {
        layoutId = R.layout.activity_sensor_rules_trigger_brightness
        mAutomationScreenType = AutomationScreenType.BRIGHTNESS_TRIGGER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is fetched before super.onCreate runs.
        viewModel = ViewModelProviders.of(this).get(SensorBrightnessViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun afterOnCreate() {
        itemAlways.setLabelText(R.string.AnyBrightness)
        itemAlways.setStateIconTint(R.color.jade_green)
        itemAlways.setOnClickListener(onOptionItemClick)
        itemAlways.setBottomLineLeftPadded(true)
        itemCustomBrightness.setLabelText(R.string.CustomBrightnessLevel)
        itemCustomBrightness.setStateIconTint(R.color.jade_green)
        itemCustomBrightness.setOnClickListener(onOptionItemClick)
        itemCustomBrightness.showTopLine(false)
        val aboveBelowNumberPickerValues = arrayOf(
            getString(R.string.WeatherStationNotificationsAbove),
            getString(R.string.WeatherStationNotificationsBelow)
        )
        // Holds null if viewModel is null, and is passed to setup unchanged.
        val valueNumberPickerValues = viewModel?.getDisplayedValues()
        aboveBelowPicker.setup(
            aboveBelowNumberPickerValues,
            valueNumberPickerValues
        )
        aboveBelowPicker.findViewById<View>(R.id.top_line).visibility = View.GONE
        aboveBelowPicker.onPickerChange = onPickerChange
        // The preloader stays visible until setChartSingleValueData delivers entries.
        showPreloader(true)
        configureChartViewForBrightness(chartView)
        chartView.disallowTouchInterceptionTarget = scrollview
    }

    // Above 100 and Below 0 could never match, so the value moves one step inward: Above 100
    // becomes 99, and Below 0 becomes 1.
    private fun fixToValidValuesIfNeeded() {
        val isAbove =
            (aboveBelowPicker.selectedAttribute == getString(R.string.WeatherStationNotificationsAbove))
        val selectedValue = aboveBelowPicker.selectedValue
        if (isAbove && selectedValue == 100) {
            aboveBelowPicker.selectedValue = 99 // brightness can never be above 100%
            pickerValueHasBeenAlreadyUpdated = true
        } else if (!isAbove && selectedValue == 0) {
            aboveBelowPicker.selectedValue = 1 // brightness can never be below 0%
            pickerValueHasBeenAlreadyUpdated = true
        }
    }

    private fun updateValue() {
        // getSpinnerValue returns this stored value.
        viewModel?.spinnerValue = aboveBelowPicker.selectedValue
    }

    private fun updateAboveBelow() {
        // The direction is found by comparing the label with the localized Above string, so only
        // attribute index 0 counts as above.
        viewModel?.isAbove =
            (aboveBelowPicker.selectedAttribute == getString(R.string.WeatherStationNotificationsAbove))
    }

    private val onOptionItemClick = View.OnClickListener {
        // A click on any view other than itemAlways selects the custom brightness option.
        setIsAlwaysSelected(it == itemAlways)
    }

    // Swaps the check icon and green label between the two option rows. The picker and chart are
    // hidden when any brightness is chosen.
    private fun setIsAlwaysSelected(isAlwaysSelected: Boolean) {
        mIsAlwaysSelected = isAlwaysSelected
        itemAlways.setStateIcon(if (isAlwaysSelected) R.drawable.icon_home_check else null)
        itemAlways.setLabelTextColor(if (isAlwaysSelected) AppHolder.getColor(R.color.jade_green) else AppHolder.getColor(R.color.black))
        itemCustomBrightness.setLabelTextColor(if (isAlwaysSelected) AppHolder.getColor(R.color.black) else AppHolder.getColor(R.color.jade_green))
        itemCustomBrightness.setStateIcon(if (isAlwaysSelected) null else R.drawable.icon_home_check)
        itemCustomBrightness.setBottomLineLeftPadded(!isAlwaysSelected)
        aboveBelowPicker.visibility = if (isAlwaysSelected) View.GONE else View.VISIBLE
        chartLayout.visibility = if (isAlwaysSelected) View.GONE else View.VISIBLE
    }

    // The base class reads this through isAlwaysSelected.
    private var mIsAlwaysSelected = false
    override fun isAlwaysSelected(): Boolean {
        return mIsAlwaysSelected
    }

    override fun setPickerValue(valueA: Int?) {
        this.valueA = valueA
        // A null value means the rule fires at any brightness.
        setIsAlwaysSelected(valueA == null)
    }

    override fun screenUpdate() {
        setIsAlwaysSelected(valueA == null)
        aboveBelowPicker.selectedAttributeIndex =
            if (comparision != "NumGreater") {
                1
            } else {
                0
            }
        // Syncs the view model directly, so it matches the picker even if no change callback
        // fires.
        updateAboveBelow()
        // A null value shows 0 in the picker.
        aboveBelowPicker.selectedValue = valueA ?: 0
        updateValue()
    }

    override fun setComparisonType(comparisonType: String) {
        comparision = comparisonType
    }

    override fun getComparisonType(): String {
        // Gives "NumLower" when viewModel is null or isAbove is false.
        return if (viewModel?.isAbove ?: false) {
            "NumGreater"
        } else{
            "NumLower"
        }
    }

    override fun getSpinnerValue(): Int? {
        return viewModel?.spinnerValue
    }

    override fun setChartSingleValueData(chartEntries: List<ChartEntry>) {
        showPreloader(false)
        chartView.setChartPointsData(chartEntries)
    }

    private fun showPreloader(show: Boolean) {
        preloader.visibility = if (show) View.VISIBLE else View.GONE
    }

    class BrightnessHistoryEntry {
        /**
         * Both fields are mutable and default to 0.
         */
        var t: Long = 0
        var v: Int = 0
    }

    companion object {
        /**
         * Kept in the companion object, so any ChartsView can be configured without this activity.
         * Touch is disabled, empty data shows a label, and the value axis is pinned to 0 to 100.
         */
        fun configureChartViewForBrightness(chartView: ChartsView) {
            chartView.setChartConfig(ChartConfig.create(
                AppHolder.getColor(R.color.warm_purple),
                AppHolder.getColor(R.color.warm_purple_10),
                4,
                false
            ))
            chartView.setIndicatorAlignment(ChartsView.IndicatiorAlignment.RIGHT)
            chartView.chartsMainController.setDisallowTouch(true)
            chartView.setValueTypeData(ChartValueTypeData.BRIGHTNESS)
            // shift the displayed time range back by 13 hours
            chartView.chartsMainController.chartsTimeController.additionalTime = -(1000 * 60 * 60 * 13).toLong()
            // No extra side margin is added around the time steps.
            chartView.chartsMainController.chartsTimeController.additionalSideStepsMargin = 0
            chartView.chartsMainController.setNoDataLabelEnabled(true)
            chartView.chartsMainController.setTimeLegendAsStatic(true)
            chartView.chartsMainController.setFixedMaxValue(100.0)
            chartView.chartsMainController.setFixedMinValue(0.0)
        }
    }

}
