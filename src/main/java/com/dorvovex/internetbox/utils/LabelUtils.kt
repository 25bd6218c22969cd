/*
 * Turns automations, rule commands, devices and connection state into the short labels and
 * subtitles shown in lists and detail screens. The object holds no mutable state: each call reads
 * what it needs from IBAppHolder's engine and friendly-name controllers, from MainCoordinator's
 * current coordinator type and from localized strings through AppHolder, and caches nothing
 * between calls. Scheduler subtitles flow from getRulesListSubtitleFromAutomation into the trigger
 * and time helpers. Those helpers ask the engine for the next sunrise or sunset, limited to
 * whichever of today and tomorrow are among the chosen days. Device subtitles are dispatched by
 * device type from getDeviceDescription to one private formatter per device family. Several of
 * those formatters cast the Device to a concrete class, so the type tag and the runtime class must
 * agree.
 */
package com.dorvovex.internetbox.utils

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator.CoordinatorType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.imc.IMCMode
import com.dorvovex.internetbox.controller.imc.IMCType
import com.dorvovex.internetbox.model.actions.RVDeviceAction
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.data.SunriseSunsetTime
import com.weldenor.redisconnectionlibrary.models.data.SunriseSunsetTime.NextSunriseSunsetAvailableTime
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMystromSwitch
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.BIN_FULL
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.CHARGING
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.CHARGING_WITH_CLEANING
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.CLEANING
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.LOW_BATTERY
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.NO_CONNECTION
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.PAUSED
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.READY_TO_CLEAN
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.READY_TO_CLEAN_FULLY_CHARGED
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.RETURNING_TO_BASE
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.RETURNING_TO_BASE_WITH_CLEANING
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba.State.STUCK_OR_ERROR
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.RuleType.GEOFENCING_OUT
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger.TriggerType.SUNRISE
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger.TriggerType.SUNSET
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay
import com.weldenor.redisconnectionlibrary.models.rules.actions.DockAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.PauseAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.ResumeAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.StartCleaningAction
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType
import com.weldenor.redisconnectionlibrary.models.rules.command.ConditionCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Stateless singleton. The format constants below only join already localized pieces with commas
 * or spaces, so the order of the arguments handed to them decides the order the user sees.
 */
object LabelUtils {

    /**
     * Used when a scheduler has no sun trigger: the clock time and then the repeat days,
     * optionally with a delay description between them.
     */
    private const val SCHEDULER_SUBTITLE_FORMAT = "%s, %s"
    private const val SCHEDULER_SUBTITLE_FORMAT_WITH_DELAY = "%s, %s, %s"

    /**
     * Sun-trigger variants. Each starts with the trigger description and appends the days and/or
     * the delay, in that argument order.
     */
    private const val SCHEDULER_WITH_TRIGGER_AND_DAYS_SUBTITLE_FORMAT = "%s, %s"
    private const val SCHEDULER_WITH_TRIGGER_AND_DELAY_SUBTITLE_FORMAT = "%s, %s"
    private const val SCHEDULER_WITH_TRIGGER_AND_DELAY_AND_DAYS_SUBTITLE_FORMAT =
        "%s, %s, %s"

    /**
     * Trigger prefix, formatted time and the today/tomorrow word, separated by single spaces.
     */
    private const val SCHEDULER_TRIGGER_DESCRIPTION_FORMAT = "%s %s %s"

    /**
     * Resource ids, not text. The resolved format receives the device count as its only argument
     * when more than one device is listed.
     */
    private val DEVICES_OFFLINE_FORMAT = R.string.devicesAreOffline

    private val DEVICES_TURNED_ON_FORMAT = R.string.devicesAreTurnedOn

    /**
     * Public so other classes can share the same percent suffix.
     */
    const val UNIT_PERCENT = "%"

    /**
     * A number followed by a unit, e.g. 5 and "min" give "5 min".
     */
    private const val DUAL_PICKER_FORMAT = "%d %s"

    /**
     * Units appended directly after an integer value with no space, e.g. 21 becomes "21°C".
     * Humidity and brightness both use the plain percent sign.
     */
    private const val UNIT_TEMPERATURE = "°C"
    private const val UNIT_HUMIDITY = "%"
    private const val UNIT_HPA = "hPa"
    private const val UNIT_NOISE = "dB"
    private const val UNIT_PPM = "ppm"
    private const val UNIT_BRIGHTNESS = "%"

    /**
     * Returns the offline text when the device is known but offline, "" when no device has this
     * id, and otherwise the quoted device name followed by the comparison and value, e.g.
     * «Kitchen» then the "above" text and "21°C". Only the rule's own condition is read; the
     * device is used for its name and online flag.
     */
    @JvmStatic
    fun getSensorRuleListNameAndValue(
        rule: Rule,
        deviceId: String
    ): String {
        val device =
            IBAppHolder.getHAEngineController().getDeviceByID(deviceId)

        device?.let {
            if (!it.isOnline) {
                return AppHolder.getString(R.string.SensorIsOffline)
            }

            val condition =
                rule.condition

            // Guillemets mark the user-chosen device name inside the sentence.
            val deviceName = String.format("«%s»", it.name)
            val conditionBasedDescription =
                getSensorRuleListValueUsingCondition(condition)
            return "$deviceName $conditionBasedDescription"
        }

        return ""
    }

    /**
     * Values in these formats are separated by three spaces, not by a comma.
     */
    private const val MOTION_SENSOR_DESCRIPTION_FORMAT = "%s   %s"
    private const val NETATMO_OUTDOOR_DESCRIPTION_FORMAT = "%s   %s"
    private const val NETATMO_INDOOR_DESCRIPTION_FORMAT_SHORT = "%s   %s"
    private const val NETATMO_INDOOR_DESCRIPTION_FORMAT = "%s   %s   %s"

    /**
     * Explanation text, one blank line, then the label and the formatted time on the last line.
     */
    private const val SUNRISE_SUNSET_DESCRIPTION_FORMAT = "%s\n\n%s %s"

    /**
     * Builds "<comparison> <value>" from a condition. A null condition yields a single space,
     * because both parts stay empty and are still joined by one. Example: comparisionType
     * "NumGreater", stateOrEventName "temperature" and valueA 21.7 give the "above" text, a space
     * and "21°C". Any fractional part is dropped by toInt, not rounded.
     */
    fun getSensorRuleListValueUsingCondition(condition: Condition?): String {
        var comparision = ""
        var value = ""
        val stateOrEventName = condition?.stateOrEventName

        // Only "NumGreater" and "NumLower" are mapped. Any other comparison type leaves the first
        // part empty, so the result then starts with a space.
        condition?.comparisionType?.let {
            comparision =
                when (it) {
                    "NumGreater" -> {
                        (AppHolder.getString(R.string.WeatherStationNotificationsAbove))
                    }

                    "NumLower" -> {
                        (AppHolder.getString(R.string.WeatherStationNotificationsBelow))
                    }

                    else -> {
                        ""
                    }
                }
        }

        // Unknown state names give an empty value. "motiondetected" ignores valueA and shows the
        // movement text instead of a number.
        if (condition != null && stateOrEventName != null) {
            value = when (stateOrEventName) {
                "temperature" -> {
                    condition.valueA.toInt()
                        .toString() + UNIT_TEMPERATURE
                }
                "humidity" -> {
                    condition.valueA.toInt()
                        .toString() + UNIT_HUMIDITY
                }
                "co2" -> {
                    condition.valueA.toInt()
                        .toString() + UNIT_PPM
                }
                "motiondetected" -> {
                    AppHolder.getString(R.string.AtMovement)
                }

                "pressure" -> {
                    condition.valueA.toInt()
                        .toString() + UNIT_HPA
                }

                "noise" -> {
                    condition.valueA.toInt()
                        .toString() + UNIT_NOISE
                }

                "illumination", "light" -> {
                    // Unlike the other branches, this one tolerates a null valueA and yields ""
                    // for it.
                    var illumination = ""
                    condition.valueA?.let {
                        illumination = it.toInt().toString() + UNIT_BRIGHTNESS
                    }
                    illumination
                }

                else -> {
                    ""
                }
            }
        }

        // The two parts are always joined with one space, so an empty part leaves a leading or
        // trailing blank.
        return "$comparision $value"
    }

    /**
     * The checks run in a fixed priority: an invalid version wins over inactivity, and inactivity
     * wins over every mode-specific subtitle. A mode with no label, or a null mode, falls through
     * to "".
     */
    @JvmStatic
    fun getRulesListSubtitleFromAutomation(
        automation: AutomationInterface, deviceId: String?
    ): String {
        //Check invalid version first
        if (automation.isInvalidVersion) {
            return AppHolder.getString(R.string.updateAvailable)
        }

        if (!automation.isActive) {
            return AppHolder.getString(R.string.Inactive)
        }

        AutomationUtils.getModeFromAutomation(automation)?.let {
            when (it) {
                AutomationInterface.Mode.SCHEDULER -> {
                    // The SCHEDULER mode is taken to mean the automation is a Scheduler; any other
                    // runtime type makes this cast throw.
                    val schedule = automation as Scheduler

                    // Null when the command list holds no delay command. It then controls which of
                    // the formats below is used.
                    val delay: Int? =
                        CommandUtils
                            .getDelayFromDelayCommandInCommandsList(
                                schedule.commands
                            )

                    val delayDescription: String? = delay?.let {
                        DateUtils.getDescriptionFromDuration(
                            it
                        )
                    }
                    val trigger = schedule.schedulerTrigger

                    // Computed up front because both the sun-trigger branch and the clock-time
                    // branch may append it.
                    val days: String =
                        schedule.chosenDays.prepareRepeatDaysSubtitle()

                    // A scheduler with a trigger is labelled by sunrise/sunset; one without a
                    // trigger falls to the run block and is labelled by its clock time.
                    trigger?.let { schedulerTrigger ->
                        var triggerDescription =
                            getSchedulerTriggerDescription(
                                schedulerTrigger,
                                schedule.chosenDays
                            )
                        //add days only when no next sunrise/sunset time is shown
                        val addDays =
                            triggerDescription == getSunrisePrefix() ||
                                triggerDescription == getSunsetPrefix()
                        // addDays is true only when the trigger description came back as the bare
                        // prefix, i.e. no next time could be shown. A non-sun trigger returns "",
                        // which never matches either prefix, so no days are added for it.
                        val addDelay = delayDescription != null

                        // Example: a sunset trigger whose chosen days include neither today nor
                        // tomorrow returns just the sunset prefix. With a delay set, that becomes
                        // "<Sunset>, <delay>, <days>".
                        if (addDays && addDelay) {
                            triggerDescription =
                                SCHEDULER_WITH_TRIGGER_AND_DELAY_AND_DAYS_SUBTITLE_FORMAT.format(
                                    triggerDescription, delayDescription, days
                                )
                        } else if (addDays) {
                            triggerDescription =
                                SCHEDULER_WITH_TRIGGER_AND_DAYS_SUBTITLE_FORMAT.format(
                                    triggerDescription, days
                                )
                        } else if (addDelay) {
                            triggerDescription =
                                SCHEDULER_WITH_TRIGGER_AND_DELAY_SUBTITLE_FORMAT.format(
                                    triggerDescription, delayDescription
                                )
                        }

                        return triggerDescription
                    } ?: run {
                        // No trigger: the label is the scheduler's selected start time, e.g.
                        // "<time>, <days>" or "<time>, <delay>, <days>".
                        val time =
                            getSchedulerTimeDescription(schedule)

                        delayDescription?.let {
                            return SCHEDULER_SUBTITLE_FORMAT_WITH_DELAY.format(
                                time, delayDescription, days
                            )
                        } ?: run {
                            return SCHEDULER_SUBTITLE_FORMAT.format(time, days)
                        }
                    }
                }

                // Checked in order: Gigaset alarm, then sensor rules (only when a deviceId is
                // supplied), then geofencing. An IFTTT rule matching none of them falls through to
                // "".
                AutomationInterface.Mode.IFTTT -> {
                    val iftttRuleWithRules = automation as Rule

                    // Gigaset alarm
                    if (iftttRuleWithRules.ruleType == RuleType.GIGASET_ALARM) {
                        return AppHolder.getString(R.string.AtGigasetAlarm)
                    }

                    if (AutomationValidationManager.isIftttSensorRule(iftttRuleWithRules) && deviceId != null) {
                        return getSensorRuleListNameAndValue(
                            iftttRuleWithRules, deviceId
                        )
                    }
                    if (AutomationValidationManager.isIftttGeofencingRule(
                            iftttRuleWithRules
                        )
                    ) {
                        return getFriendlyNamesDescriptionForGeofencingRule(
                            iftttRuleWithRules
                        )
                    }
                }
                // Holiday mode always shows the presence-simulation label, whatever its schedule.
                AutomationInterface.Mode.HOLIDAY_MODE -> {
                    return AppHolder.getString(R.string.PresenceSimulation)
                }

                else -> {
                }
            }
        }
        return ""
    }

    /**
     * Formats the scheduler's selected start time with RulesUtils. A null Calendar is passed
     * straight on to prepareTime.
     */
    private fun getSchedulerTimeDescription(scheduler: Scheduler): String {
        val startTime: Calendar? = RulesUtils.getSelectedTime(scheduler)
        return RulesUtils.prepareTime(startTime)
    }

    /**
     * Prefix only, without asking the engine for a time. A null trigger, a null type or a non-sun
     * type gives "".
     */
    fun getSimpleSchedulerTriggerDescription(schedulerTrigger: SchedulerTrigger?): String {
        schedulerTrigger?.type?.let {
            when (it) {
                SUNSET -> return getSunsetPrefix()
                SUNRISE -> return getSunrisePrefix()
                else -> {
                }
            }
        }
        return ""
    }

    /**
     * Returns "" for a null or non-sun trigger, the bare prefix when no next time is available,
     * and otherwise "<prefix> <time> <today|tomorrow>". The trigger's offset is passed to the
     * engine together with which of today and tomorrow are allowed by chosenDays.
     */
    fun getSchedulerTriggerDescription(
        schedulerTrigger: SchedulerTrigger?,
        chosenDays: ChosenDays
    ): String {
        val sunriseSunsetTime: SunriseSunsetTime =
            IBAppHolder.getHAEngineController().sunriseSunsetTime

        val nextSunriseSunsetAvailableDays: NextSunriseSunsetAvailableTime =
            getNextSunriseSunsetAvailableTime(chosenDays)
        val time: Calendar?
        var prefix = ""

        when (schedulerTrigger?.type) {
            SUNSET -> {
                // This branch is reached only when the type matched SUNSET, which requires
                // schedulerTrigger to be non-null.
                time =
                    sunriseSunsetTime.getNextSunset(
                        schedulerTrigger!!.offset,
                        nextSunriseSunsetAvailableDays
                    )
                prefix = getSunsetPrefix()
            }
            SUNRISE -> {
                time =
                    sunriseSunsetTime.getNextSunrise(
                        schedulerTrigger!!.offset,
                        nextSunriseSunsetAvailableDays
                    )
                prefix = getSunrisePrefix()
            }
            else -> return prefix
        }

        // The bare prefix returned here is what getRulesListSubtitleFromAutomation compares
        // against to decide whether to append the days.
        if (time == null) {
            return prefix
        }

        // Every time that is not on today's date is labelled as tomorrow.
        val daySuffix =
            if (android.text.format.DateUtils.isToday(time.timeInMillis)) AppHolder.getString(R.string.TodayLowercased) else AppHolder.getString(
                R.string.TomorrowLowercased
            )
        return SCHEDULER_TRIGGER_DESCRIPTION_FORMAT.format(
            prefix, RulesUtils.prepareTime(time, false), daySuffix
        )
    }

    /**
     * These exact strings are also compared against the trigger description, so the prefix written
     * into a description must come from these same functions.
     */
    private fun getSunsetPrefix() = AppHolder.getString(R.string.Sunset)

    private fun getSunrisePrefix() = AppHolder.getString(R.string.Sunrise)

    /**
     * Maps the chosen weekdays onto the two days a next sunrise/sunset may fall on. Example: today
     * Saturday, only Saturday chosen → TODAY; neither Saturday nor Sunday chosen → NONE. Adding
     * one day of the year also carries over month and year ends, so Dec 31 correctly yields the
     * weekday of Jan 1.
     */
    private fun getNextSunriseSunsetAvailableTime(chosenDays: ChosenDays): NextSunriseSunsetAvailableTime {
        val calCurrent = Calendar.getInstance()

        val todayWeekDay = WeekDay.fromCalendar(calCurrent.get(Calendar.DAY_OF_WEEK))
        calCurrent.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrowWeekDay = WeekDay.fromCalendar(calCurrent.get(Calendar.DAY_OF_WEEK))

        val isTodayChosen = chosenDays.isWeekDaySelected(todayWeekDay)
        val isTomorrowChosen = chosenDays.isWeekDaySelected(tomorrowWeekDay)

        return when {
            isTodayChosen && isTomorrowChosen -> NextSunriseSunsetAvailableTime.BOTH
            !isTodayChosen && !isTomorrowChosen -> NextSunriseSunsetAvailableTime.NONE
            isTodayChosen -> NextSunriseSunsetAvailableTime.TODAY
            else -> NextSunriseSunsetAvailableTime.TOMORROW
        }
    }

    /**
     * Uses only the first GEOFENCING_ACTION command. Its user ids are resolved to friendly names,
     * and the aliases are joined with ", " in the order of the returned map. With no such command,
     * or when the name lookup returns null, the result is "".
     */
    @JvmStatic
    fun getFriendlyNamesDescriptionForGeofencingRule(rule: Rule): String {
        val command = rule.commands.find {
            it.actionType == ActionType.GEOFENCING_ACTION
        }

        command?.let {
            val selectedUserList = GeofencingCommandWrapper.getGeofencingCommandUserIds(it)

            val friendlyNameController =
                IBAppHolder.getFriendlyNameController()
            val friendlyNames = friendlyNameController.getFriendlyNamesForSmartVoiceIds(
                selectedUserList
            )

            val friendlyNameList = friendlyNames?.values?.map { it?.alias }

            return friendlyNameList?.let { users ->
                users.joinToString {
                    it.toString()
                }
            } ?: ""
        } ?: kotlin.run {
            return ""
        }
    }

    /**
     * Every rule type other than GEOFENCING_OUT is labelled as coming home.
     */
    @JvmStatic
    fun getComingOrLeavingHomeDescription(ruleType: RuleType): String {
        return when (ruleType) {
            GEOFENCING_OUT -> AppHolder.getString(R.string.LeavingHomeLabel)
            else -> AppHolder.getString(R.string.ComingHomeLabel)
        }
    }

    /**
     * Re-reads the command as a ConditionCommand by serialising it to JSON and parsing it back.
     * Without both a comparison and a value the label is "Always". Any comparison other than
     * "NumGreater" is shown as "below", and the value is treated as lux and shown as a percentage.
     */
    fun getRuleSettingsDescriptionFromCommand(rawCommand: ICommand?): String {
        val command = rawCommand?.let {
            ConditionCommand.fromJSON(it.toJSONObject().toString())
        }

        command?.let {
            val comparision = command.comparison
            val value = command.valueA
            if (comparision != null && value != null) {
                val comparisionText =
                    if (comparision == "NumGreater")
                        AppHolder.getString(R.string.WeatherStationNotificationsAbove)
                    else AppHolder.getString(R.string.WeatherStationNotificationsBelow)
                return comparisionText + " " + BaseDeviceUtils.convertLuxToPercent(value.toInt()) + "%"
            }
        }

        return AppHolder.getString(R.string.Always)
    }

    /**
     * Joins the time-range subtitle with an optional condition part such as ", > 40%". The
     * comparison is shown as a symbol here rather than as the localized above/below words.
     */
    @JvmStatic
    fun getRuleListItemDescriptionFromCommand(
        timeRangeCommand: ICommand,
        condCommand: ICommand?
    ): String {
        val wrapper = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(
            timeRangeCommand
        )

        val cmd: ConditionCommand? = condCommand?.let {
            ConditionCommand.fromJSON(it.toJSONObject().toString())
        }

        val description = StringBuilder()

        val timeDescription: String? =
            CommandUtils.getSubtitleFromTimeRange(wrapper.timeRange)

        timeDescription?.let {
            if (description.isNotEmpty()) {
                description.append(", ")
            }
            description.append(timeDescription)
        }

        condCommand?.let {
            var comparisionResult: String
            val comparision = cmd!!.comparison

            var value: Number? = cmd.valueA

            // Only light conditions are converted from lux to percent. Any other state's raw value
            // is shown unchanged but still gets a percent sign.
            if ("light" == cmd.state && value != null) {
                value = BaseDeviceUtils.convertLuxToPercent(value.toInt())
            }

            // When the comparison or the value is missing, the condition part is left out
            // entirely.
            if (comparision != null && value != null) {
                comparisionResult =
                    if (comparision == "NumGreater") ">"
                    else "<"
                comparisionResult += " $value%"
                description.append(", $comparisionResult")
            }
        }

        return description.toString()
    }

    /**
     * An offline device always shows the connection-error text before any type-specific logic
     * runs. Device types not listed here get "". isBroadcastOn only affects Netatmo devices.
     */
    @JvmStatic
    fun getDeviceDescription(device: Device, isBroadcastOn: Boolean = false): String {
        if (DeviceUtils.isDeviceOffline(device)) {
            return AppHolder.getString(R.string.UnableConnection)
        }
        return when (device.deviceType) {
            DeviceType.HUE_SWITCH -> hueSwitchDescription(device)
            DeviceType.MYSTROM_SWITCH -> myStromSwitchDescription(device as DeviceMystromSwitch)
            DeviceType.DORVOVEX_SWITCH -> dorvovexSwitchDescription(device)
            DeviceType.HUE_BULB, DeviceType.MYSTROM_BULB, DeviceType.IKEA_BULB -> bulbDescription(
                device
            )
            DeviceType.SONOS -> sonosDescription(device)
            DeviceType.QBEE_CAMERA, DeviceType.LOGITECH_CAMERA -> cameraDescription(device)
            DeviceType.BUTTON -> buttonDescription(device)
            DeviceType.NETATMO -> netatmoDescription(device, isBroadcastOn)
            DeviceType.GIGASET -> gigasetDescription(device)
            DeviceType.MOTION_SENSOR -> motionSensorDescription(device)
            DeviceType.ROOMBA -> roombaDescription(device)
            else -> ""
        }
    }

    /**
     * Holiday-mode items invite random switching; all other items ask the user to define an
     * action.
     */
    @JvmStatic
    fun getDeviceUndefinedCommandsActionItemSubtitle(deviceItem: RVDeviceAction): String {
        return AppHolder.getString(
            if (deviceItem.isHollidayMode) R.string.SwitchOnRandomly
            else R.string.DefineActionDescription
        )
    }

    /**
     * A switch that is on shows nothing. One that is off shows the off text and, when it reports a
     * temperature, two spaces followed by the formatted temperature.
     */
    private fun myStromSwitchDescription(device: DeviceMystromSwitch) = if (device.isOn) {
        ""
    } else {
        if (device.isTemperatureSensorSupported && device.temperature != null) {
            AppHolder.getString(R.string.off) + "  " + DeviceUtils.getFormattedTemperature(
                device.temperature!!.toDouble()
            )
        } else {
            AppHolder.getString(R.string.off)
        }
    }

    private fun hueSwitchDescription(device: Device) = getOnOffDescription(device)

    private fun dorvovexSwitchDescription(device: Device) = getOnOffDescription(device)

    private fun getOnOffDescription(device: Device) =
        AppHolder.getString(if (device.isOn) R.string.on else R.string.off)

    /**
     * Bulbs whose complete type is a Hue switch are shown as on/off. Otherwise an on bulb shows
     * its brightness as a percentage, which requires the device to be a DeviceBulb.
     */
    private fun bulbDescription(device: Device) =
        if (DeviceUtils.getCompleteType(device) == DeviceUtils.DeviceCompleteType.HUE_SWITCH)
            hueSwitchDescription(device)
        else if (device.isOn) {
            BaseDeviceUtils.getFormattedPercentValue(
                BulbColor.convertPercentBrightnessToInt(
                    (device as DeviceBulb).bulbColor.brigthness
                )
            )
        } else {
            AppHolder.getString(R.string.off)
        }

    /**
     * The on/off state comes from the grouped or delegated device, while the volume is read from
     * the device passed in. When no device to operate on is found, the label is the off text.
     */
    private fun sonosDescription(device: Device) =
        DeviceUtils.getGroupedSonosOrOtherDeviceToOperateOn(
            device
        )?.let { sonos ->
            if (sonos.isOn)
                BaseDeviceUtils.getFormattedPercentValue((device as DeviceSonos).volume)
            else AppHolder.getString(R.string.off)
        } ?: AppHolder.getString(R.string.off)

    /**
     * Chosen by the coordinator currently running in MainCoordinator. GIGASET and SENSOR share the
     * generic rule text; any other type gets "".
     */
    @JvmStatic
    fun getRuleActionDetailsFadeOutDescription(): String {
        return when (MainCoordinator.coordinatorType()) {
            CoordinatorType.TIMEBASED ->
                AppHolder.getString(R.string.FadeOutExplanationRule)

            CoordinatorType.SCENES ->
                AppHolder.getString(R.string.FadeOutExplanationScene)

            CoordinatorType.GIGASET,
            CoordinatorType.SENSOR ->
                AppHolder.getString(R.string.FadeOutExplanationOtherRule)

            CoordinatorType.BUTTON ->
                AppHolder.getString(R.string.FadeOutExplanationButton)

            else ->
                ""
        }
    }

    /**
     * Mirrors the fade-out mapping above, using the fade-in texts.
     */
    @JvmStatic
    fun getRuleActionDetailsFadeInDescription(): String {
        return when (MainCoordinator.coordinatorType()) {
            CoordinatorType.TIMEBASED ->
                AppHolder.getString(R.string.FadeInExplanationRule)

            CoordinatorType.SCENES ->
                AppHolder.getString(R.string.FadeInExplanationScene)

            CoordinatorType.GIGASET,
            CoordinatorType.SENSOR ->
                AppHolder.getString(R.string.FadeInExplanationOtherRule)

            CoordinatorType.BUTTON ->
                AppHolder.getString(R.string.FadeInExplanationButton)

            else ->
                ""
        }
    }

    /**
     * Privacy mode takes precedence over the surveillance on/off state.
     */
    private fun cameraDescription(device: Device) =
        device.let { camera ->
            when {
                (camera as DeviceCamera).isPrivacyOn -> AppHolder.getString(R.string.Privacy)
                device.isOn -> AppHolder.getString(R.string.SurveillanceStatusOn)
                else -> AppHolder.getString(R.string.SurveillanceStatusOff)
            }
        }

    /**
     * Battery level is shown only when the button is on and reports battery info; otherwise the
     * label is "".
     */
    private fun buttonDescription(device: Device) =
        (
            device.let { button ->
                if ((button as DeviceWifiButton).isOn && button.isBatteryInfoAvailable)
                    BaseDeviceUtils.getFormattedPercentValue(button.battery)
                else ""
            }
            )

    /**
     * Indoor and additional modules show temperature and CO2, plus humidity unless broadcast is
     * on. Outdoor modules show temperature and humidity. Only the temperature lookup passes the
     * extra true argument.
     */
    private fun netatmoDescription(device: Device, isBroadcastOn: Boolean) =
        (
            device.let { netatmo ->
                (netatmo as DeviceNetatmo).let {
                    val temperature = netatmo.getSensorValueText(
                        DeviceNetatmo.Sensor.TEMPERATURE,
                        true
                    )
                    val humidity = netatmo.getSensorValueText(
                        DeviceNetatmo.Sensor.HUMIDITY
                    )

                    val description = netatmo.isIndoor || netatmo.isAdditional

                    if (description) {
                        val co2 = netatmo.getSensorValueText(
                            DeviceNetatmo.Sensor.CO2
                        )
                        if (isBroadcastOn) {
                            String.format(
                                NETATMO_INDOOR_DESCRIPTION_FORMAT_SHORT, temperature, co2
                            )
                        } else {
                            String.format(
                                NETATMO_INDOOR_DESCRIPTION_FORMAT, temperature, co2, humidity
                            )
                        }
                    } else {
                        String.format(
                            NETATMO_OUTDOOR_DESCRIPTION_FORMAT, temperature, humidity
                        )
                    }
                }
            }
            )

    /**
     * Unknown or null intrusion modes give "".
     */
    private fun gigasetDescription(device: Device): String {
        val gigaset = device as DeviceGigaset

        return when (gigaset.intrusionMode) {
            DeviceGigaset.IntrusionMode.AWAY ->
                AppHolder.getString(R.string.GigasetIntrusionModeAway)

            DeviceGigaset.IntrusionMode.HOME ->
                AppHolder.getString(R.string.GigasetIntrusionModeHome)

            DeviceGigaset.IntrusionMode.NIGHT ->
                AppHolder.getString(R.string.GigasetIntrusionModeNight)

            DeviceGigaset.IntrusionMode.CUSTOM ->
                AppHolder.getString(R.string.GigasetIntrusionModeCustom)

            else ->
                ""
        }
    }

    /**
     * A device that is on but not a DeviceMotionSensor shows the plain on text. Missing
     * temperature or light values are shown as 0, e.g. "0°C   0%" with three spaces between them.
     */
    private fun motionSensorDescription(device: Device) =
        if (device.isOn) {
            (device as? DeviceMotionSensor)?.let {
                String.format(
                    MOTION_SENSOR_DESCRIPTION_FORMAT,
                    (it.temperature?.toInt() ?: 0).toString() + UNIT_TEMPERATURE,
                    BaseDeviceUtils.getFormattedPercentValue(it.light ?: 0)
                )
            } ?: run {
                AppHolder.getString(R.string.on)
            }
        } else {
            AppHolder.getString(R.string.off)
        }

    /**
     * Every DeviceRoomba state needs its own branch, because this when is used as an expression
     * with no else. READY_TO_CLEAN falls back to the fully charged text when no battery value is
     * known. The charging and low-battery texts take the battery value as their format argument.
     */
    private fun roombaDescription(device: Device): String {
        val batteryPercentage = device.battery
        val state = (device as DeviceRoomba).state
        return when (state) {
            NO_CONNECTION ->
                AppHolder.getString(R.string.UnableConnection)

            READY_TO_CLEAN_FULLY_CHARGED ->
                AppHolder.getString(R.string.IRobotReadyToCleanState)

            READY_TO_CLEAN ->
                batteryPercentage?.let {
                    AppHolder.getString(R.string.IRobotReadyToCleanChargingState)
                        .format(batteryPercentage)
                } ?: run {
                    AppHolder.getString(R.string.IRobotReadyToCleanState)
                }

            CLEANING ->
                AppHolder.getString(R.string.IRobotCleaningState)

            RETURNING_TO_BASE ->
                AppHolder.getString(R.string.IRobotReturningToBaseState)

            RETURNING_TO_BASE_WITH_CLEANING ->
                AppHolder.getString(R.string.IRobotContinueSoonState)

            CHARGING_WITH_CLEANING ->
                AppHolder.getString(R.string.IRobotChargingDuringMissionState)
                    .format(batteryPercentage)

            CHARGING ->
                AppHolder.getString(R.string.IRobotChargingState)
                    .format(batteryPercentage)

            STUCK_OR_ERROR ->
                AppHolder.getString(R.string.IRobotStuckOrErrorState)

            PAUSED ->
                AppHolder.getString(R.string.PausedState)

            BIN_FULL ->
                AppHolder.getString(R.string.IRobotBinIsFullState)

            LOW_BATTERY ->
                AppHolder.getString(R.string.IRobotLowBatteryState).format(batteryPercentage)
        }
    }

    /**
     * Settings-screen text. It differs from the list text: CLEANING shows the cleaning time,
     * CHARGING uses a text without the battery value, and CHARGING_WITH_CLEANING reads as
     * continuing soon. Like the list version, it must cover every state.
     */
    fun roombaSettingsDescription(device: DeviceRoomba): String {
        return when (device.state) {
            NO_CONNECTION -> AppHolder.getString(R.string.UnableConnection)

            READY_TO_CLEAN -> AppHolder.getString(R.string.IRobotReadyToCleanState)

            READY_TO_CLEAN_FULLY_CHARGED -> AppHolder.getString(R.string.IRobotReadyToCleanState)

            CLEANING -> AppHolder.getString(R.string.IRobotCleaningStateWithTime)
                .format(device.cleaningTime)

            RETURNING_TO_BASE -> AppHolder.getString(R.string.IRobotReturningToBaseState)

            RETURNING_TO_BASE_WITH_CLEANING -> AppHolder.getString(R.string.IRobotContinueSoonState)

            CHARGING_WITH_CLEANING -> AppHolder.getString(R.string.IRobotContinueSoonState)

            BIN_FULL -> AppHolder.getString(R.string.IRobotBinIsFullState)

            CHARGING -> AppHolder.getString(R.string.IRobotChargingStateSimple)

            STUCK_OR_ERROR -> AppHolder.getString(R.string.IRobotStuckOrErrorState)

            PAUSED -> AppHolder.getString(R.string.PausedState)

            LOW_BATTERY -> AppHolder.getString(R.string.LowBattery)
        }
    }

    /**
     * Warning states are highlighted in orange; every other state uses black.
     */
    fun roombaSettingsDescriptionColorResId(device: DeviceRoomba): Int {
        return when (device.state) {
            LOW_BATTERY, BIN_FULL, STUCK_OR_ERROR ->
                R.color.interaction_orange

            else ->
                R.color.black
        }
    }

    /**
     * One device reads "<name> <is turned on>". Any other count, including zero, uses the count
     * format.
     */
    fun getLiveDevicesTurnedOnTitle(devices: List<Device>): String {
        return if (devices.size == 1)
            devices[0].name + " " + AppHolder.getString(R.string.deviceIsTurnedOn)
        else {
            String.format(
                AppHolder.getString(DEVICES_TURNED_ON_FORMAT),
                devices.size
            )
        }
    }

    /**
     * Pairs with the title above: the single device is already named in the title, so the
     * description lists names only when there are several. An empty list gives "".
     */
    fun getLiveDataDeviceStatusDescription(devices: List<Device>): String {
        return if (devices.size == 1) {
            "" //don't show any description if there's only a single device because title should be "device name" "is turned on"
        } else {
            devices.asSequence()
                .map { it.name }
                .joinToString(", ")
        }
    }

    /**
     * Singular text only for exactly 1; zero and larger counts use the plural.
     */
    fun getLivePoorConnectionTitle(connectionsCount: Int?): String {
        val wifiDeviceText = if (connectionsCount == 1) {
            R.string.WlanBoxDeviceInSingular
        } else {
            R.string.WlanBoxDeviceInPlural
        }
        return StringBuilder()
            .append(connectionsCount)
            .append(' ')
            .append(AppHolder.getString(wifiDeviceText))
            .toString()
    }

    /**
     * Same text as the poor-connection title; the two titles are not distinguished here.
     */
    fun getLiveGoodConnectionTitle(connectionsCount: Int?): String {
        val wifiDeviceText = if (connectionsCount == 1) {
            R.string.WlanBoxDeviceInSingular
        } else {
            R.string.WlanBoxDeviceInPlural
        }
        return StringBuilder()
            .append(connectionsCount)
            .append(' ')
            .append(AppHolder.getString(wifiDeviceText))
            .toString()
    }

    /**
     * Same single-versus-count split as the turned-on title, using the offline texts.
     */
    fun getLiveDevicesOfflineTitle(devices: List<Device>): String {
        return if (devices.size == 1)
            devices[0].name + " " + AppHolder.getString(R.string.deviceIsOffline)
        else
            String.format(
                AppHolder.getString(DEVICES_OFFLINE_FORMAT),
                devices.size
            ) // devices length
    }

    fun getLiveInternetConnectionLabel(): String {
        return AppHolder.getString(R.string.InternetConnection)
    }

    fun getLiveWlanDescription(isWlanOn: Boolean): String {
        val descriptionResource =
            if (isWlanOn) R.string.WLANOn else R.string.WLANOff
        return AppHolder.getString(descriptionResource)
    }

    fun getLiveGuestWlanDescription(isWlanOn: Boolean): String {
        val descriptionResource =
            if (isWlanOn) R.string.GuestWifiOn else R.string.GuestWifiOff
        return AppHolder.getString(descriptionResource)
    }

    fun getLiveInternetBoosterTitle(): String {
        return AppHolder.getString(R.string.InternetBoosterTitle)
    }

    /**
     * Unlike the two no-argument fade methods, this one takes the coordinator type explicitly. It
     * groups TIMEBASED, GIGASET and SENSOR under the rule texts and sends every remaining type to
     * the generic rule texts instead of "".
     */
    fun getFadeComponentDescription(
        coordinatorType: CoordinatorType,
        viewActionId: ItemActionId
    ): String {
        return when (coordinatorType) {
            CoordinatorType.TIMEBASED, CoordinatorType.GIGASET, CoordinatorType.SENSOR -> {
                if (viewActionId == ItemActionId.FADE_IN) {
                    AppHolder.getString(R.string.FadeInExplanationRule)
                } else {
                    AppHolder.getString(R.string.FadeOutExplanationRule)
                }
            }
            CoordinatorType.SCENES -> {
                if (viewActionId == ItemActionId.FADE_IN) {
                    AppHolder.getString(R.string.FadeInExplanationScene)
                } else {
                    AppHolder.getString(R.string.FadeOutExplanationScene)
                }
            }
            CoordinatorType.BUTTON -> {
                if (viewActionId == ItemActionId.FADE_IN) {
                    AppHolder.getString(R.string.FadeInExplanationButton)
                } else {
                    AppHolder.getString(R.string.FadeOutExplanationButton)
                }
            }
            else -> {
                if (viewActionId == ItemActionId.FADE_IN) {
                    AppHolder.getString(R.string.FadeInExplanationOtherRule)
                } else {
                    AppHolder.getString(R.string.FadeOutExplanationOtherRule)
                }
            }
        }
    }

    /**
     * A mobile bridge is always labelled. A stick is labelled only while active, and other types
     * get "".
     */
    @JvmStatic
    fun getIMCLiveItemDescription(
        imcType: IMCType,
        imcMode: IMCMode
    ): String {
        return when (imcType) {
            IMCType.MOBILE -> AppHolder.getString(R.string.BridgedViaSmartPhone)
            IMCType.STICK ->
                if (imcMode == IMCMode.ACTIVE)
                    AppHolder.getString(R.string.BridgedVia4GStick)
                else
                    ""
            else ->
                ""
        }
    }

    /**
     * Only STANDBY and ACTIVE have texts; any other mode gives "".
     */
    @JvmStatic
    fun getIMCSupportItemDescription(imcMode: IMCMode): String {
        return when (imcMode) {
            IMCMode.STANDBY -> AppHolder.getString(R.string.InternetMobileConnectStandby)
            IMCMode.ACTIVE -> AppHolder.getString(R.string.InternetMobileConnectActive)
            else -> ""
        }
    }

    /**
     * For a stick, every mode other than STANDBY is labelled as active. Non-stick types give "".
     */
    fun getIMCStatusItemDescription(
        imcType: IMCType,
        imcMode: IMCMode
    ): String {
        return when (imcType) {
            IMCType.STICK -> AppHolder.getString(
                if (imcMode == IMCMode.STANDBY)
                    R.string.IMCStandbyViaStick
                else
                    R.string.IMCActiveViaStick
            )
            else -> ""
        }
    }

    /**
     * Produces labels from minValue to maxValue inclusive, e.g. 0, 10, 5 and "min" give "0 min",
     * "5 min", "10 min". A minValue above maxValue yields an empty list. step must be positive:
     * zero or a negative step with minValue ≤ maxValue never ends the loop.
     */
    @JvmStatic
    fun createDualPickerDisplayedValues(
        minValue: Int,
        maxValue: Int,
        unit: String,
        step: Int
    ): List<String> {
        val values = ArrayList<String>()

        var idx = minValue
        while (idx <= maxValue) {
            values.add(String.format(DUAL_PICKER_FORMAT, idx, unit))

            idx += step
        }
        return values
    }

    fun getSunriseSunsetDescription(isSunrise: Boolean): String {
        val label = AppHolder.getString(
            if (isSunrise)
                R.string.NextSunrise
            else
                R.string.NextSunset
        )

        // Whichever of the next sunrise or next sunset matches the label is read from the engine's
        // sunrise/sunset data.
        val time: Date? =
            if (isSunrise)
                IBAppHolder.getApp().haengineController.sunriseSunsetTime.getNextSunrise()?.time
            else
                IBAppHolder.getApp().haengineController.sunriseSunsetTime.getNextSunset()?.time

        val timeString =
            if (time != null)
                // The no-argument SimpleDateFormat uses the default pattern of the default locale,
                // so both date and time appear. A missing time leaves the last line with just the
                // label.
                SimpleDateFormat().format(time)
            else
                ""

        return String.format(
            SUNRISE_SUNSET_DESCRIPTION_FORMAT,
            AppHolder.getString(R.string.AdjustAverageTimeDescription),
            label,
            timeString
        )
    }

    /**
     * A null or empty list gives null. Regions without a name are skipped, so a list of only
     * unnamed regions gives "" rather than null. Names are joined with ", ".
     */
    @JvmStatic
    fun getRoombaRegionNames(regions: List<DeviceRoomba.Region>?): String? {
        if (regions.isNullOrEmpty()) {
            return null
        }

        return regions.filter {
            !it.name.isNullOrEmpty()
        }.joinToString {
            it.name!!
        }
    }

    /**
     * Only one action is described, in fixed priority: send to dock, then pause, then resume, then
     * start cleaning. The first action of each kind is the one found. With none of them present
     * the result is "".
     */
    @JvmStatic
    fun getRoombaActionsSummaryDescription(
        actions: List<ICommand>
    ): String {
        val startCleaningAction =
            actions.find {
                it is StartCleaningAction
            } as? StartCleaningAction?

        //find primary actions
        val sendToDockAction = actions.find {
            it is DockAction
        }

        val pauseAction = actions.find {
            it is PauseAction
        }

        val resumeAction = actions.find {
            it is ResumeAction
        }

        //prepare description
        var description = ""
        if (sendToDockAction != null) {
            description = AppHolder.getString(R.string.RoombaActionSendToBase)
        } else if (pauseAction != null) {
            description = AppHolder.getString(R.string.RoombaActionPause)
        } else if (resumeAction != null) {
            description = AppHolder.getString(R.string.RoombaActionResume)
        } else if (startCleaningAction != null) {
            // A missing rooms suffix still leaves the space after the start-cleaning text.
            val roomsDescription = startCleaningAction.roomsDescriptionSuffix ?: ""
            description = "${AppHolder.getString(
                R.string.RoombaActionStartCleaning
            )} $roomsDescription"
        }
        return description
    }
}
