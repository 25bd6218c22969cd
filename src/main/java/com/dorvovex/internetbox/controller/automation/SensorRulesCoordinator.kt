/*
 * Runs the step-by-step wizard that creates or edits a sensor-triggered Rule. It chooses each next
 * screen from the rule's condition and from whether the chosen device is a motion sensor. As the
 * user moves forward or back, values are read from currentScreen into the Rule's condition or into
 * config (timeRange, chosenDays, delay, conditionCommand). handleSave later rebuilds the rule's
 * command list from those config fields and saves it. One shared observer is attached to the
 * sensor on the brightness and sensor-settings screens and detached in screenPause; its callback
 * turns the sensor's history JSON into chart points.
 */
package com.dorvovex.internetbox.controller.automation

import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity.BrightnessHistoryEntry
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSensorSettingsActivity
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.SensorRulesCoordinatorAnalytics
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.DateUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.ConditionCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

import org.json.JSONObject

import java.util.Observable
import java.util.Observer

/**
 * Adds sensor-specific screen order, value capture and save logic to BaseAutomationCoordinator.
 * The companion factories are the usual way to build one.
 */
class SensorRulesCoordinator(config: AutomationConfig, secondLayerDeviceId: String? = null, initialAnalyticsLevel: Int? = null) : BaseAutomationCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel) {
    /**
     * Reacts only when a DeviceMotionSensor notifies with a String payload, which is parsed as
     * brightness history. This single instance is what screenPause passes to deleteObserver, so
     * the same object must be used for every addObserver call.
     */
    private val deviceObserver = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            if (o is DeviceMotionSensor && arg is String) {
                handleMotionSensorDataLoaded(arg)
            }
        }
    }

    /**
     * Set only by createNewConfigWithMotionSensor. When non-null, beginPath opens this screen
     * directly instead of SENSOR_TYPE or MAIN_SCREEN.
     */
    private var beginPathInstantDestination: AutomationScreenType? = null

    override var analytics: BaseCoordinatorAnalytics? = SensorRulesCoordinatorAnalytics(this)


    override fun onSensorSettingsButtonClick() {
        handleSensorSettingsButtonClick()
    }

    /**
     * The steps run in order. Controlling commands replace the list, and old schedule and
     * condition commands are stripped. A new schedule command goes to index 0, and the delay is
     * applied while only that schedule command has been added. Finally the condition command, if
     * any, is inserted at index 0, so it ends up ahead of the schedule command. timeRange and
     * chosenDays must be non-null here because of the !! operators.
     */
    override fun handleSave() {
        if (config.automationInterface is Rule) {
            (config.automationInterface as Rule).commands = getDeviceControllingCommandsReadyForSave()
            CommandUtils.removeTimeScheduleCommandFromRule(config.automationInterface as Rule)
            CommandUtils.removeAllConditionCommandsFromRule(config.automationInterface as Rule)
            val scheduleCommandJson = ScheduleTimeCommandWrapper.toJSON(config.timeRange!!, config.chosenDays!!)
            val conditionCommandJson = config.conditionCommand?.toJSON()
            try {
                (config.automationInterface as Rule).commands.add(0, Command(JSONObject(scheduleCommandJson)))
            } catch (error: Exception) {
                // If the schedule JSON cannot be parsed, the error is only logged and saving
                // continues without a schedule command.
                Log.e(this, error)
            }
            CommandUtils.setDelayToCommandsOrRemoveItIfConflictingActions(config.delay, (config.automationInterface as Rule).commands)
            if (conditionCommandJson != null) {
                (config.automationInterface as Rule).commands.add(0, Command(JSONObject(conditionCommandJson)))
            }
            // Makes the just-saved commands the new baseline copy.
            initialCommandsMapByIds = HashMap(commandsMapByIds)
            config.saveIftttRule()
        }
    }

    override fun beginPath() {
        // The two checks are exclusive: openScreen does not change beginPathInstantDestination in
        // this code, so exactly one screen is opened.
        if (beginPathInstantDestination != null) {
            openScreen(beginPathInstantDestination!!)
        }
        if (beginPathInstantDestination == null) {
            openScreen(if (config.isNew) AutomationScreenType.SENSOR_TYPE else AutomationScreenType.MAIN_SCREEN)
        }
    }

    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        // SETTINGS and DAYS are let through even when not permitted. DAYS repeats the check itself
        // so it can show its own error dialog. Returning false means the wizard did not advance.
        if (!isNextActionPermitted(true)
                && currentType != AutomationScreenType.SETTINGS
                && currentType != AutomationScreenType.DAYS) {
            return false
        }

        when (currentType) {
            AutomationScreenType.SENSOR_TYPE -> {
                grabDataFromSensorType()
                openScreen(AutomationScreenType.DEVICE_TO_TRIGGER)
            }
            AutomationScreenType.DEVICE_TO_TRIGGER -> {
                // For a motion sensor, the "illumination" choice is stored as state "light" with
                // that state's hysteresis. screenResumeForDeviceToTrigger maps it back, so the
                // trigger screen always sees "illumination".
                if ("illumination" == condition?.stateOrEventName && isMotionSensorSelected) {
                    condition?.state = "light"
                    val hysteresis = AutomationUtils.getHysteresisForEventOrState("light")
                    if (hysteresis != null) {
                        condition?.hysteresis = hysteresis
                    }
                }
                // Motion detection has no threshold to configure, so the SENSOR_SETTINGS step is
                // skipped.
                val movementDetected = "motiondetected" == condition?.stateOrEventName
                if (movementDetected) {
                    openScreen(AutomationScreenType.SELECT_TARGETS)
                } else {
                    openScreen(AutomationScreenType.SENSOR_SETTINGS)
                }
            }
            AutomationScreenType.SENSOR_SETTINGS -> {
                grabValuesFromSensorSettingsScreen()
                openScreen(AutomationScreenType.SELECT_TARGETS)
            }
            AutomationScreenType.SELECT_TARGETS -> nextStepForSelectedTargets()
            AutomationScreenType.TEST_ACTIONS -> nextStepForTestActions()
            AutomationScreenType.HOURS_RANGE -> nextStepForHoursRange()
            AutomationScreenType.DAYS -> {
                if (isNextActionPermitted(true)) {
                    // A motion-detection rule on a real motion sensor gets an extra brightness
                    // step, which becomes the conditionCommand.
                    if ("motiondetected" == condition?.stateOrEventName && isMotionSensorSelected) {
                        openScreen(AutomationScreenType.BRIGHTNESS_TRIGGER)
                    } else {
                        openScreen(if (isDurationPermitted()) AutomationScreenType.TIME_DURATION else AutomationScreenType.SETTINGS)
                    }
                } else {
                    currentScreen?.showChosenDaysErrorDialog()
                }
            }
            AutomationScreenType.BRIGHTNESS_TRIGGER -> {
                grabValuesFromBrightnessScreen()
                openScreen(if (isDurationPermitted()) AutomationScreenType.TIME_DURATION else AutomationScreenType.SETTINGS)
            }
            AutomationScreenType.TIME_DURATION -> {
                // This may be null if no screen is attached; the value is copied as is.
                config.delay = currentScreen?.delay
                openScreen(AutomationScreenType.SETTINGS)
            }
            AutomationScreenType.SETTINGS -> nextStepForSettings()
            else -> if (super.proceedToNextStepAndSendAnalyticsIfNeeded()) {
                return true
            }
        }
        analytics?.handleRightActionBarButtonAction()

        return true
    }

    override fun nextStepForNewConfigTargetsPrepared() {
        openScreen(AutomationScreenType.HOURS_RANGE)
    }

    override fun isNextActionPermittedForHourAndDay(): Boolean {
        // A missing chosenDays or missing selectedWeekDays counts as not permitted, just like an
        // empty set.
        return config.chosenDays?.selectedWeekDays?.isNotEmpty() ?: false
    }

    override fun screenCreateForSensorSettings() {
        if (config.automationInterface is Rule) {
            currentScreen?.setTriggeringDeviceId(config.deviceId)
            // A new rule gets a per-sensor default, for example 25 for "temperature". An existing
            // rule shows its stored valueA truncated to Int.
            currentScreen?.setPickerValue(if (currentScreen != null) {
                if (config.isNew) {
                    getDefaultValue()
                } else {
                    condition?.valueA?.toInt()
                }
            } else {
                null
            })
            currentScreen?.setCondition(condition)
        }
    }

    override fun screenCreateForBrightnessTrigger() {

        // Reads the condition command from the rule's stored commands rather than from
        // config.conditionCommand, then round-trips it through JSON into a ConditionCommand.
        val conditionCommand = CommandUtils.getConditionCommandFromRuleCommands(config.automationInterface.commands)
        val konditionCommand: ConditionCommand? = ConditionCommand.fromJSON(conditionCommand?.toJSONObject().toString())

        // The stored threshold is in lux and is converted to percent for the picker. New rules get
        // no preset value, and the comparison falls back to "NumGreater".
        val brightnessValueLux = if (!config.isNew && konditionCommand != null) {
            konditionCommand.valueA?.toInt()
        } else {
            null
        }
        val value = if (brightnessValueLux != null) {
            BaseDeviceUtils.convertLuxToPercent(brightnessValueLux)
        } else {
            null
        }

        currentScreen?.setPickerValue(value)
        currentScreen?.comparisonType = if (config.isNew) {
            "NumGreater"
        } else {
            konditionCommand?.comparison ?: "NumGreater"
        }
    }

    override fun screenResumeForDeviceToTrigger() {
        // This reverses the "illumination" to "light" mapping done when leaving DEVICE_TO_TRIGGER.
        if ("light" == condition?.stateOrEventName) {
            condition?.state = "illumination"
            val hysteresis = AutomationUtils.getHysteresisForEventOrState("illumination")
            if (hysteresis != null) {
                condition?.hysteresis = hysteresis
            }
        }
        currentScreen?.setCondition(condition)
    }

    override fun screenResumeForBrightness() {
        if (currentScreen is AutomationBrightnessTriggerActivity) {
            // The device is cast to DeviceMotionSensor without a type check, unlike
            // screenResumeForSensorSettings. The value of history is discarded; the chart is
            // filled when deviceObserver receives a String payload.
            val device = IBAppHolder.getHAEngineController().getDeviceByID(config.deviceId) as DeviceMotionSensor
            device.addObserver(deviceObserver)
            device.history

        }
    }

    override fun screenResumeForSensorSettings() {
        if (currentScreen is AutomationSensorSettingsActivity) {
            // Only motion sensors get the observer; other devices leave the chart alone.
            val device = IBAppHolder.getHAEngineController().getDeviceByID(config.deviceId)
            if (device is DeviceMotionSensor) {
                device.addObserver(deviceObserver)
                device.history
            }
        }
    }

    override fun screenResumeForSettings() {
        initNameAndIconForRuleSettingsScreen()
        // A new rule gets only the name and icon set up; the schedule, duration, sensor and delete
        // items appear only when editing.
        if (!config.isNew) {
            currentScreen?.timeRange = config.timeRange
            currentScreen?.setChosenDays(config.chosenDays)

            if (isDurationPermitted()) {
                currentScreen?.setDurationItem(AppHolder.getString(R.string.Duration), DateUtils.getDescriptionFromDuration(config.delay))
            }
            val rule = IBAppHolder.getHAEngineController().getDeviceByID(config.deviceId)
            // The title is the triggering device's name, or null if no device matches
            // config.deviceId.
            val title = rule?.name ?: null

            val descriptions = LabelUtils.getSensorRuleListValueUsingCondition(condition)
            var description = descriptions
            // For motion rules on a motion sensor, the description comes from the brightness
            // condition command instead of the rule's own condition.
            if ("motiondetected" == condition?.stateOrEventName && isMotionSensorSelected) {
                description = LabelUtils.getRuleSettingsDescriptionFromCommand(CommandUtils.getConditionCommandFromRuleCommands((config.automationInterface as Rule).commands))
            }
            // The alert is shown when motion detection is configured on a device that is not a
            // motion sensor.
            val showDurationAlert = "motiondetected" == condition?.stateOrEventName && !isMotionSensorSelected
            currentScreen?.setSensorItem(title, description, showDurationAlert)

            currentScreen?.setRuleTypeItem(AppHolder.getString(R.string.RuleTypeSensorDetection))
            currentScreen?.setDeleteButton(AppHolder.getString(R.string.RemoveRule))
        }
    }


    override fun screenPause() {
        // The observer is removed from whatever device config.deviceId names. Nothing happens if
        // no device is found.
        val device = IBAppHolder.getHAEngineController().getDeviceByID(config.deviceId)
        device?.deleteObserver(deviceObserver)
    }

    override fun handleRemoveAutomation() {
        config.removeIftttAutomation()
        finishPath()
    }

    override fun goBackForBrightnessTrigger() {

        // An existing rule is saved as soon as the user leaves the brightness screen. A new rule
        // keeps the values in config until the wizard finishes.
        if (!config.isNew) {
            grabValuesFromBrightnessScreen()
            save()
        }

        super.goBackForBrightnessTrigger()

    }

    override fun goBackForSensorSettings() {

        // Values are captured even for a new rule, so they survive going back; only existing rules
        // are saved right away.
        grabValuesFromSensorSettingsScreen()
        if (!config.isNew) {
            save()
        }
        super.goBackForSensorSettings()

    }

    override fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo {
        return EmptyScreenInfo(
                AppHolder.getString(R.string.NewRuleTitle),
                null,
                null,
                R.drawable.zeplin_icon_dorvovex_rules_empty_state,
                AppHolder.getString(R.string.AddDevices))

    }

    override fun emptyScreenInfoForDeviceToTrigger(): EmptyScreenInfo {
        return EmptyScreenInfo(
                sensorNameFromCondition,
                AppHolder.getString(R.string.SensorRulesEmptyStateDesc),
                AppHolder.getString(R.string.NoDevices),
                R.drawable.icon_sensor_rule_no_sensor,
                AppHolder.getString(R.string.SupportedDevices))
    }

    override fun screenTitleForSensorSettings(): String {
        return sensorNameFromCondition
    }

    /**
     * Built from the rule's condition. A null condition is passed when automationInterface is not
     * a Rule.
     */
    private val sensorNameFromCondition: String
        get() = RulesUtils.getSensorRuleDescriptionFromCondition((config.automationInterface as? Rule)?.condition)

    /**
     * Parses the history JSON into timestamp (t) and lux (v) entries and hands chart points to the
     * current screen. The fallback draws a flat line when parsing fails or there are fewer than
     * two entries.
     */
    private fun handleMotionSensorDataLoaded(arg: String) {
        val gson = Gson()
        var entries = ArrayList<ChartEntry>()
        val listType = object : TypeToken<List<BrightnessHistoryEntry>>() {}.type
        var history: List<BrightnessHistoryEntry>?
        try {
            history = gson.fromJson<List<BrightnessHistoryEntry>>(arg, listType)
        } catch (exception: JsonSyntaxException) {
            Log.e(this, "Can't get motion sensor history data: $exception")
            history = null
        }

        if (history == null || history.size <= 1) {
            // Without usable history, chart the current light value over the last hour
            val device = IBAppHolder.getHAEngineController().getDeviceByID(config.deviceId) as DeviceMotionSensor
            // Timestamps are in seconds, so the two points are now and 3600 s earlier. Both use
            // the current light reading truncated to an integer.
            val now = System.currentTimeMillis() / 1000
            entries.add(ChartEntry(now, ChartValueTypeData.BRIGHTNESS, device.light.toInt().toDouble()))
            entries.add(ChartEntry(now - 60 * 60, ChartValueTypeData.BRIGHTNESS, device.light.toInt().toDouble()))
        } else {
            // This is a cutoff 24 h back, in seconds. For example, currentTimeMillis 90,000,000
            // gives (90,000,000 − 86,400,000) / 1000 = 3,600, so entries with t below 3600 are
            // dropped. If every entry is older than the cutoff, the chart receives an empty list.
            val date24ago = (System.currentTimeMillis() - 24 * 60 * 60 * 1000) / 1000

            val sorted = history
                    .filter { entry -> entry.t >= date24ago }
                    .sortedWith(compareBy { it.t })
            sorted.forEach {
                // Entries are sorted by ascending t, and each lux value is converted to percent,
                // matching the picker's units.
                entries.add(ChartEntry(it.t, ChartValueTypeData.BRIGHTNESS, BaseDeviceUtils.convertLuxToPercent(it.v).toDouble()))
            }
        }
        currentScreen?.setChartSingleValueData(entries)
    }

    private fun grabDataFromSensorType() {
        // "motiondetected" is stored as an event and every other type as a state. The other field
        // is cleared, so only one of the two is set.
        val stateOrEventName = currentScreen?.getChosenSensorType()
        if ("motiondetected" == stateOrEventName) {
            condition?.eventName = stateOrEventName
            condition?.state = null
        } else {
            condition?.eventName = null
            condition?.state = stateOrEventName
        }
        // If no hysteresis is known for the type, the condition keeps its previous hysteresis.
        val hysteresis = AutomationUtils.getHysteresisForEventOrState(stateOrEventName)
        if (hysteresis != null) {
            condition?.hysteresis = hysteresis
        }
    }

    /**
     * Gives the picker's starting value for a new rule, by sensor type. A null or unrecognised
     * type gives 0.
     */
    private fun getDefaultValue(): Int {
        val eventOrState = condition?.stateOrEventName
        if (eventOrState != null) {
            return when (eventOrState) {
                "humidity" -> 70
                "temperature" -> 25
                "light", "illumination" -> 75
                "co2" -> 1500
                "pressure" -> 1020
                else -> 0
            }
        }
        return 0
    }

    private fun grabValuesFromSensorSettingsScreen() {
        // Writes straight into the rule's own condition rather than into config. It does nothing
        // if the automation is not a Rule.
        val rule = config.automationInterface as? Rule ?: return
        val condition = rule.condition
        condition.comparisionType = currentScreen?.getComparisonType()
        condition.valueA = currentScreen?.getSpinnerValue()
    }

    private fun grabValuesFromBrightnessScreen() {
        // "Always" means there is no brightness restriction, so handleSave adds no condition
        // command.
        if (currentScreen != null && currentScreen?.isAlwaysSelected == true) {
            config.conditionCommand = null
        } else {
            config.conditionCommand = ConditionCommand.createEmptyCommand()
            // When the screen has no value, the comparison defaults to "NumGreater" and the
            // threshold defaults to 0 lux. Otherwise the picker's percent is converted back to
            // lux.
            config.conditionCommand?.comparision = currentScreen?.comparisonType ?: "NumGreater"
            if (currentScreen?.getSpinnerValue() != null) {
                config.conditionCommand?.valueA = BaseDeviceUtils.convertPercentToLux(currentScreen!!.getSpinnerValue())
            }
            if (currentScreen?.getSpinnerValue() == null) {
                config.conditionCommand?.valueA = 0
            }
            // The brightness condition is always stored against state "light".
            config.conditionCommand?.state = "light"
        }
    }

    override fun handleDurationItemClick() {
        analytics?.handleSelectDurationButtonAction()
        openScreen(AutomationScreenType.TIME_DURATION)
    }

    override fun handleTimePickerButton() {
        analytics?.handleSelectTimeButtonAction()
        openScreen(AutomationScreenType.HOURS_RANGE)
    }

    fun handleSensorSettingsButtonClick() {
        // The base handling runs first. A motion rule on a motion sensor then opens the brightness
        // screen, and every other rule opens sensor settings expecting a result, with request code
        // 456.
        super.onSensorSettingsButtonClick()
        if ("motiondetected" == condition?.stateOrEventName && isMotionSensorSelected) {
            openScreen(AutomationScreenType.BRIGHTNESS_TRIGGER)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("activityIsExpectingResult", true)
            openScreen(AutomationScreenType.SENSOR_SETTINGS, bundle, 456)
        }
    }

    override fun setTimeRange(timeRange: TimeRange) {
        config.timeRange = timeRange
    }

    val condition: Condition?
        get() = (config.automationInterface as? Rule)?.condition

    /**
     * False when no device matches config.deviceId.
     */
    private val isMotionSensorSelected: Boolean
        get() = DeviceType.MOTION_SENSOR == IBAppHolder.getHAEngineController().getDeviceByID(config.deviceId)?.deviceType

    companion object {

        /**
         * Returns null if getNewUid yields no id. A new rule starts active, scheduled for the
         * whole day on every day of the week, with a condition that has no state set yet.
         */
        @JvmStatic
        fun createNewConfig(secondLayerDeviceId: String? = null, configDeviceId: String? = null, initialAnalyticsLevel: Int? = null): SensorRulesCoordinator? {
            val config = AutomationConfig(true)
            val uid = getNewUid()
            if (uid != null) {
                val rule = Rule.createNewRule(Condition.createWithState(null), RuleType.SENSOR_RULE, uid)
                config.deviceId = configDeviceId
                config.automationInterface = rule
                config.timeRange = TimeRange.createWholeDaySensorRuleTime()
                config.chosenDays = ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
                config.automationInterface.isActive = true

                return SensorRulesCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel)
            }
            return null
        }

        /**
         * Returns null for anything that is not a Rule. Edits go to automation.copy(), while the
         * schedule is read from the passed automation. The delay and condition command are read
         * from the copy's commands.
         */
        @JvmStatic
        @JvmOverloads
        fun createExistingConfig(automation: AutomationInterface, deviceId: String, isOpenedFromDeviceSecondLayer: Boolean = false): SensorRulesCoordinator? {
            val config = AutomationConfig(false)
            if (automation !is Rule) return null
            config.automationInterface = automation.copy()
            config.deviceId = deviceId
            val command = CommandUtils.getTimeScheduleCommandFromRule(automation)
            val (timeRange, chosenDays) = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(command)
            config.timeRange = timeRange
            config.chosenDays = chosenDays
            config.delay = CommandUtils.getDelayFromDelayCommandInCommandsList(config.automationInterface.commands)
            val conditionCommand = CommandUtils.getConditionCommandFromRuleCommands(config.automationInterface.commands)
            if (conditionCommand != null) {
                config.conditionCommand = ConditionCommand.fromJSON(conditionCommand.toJSONObject().toString())
            }

            // initialAnalyticsLevel is not passed here, so the constructor's default is used.
            val coordinator = SensorRulesCoordinator(config, if (isOpenedFromDeviceSecondLayer) deviceId else null)
            val convertedCommandsList = CommandUtils.convertCommandsListToMap(config.automationInterface.commands)
            // Entries with an empty id are dropped before the baseline snapshot is taken. That
            // baseline is the same one handleSave refreshes.
            coordinator.commandsMapByIds = convertedCommandsList.filterKeys { it.isNotEmpty() }.toMutableMap()
            coordinator.initialCommandsMapByIds = HashMap(coordinator.commandsMapByIds)

            return coordinator
        }

        /**
         * Uses the sensor id both as the second-layer device and as the trigger device. It presets
         * the event "motiondetected" and starts the wizard at SELECT_TARGETS, skipping sensor-type
         * selection.
         */
        @JvmStatic
        fun createNewConfigWithMotionSensor(motionSensorDeviceId: String): SensorRulesCoordinator? {
            val coordinator = createNewConfig(motionSensorDeviceId, motionSensorDeviceId)
            coordinator?.condition?.eventName = "motiondetected"
            coordinator?.beginPathInstantDestination = AutomationScreenType.SELECT_TARGETS
            return coordinator
        }
    }
}
