/*
 * Drives the screens for creating or editing the single holiday-mode rule, which is a RedisApp, on
 * top of the shared coordinator flow. A new rule goes from the device selection screen to
 * settings. An existing rule either saves and closes from device selection or takes the
 * empty-targets step. Saving and removing go straight to the engine controller from IBAppHolder.
 * The two companion factories build the AutomationConfig and set the starting command maps before
 * any screen runs.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.HolidayModeCoordinatorAnalytics
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp
import com.weldenor.redisconnectionlibrary.models.devices.DeviceClass

class HolidayModeCoordinator(
    config: AutomationConfig,
    secondLayerDeviceId: String? = null,
    initialAnalyticsLevel: Int?
) : BaseAutomationCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel) {

    override var analytics: BaseCoordinatorAnalytics? = HolidayModeCoordinatorAnalytics(this)

    init {
        // Scenes are not offered as targets for this rule, and device selection uses the
        // add/remove devices activity.
        scenesInRulesSupported = false

        screens[AutomationScreenType.SELECT_TARGETS] = AutomationAddRemoveDevicesActivity::class.java
    }

    /**
     * Only acts when the automation is a RedisApp; otherwise saving does nothing. The baseline map
     * is reset to the current commands first, so after saving the edit counts as unchanged. The
     * device list is pushed before the app itself.
     */
    override fun handleSave() {
        (config.automationInterface as? RedisApp)?.let { redisApp ->
            initialCommandsMapByIds = HashMap(commandsMapByIds)

            IBAppHolder.getHAEngineController().updateDevicesForRedisApp(redisApp, selectedDevicesIds)
            IBAppHolder.getHAEngineController().updateRedisApp(redisApp)
        }
    }

    override val gridTitle: String?
        get() = when (currentType) {
            // Only the device selection screen gets a title here; every other screen gets null.
            AutomationScreenType.SELECT_TARGETS -> AppHolder.getString(R.string.SelectDevicesForThisHolidayModeRule)
            else -> null
        }

    override fun screenResumeForSettings() {
        currentScreen?.setRuleNameItem(
            config.automationInterface.name,
            AppHolder.getString(R.string.TimeBasedRuleNameTitle)
        )

        currentScreen?.setRuleIconItem(
            RulesUtils.getIconResId(config.automationInterface.icon),
            AppHolder.getString(R.string.AnyRuleIconTitle)
        )

        // A new rule has no type row and no delete button, because it does not exist in the engine
        // yet.
        if (!config.isNew) {
            currentScreen?.setRuleTypeItem(AppHolder.getString(R.string.RuleTypeHolidayMode))
            currentScreen?.setDeleteButton(AppHolder.getString(R.string.RemoveRule))
        }
    }

    /**
     * New rules always show Next. For an existing rule, an empty command map shows Delete, and one
     * or more entries shows Done.
     */
    override fun buttonRightResIdForSelectTargets(): Int {
        return if (config.isNew) {
            R.string.Next
        } else {
            if (commandsMapByIds.isEmpty())
                R.string.Delete
            else
                R.string.Done
        }
    }

    /**
     * With no targets, control goes to nextStepForEmptySelectedTargets. Otherwise save() runs
     * before handleBackAction(), so the engine is updated before the screen closes.
     */
    override fun handleEmptyTargetsOrSaveAndCloseSelectedTargetsScreen() {
        //Empty targets is valid scenario, autoamtion save should happen only when it does not equal with Delete

        if (commandsMapByIds.isEmpty()) {
            nextStepForEmptySelectedTargets()
        } else {
            save()
            handleBackAction()
        }
    }

    /**
     * finishPath() runs even when the automation is not a RedisApp and nothing was removed.
     */
    override fun handleRemoveAutomation() {
        (config.automationInterface as? RedisApp)?.let { rule ->
            IBAppHolder.getHAEngineController().removeRedisApp(rule)
        }

        finishPath()
    }

    /**
     * The flag becomes true only when the base class handles the step and reports that it already
     * sent analytics.
     */
    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        var automationCoordinatorAnalyticsHandled = false

        when (currentType) {
            AutomationScreenType.SELECT_TARGETS -> {

                when {
                    // A new rule with an empty command map matches no branch, so no navigation
                    // starts from here. The right-button analytics event is still sent below.
                    config.isNew && !commandsMapByIds.isEmpty() -> {
                        openScreen(AutomationScreenType.SETTINGS)
                    }

                    !config.isNew -> handleEmptyTargetsOrSaveAndCloseSelectedTargetsScreen()
                }
            }

            AutomationScreenType.SETTINGS -> nextStepForSettings()

            else -> automationCoordinatorAnalyticsHandled = super.proceedToNextStepAndSendAnalyticsIfNeeded()
        }

        if (!automationCoordinatorAnalyticsHandled) {
            analytics?.handleRightActionBarButtonAction()
        }

        // Always reports the step as handled, whichever branch ran.
        return true
    }

    /**
     * Tapping a device's action item has no effect in this coordinator.
     */
    override fun handleActionItemClick(deviceId: String) = Unit

    override fun onHolidayModeDevicesReady() {
        analytics?.handleHolidayModeDevicesReady()
    }

    override fun onHolidayModeNoDevices() {
        analytics?.handleHolidayModeNoDevices()
    }

    override fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo {
        return EmptyScreenInfo(
            AppHolder.getString(R.string.HolidayMode),
            AppHolder.getString(R.string.HolidayModeRequirements),
            AppHolder.getString(R.string.NoDevices),
            R.drawable.icon_home_bulb_filled
        )
    }

    companion object {

        @JvmStatic
        fun createNewConfig(
            secondLayerDeviceId: String? = null,
            initialAnalyticsLevel: Int?
        ): HolidayModeCoordinator {

            // A new rule starts active and is limited to switch and bulb device classes, with the
            // default holiday-mode name and palm tree icon.
            val config = AutomationConfig(true).apply {
                automationInterface = RedisApp(RedisApp.HOLIDAY_MODE_ID).apply {
                    isActive = true
                    deviceClasses = HashSet(
                        listOf(
                            DeviceClass.Switch.getClassName(),
                            DeviceClass.Bulb.getClassName()
                        )
                    )
                    name = AppHolder.getString(R.string.HolidayMode)
                    icon = "palmtree"
                }
            }

            // Both maps start empty and equal, so an untouched new rule shows no changes.
            return HolidayModeCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel).apply {
                commandsMapByIds = HashMap()
                initialCommandsMapByIds = HashMap()
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createExistingConfig(
            secondLayerDeviceId: String? = null,
            initialAnalyticsLevel: Int? = null
        ): HolidayModeCoordinator {

            val config = AutomationConfig(false).apply {
                // The engine's current holidayMode is copied through copy() rather than used as
                // is.
                automationInterface =
                        IBAppHolder.getHAEngineController().holidayMode.copy()
            }

            return HolidayModeCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel).apply {
                // Selected device ids are set only when the engine has a list. Otherwise they keep
                // the base class default.
                IBAppHolder.getHAEngineController().deviceIdListForHolidayMode?.let {
                    selectedDevicesIds = it
                }

                // The baseline snapshot is taken after the device ids are assigned.
                initialCommandsMapByIds = HashMap(commandsMapByIds)
            }
        }
    }
}
