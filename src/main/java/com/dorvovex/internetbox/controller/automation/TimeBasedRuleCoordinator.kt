/*
 * Drives the multi-screen editor for time-based scheduler rules on top of
 * BaseAutomationCoordinator. The companion factories build an AutomationConfig either for a fresh
 * Scheduler (full week, next whole hour, active) or from a stored schedule at a given position,
 * and seed the current and initial command maps. Each press of next copies values from the current
 * screen into config and opens the following screen, moving from hour to days, an optional
 * duration screen and settings. handleSave writes config back into the Scheduler and makes the
 * saved commands the new baseline.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.TimeBasedRuleCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.DateUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.CalendarUtils
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler

import java.util.Calendar

class TimeBasedRuleCoordinator
constructor(
    config: AutomationConfig,
    secondLayerDeviceId: String? = null,
    initialAnalyticsLevel: Int? = null
) :
        BaseAutomationCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel) {

    // Every analytics call below uses ?. so a null value just skips reporting.
    override var analytics: BaseCoordinatorAnalytics? = TimeBasedRuleCoordinatorAnalytics(this)

    // Empty-state content for the target-selection screen, built once per coordinator from string
    // resources.
    private val emptyScreenInfoForSelectDevices = EmptyScreenInfo(
        AppHolder.getString(R.string.NewRuleTitle),
        null, null, R.drawable.zeplin_icon_dorvovex_rules_empty_state, AppHolder.getString(R.string.AddDevices)
    )

    companion object {

        @JvmStatic
        fun createNewConfig(secondLayerDeviceId: String? = null, initialAnalyticsLevel: Int?): TimeBasedRuleCoordinator {
            // The true flag marks the config as new, which the settings and hour screens check
            // through config.isNew.
            val config = AutomationConfig(true)
            config.automationInterface = Scheduler()
            config.chosenDays = ChosenDays.createFullWeek(RuleType.TIME_BASED)
            config.timeRange = TimeRange().apply {
                // The default fire time is derived from the current time by setToNextWholeHour and
                // stored in milliseconds.
                timeWhenAsLong = CalendarUtils.setToNextWholeHour(Calendar.getInstance()).timeInMillis
            }
            config.automationInterface.isActive = true
            return TimeBasedRuleCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel).also {
                // Both maps start empty, so a new rule begins with no commands and nothing differs
                // from the baseline.
                it.commandsMapByIds = HashMap()
                it.initialCommandsMapByIds = HashMap()
            }
        }

        @JvmStatic
        fun createExistingConfig(schedulerPosition: Int): TimeBasedRuleCoordinator {
            val config = AutomationConfig(false)
            // Edits go to the result of copy() rather than the stored schedule; when getSchedule
            // returns null an empty Scheduler is used instead.
            config.automationInterface = IBAppHolder.getHAEngineController().getSchedule(schedulerPosition)?.copy() ?: Scheduler()
            config.chosenDays = (config.automationInterface as Scheduler).chosenDays
            config.schedulerTrigger = (config.automationInterface as Scheduler).schedulerTrigger
            config.timeRange = TimeRange().apply {
                // Stored rules keep their time in the string form of `when`, so it is restored
                // through timeWhenAsString.
                timeWhenAsString = (config.automationInterface as Scheduler).`when`
            }
            config.schedulerPosition = schedulerPosition
            // The delay is read out of the command list here, and handleSave puts it back into the
            // commands.
            config.delay = CommandUtils.getDelayFromDelayCommandInCommandsList(config.automationInterface.commands)
            return TimeBasedRuleCoordinator(config, null).also {
                val commandsMap = CommandUtils.convertCommandsListToMap(config.automationInterface.commands)
                it.commandsMapByIds = commandsMap
                // The baseline is a separate HashMap, so edits to commandsMapByIds leave it
                // unchanged.
                it.initialCommandsMapByIds = HashMap(it.commandsMapByIds)
            }
        }
    }

    // Nothing is saved when automationInterface is not a Scheduler, because of the as? cast.
    override fun handleSave() {
        (config.automationInterface as? Scheduler)?.let {
            it.commands = getDeviceControllingCommandsReadyForSave()
            // A null chosenDays leaves the scheduler's days untouched; otherwise they are rebuilt
            // as TIME_BASED with only the selected week days.
            config.chosenDays?.let { chosenDays ->
                it.chosenDays = ChosenDays(RuleType.TIME_BASED, chosenDays.selectedWeekDays)
            }
            it.schedulerTrigger = config.schedulerTrigger
            it.`when` = config.timeRange?.timeWhenAsString
            // This must follow the commands assignment above, since it works on it.commands.
            CommandUtils.setDelayToCommandsOrRemoveItIfConflictingActions(config.delay, it.commands)
            config.addNewOrUpdateExistingScheduler()
            // Resetting the baseline after saving means later comparisons start from the saved
            // state.
            initialCommandsMapByIds = HashMap(commandsMapByIds)
        }
    }

    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        // DAYS and SETTINGS skip this early exit. DAYS checks the permission itself so it can show
        // an error dialog, and SETTINGS is handed to nextStepForSettings.
        if (!isNextActionPermitted(true) && currentType != AutomationScreenType.SETTINGS && currentType != AutomationScreenType.DAYS) {
            return false
        }

        when (currentType) {
            AutomationScreenType.SELECT_TARGETS -> nextStepForSelectedTargets()
            AutomationScreenType.TEST_ACTIONS -> nextStepForTestActions()
            AutomationScreenType.HOUR -> {
                analytics?.onFireTimeChangedAction()
                // A trigger from the hour screen takes precedence; when the screen reports none, the
                // fixed time is written and a trigger chosen before is dropped.
                currentScreen?.schedulerTrigger?.let {
                    config.schedulerTrigger = it
                } ?: run {
                    config.schedulerTrigger = null
                    config.timeRange?.let { it.timeWhenAsLong = currentScreen?.whenTime }
                }
                openScreen(AutomationScreenType.DAYS)
            }
            AutomationScreenType.DAYS -> {
                if (isNextActionPermitted(true)) {
                    // The duration screen is inserted only when isDurationPermitted; otherwise
                    // days lead straight to settings.
                    openScreen(if (isDurationPermitted()) AutomationScreenType.TIME_DURATION else AutomationScreenType.SETTINGS)
                } else {
                    currentScreen?.showChosenDaysErrorDialog()
                }
            }
            AutomationScreenType.TIME_DURATION -> {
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

    override fun screenResumeForSettings() {
        initNameAndIconForRuleSettingsScreen()
        // Only existing rules get their stored trigger, time, days, duration, type and delete
        // button filled in.
        if (!config.isNew) {
            currentScreen?.setSchedulerTrigger(config.schedulerTrigger)
            currentScreen?.setTimeRange(config.timeRange)
            currentScreen?.setChosenDays(config.chosenDays)
            if (isDurationPermitted()) {
                currentScreen?.setDurationItem(AppHolder.getString(R.string.Duration), DateUtils.getDescriptionFromDuration(config.delay))
            }
            currentScreen?.setRuleTypeItem(AppHolder.getString(R.string.RuleTypeTimeRule))
            currentScreen?.setDeleteButton(AppHolder.getString(R.string.RemoveRule))
        }
    }

    override fun screenResumeForSelectHours() {
        currentScreen?.setSunriseSunsetAvailable(IBAppHolder.getHAEngineController().isSunriseSunsetSchedulerTriggerSupported)
        // A stored trigger takes priority; the fixed time is shown only when there is no trigger.
        config.schedulerTrigger?.let { currentScreen?.setSchedulerTrigger(it) }
                ?: run { currentScreen?.setWhenTime(config.timeRange?.timeWhenAsLong) }
    }

    override fun goBackForSelectHours() {
        analytics?.onFireTimeChangedAction()
        // Leaving the hour screen saves an existing rule at once. For a new rule nothing is copied
        // here, only through the next button.
        if (!config.isNew) {
            currentScreen?.schedulerTrigger?.let {
                config.schedulerTrigger = it
            } ?: run {
                // No trigger chosen: fall back to the fixed time
                config.schedulerTrigger = null
                config.timeRange?.timeWhenAsLong = currentScreen?.whenTime
            }
            save()
        }
        super.goBackForSelectHours()
    }

    override fun emptyScreenInfoForSelectTargets() = emptyScreenInfoForSelectDevices

    override fun handleTimePickerButton() {
        analytics?.handleSelectTimeButtonAction()
        openScreen(AutomationScreenType.HOUR)
    }

    override fun nextStepForNewConfigTargetsPrepared() {
        openScreen(AutomationScreenType.HOUR)
    }

    override fun handleRemoveAutomation() {
        // The schedule is removed using config before the path is finished.
        AutomationUtils.removeScheduleUsingConfig(config)
        finishPath()
    }
}
