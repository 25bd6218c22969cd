/*
 * Runs the automation flow for a rule triggered by a device button: it builds a new Rule or loads
 * an existing one into an AutomationConfig, collects the commands to run, and saves or removes the
 * rule through that config. The companion factories must prepare the coordinator before use, and
 * for an existing rule they also seed the current and initial command maps. Step handling covers
 * target selection and action testing here and leaves other screens to the base coordinator, while
 * screen titles come from the rule's condition.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.ButtonRuleCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesOrScenesListView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

class ButtonRuleCoordinator(config: AutomationConfig, secondLayerDeviceId: String? = null)
    : BaseAutomationCoordinator(config, secondLayerDeviceId) {

    override var analytics: BaseCoordinatorAnalytics? = ButtonRuleCoordinatorAnalytics(this)

    /**
     * The commands are copied onto the automation before saveIftttRule runs, so the saved rule
     * holds the selection made in this flow.
     */
    override fun handleSave() {
        (config.automationInterface).commands = getDeviceControllingCommandsReadyForSave()
        config.saveIftttRule()
    }

    override fun gridTitleForSelectDevices(): String {
        // Returns empty text when the automation is not a Rule, and otherwise the title text
        // mapped from its condition.
        return if(config.automationInterface is Rule) AppHolder.getString(RulesUtils.mapConditionToButtonActionDevicesStringResId((config.automationInterface as Rule).condition)) else ""
    }

    override fun handleRemoveAutomation() {
        config.removeIftttAutomation()
        finishPath()
    }

    override fun buttonRightResIdForTestActions(): Int = R.string.Done

    /**
     * Always returns true. Target selection and action testing are handled here, and testing
     * advances only when isNextActionPermitted(true) passes. Other screens go to the base handler;
     * when it returns true this method returns at once without sending the right-bar analytics
     * event.
     */
    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        when (currentType) {
            AutomationScreenType.SELECT_TARGETS -> nextStepForSelectedTargets()
            AutomationScreenType.TEST_ACTIONS -> {
                if (isNextActionPermitted(true)) nextStepForTestActions()
            }
            else -> if (super.proceedToNextStepAndSendAnalyticsIfNeeded()) return true
        }
        analytics?.handleRightActionBarButtonAction()
        return true
    }

    override fun resolveSonosGroupContextActionsPerSpecificCoordinator() {
        sonosRuleGroupingHandler.generateGroupingPlaceholderActionsFromOriginalAction(currentScreen?.deviceIdOfTriggeredActions, commandsMapByIds, config)
    }

    /**
     * With new targets ready the flow saves and ends the path, with no further screen.
     */
    override fun nextStepForNewConfigTargetsPrepared() {
        save()
        finishPath()
    }

    override fun screenTitleForSelectTargets(): String = actionName

    override fun screenTitleForTestActions(): String = actionName

    override fun screenTitleForMainScreen(): String = actionName

    override fun screenTitleForSettings(): String = actionName

    /**
     * Casts without a check and assumes the automation is a Rule, unlike
     * gridTitleForSelectDevices.
     */
    private val actionName: String get() {
        val condition: Condition? = (config.automationInterface as Rule).condition
        return AppHolder.getString(RulesUtils.mapConditionToStringResId(condition))
    }

    override fun screenResumeForMainScreen() {
        currentScreen?.setMainScreenButtonConfiguration(ActionDevicesOrScenesListView.ActionDevicesMode.ADD_DEVICES_ONLY)
    }

    override fun screenResumeForTestActions() {
        currentScreen?.setTestButtonText(AppHolder.getString(R.string.TestAction))
    }

    override fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo = EmptyScreenInfo(
            title = actionName,
            description = AppHolder.getString(R.string.NoDevicesOtherThanWifiButtonsDesc),
            iconText = null,
            iconResId = R.drawable.zeplin_icon_dorvovex_scenes_empty_state,
            buttonText = AppHolder.getString(R.string.AddDevices)
    )

    companion object {

        @JvmStatic
        fun createNewConfig(condition: Condition, deviceId: String): ButtonRuleCoordinator {
            // New rules start active. The device id is set on the config and is also passed to the
            // coordinator as its second-layer device.
            val config = AutomationConfig(true)
            config.automationInterface = Rule.createNewRule(condition, RuleType.BUTTON)
            (config.automationInterface as Rule).isActive = true
            config.deviceId = deviceId
            return ButtonRuleCoordinator(config, deviceId)
        }

        @JvmStatic
        fun createExistingConfig(condition: Condition, device: Device): ButtonRuleCoordinator? {
            // Returns null when the device has no rule for this condition.
            val config = AutomationConfig(false)
            AutomationUtils.getAutomationFromRulesListByCondition(device, condition)?.let {
                // The coordinator edits a copy, so the rule object in the device's list is not
                // changed directly.
                config.automationInterface = it.copy()
                config.deviceId = device.id
                val newCoordinator = ButtonRuleCoordinator(config, device.id)
                newCoordinator.commandsMapByIds = CommandUtils.convertCommandsListToMap(config.automationInterface.commands)
                // The initial map is a separate HashMap snapshot of the starting commands. Later
                // puts and removes on commandsMapByIds do not change it, but the command objects
                // themselves are shared by both maps.
                newCoordinator.initialCommandsMapByIds = HashMap(newCoordinator.commandsMapByIds)
                return newCoordinator
            }
            return null
        }
    }

}
