/*
 * Draws the control panel of a wifi button device: a battery row plus four gesture rows (tap,
 * double tap, hold, touch), each labelled from the device's rules. updateView sets icon and
 * battery state, then setOptionLabelsForEachRule walks the rules. Each rule either flags its row
 * with a warning or sets the row's text, using the rule's condition event name to pick the row.
 * Each click handler does nothing in demo mode; otherwise it logs an analytics action and builds a
 * Condition for its event name. openActionDeviceActivity then either shows a wrong-version dialog
 * or starts the button rule coordinator. The event name strings must match across the label,
 * warning and click code, or a row silently stops updating.
 */
package com.dorvovex.internetbox.views.home

import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.google.android.gms.common.util.CollectionUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.controller.automation.ButtonRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.utils.Utils
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import kotlinx.android.synthetic.main.view_device_control_button.view.*

class ButtonView(deviceId: String, container: DeviceViewContainer?) :
    BaseControlDeviceView<DeviceWifiButton>(deviceId, container) {

    override fun getLayoutId() = R.layout.view_device_control_button

    // Called on each refresh. It can run many times, so every row state it touches is set
    // explicitly rather than assumed from an earlier pass.
    override fun updateView(updatedField: String?) {
        val isDemoMode = Utils.isDemoModeEnabled()
        tapOption.setIconVisible(!isDemoMode)
        doubleTapOption.setIconVisible(!isDemoMode)
        holdOption.setIconVisible(!isDemoMode)
        touchOption.setIconVisible(!isDemoMode)

        device?.let { d ->
            if (d.isBatteryInfoAvailable) {
                val batteryLevel: Int? = d.battery
                // The battery level is written as a whole-number percentage for the row's
                // accessibility description.
                batteryInfo.setRightContentDescription(String.format(BATTERY_LEVEL_DESCRIPTION_FORMAT, batteryLevel))
                batteryView.visibility = View.VISIBLE
            } else {
                batteryView.visibility = View.GONE
            }
            batteryInfo.setTopLineVisible(true)
            batteryInfo.setIconVisible(false)
            tapOption.setTopLineVisible(true)
            tapOption.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin)
            doubleTapOption.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin)
            // "touch" action exists only for Button+
            if (d.isPlus) {
                // Hold gets the inset divider only when a touch row follows it; without Plus, hold
                // is the last visible row.
                holdOption.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin)
            }
            // Labels are set before touch is hidden for non-Plus devices, so a touch rule may
            // still write text into a row that is then made invisible.
            setOptionLabelsForEachRule()

            if (!d.isPlus) {
                touchOption.visibility = View.GONE
            }
        }
    }

    private fun setOptionLabelsForEachRule() {
        // Warnings are cleared first, so a row whose rule no longer conflicts loses its stale
        // icon. Labels are not cleared here, so rows without a matching rule keep their earlier
        // text.
        tapOption.setWarningIconVisible(false)
        doubleTapOption.setWarningIconVisible(false)
        holdOption.setWarningIconVisible(false)
        touchOption.setWarningIconVisible(false)
        val deviceRules = device?.rules ?: return
        for (rule in deviceRules) {
            // Rules that are null or have no commands are skipped entirely, leaving that row's
            // label and warning as set above.
            if (rule != null && rule.commands != null && rule.commands!!.isNotEmpty()) {
                val description: String
                if (hasConflictingActions(rule.commands!!)) {
                    val eventName: String = rule.condition.eventName
                    setWarningIconForEventName(eventName)
                    // A conflicting rule blanks its row's text, and the warning icon shown instead
                    // carries the meaning.
                    description = ""
                } else {
                    description = getActionsDescription(rule.commands!!, rule)
                }
                setOptionLabelBasedOnCommands(rule.condition, description)
            }
        }
    }

    private fun hasConflictingActions(commands: List<ICommand>) =
        IBAppHolder.getAutomationConflictsController().getAutomationActionsConflictInfo(commands, true).hasDisabledActions

    private fun setOptionLabelBasedOnCommands(condition: Condition?, description: String) {
        when (condition?.eventName) {
            "action_single" -> tapOption.setOption(description)
            "action_double" -> doubleTapOption.setOption(description)
            "action_long" -> holdOption.setOption(description)
            "action_touch" -> touchOption.setOption(description)
        }
    }

    // The warning is shown only for the four known event names; any other name is ignored.
    private fun setWarningIconForEventName(eventName: String) {
        when (eventName) {
            "action_single" -> tapOption.setWarningIconVisible(true)
            "action_double" -> doubleTapOption.setWarningIconVisible(true)
            "action_long" -> holdOption.setWarningIconVisible(true)
            "action_touch" -> touchOption.setWarningIconVisible(true)
        }
    }

    // Checks run in priority order: an invalid-version rule reads as an update prompt even if it
    // is inactive. Only an active, valid rule gets a count.
    private fun getActionsDescription(commands: List<ICommand>, rule: Rule): String {
        if (rule.isInvalidVersion) {
            return AppHolder.getString(R.string.updateAvailable)
        }
        if (!rule.isActive) {
            return AppHolder.getString(R.string.Inactive)
        }
        // For example, commands targeting A, A and B give 2 unique devices, so the row reads "2 "
        // plus the plural actions string. Commands targeting only A give 1, which uses the
        // single-action string.
        val uniqueDeviceCount = getUniqueDevices(commands).size
        if (uniqueDeviceCount == 0) return ""
        val actionsDescription =
            AppHolder.getString(if (uniqueDeviceCount == 1) R.string.Button2LayerCellAction else R.string.Actions)
        return String.format(MULTI_ACTION_DESCRIPTION_FORMAT, uniqueDeviceCount, actionsDescription)
    }

    /**
     * Gets a list of unique target device ids from command list.
     */
    private fun getUniqueDevices(commands: List<ICommand>): ArrayList<String?> {
        // The list keeps first-seen order, and a null targetId is counted once as its own entry.
        val devices = ArrayList<String?>()
        for (command in commands) {
            if (!devices.contains(command.targetId)) {
                devices.add(command.targetId)
            }
        }
        return devices
    }

    @OnClick(R.id.tapOption)
    fun tapClicked() {
        if (Utils.isDemoModeEnabled()) {
            return
        }
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_TapAction))
        val condition = Condition.createWithName("action_single")
        openActionDeviceActivity(condition)
    }

    @OnClick(R.id.doubleTapOption)
    fun doubleTapClicked() {
        if (Utils.isDemoModeEnabled()) {
            return
        }
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DoubleTapAction))
        val condition = Condition.createWithName("action_double")
        openActionDeviceActivity(condition)
    }

    @OnClick(R.id.holdOption)
    fun holdClicked() {
        if (Utils.isDemoModeEnabled()) {
            return
        }
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_HoldAction))
        val condition = Condition.createWithName("action_long")
        openActionDeviceActivity(condition)
    }

    @OnClick(R.id.touchOption)
    fun touchClicked() {
        if (Utils.isDemoModeEnabled()) {
            return
        }
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_TouchAction))
        val condition = Condition.createWithName("action_touch")
        openActionDeviceActivity(condition)
    }

    // Opens the rule editor for one gesture.
    private fun openActionDeviceActivity(condition: Condition) {

        // An existing rule that needs a newer version blocks editing entirely; the dialog replaces
        // navigation.
        if (hasInvalidButtonRuleWithEventName(condition.eventName)) {
            IBAppHolder.getDialogAPI().showWrongVersionDialog()
            return
        }

        val bundle = Bundle()
        device?.let { d ->
            bundle.putString("DEVICE_ID", d.id)

            // When no target devices are selected for this gesture, a new-rule flow starts with
            // the custom enter transition. Otherwise the existing rule is loaded from the device.
            if (AutomationUtils.getSelectedDevicesIdsList(condition, d).isNullOrEmpty()) {
                MainCoordinator.startCoordinator(ButtonRuleCoordinator.createNewConfig(condition, d.id))
                (AppHolder.getCurrentActivity() as? BaseActivity)?.setCustomEnterTransition()
            } else {
                val config = ButtonRuleCoordinator.createExistingConfig(condition, d)
                MainCoordinator.startCoordinator(config)
            }
        }
    }

    private fun hasInvalidButtonRuleWithEventName(eventName: String): Boolean {
        val device = device
        val buttonRules = RulesUtils.getUnbrokenDeviceRulesByConditionEventName(device, eventName)
        // The lookup returns only the device's unbroken rules for this event name.
        val buttonRule = if (CollectionUtils.isEmpty(buttonRules)) null else buttonRules[0] as Rule
        // This returns true only when exactly one such rule exists and it is an invalid version.
        // With zero rules, or two or more, it returns false and editing proceeds.
        return buttonRules.size == 1 && buttonRule != null && buttonRule.isInvalidVersion
    }

    companion object {
        // <number> <percent>, example: 34%
        private const val BATTERY_LEVEL_DESCRIPTION_FORMAT = "%d%%"
        // <count> <actions label>
        private const val MULTI_ACTION_DESCRIPTION_FORMAT = "%d %s"

        @JvmStatic
        fun build(deviceId: String, container: DeviceViewContainer?): BaseRequiredView =
            BaseRequiredView(ButtonView(deviceId, container))
    }
}
