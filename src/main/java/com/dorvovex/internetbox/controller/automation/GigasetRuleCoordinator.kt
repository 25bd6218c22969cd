/*
 * Drives a multi-screen flow for creating or editing a rule of type GIGASET_ALARM that fires on
 * the condition "SECURITY.INTRUSION.DETECTED". The two factory methods build an AutomationConfig.
 * A new config gets a fresh active rule. An existing config gets a copy of the given automation,
 * with the delay read back from its commands and a baseline snapshot of the commands map. Screens
 * then advance through target selection and action testing, an optional duration screen, and
 * finally settings. Saving merges the delay into the commands, persists the rule and resets the
 * baseline.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.GigasetRuleCoordinatorAnalytics
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.DateUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class GigasetRuleCoordinator(
    config: AutomationConfig,
    secondLayerDeviceId: String? = null,
    initialAnalyticsLevel: Int?
) :
    BaseAutomationCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel) {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createNewConfig(
            deviceId: String,
            secondLayerDeviceId: String? = null,
            initialAnalyticsLevel: Int? = null
        ): GigasetRuleCoordinator {
            // Passing true to AutomationConfig marks it as new, which screenResumeForSettings uses
            // to hide the duration, rule type and delete items.
            val config = AutomationConfig(true).apply {
                val rule = Rule.createNewRule(
                    Condition.createWithName("SECURITY.INTRUSION.DETECTED"),
                    RuleType.GIGASET_ALARM
                )
                automationInterface = rule
                this.deviceId = deviceId
            }
            // This runs after apply, so automationInterface already refers to the rule just
            // created.
            config.automationInterface.isActive = true
            return GigasetRuleCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel)
        }

        @JvmStatic
        @JvmOverloads
        fun createExistingConfig(
            automation: AutomationInterface,
            deviceId: String,
            secondLayerDeviceId: String? = null,
            initialAnalyticsLevel: Int? = null
        ): GigasetRuleCoordinator {
            val config = AutomationConfig(false).apply {
                automationInterface = automation.copy()
                this.deviceId = deviceId
                // The delay is stored as a command inside the commands list, so it is pulled out
                // here for the duration and settings screens.
                delay = CommandUtils.getDelayFromDelayCommandInCommandsList(automationInterface.commands)
            }
            return GigasetRuleCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel).apply {
                commandsMapByIds = CommandUtils.convertCommandsListToMap(config.automationInterface.commands)
                // A separate HashMap keeps the baseline from following later edits to
                // commandsMapByIds, though the map's values are shared.
                initialCommandsMapByIds = HashMap(commandsMapByIds)
            }
        }
    }

    /**
     * The analytics object receives this coordinator while the coordinator's properties are still
     * being initialised.
     */
    override var analytics: BaseCoordinatorAnalytics? = GigasetRuleCoordinatorAnalytics(this)

    override fun handleSave() {
        config.automationInterface.commands = getDeviceControllingCommandsReadyForSave()
        // This must run after the commands are collected and before saveIftttRule, otherwise the
        // saved rule lacks the delay or keeps a conflicting one.
        CommandUtils.setDelayToCommandsOrRemoveItIfConflictingActions(config.delay, config.automationInterface.commands)
        config.saveIftttRule()
        // The saved commands become the new initial state
        initialCommandsMapByIds = HashMap(commandsMapByIds)
    }

    override fun handleRemoveAutomation() {
        // The rule is removed before finishPath ends the flow.
        config.removeIftttAutomation()
        finishPath()
    }

    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        // SETTINGS skips the permission check. Any other screen that is not permitted returns
        // false, and no analytics are sent.
        if (isNextActionPermitted(true) || currentType == AutomationScreenType.SETTINGS) {
            when (currentType) {
                AutomationScreenType.SELECT_TARGETS -> nextStepForSelectedTargets()
                AutomationScreenType.TEST_ACTIONS -> nextStepForTestActions()
                AutomationScreenType.TIME_DURATION -> {
                    // If currentScreen is null, the delay becomes null.
                    config.delay = currentScreen?.delay
                    openScreen(AutomationScreenType.SETTINGS)
                }
                AutomationScreenType.SETTINGS -> nextStepForSettings()
                else -> {
                    // When the base class handles the step itself it returns at once, skipping the
                    // analytics below. Otherwise this method falls through and still returns true.
                    if (super.proceedToNextStepAndSendAnalyticsIfNeeded()) {
                        return true
                    }
                }
            }
        } else {
            return false
        }
        analytics?.handleRightActionBarButtonAction()
        return true
    }

    override fun nextStepForNewConfigTargetsPrepared() {
        // For example, if duration is not permitted, the flow goes straight from targets to
        // SETTINGS.
        if (isDurationPermitted()) {
            openScreen(AutomationScreenType.TIME_DURATION)
        } else {
            openScreen(AutomationScreenType.SETTINGS)
        }
    }

    override fun screenResumeForSelectTargets() {
        // Gigaset devices are the trigger source, so they are excluded from the selectable
        // targets.
        currentScreen?.setExcludedDeviceTypeList(listOf(DeviceType.GIGASET))
    }

    override fun screenResumeForSettings() {
        initNameAndIconForRuleSettingsScreen()
        if (!config.isNew) {
            if (isDurationPermitted()) {
                currentScreen?.setDurationItem(AppHolder.getString(R.string.Duration), DateUtils.getDescriptionFromDuration(config.delay))
            }
            currentScreen?.setRuleTypeItem(AppHolder.getString(R.string.RuleTypeGigasetAlarm))
            currentScreen?.setDeleteButton(AppHolder.getString(R.string.RemoveRule))
        }
    }

    /**
     * The empty state for target selection offers an add-Gigaset button and a learn-more button
     * through the two button labels.
     */
    override fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo {
        return EmptyScreenInfo(
            AppHolder.getString(R.string.NewRuleTitle),
            AppHolder.getString(R.string.GigasetAlarmRuleRequirements),
            AppHolder.getString(R.string.NoDevices),
            R.drawable.icon_gigaset_empty_screen,
            AppHolder.getString(R.string.AddGigaset),
            AppHolder.getString(R.string.LearnMore)
        )
    }

}
