/*
 * Runs the scene editing wizard on top of BaseAutomationCoordinator, keeping scene-specific steps,
 * titles and actions here. The companion factories build a config holding either a freshly created
 * scene or a copy of a stored one. For a stored scene they also fill the command map and a
 * separate snapshot of it before the coordinator is returned. Screen steps branch on currentType,
 * and analytics are sent under a base path that is locked for the duration. Saving and removing
 * act on the config's automation only when it is a Scene.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.ScenesCoordinatorAnalytics
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

class ScenesCoordinator @JvmOverloads constructor(
    config: AutomationConfig,
    val isOpenedFromRule: Boolean = false,  //is ScenesCoordinator opened from a rule
    val isOpenedFromSecondLayerDeviceRule: Boolean = false
) : BaseAutomationCoordinator(config) {

    override var analytics : BaseCoordinatorAnalytics? = ScenesCoordinatorAnalytics(this)

    /**
     * Built once per coordinator, so its strings are resolved at construction;
     * emptyScreenInfoForSelectTargets hands back this same instance every time.
     */
    private val emptyScreenInfoForSelectDevices =
        EmptyScreenInfo(
            AppHolder.getString(R.string.NewScene),
            null,
            null,
            R.drawable.zeplin_icon_dorvovex_scenes_empty_state,
            AppHolder.getString(R.string.AddDevices)
        )

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createNewConfig(
            isOpenedFromRule: Boolean = false,
            isOpenedFromSecondLayerDeviceRule: Boolean = false
        ): ScenesCoordinator {
            val config = AutomationConfig(true)
            val scene = AutomationUtils.createNewScene()
            config.automationInterface = scene

            return ScenesCoordinator(config, isOpenedFromRule, isOpenedFromSecondLayerDeviceRule)
        }

        @JvmStatic
        fun createExistingConfig(scenePosition: Int): ScenesCoordinator {
            val config = AutomationConfig(false)
            val scene = IBAppHolder.getHAEngineController().getScene(scenePosition)
            // The !! throws if no scene exists at scenePosition; editing works on the result of
            // copy(), and the position is kept for later updates.
            config.automationInterface = scene!!.copy()
            config.schedulerPosition = scenePosition

            val coordinator = ScenesCoordinator(config)
            coordinator.commandsMapByIds = CommandUtils.convertCommandsListToMap(config.automationInterface.commands)
            // A separate HashMap snapshot, so later edits to commandsMapByIds leave this baseline
            // unchanged until handleSave refreshes it.
            coordinator.initialCommandsMapByIds = HashMap(coordinator.commandsMapByIds)

            return coordinator
        }
    }

    init {
        scenesInRulesSupported = false
        // Registers the scene device picker as the screen opened for SELECT_TARGETS.
        screens[AutomationScreenType.SELECT_TARGETS] = AutomationAddRemoveDevicesActivity::class.java
    }

    override fun handleBackAction() {
        // On the target selection screen, back ends the whole path unless MainCoordinator asks to
        // navigate after the path finishes.
        if (!MainCoordinator.shouldNavigateAfterPathFinished() && currentType == AutomationScreenType.SELECT_TARGETS) {
            finishPath()
        } else {
            super.handleBackAction()
        }
    }

    /**
     * The snapshot is refreshed before persisting, so the baseline matches what was just saved;
     * nothing happens when the automation is not a Scene.
     */
    override fun handleSave() {
        (config.automationInterface as? Scene)?.let { scene ->
            initialCommandsMapByIds = HashMap(commandsMapByIds)
            config.addOrUpdateScene(getDeviceControllingCommandsReadyForSave())
        }
    }

    override fun handleRemoveAutomation() {
        (config.automationInterface as? Scene)?.let { scene ->
            IBAppHolder.getHAEngineController().removeScene(scene)
        }

        // Runs even when the automation is not a Scene, so the path always closes.
        finishPath()
    }

    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        // SETTINGS always proceeds, even when isNextActionPermitted(true) is false.
        if (isNextActionPermitted(true) || currentType == AutomationScreenType.SETTINGS) {

            // Captured before the step runs, so the analytics below are sent under the path from
            // before the step.
            val basePath = AppImmersionTrackingHelper.path

            // For other screen types, a true result from the base class returns at once and skips
            // the analytics here; false falls through to them and still returns true.
            when (currentType) {
                AutomationScreenType.SELECT_TARGETS -> nextStepForSelectedTargets()
                AutomationScreenType.TEST_ACTIONS -> nextStepForTestActions()
                AutomationScreenType.SETTINGS -> nextStepForSettings()
                else -> if (super.proceedToNextStepAndSendAnalyticsIfNeeded()) { return true }
            }

            AppImmersionTrackingHelper.lockBasePath(basePath)
            analytics?.handleRightActionBarButtonAction()
            AppImmersionTrackingHelper.unlockBasePath()

            return true
        }

        return false
    }

    override fun nextStepForNewConfigTargetsPrepared() {
        // A new scene goes straight from target selection to the settings screen.
        openScreen(AutomationScreenType.SETTINGS)
    }

    override fun screenResumeForMainScreen() {
        currentScreen?.setToggleSwitchHidden(true)
    }

    override fun screenResumeForTestActions() {
        currentScreen?.setTestButtonText(AppHolder.getString(R.string.TestThisScene))
    }

    override fun screenResumeForSettings() {
        currentScreen?.setRuleNameItem(config.automationInterface.name,
            AppHolder.getString(R.string.SceneNameTitle)
        )

        // A null or empty icon name passes a null resource, leaving the icon item without an
        // image.
        if (config.automationInterface.icon.isNullOrEmpty()) {
            currentScreen?.setRuleIconItem(null,
                AppHolder.getString(R.string.SceneIconTitle)
            )
        } else {
            currentScreen?.setRuleIconItem(RulesUtils.getIconResId(config.automationInterface.icon),
                AppHolder.getString(R.string.SceneIconTitle)
            )
        }

        // Only existing scenes get a remove button, since a new one has nothing stored to delete.
        if (!config.isNew) {
            currentScreen?.setDeleteButton(AppHolder.getString(R.string.RemoveScene))
        }
    }

    override fun screenTitleForSelectTargets(): String {
        return if (config.isNew) {
            AppHolder.getString(R.string.NewScene)
        } else {
            AppHolder.getString(R.string.SelectDevices)
        }
    }

    override fun gridTitleForSelectDevices(): String {
        return AppHolder.getString(R.string.SelectDevicesForThisScene)
    }

    override fun screenTitleForMainScreen(): String {
        // New scenes show the generic title; existing ones show their own name, as in the test and
        // settings titles below.
        return if (config.isNew) {
            AppHolder.getString(R.string.NewScene)
        } else {
            config.automationInterface.name
        }
    }

    override fun screenTitleForTestActions(): String {
        return if (config.isNew) {
            AppHolder.getString(R.string.NewScene)
        } else {
            config.automationInterface.name
        }
    }

    override fun screenTitleForSettings(): String {
        return if (config.isNew) {
            AppHolder.getString(R.string.NewScene)
        } else {
            config.automationInterface.name
        }
    }

    override fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo {
        return emptyScreenInfoForSelectDevices
    }
}
