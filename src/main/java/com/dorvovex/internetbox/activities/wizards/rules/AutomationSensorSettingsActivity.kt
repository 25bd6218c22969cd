/*
 * Lets the user set a sensor trigger as above or below a value, using a two-column
 * DualNumberPicker backed by TriggeringDeviceDetailsViewModel. It can also show current value text
 * and a chart. Callers must call setTriggeringDeviceId before setCondition, because setCondition
 * initialises the view model with the stored id. setPickerValue and screenUpdate then place the
 * picker. Picker moves go through onPickerChange, which clamps light values, copies the chosen
 * side and number into the view model and notifies the coordinator. getComparisonType and
 * getSpinnerValue read the result back from the view model.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.viewmodels.TriggeringDeviceDetailsViewModel
import com.dorvovex.internetbox.views.DualNumberPicker
import com.dorvovex.internetbox.views.widgets.chart.ChartsView
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import pl.droidsonroids.gif.GifImageView

class AutomationSensorSettingsActivity : BaseAutomationActivity(), AutomationScreen {

	/**
	 * Clamps first so the view model receives the corrected value. An attribute change re-reads
	 * both the side and the number, a value change only the number. Both then notify the
	 * coordinator and refresh the button; the second lambda argument is ignored.
	 */
	private val onPickerChange: (DualNumberPicker.ChangedItem, Int) -> Unit = { changedItem, _ ->
		this.adjustToValidValuesIfNeeded()
		when (changedItem) {
			DualNumberPicker.ChangedItem.ATTRIBUTE -> { this.updateAboveBelow(); this.updateValue() }
			DualNumberPicker.ChangedItem.VALUE -> this.updateValue()
			else -> { }
		}
		MainCoordinator.currentCoordinator()?.onSensorTriggerValueChanged()
		updateRightActionBarButton()
	}

	/**
	 * Set at construction, so they are in place before any lifecycle call on this activity.
	 */
	init {
		layoutId = R.layout.activity_sensor_rules_triggering_device_details
		mAutomationScreenType = AutomationScreenType.SENSOR_SETTINGS
	}

	private var mDeviceId: String? = null
	private var mCondition: Condition? = null
	private var mValueA: Int? = null

	private var viewModel: TriggeringDeviceDetailsViewModel? = null
	private var displayedValuesSecondPicker: Array<String>? = null

	private fun adjustToValidValuesIfNeeded() {
		// Only for illumination or light: above 100 becomes 99 and below 0 becomes 1, so neither
		// end of the scale can be selected with that side.
		if (mCondition?.stateOrEventName == "illumination" || mCondition?.stateOrEventName == "light") {
			val picker = findViewById(R.id.aboveBelowPicker) as DualNumberPicker
			// The side is decided by comparing the displayed label with the localized above
			// string, not by index.
			val isAbove = picker.selectedAttribute == this.getString(R.string.WeatherStationNotificationsAbove)
			val selectedValue = picker.selectedValue
			if (isAbove && selectedValue == 100) {
				picker.selectedValue = 99
			} else if (!isAbove && selectedValue == 0) {
				picker.selectedValue = 1
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?){
		// Fetched before super.onCreate, so viewModel is already set for code the base onCreate
		// runs.
		viewModel = ViewModelProviders.of(this).get(TriggeringDeviceDetailsViewModel::class.java)
		super.onCreate(savedInstanceState)
	}

	override fun afterOnCreate() {
		// Above sits at index 0 and below at index 1, matching the indices screenUpdate assigns.
		val displayedValuesFirstPicker = arrayOf<String>(this.getString(R.string.WeatherStationNotificationsAbove), this.getString(R.string.WeatherStationNotificationsBelow))
		// updateValue and getIndexOfSecondPickerValue both expect each label to be "<number>
		// <unit>".
		displayedValuesSecondPicker = viewModel?.displayedValues

		val picker = findViewById(R.id.aboveBelowPicker) as DualNumberPicker
		picker.setup(displayedValuesFirstPicker, displayedValuesSecondPicker)
		picker.onPickerChange = onPickerChange

		if (viewModel?.isChartVisible() == true) {
			// The preloader stays visible until setChartSingleValueData hides it; the chart is
			// given the scroll view so it can keep touches from it.
			showPreloader(true)
			AutomationBrightnessTriggerActivity.configureChartViewForBrightness(findViewById(R.id.chartView) as ChartsView)
			(findViewById(R.id.chartView) as ChartsView).disallowTouchInterceptionTarget = findViewById(R.id.scrollview) as ScrollView
		}
	}

	override fun setCondition(condition: Condition) {
		mCondition = condition
		// Uses mDeviceId, which is null unless setTriggeringDeviceId ran first.
		viewModel?.init(mDeviceId, condition.stateOrEventName)

		findViewById<TextView>(R.id.description).text = viewModel?.description
		if (viewModel?.isCurrentValueVisible() == true) {
			findViewById<TextView>(R.id.currentValueText).visibility = View.VISIBLE
			findViewById<TextView>(R.id.currentValueText).text = viewModel?.currentValueText
		} else {
			findViewById<TextView>(R.id.currentValueText).visibility = View.GONE
		}
		if (viewModel?.isChartVisible() == true) {
			findViewById<ConstraintLayout>(R.id.chartLayout).visibility = View.VISIBLE
		} else {
			findViewById<ConstraintLayout>(R.id.chartLayout).visibility = View.GONE
		}
	}

	override fun setTriggeringDeviceId(deviceId: String?) {
		mDeviceId = deviceId
	}

	override fun setPickerValue(valueA: Int?) {
		mValueA = valueA
	}

	override fun screenUpdate() {
		// A condition with no comparison type yet (a new rule) selects "above"; any other type than
		// "NumGreater" selects "below".
		val isNumGreater: Boolean = (mCondition?.comparisionType ?: "NumGreater") == "NumGreater"

		val picker = findViewById(R.id.aboveBelowPicker) as DualNumberPicker
		// The attribute row: 0 is above, 1 is below.
		picker.selectedAttributeIndex = if (isNumGreater) 0 else 1

		updateAboveBelow() // update our inner model accordingly

		// Example: labels ["10 lx", "20 lx"] with mValueA 20 search for "20 lx" and select index
		// 1. A value not in the list yields 2, one past the last label.
		val selectedValue2 = getIndexOfSecondPickerValue(mValueA)
		(findViewById(R.id.aboveBelowPicker) as DualNumberPicker).selectedValue = selectedValue2

		updateValue() // update our inner model accordingly

		title = MainCoordinator.currentCoordinator()?.getScreenTitle()
	}

	/**
	 * @return found index, the number of displayed values if not found, or 0 if there are no displayed values
	 */
	private fun getIndexOfSecondPickerValue(valueToFind: Int?): Int {
		// The same counter serves as the loop index and as the not-found result.
		var result = 0
		val secondValueNums = displayedValuesSecondPicker
		if (null != secondValueNums) {
			val secondValueLength = secondValueNums.size
			val numToSearchStringFormat = valueToFind.toString() + " " + viewModel?.valueUnit
			while (result < secondValueLength) {
				if (secondValueNums[result] == numToSearchStringFormat) {
					return result
				}
				result++
			}
		}
		return result
	}

	private fun updateValue() {
		// Example: "25 lx" splits into ["25", "lx"], giving 25; a label whose first word is not an
		// integer throws NumberFormatException.
		val currentValue = (findViewById(R.id.aboveBelowPicker) as DualNumberPicker).selectedDisplayedValue
		val aboveArr = currentValue.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
		val valNum: Int = aboveArr[0].toInt()

		viewModel?.spinnerValue = valNum
	}

	private fun updateAboveBelow() {
		// True only when the selected label equals the localized above string.
		viewModel?.above = (findViewById(R.id.aboveBelowPicker) as DualNumberPicker).selectedAttribute == this.getString(R.string.WeatherStationNotificationsAbove)
	}

	override fun getComparisonType(): String {
		// A null view model or above set to false both give "NumLower".
		if (viewModel?.above == true) return "NumGreater" else return "NumLower"
	}

	override fun getSpinnerValue(): Int? {
		return viewModel?.spinnerValue
	}

	override fun setChartSingleValueData(chartEntries: List<ChartEntry>) {
		// Hides the preloader shown in afterOnCreate before drawing the points.
		showPreloader(false)
		(findViewById(R.id.chartView) as ChartsView).setChartPointsData(chartEntries)
	}

	private fun showPreloader(show: Boolean) {
		findViewById<GifImageView>(R.id.preloader).visibility = if (show) View.VISIBLE else View.GONE
	}

}
