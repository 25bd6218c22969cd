/*
 * Wizard step that edits an optional delay for a rule. A switch turns the delay on, and a 24-hour
 * TimePicker holds its hours and minutes. The coordinator pushes in whether a delay is allowed
 * (setDurationPermitted) and the saved value (setDelay); screenUpdate then applies these to the
 * views, and getDelay turns the picker back into seconds. The hours and minutes fields cache the
 * picker's values. correctValues reads the picker, raises 00:00 to 00:01 and writes the result
 * back, so a zero delay cannot be picked.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.utils.Constants
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class TimeDurationActivity : BaseAutomationActivity(), AutomationScreen {
    private var hours: Int? = null
    private var minutes: Int? = null
    private var isPermitted: Boolean = false

    init {
        // These are set in the initializer so they are in place before onCreate runs.
        layoutId = R.layout.activity_time_duration
        mAutomationScreenType = AutomationScreenType.TIME_DURATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TimePicker>(R.id.durationTimePicker).setIs24HourView(true)
        // This normalizes whatever the picker starts with and, through updateTimePicker, installs
        // the time-change listener.
        correctValues()
        title = MainCoordinator.currentCoordinator()?.getScreenTitle()
    }

    override fun setDurationPermitted(isPermitted: Boolean) {
        // Only clickability and the footer change here; the enabled state and the check listener
        // wait for screenUpdate.
        findViewById<SimpleRowItemView>(R.id.durationSwitch).isClickable = isPermitted
        findViewById<TextView>(R.id.footer).setText(if (isPermitted) R.string.DurationExplanation else R.string.DurationUnavailableExplanation)
        this.isPermitted = isPermitted
    }

    override fun setDelay(duration: Int?, isCheckOn: Boolean) {
        findViewById<SimpleRowItemView>(R.id.durationSwitch).setChecked(isCheckOn, false)
        // A null duration leaves the cached fields unchanged. For example, taking SECONDS_IN_HOUR
        // as 3600 and a minute as 60 seconds, 5400 gives hours 5400/3600 = 1 and minutes (5400/60)
        // % 60 = 30.
        duration?.let {
            hours = it / Constants.SECONDS_IN_HOUR
            minutes = (it / Constants.SECONDS_IN_MINUTE) % Constants.MINUTES_IN_HOUR
        }
    }

    override fun screenUpdate() {
        findViewById<SimpleRowItemView>(R.id.durationSwitch).isEnabled = isPermitted
        findViewById<SimpleRowItemView>(R.id.durationSwitch).isClickable = isPermitted
        // The listener is attached only when a delay is permitted, so toggling an unpermitted
        // switch never reaches the coordinator.
        findViewById<SimpleRowItemView>(R.id.durationSwitch).setOnCheckedChangedListener(if (isPermitted) onCheckListener else null)
        findViewById<TextView>(R.id.footer).setText(if (isPermitted) R.string.DurationExplanation else R.string.DurationUnavailableExplanation)
        updatePickersVisibility()
        updateTimePicker()
    }

    private fun updateTimePicker() {
        // The listener is detached while values are set in code; otherwise setting the hour would
        // fire correctValues partway through, and correctValues itself calls updateTimePicker.
        findViewById<TimePicker>(R.id.durationTimePicker).setOnTimeChangedListener(null)
        // Below API 23 only currentHour and currentMinute exist; hour and minute replace them from
        // API 23 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            findViewById<TimePicker>(R.id.durationTimePicker).currentHour = hours ?: 0
            findViewById<TimePicker>(R.id.durationTimePicker).currentMinute = minutes ?: 0
        } else {
            findViewById<TimePicker>(R.id.durationTimePicker).hour = hours ?: 0
            findViewById<TimePicker>(R.id.durationTimePicker).minute = minutes ?: 0
        }
        findViewById<TimePicker>(R.id.durationTimePicker).setOnTimeChangedListener(onTimeChangedListener)
    }

    override fun getDelay(): Int? {
        return if (findViewById<SimpleRowItemView>(R.id.durationSwitch).isChecked() && isPermitted) {
            // The Pair comes back as (minutes, hours). For example, 30 min and 1 h give 30*60 +
            // 1*3600 = 5400 seconds.
            val (minutes, hours) = getMinutesAndHoursFromTimePicker()
            ((minutes ?: 0) * Constants.SECONDS_IN_MINUTE + (hours ?: 0) * Constants.SECONDS_IN_HOUR)
        } else {
            null
        }
    }

    private fun getMinutesAndHoursFromTimePicker() : Pair<Int?, Int?> {
        val minutes: Int?
        val hours: Int?

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            minutes = findViewById<TimePicker>(R.id.durationTimePicker).currentMinute
            hours = findViewById<TimePicker>(R.id.durationTimePicker).currentHour
        } else {
            minutes = findViewById<TimePicker>(R.id.durationTimePicker).minute
            hours = findViewById<TimePicker>(R.id.durationTimePicker).hour
        }

        // Minutes come first, and every caller destructures in that order; swapping the order
        // would mix up the values.
        return Pair(minutes, hours)
    }

    private val onCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        MainCoordinator.currentCoordinator()?.onDurationActivateSwitchClick(isChecked)
        updatePickersVisibility()
    }

    private fun correctValues() {
        var (minutes, hours) = getMinutesAndHoursFromTimePicker()
        // Only an exact 00:00 changes: 0 h 0 min becomes 0 h 1 min, while 1 h 0 min is left as it
        // is.
        if (hours != null && hours == 0 && minutes != null && minutes == 0) minutes = 1
        this.minutes = minutes
        this.hours = hours
        updateTimePicker()
    }

    private fun updatePickersVisibility() {
        // The picker, the divider and the switch's bottom-line padding all follow the same rule:
        // switch on and delay permitted.
        findViewById<TimePicker>(R.id.durationTimePicker).visibility = if (findViewById<SimpleRowItemView>(R.id.durationSwitch).isChecked() && isPermitted) View.VISIBLE else View.GONE
        findViewById<View>(R.id.divider).visibility = if (findViewById<SimpleRowItemView>(R.id.durationSwitch).isChecked() && isPermitted) View.VISIBLE else View.GONE
        findViewById<SimpleRowItemView>(R.id.durationSwitch).setBottomLineLeftPadded(findViewById<SimpleRowItemView>(R.id.durationSwitch).isChecked() && isPermitted)
    }

    /**
     * Every user change goes through correctValues, which writes the picker back with this
     * listener detached.
     */
    private val onTimeChangedListener = TimePicker.OnTimeChangedListener { _, _, _ -> correctValues() }


}
