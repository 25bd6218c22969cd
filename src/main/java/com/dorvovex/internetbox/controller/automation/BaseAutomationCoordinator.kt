/*
 * Drives a multi-screen automation wizard: it maps each AutomationScreenType to an activity class,
 * opens and finishes those activities, and answers the current screen's questions about titles,
 * button labels and whether Next is allowed. The edited selection lives in commandsMapByIds
 * (target id to its command list), alongside config and a snapshot in initialCommandsMapByIds that
 * save() refreshes and back navigation from target selection restores. Activities report
 * themselves through screenCreate and screenResume, which set currentType; every later button,
 * title and back query branches on that value, so a screen must resume before its buttons are
 * evaluated. Subclasses supply persistence (handleSave, handleRemoveAutomation), analytics and the
 * open per-screen hooks. Sonos speakers get extra handling through SonosRuleGroupingHandler,
 * driven by config.sonosRuleTriggerInfo, and finishPath clears the state and asks MainCoordinator
 * to end the coordinator.
 */
package com.dorvovex.internetbox.controller.automation

import android.os.Bundle

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.activities.home.DeviceControlActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesOrScenesActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHoursRangeActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationMainTestActionsActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSensorSettingsActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity
import com.dorvovex.internetbox.activities.wizards.rules.PushMessageActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectActionTypeActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectDeviceTriggeringRuleActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectHomeAppUsersActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity
import com.dorvovex.internetbox.activities.wizards.rules.TimeDurationActivity
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.utils.SonosRuleGroupingHandler
import com.dorvovex.internetbox.controller.automation.utils.SonosRuleGroupingHandler.SonosRuleTriggerInfo.AS_FAKE_GROUP
import com.dorvovex.internetbox.controller.automation.utils.SonosRuleGroupingHandler.SonosRuleTriggerInfo.AS_GROUP
import com.dorvovex.internetbox.controller.automation.utils.SonosRuleGroupingHandler.SonosRuleTriggerInfo.AS_SINGLE
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.utils.Utils
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesOrScenesListView
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction
import com.weldenor.redisconnectionlibrary.models.scenes.Scene
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * When secondLayerDeviceId is non-null, finishPath returns to DeviceControlActivity for that id
 * instead of the main navigation, and isOpenedFromDeviceSecondLayer compares it against
 * config.deviceId.
 */
abstract class BaseAutomationCoordinator(
        var config: AutomationConfig,
        protected val secondLayerDeviceId: String? = null,
        val initialAnalyticsLevel: Int? = null
) {
    /**
     * HOUR and DAYS share AutomationHourAndDayActivity, so openScreen adds the type to the bundle
     * for those two; values are typed Any and cast back to an activity class in
     * getScreenActivityByType.
     */
    protected val screens: HashMap<AutomationScreenType, Any> = hashMapOf(
            AutomationScreenType.SELECT_TARGETS to AutomationAddRemoveDevicesOrScenesActivity::class.java,
            AutomationScreenType.TEST_ACTIONS to AutomationTestActionsActivity::class.java,
            AutomationScreenType.MAIN_SCREEN to AutomationMainTestActionsActivity::class.java,
            AutomationScreenType.SELECT_ACTIONS to SelectedDeviceActionsActivity::class.java,
            AutomationScreenType.HOUR to AutomationHourAndDayActivity::class.java,
            AutomationScreenType.DAYS to AutomationHourAndDayActivity::class.java,
            AutomationScreenType.HOURS_RANGE to AutomationHoursRangeActivity::class.java,
            AutomationScreenType.SETTINGS to AutomationSettingsActivity::class.java,
            AutomationScreenType.SENSOR_TYPE to SelectRuleSensorTypeActivity::class.java,
            AutomationScreenType.TIME_DURATION to TimeDurationActivity::class.java,
            AutomationScreenType.DEVICE_TO_TRIGGER to SelectDeviceTriggeringRuleActivity::class.java,
            AutomationScreenType.SENSOR_SETTINGS to AutomationSensorSettingsActivity::class.java,
            AutomationScreenType.BRIGHTNESS_TRIGGER to AutomationBrightnessTriggerActivity::class.java,
            AutomationScreenType.HOMEAPP_USERS to SelectHomeAppUsersActivity::class.java,
            AutomationScreenType.ACTION_TYPE to SelectActionTypeActivity::class.java,
            AutomationScreenType.PUSH_MESSAGE to PushMessageActivity::class.java
    )

    /**
     * The getter ignores the backing field and asks IBAppHolder for the foreground activity on
     * every read; it is null whenever that activity is not an AutomationScreen, which is why every
     * use goes through a safe call.
     */
    var currentScreen: AutomationScreen? = null
        get() = IBAppHolder.getCurrentActivity() as? AutomationScreen

    var scenesInRulesSupported = true
    /**
     * Set by screenCreate and screenResume; handleBackAction, isNextActionPermitted,
     * rightButtonTitleResID, getScreenTitle and the selectedDevicesIds setter all branch on it, so
     * it must match the visible screen.
     */
    var currentType: AutomationScreenType = AutomationScreenType.NONE
    /**
     * Snapshot of the last saved state: save() replaces it with a copy of commandsMapByIds, back
     * from SELECT_TARGETS restores from it, and finishPath empties it. The HashMap copy duplicates
     * the entries but the lists are shared between both maps.
     */
    var initialCommandsMapByIds: MutableMap<String, List<ICommand>> = HashMap()
    /**
     * Key is a target id (device or scene id, "0" for a command without a target); an empty list
     * means the target is selected but has no action yet.
     */
    var commandsMapByIds: MutableMap<String, List<ICommand>> = HashMap()

    // only commands with a real target id ("0" means no target)
    var automationTargets: List<ICommand> = ArrayList()
        get() {
            // Rebuilt from allCommands on every read and filtered on each command's own targetId,
            // not on the map key; e.g. commands with targetId "12", null and "0" yield just the
            // first.
            val permittedCommands: MutableList<ICommand> = ArrayList()
            allCommands.forEach { command ->
                if (!command.targetId.isNullOrEmpty() && command.targetId != "0") {
                    permittedCommands.add(command)
                }
            }
            return permittedCommands
        }

    var allCommands: List<ICommand> = ArrayList()
        get() {
            // Flattens every list in the map into a new list on every read; order follows HashMap
            // iteration, so it is not the selection order. E.g. {"a":[x,y],"b":[z]} gives three
            // commands.
            val wholeList: MutableList<ICommand> = ArrayList()
            commandsMapByIds.forEach { (_, commandsList) ->
                wholeList.addAll(commandsList)
            }
            return wholeList
        }

    /**
     * One handler per coordinator, shared by the group-type dialog, action resolution, save
     * preparation and testing.
     */
    protected val sonosRuleGroupingHandler = SonosRuleGroupingHandler()

    /**
     * Every call site uses a safe call, so a null value simply turns tracking off.
     */
    protected abstract var analytics: BaseCoordinatorAnalytics?

    var selectedSceneId: String
        get() = if (isSceneSelected) commandsMapByIds.keys.firstOrNull { s: String -> s != "0" } ?: "" else ""
        set(sceneId) {
            // Selecting a scene wipes all device targets first; an empty id leaves the map empty,
            // and so does an id for which no scene is found.
            commandsMapByIds.clear()
            if (sceneId.isNotEmpty()) {
                val list: MutableList<ICommand> = ArrayList()
                val scene = IBAppHolder.getHAEngineController().getSceneBySceneId(sceneId)
                if (scene != null) {
                    // The map then holds exactly one entry: the scene id mapped to a single
                    // Command built from the scene.
                    list.add(Command(scene))
                    commandsMapByIds[sceneId] = list
                }
            }
        }

    /**
     * The getter lists every key (including "0" if present) unless a scene command is present, in
     * which case it returns an empty list.
     */
    var selectedDevicesIds: List<String>
        get() {
            val devices: MutableList<String> = ArrayList()
            if (!isSceneSelected) {
                commandsMapByIds.forEach { (key, value) -> devices.add(key) }
            }
            return devices
        }
        set(devicesIdsList) {
            when (currentType) {
                // On the trigger-device screen only the first id is kept, as config.deviceId, and
                // commandsMapByIds is not touched; an empty list sets it to null.
                AutomationScreenType.DEVICE_TO_TRIGGER -> config.deviceId = if (devicesIdsList.isEmpty()) null else devicesIdsList[0]
                else -> commandsMapByIds = CommandUtils.modifyCommandsMapAccordingToSelectedTargets(devicesIdsList, commandsMapByIds)
            }
        }

    /**
     * Recomputed from allCommands on each read, so it follows every change to commandsMapByIds.
     */
    val isSceneSelected get() = CommandUtils.hasCommandWithSceneTarget(allCommands)

    var scenesOptionSelectedForSelectTargets = false
        set(scenesOptionSelected) {
            // The analytics resume event fires on every assignment, including assigning the
            // current value again; the flag also picks the title in screenTitleForSelectTargets.
            field = scenesOptionSelected
            analytics?.onResumeSelectTargetsScreen()
        }

    /**
     * Both values come from the saved commands; the Sonos trigger type is only derived for
     * existing configurations, so a new one keeps whatever config carried in.
     */
    init {
        if (CommandUtils.hasCommandWithSceneTarget(config.automationInterface.commands)) {
            scenesOptionSelectedForSelectTargets = true
        }
        if (!isNewConfiguration) {
            initializeSonosTriggerGroupType()
        }
    }

    /**
     * Derives the Sonos trigger info of an existing configuration from its saved commands
     */
    private fun initializeSonosTriggerGroupType() {
        // Only the first GroupContextAction among the saved commands is inspected.
        val sonosGroupCommand = config.automationInterface.commands.firstOrNull { it is GroupContextAction } as? GroupContextAction
        val hasTriggerGroupArgument = sonosGroupCommand?.name == "do_in_group"
        val hasTriggerSingleArgument = sonosGroupCommand?.name == "do_standalone"
        val isNamedGroupingPlaceholder = config.automationInterface.commands.firstOrNull { it?.name == "grouping_placeholder" } != null
        // Order decides ties: "do_in_group" beats a "grouping_placeholder" command, which beats
        // "do_standalone"; e.g. a placeholder plus a do_standalone group action gives
        // AS_FAKE_GROUP.
        config.sonosRuleTriggerInfo = when {
            hasTriggerGroupArgument -> AS_GROUP
            isNamedGroupingPlaceholder -> AS_FAKE_GROUP
            hasTriggerSingleArgument -> AS_SINGLE
            else -> SonosRuleGroupingHandler.SonosRuleTriggerInfo.UNDEFINED
        }
    }

    /**
     * The snapshot is taken after handleSave so that a later back from SELECT_TARGETS and
     * currentMapHasNewKeys compare against what was just persisted.
     */
    protected fun save() {
        handleSave()
        initialCommandsMapByIds = HashMap(commandsMapByIds)
    }

    fun removeAutomation() = handleRemoveAutomation()
    protected abstract fun handleSave()
    protected abstract fun handleRemoveAutomation()

    open fun returnFromChildCoordinator(childCoordinator: BaseAutomationCoordinator) {
        if (childCoordinator is ScenesCoordinator) {
            // After creating a scene the new scene is selected; a scene wizard left without
            // saving keeps the selection.
            IBAppHolder.getHAEngineController().getSceneBySceneId((childCoordinator.config.automationInterface as? Scene)?.id)?.let { scene ->
                selectedSceneId = scene.id
            }
        }
        // Whatever child coordinator returned, control goes back to target selection with the
        // stack above it cleared.
        returnToScreen(AutomationScreenType.SELECT_TARGETS)
    }

    /**
     * DAYS and HOUR open the shared activity with "automationScreenType" set to the type name so
     * it receives which of the two it is; every other type opens without extras.
     */
    protected fun openScreen(screenType: AutomationScreenType) {
        if (screenType == AutomationScreenType.DAYS || screenType == AutomationScreenType.HOUR) {
            val bundle = Bundle()
            bundle.putString("automationScreenType", screenType.toString())
            openScreen(screenType, bundle)
        } else {
            NavigationUtils.changeActivity(getScreenActivityByType(screenType))
        }
    }

    /**
     * Same lookup as openScreen, but through NavigationUtils.changeActivityClearTop.
     */
    protected fun returnToScreen(screenType: AutomationScreenType) {
        val screenActivity = getScreenActivityByType(screenType)
        NavigationUtils.changeActivityClearTop(screenActivity)
    }

    private fun openScreen(screenType: AutomationScreenType, bundle: Bundle) = NavigationUtils.changeActivity(getScreenActivityByType(screenType), bundle)

    /**
     * A non-null requestCode starts the screen for a result; null falls back to a plain start with
     * the same bundle.
     */
    protected fun openScreen(screenType: AutomationScreenType, bundle: Bundle, requestCode: Int?) {
        requestCode?.let {
            NavigationUtils.changeActivityForResults(getScreenActivityByType(screenType), bundle, it)
        } ?: NavigationUtils.changeActivity(getScreenActivityByType(screenType), bundle)
    }

    /**
     * Returns all commands to save; for Sonos group or single triggers only group context actions or non-Sonos actions are kept
     */
    fun getDeviceControllingCommandsReadyForSave(): List<ICommand> {
        val haeController = IBAppHolder.getHAEngineController()
        var readyForSaveActions: Map<String, List<ICommand>> = commandsMapByIds
        // A scene selection resets the trigger info on config itself, so Sonos filtering is
        // skipped now and the reset persists after this call.
        if (isSceneSelected) {
            config.sonosRuleTriggerInfo = SonosRuleGroupingHandler.SonosRuleTriggerInfo.UNDEFINED
        }
        // AS_FAKE_GROUP and UNDEFINED pass the map through unchanged; only AS_GROUP and AS_SINGLE
        // are reduced by the handler.
        readyForSaveActions = when (config.sonosRuleTriggerInfo) {
            AS_GROUP, AS_SINGLE ->
                sonosRuleGroupingHandler.getGroupContextActionOrNonSonosActions(commandsMapByIds, haeController)
            else -> readyForSaveActions
        }

        // The per-target lists are flattened into one new list for saving.
        return mutableListOf<ICommand>().apply {
            readyForSaveActions.forEach { (_, actions) ->
                addAll(actions)
            }
        }
    }

    private fun getScreenActivityByType(type: AutomationScreenType): Class<BaseActivity> = screens[type] as Class<BaseActivity>

    /**
     * && binds tighter than ||: a new config gives Next; an existing device selection gives Next
     * when a target lacks actions or a key is new since the snapshot, since
     * handleUserDevicesSelection then opens TEST_ACTIONS; otherwise no commands gives Delete, else
     * Done.
     */
    protected open fun buttonRightResIdForSelectTargets(): Int = when {
        config.isNew || !isSceneSelected && (undefinedActionsPresent() || currentMapHasNewKeys()) -> R.string.Next
        allCommands.isEmpty() -> R.string.Delete
        else -> R.string.Done
    }

    /**
     * New configurations continue to further steps, existing ones finish here.
     */
    protected open fun buttonRightResIdForTestActions(): Int = if (config.isNew) R.string.Next else R.string.Done

    /**
     * The device id travels under "DEVICE_ID"; SELECT_ACTIONS is neither DAYS nor HOUR, so the
     * bundle overload is used directly.
     */
    open fun handleActionItemClick(deviceId: String) {
        val bundle = Bundle()
        bundle.putString("DEVICE_ID", deviceId)
        openScreen(AutomationScreenType.SELECT_ACTIONS, bundle)
        analytics?.onSelectSingleEntityAction()
    }

    fun handleAddRemoveTriggerTargetsButton() {
        analytics?.onAddOrRemoveDevicesAction()
        openScreen(AutomationScreenType.SELECT_TARGETS)
    }

    fun handleSettingsButton() {
        analytics?.onSettingsAction()
        openScreen(AutomationScreenType.SETTINGS)
    }

    fun handleDaysButton() {
        analytics?.handleSelectDaysButtonAction()
        openScreen(AutomationScreenType.DAYS)
    }

    open fun handleTimePickerButton() {}

    open fun handleDurationItemClick() {
        analytics?.handleSelectDurationButtonAction()
        openScreen(AutomationScreenType.TIME_DURATION)
    }

    open fun handleHomeAppUsersItemClick() {
    }

    open fun handlePushMessageItemClick() {
    }

    /**
     * A null list is stored as an empty one, so the target stays selected but counts as having no
     * actions.
     */
    fun updateCommandsForTarget(id: String, commandsToSave: List<ICommand>?) {
        commandsMapByIds[id] = commandsToSave ?: ArrayList()
    }

    fun refreshActionBar() {
        currentScreen?.refreshActionBar()
    }

    /**
     * Same CommandUtils check as isAllDevicesHaveCommands, over every target in commandsMapByIds.
     */
    fun isTestButtonActive() = isAllDevicesHaveCommands()

    val isNewConfiguration get() = config.isNew

    /**
     * Returns null for an id that is not a key of the map.
     */
    fun getCommandsForTarget(id: String) = commandsMapByIds[id]

    /**
     * The exact negation of isAllDevicesHaveCommands.
     */
    protected fun undefinedActionsPresent() = !CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsMapByIds)

    /**
     * Compares the current keys against the last saved snapshot, not against the state when the
     * screen opened.
     */
    protected fun currentMapHasNewKeys() = CommandUtils.currentMapHasNewKeys(initialCommandsMapByIds, commandsMapByIds)

    protected fun isAllDevicesHaveCommands() = CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsMapByIds)

    /**
     * The setter rebuilds the map first; only then are empty entries refilled from the snapshot,
     * so a device that was saved with actions, removed and picked again gets those actions back.
     */
    fun updateSelectedDeviceIds(listFromView: List<String>) {
        selectedDevicesIds = listFromView
        setCommandsBasedOnInitialValuesForSelectedTargetId()
    }

    private fun setCommandsBasedOnInitialValuesForSelectedTargetId() {
        // Only values of keys already present are replaced, so the map's structure does not change
        // during iteration; keys absent from the snapshot stay empty.
        commandsMapByIds.forEach { (id, commandsList) ->
            if (commandsList.isNullOrEmpty() && initialCommandsMapByIds.containsKey(id)) {
                val initialList = initialCommandsMapByIds[id] ?: mutableListOf()
                this.commandsMapByIds[id] = initialList
            }
        }
    }

    /**
     * Same order as updateSelectedDeviceIds: replace the selection, then refill empty entries from
     * the snapshot.
     */
    fun updateSelectedSceneId(sceneId: String) {
        selectedSceneId = sceneId
        setCommandsBasedOnInitialValuesForSelectedTargetId()
    }

    open fun setTimeRange(timeRange: TimeRange) {}

    fun setIconName(iconName: String) {
        config.automationInterface.icon = iconName
    }

    fun setRuleName(ruleName: String) {
        config.automationInterface.name = ruleName
    }

    fun setChosenDays(chosenDays: ChosenDays) {
        // Stores the result of copy with RuleType.SENSOR_RULE rather than the passed object.
        config.chosenDays = chosenDays.copy(RuleType.SENSOR_RULE)
    }

    open fun handleBackAction() {
        when (currentType) {
            AutomationScreenType.HOURS_RANGE -> goBackForHoursRange()
            AutomationScreenType.SELECT_TARGETS -> {
                // Leaving target selection by back discards unsaved target changes by restoring a
                // copy of the snapshot before the activity finishes.
                commandsMapByIds = HashMap(initialCommandsMapByIds)
                goBackByFinishScreen()
            }
            // Existing configurations save on leaving settings; new ones only save at the end of
            // the path.
            AutomationScreenType.SETTINGS -> {
                if (!config.isNew) {
                    save()
                }
                goBackByFinishScreen()
            }
            // For a new configuration nothing happens here and the main screen stays open; an
            // existing one is saved and the whole path finished.
            AutomationScreenType.MAIN_SCREEN -> if (!config.isNew) {
                save()
                finishPath()
            }
            AutomationScreenType.TEST_ACTIONS -> {
                goBackByFinishScreen()
                analytics?.goBackForTestActionsScreen()
            }
            AutomationScreenType.DEVICE_TO_TRIGGER -> goBackByFinishScreen()
            AutomationScreenType.SENSOR_SETTINGS -> goBackForSensorSettings()
            // The delay is read from the screen only for existing configurations, right before
            // saving.
            AutomationScreenType.TIME_DURATION -> {
                if (!config.isNew) {
                    config.delay = currentScreen?.delay
                    save()
                }
                goBackByFinishScreen()
            }
            AutomationScreenType.HOUR -> goBackForSelectHours()
            AutomationScreenType.DAYS -> goBackForSelectDays()
            AutomationScreenType.BRIGHTNESS_TRIGGER -> goBackForBrightnessTrigger()
            // Nothing happens when the screen reports no device id. Passing false to
            // isNextActionPermitted keeps the Sonos music dialog from showing on back.
            AutomationScreenType.SELECT_ACTIONS -> currentScreen?.deviceIdOfTriggeredActions?.let { deviceId ->
                val isSonosSpeakerActions = (IBAppHolder.getHAEngineController().getDeviceByID(deviceId) is DeviceSonos)
                if (isSonosSpeakerActions && !isNextActionPermitted(false)) {
                    handleBackActionForNotPermitedSonosSelectActionsScreen()
                } else {
                    grabValuesFromSelectActionsScreen()
                }
                goBackByFinishScreen()
            }
            AutomationScreenType.ACTION_TYPE -> goBackForActionType()
            AutomationScreenType.HOMEAPP_USERS -> goBackForHomeAppUsers()
            AutomationScreenType.PUSH_MESSAGE -> goBackForPushMessage()
            else -> {
            }
        }
    }

    /**
     * Existing rules keep their current actions; for a new rule the list is emptied but the key
     * stays, so the speaker remains selected without actions.
     */
    private fun handleBackActionForNotPermitedSonosSelectActionsScreen() {
        currentScreen?.deviceIdOfTriggeredActions?.let { deviceId: String ->
            val currentActions: List<ICommand> = commandsMapByIds[deviceId] ?: mutableListOf()
            val disabledActionsFound = IBAppHolder.getAutomationConflictsController()
                    .getAutomationActionsConflictInfo(currentActions, false).hasDisabledActions
            if (!disabledActionsFound && config.isNew) {
                //for a new rule the not permitted speaker actions are dropped, unless some of them are disabled
                commandsMapByIds[deviceId] = mutableListOf()
            }
        }
    }

    /**
     * Default back handlers just finish the activity; subclasses override the ones whose screens
     * need saving or validation.
     */
    protected open fun goBackForBrightnessTrigger() {
        goBackByFinishScreen()
    }

    protected open fun goBackForSelectHours() {
        goBackByFinishScreen()
    }

    /**
     * An existing configuration with no weekday chosen shows an error and stays; e.g. chosenDays
     * with an empty selectedWeekDays keeps the screen open, while a new configuration goes back
     * without saving.
     */
    private fun goBackForSelectDays() {
        val selectedWeekDays = config.chosenDays?.selectedWeekDays
        if ((config.chosenDays == null || selectedWeekDays == null || selectedWeekDays.isEmpty()) && !config.isNew) {
            currentScreen?.showChosenDaysErrorDialog()
        } else {
            if (!config.isNew) save()
            goBackByFinishScreen()
        }
    }

    /**
     * New configurations go back without taking the screen's range; existing ones copy it and save
     * only when isTimeRangeValid holds, and otherwise stay on the screen without a message.
     */
    protected open fun goBackForHoursRange() {
        if (config.isNew) {
            goBackByFinishScreen()
        } else if (isTimeRangeValid) {
            config.timeRange = currentScreen?.timeRange
            save()
            goBackByFinishScreen()
        }
    }

    protected open fun goBackForSensorSettings() {
        goBackByFinishScreen()
    }

    protected open fun goBackForActionType() {
        goBackByFinishScreen()
    }

    protected open fun goBackForHomeAppUsers() {
        goBackByFinishScreen()
    }

    protected open fun goBackForPushMessage() {
        goBackByFinishScreen()
    }

    /**
     * Goes back by finishing the current activity
     */
    private fun goBackByFinishScreen() {
        (IBAppHolder.getCurrentActivity() as BaseActivity).finish()
    }

    /**
     * Sets the current type and prepares the current screen for it
     */
    fun screenCreate(type: AutomationScreenType?) {
        // A null type is ignored and currentType keeps its previous value.
        if (type == null) return

        // Set before the switch so the hooks and any queries they trigger see the new type.
        currentType = type
        when (type) {
            AutomationScreenType.SELECT_TARGETS -> currentScreen?.let { screen ->
                screen.setEmptyScreenInfo(emptyScreenInfoForSelectTargets())
            }
            AutomationScreenType.DEVICE_TO_TRIGGER -> currentScreen?.let { screen ->
                screen.setEmptyScreenInfo(emptyScreenInfoForDeviceToTrigger())
            }
            AutomationScreenType.SENSOR_SETTINGS -> screenCreateForSensorSettings()
            AutomationScreenType.BRIGHTNESS_TRIGGER -> screenCreateForBrightnessTrigger()
            AutomationScreenType.HOMEAPP_USERS -> screenCreateForHomeAppUsers()
            else -> {
            }
        }
    }

    protected open fun screenCreateForBrightnessTrigger() {
    }

    protected open fun screenCreateForSensorSettings() {
    }

    protected open fun screenCreateForHomeAppUsers() {}

    /**
     * Null means the screen gets no empty-state info; subclasses return their own.
     */
    protected open fun emptyScreenInfoForDeviceToTrigger(): EmptyScreenInfo? {
        return null
    }

    protected open fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo? {
        return null
    }

    /**
     * Sets the current type and updates the current screen when it resumes
     */
    @JvmOverloads
    fun screenResume(type: AutomationScreenType?, device: Device? = null) {
        if (type == null) return

        // Set first so queries made during preUpdateView and the hooks already see this screen's
        // type.
        currentType = type
        currentScreen?.let {
            it.preUpdateView()
        }
        when (type) {
            AutomationScreenType.SELECT_TARGETS -> {
                analytics?.onResumeSelectTargetsScreen()
                screenResumeForSelectTargets()
            }
            AutomationScreenType.HOUR -> {
                analytics?.onResumeSelectHoursScreen()
                screenResumeForSelectHours()
            }
            AutomationScreenType.DAYS -> {
                analytics?.onResumeSelectDaysScreen()
                screenResumeForSelectDays()
            }
            AutomationScreenType.TEST_ACTIONS -> {
                analytics?.onResumeTestActionsScreen()
                screenResumeForTestActions()
            }
            AutomationScreenType.SETTINGS -> {
                analytics?.onResumeSettingsScreen()
                screenResumeForSettings()
            }
            AutomationScreenType.MAIN_SCREEN -> {
                analytics?.onResumeMainScreen()
                screenResumeForMainScreen()
            }
            AutomationScreenType.DEVICE_TO_TRIGGER -> {
                analytics?.onResumeDeviceToTriggerScreen()
                screenResumeForDeviceToTrigger()
            }
            AutomationScreenType.SENSOR_SETTINGS -> {
                analytics?.onResumeSensorSettingsScreen()
                screenResumeForSensorSettings()
            }
            AutomationScreenType.HOURS_RANGE -> {
                analytics?.onResumeHoursRangeScreen()
                screenResumeForHoursRange()
            }
            AutomationScreenType.TIME_DURATION -> {
                analytics?.onResumeDurationScreen()
                screenResumeForDuration()
            }
            AutomationScreenType.SELECT_ACTIONS -> {
                // SELECT_ACTIONS has no hook; its analytics event is sent only when a device was
                // passed.
                if (device != null) {
                    analytics?.onResumeSelectActionsScreen(device)
                }
            }
            AutomationScreenType.SENSOR_TYPE -> analytics?.onResumeSensorTypeScreen()
            // Brightness reuses the sensor settings resume event.
            AutomationScreenType.BRIGHTNESS_TRIGGER -> {
                analytics?.onResumeSensorSettingsScreen()
                screenResumeForBrightness()
            }
            AutomationScreenType.HOMEAPP_USERS -> {
                analytics?.onResumeSelectUsersScreen()
                screenResumeForHomeAppUsers()
            }
            AutomationScreenType.ACTION_TYPE -> {
                analytics?.onResumeSelectActionTypeScreen()
                screenResumeForActionType()
            }
            AutomationScreenType.PUSH_MESSAGE -> {
                analytics?.onResumeEditPushNotificationScreen()
                screenResumeForPushMessage()
            }
            else -> {
            }
        }
        // The view update runs after the type-specific setup, and the right button is refreshed
        // last so its label and state use the values the hooks just set.
        currentScreen?.screenUpdate()
        updateRightActionBarButton()
    }

    /**
     * Does nothing when there is no current activity.
     */
    fun updateRightActionBarButton() = IBAppHolder.getCurrentActivity()?.updateRightActionBarButton()

    protected open fun screenResumeForDuration() {
        // With no delay configured the screen gets 3600 and false; e.g. delay 600 gives (600,
        // true).
        currentScreen?.setDelay(config.delay
                ?: 3600, config.delay != null)

        // Whether duration is offered depends on the commands of all selected targets.
        currentScreen?.setDurationPermitted(CommandUtils.isDurationPossibleForGivenCommands(commandsMapByIds))
    }

    protected open fun screenResumeForBrightness() {

    }

    protected open fun screenResumeForSelectDays() {
        currentScreen?.setChosenDays(config.chosenDays)
    }

    protected open fun screenResumeForSelectHours() {

    }

    protected open fun screenResumeForTestActions() {
        currentScreen?.setTestButtonText(AppHolder.getString(R.string.TestThisRule))
    }

    protected open fun screenResumeForHoursRange() {
        currentScreen?.timeRange = config.timeRange
    }

    protected open fun screenResumeForSensorSettings() {
    }

    protected open fun screenResumeForDeviceToTrigger() {
    }

    protected open fun screenResumeForMainScreen() {
        currentScreen?.setMainScreenButtonConfiguration(ActionDevicesOrScenesListView.ActionDevicesMode.ADD_AND_SETTINGS)
        // In demo mode the activation toggle is hidden.
        currentScreen?.setToggleSwitchHidden(Utils.isDemoModeEnabled())
    }

    protected open fun screenResumeForHomeAppUsers() {}

    protected open fun screenResumeForActionType() {}

    protected open fun screenResumeForPushMessage() {}

    protected open fun screenResumeForSettings() {}

    protected open fun screenResumeForSelectTargets() {}

    protected fun initNameAndIconForRuleSettingsScreen() {
        currentScreen?.setRuleNameItem(config.automationInterface.name,
                AppHolder.getString(R.string.TimeBasedRuleNameTitle))

        val iconName = config.automationInterface.icon
        // A null or empty icon name passes a null resource, so the screen shows the title without
        // an icon.
        if (iconName?.isNotEmpty() ?: false) {
            currentScreen?.setRuleIconItem(RulesUtils.getIconResId(config.automationInterface.icon), AppHolder.getString(R.string.AnyRuleIconTitle))
        } else {
            currentScreen?.setRuleIconItem(null, AppHolder.getString(R.string.AnyRuleIconTitle))
        }
    }

    /**
     * Only SELECT_ACTIONS is handled here, returning true; every other type returns false unless a
     * subclass overrides this.
     */
    open fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        when {
            currentType == AutomationScreenType.SELECT_ACTIONS -> {
                analytics?.handleRightActionBarButtonAction()
                nextStepForSelectActions()
                return true
            }
        }
        return false
    }

    /**
     * Most editing screens show Next only while creating; for an existing configuration changes
     * are applied on back instead.
     */
    val isNextActionVisible get() = when (currentType) {
        AutomationScreenType.PUSH_MESSAGE, AutomationScreenType.MAIN_SCREEN -> false
        AutomationScreenType.SETTINGS -> config.isNew
        AutomationScreenType.HOUR -> config.isNew
        AutomationScreenType.DAYS -> config.isNew
        AutomationScreenType.HOURS_RANGE -> config.isNew
        AutomationScreenType.SENSOR_SETTINGS -> config.isNew
        AutomationScreenType.TIME_DURATION -> config.isNew
        AutomationScreenType.BRIGHTNESS_TRIGGER -> config.isNew
        AutomationScreenType.SELECT_ACTIONS -> true
        AutomationScreenType.HOMEAPP_USERS -> config.isNew
        AutomationScreenType.ACTION_TYPE -> true
        else -> true
    }

    /**
     * Triggered to determine if button should be active or not for each type of automation screen
     */
    fun isNextActionPermitted(fromProceedToNextScreen: Boolean) = when (currentType) {
        // The test screen needs every target to have at least one command.
        AutomationScreenType.TEST_ACTIONS -> isAllDevicesHaveCommands()
        AutomationScreenType.DAYS -> isNextActionPermittedForSelectDays()
        AutomationScreenType.HOUR -> isNextActionPermittedForSelectTime()
        AutomationScreenType.SENSOR_TYPE, AutomationScreenType.TIME_DURATION -> true
        // Sensor settings allow Next only for a new configuration.
        AutomationScreenType.SENSOR_SETTINGS -> config.isNew
        AutomationScreenType.BRIGHTNESS_TRIGGER -> true
        AutomationScreenType.SETTINGS -> isNextActionPermittedForSettings()
        AutomationScreenType.HOURS_RANGE -> isNextActionPermittedForHoursRange()
        // An existing configuration may continue with nothing selected, which leads to the delete
        // confirmation; a new one needs at least one key.
        AutomationScreenType.SELECT_TARGETS -> !config.isNew || !commandsMapByIds.isEmpty()
        AutomationScreenType.DEVICE_TO_TRIGGER -> isNextActionPermittedForDeviceToTrigger()
        AutomationScreenType.SELECT_ACTIONS -> isNextActionPermittedForSelectActions(fromProceedToNextScreen)
        AutomationScreenType.HOMEAPP_USERS -> isNextActionPermittedForHomeAppUsers()
        AutomationScreenType.ACTION_TYPE -> isNextActionPermittedForSelectActionType()
        else -> false
    }

    val rightButtonTitleResID: Int get() = when (currentType) {
        // Trigger-device selection is the only listed screen whose label depends on isNew
        // directly.
        AutomationScreenType.DEVICE_TO_TRIGGER -> if (config.isNew) R.string.Next else R.string.Done
        AutomationScreenType.TEST_ACTIONS -> buttonRightResIdForTestActions()
        AutomationScreenType.DAYS -> R.string.Next
        AutomationScreenType.HOUR -> R.string.Next
        AutomationScreenType.BRIGHTNESS_TRIGGER -> R.string.Next
        AutomationScreenType.SELECT_TARGETS -> buttonRightResIdForSelectTargets()
        AutomationScreenType.SENSOR_TYPE -> R.string.Event
        AutomationScreenType.TIME_DURATION -> R.string.Next
        AutomationScreenType.SENSOR_SETTINGS -> R.string.Next
        AutomationScreenType.HOURS_RANGE -> R.string.Next
        AutomationScreenType.SELECT_ACTIONS -> R.string.RuleActionApply
        AutomationScreenType.HOMEAPP_USERS -> R.string.Next
        AutomationScreenType.ACTION_TYPE -> R.string.Next
        else -> R.string.Done
    }

    /**
     * Needs chosenDays with at least one weekday; null chosenDays, null weekdays or an empty set
     * all give false.
     */
    private fun isNextActionPermittedForSelectDays() = config.chosenDays.let {
        it != null && it.selectedWeekDays != null && it.selectedWeekDays.size > 0
    }

    private fun isNextActionPermittedForSelectTime() = true

    protected open fun isNextActionPermittedForHourAndDay(): Boolean {
        return false
    }

    protected open fun isNextActionPermittedForHoursRange(): Boolean {
        return isTimeRangeValid
    }

    protected open fun isNextActionPermittedForHomeAppUsers(): Boolean {
        return false
    }

    protected open fun isNextActionPermittedForSelectActionType(): Boolean {
        return false
    }

    private fun isNextActionPermittedForDeviceToTrigger(): Boolean {
        // A trigger device must be chosen; null or empty config.deviceId blocks Next.
        return !(config.deviceId.isNullOrEmpty())
    }

    /**
     * Both name and icon must be non-empty.
     */
    private fun isNextActionPermittedForSettings() = !config.automationInterface.name.isNullOrEmpty() && !config.automationInterface.icon.isNullOrEmpty()

    private fun isNextActionPermittedForSelectActions(fromProceedToNextScreen: Boolean): Boolean {
        // Anything other than the device actions activity gives false.
        val activity = currentScreen as? SelectedDeviceActionsActivity?
        if (activity != null) {
            val deviceActionsValid = currentScreen?.areDeviceActionsValid() ?: false
            val isSonosActions = IBAppHolder.getHAEngineController().getDeviceByID(currentScreen?.deviceIdOfTriggeredActions) is DeviceSonos
            // The music dialog appears only on the proceed path for a Sonos device with invalid
            // actions; the result is the validity flag for any device type.
            if (fromProceedToNextScreen && isSonosActions && !deviceActionsValid) {
                IBAppHolder.getDialogAPI().showSonosMusicMustBeSelectedDialog()
            }
            return deviceActionsValid
        }
        return false
    }

    /**
     * Triggered after user tap next button to go to next step in workflow
     */
    protected fun nextStepForSelectedTargets() {
        // Stops here when isNextActionPermitted is false; permission is checked again with true so
        // dialogs may be shown.
        if (!isNextActionPermitted(true)) return
        val haeController = IBAppHolder.getHAEngineController()
        // Sonos speakers are found among the selected keys by looking each one up in the engine
        // controller.
        val selectedSpeakersKeys = commandsMapByIds.filter { (key, _) -> haeController.getDeviceByID(key) is DeviceSonos }.keys
        val isAnySonosSelected = selectedSpeakersKeys.isNotEmpty()
        if (isAnySonosSelected && isSonosGroupingAllowed()) {
            // A single speaker is treated as not grouped without asking; with two or more,
            // navigation waits for the dialog callbacks, which set the type before
            // handleUserDevicesSelection runs.
            if (selectedSpeakersKeys.size == 1) {
                handleUserSelectedGroupTriggerType(false)
                handleUserDevicesSelection()
            } else {
                // let the user select as group/single trigger
                showSonosSelectGroupTriggerTypeDialog {
                    handleUserDevicesSelection()
                }
            }
        } else {
            handleUserDevicesSelection()
        }
    }

    /**
     * Scene selections skip the action screens; an existing device selection with actions for
     * every target and no new keys saves and closes; everything else, including every new device
     * selection, goes to TEST_ACTIONS.
     */
    private fun handleUserDevicesSelection() {
        if (isSceneSelected) {
            if (config.isNew) {
                nextStepForNewConfigTargetsPrepared()
            } else {
                handleEmptyTargetsOrSaveAndCloseSelectedTargetsScreen()
            }
        } else if (!undefinedActionsPresent() && !currentMapHasNewKeys() && !config.isNew) {
            handleEmptyTargetsOrSaveAndCloseSelectedTargetsScreen()
        } else {
            openScreen(AutomationScreenType.TEST_ACTIONS)
        }
    }

    protected open fun handleEmptyTargetsOrSaveAndCloseSelectedTargetsScreen() {
        // With no real target left the user is asked to delete the automation instead of saving an
        // empty one.
        if (automationTargets.isEmpty()) {
            nextStepForEmptySelectedTargets()
        } else {
            // Saving first refreshes the snapshot, so the SELECT_TARGETS back branch restores the
            // just-saved map rather than older state before finishing.
            save()
            handleBackAction()
        }
    }

    private fun showSonosSelectGroupTriggerTypeDialog(afterUserSelection: () -> Unit) {
        // The first listener chooses grouping (true), the second single (false); both then run the
        // same follow-up.
        IBAppHolder.getDialogAPI().showChoseSonosGroupOrSingleDialog(
                object : DialogListener {
                    override fun onClick(`interface`: DialogInterface) {
                        handleUserSelectedGroupTriggerType(true)
                        afterUserSelection()
                    }
                },
                object : DialogListener {
                    override fun onClick(`interface`: DialogInterface) {
                        handleUserSelectedGroupTriggerType(false)
                        afterUserSelection()
                    }
                }
        )
    }

    /**
     * Applies the user's group or single choice for the selected Sonos speakers:
     * - grouping wanted while in fake-group state => grouping placeholder actions are generated from the first Sonos action
     * - otherwise the current speakers selection is resolved
     */
    private fun handleUserSelectedGroupTriggerType(userWantsToGroupSpeakers: Boolean) {
        val haeController = IBAppHolder.getHAEngineController()
        // The stored trigger info is turned back into the handler's enum constant by name.
        val currentSonosTriggerState: SonosRuleGroupingHandler.SonosRuleTriggerInfo = SonosRuleGroupingHandler.SonosRuleTriggerInfo.valueOf(config.sonosRuleTriggerInfo.toString())

        if (userWantsToGroupSpeakers && currentSonosTriggerState == AS_FAKE_GROUP) {
            // Picks the first Sonos command that is not a placeholder across all targets; when
            // none exists a null target id is handed to the handler.
            val originalAction = commandsMapByIds.values.flatten().firstOrNull { action ->
                BaseDeviceUtils.isSonosDevice(IBAppHolder.getHAEngineController().getDeviceByID(action.targetId)) && action.name != "grouping_placeholder"
            }
            sonosRuleGroupingHandler.generateGroupingPlaceholderActionsFromOriginalAction(originalAction?.targetId, commandsMapByIds, config)
        } else {
            commandsMapByIds = sonosRuleGroupingHandler.resolveCurrentSpeakersSelection(config, userWantsToGroupSpeakers, commandsMapByIds, haeController)
        }
    }

    private fun tryToResolveSonosGroupContextActions() {
        val haeController = IBAppHolder.getHAEngineController()
        val deviceSelectingActions = haeController.getDeviceByID(currentScreen?.deviceIdOfTriggeredActions)

        // Only actions of a Sonos speaker are resolved; a missing or empty action list also ends
        // here.
        if (deviceSelectingActions !is DeviceSonos) {
            return
        }

        val speakerSimpleActions = commandsMapByIds[currentScreen?.deviceIdOfTriggeredActions] ?: return
        if (speakerSimpleActions.isEmpty()) return

        // The hook runs before config.sonosRuleTriggerInfo is read below, so a change it makes
        // there picks the branch.
        resolveSonosGroupContextActionsPerSpecificCoordinator()

        when (config.sonosRuleTriggerInfo) {
            // Fake groups keep the speaker's simple actions as they are.
            AS_FAKE_GROUP -> {
            }
            AS_GROUP -> {
                val originalSpeakerActionsReplacedByGroupContextAction = sonosRuleGroupingHandler
                        .createOrUpdateDoInGroupBasedOnSimpleActions(commandsMapByIds, speakerSimpleActions, haeController)

                // The map returned by the handler, with the speaker actions replaced by a group
                // context action, becomes the new selection.
                commandsMapByIds = originalSpeakerActionsReplacedByGroupContextAction
            }
            AS_SINGLE -> {
                // Single triggers transform only the speaker whose actions were just edited.
                currentScreen?.deviceIdOfTriggeredActions?.let { actionTriggerDeviceId ->
                    commandsMapByIds = sonosRuleGroupingHandler.transformSpeakerSimpleActionsToDoStandaloneIfPossible(commandsMapByIds, actionTriggerDeviceId, haeController)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Hook for subclasses, called before the Sonos group context actions are resolved
     */
    protected open fun resolveSonosGroupContextActionsPerSpecificCoordinator() {}

    protected open fun nextStepForEmptySelectedTargets() {
        // Removal and finishing run only from the confirmation callback; declining leaves the
        // selection screen as it is.
        currentScreen?.showDeleteConfirmationPopup {
            removeAutomation()
            finishPath()
        }
    }

    protected fun nextStepForTestActions() {
        // New configurations continue to the subclass's next step; existing ones save and reopen
        // the main screen with the stack above it cleared.
        if (config.isNew) {
            nextStepForNewConfigTargetsPrepared()
        } else {
            save()
            navigateToRulesSecondLayer()
        }
    }

    /**
     * Empty here; subclasses decide which screen follows for a new configuration.
     */
    protected open fun nextStepForNewConfigTargetsPrepared() {}

    protected fun nextStepForSettings() {
        // Permitted means name and icon are set; a missing name shows a dialog, while a name with
        // no icon does nothing.
        if (isNextActionPermitted(true)) {
            save()
            finishPath()
        } else if (config.automationInterface.name.isNullOrEmpty()) {
            currentScreen?.showDialogNameCantBeEmpty()
        }
    }

    protected fun nextStepForSelectActions() {
        // Values are stored only when permitted, and the activity is finished after storing so the
        // next screen reads the updated map.
        if (isNextActionPermitted(true)) {
            grabValuesFromSelectActionsScreen()
            goBackByFinishScreen()
        }
    }

    protected fun nextStepForHoursRange() {
        // The screen's range is copied into config before validation, so an invalid range is still
        // kept while the screen stays open.
        config.timeRange = currentScreen?.timeRange
        if (isTimeRangeValid) {
            openScreen(AutomationScreenType.DAYS)
        }
    }

    open fun screenPause() {

    }

    /**
     * Opens the first screen of the path: target selection for a new configuration, the main screen otherwise.
     */
    internal open fun beginPath() {
        openScreen(if (config.isNew) AutomationScreenType.SELECT_TARGETS else AutomationScreenType.MAIN_SCREEN)
    }

    /**
     * Finishes the configuration path: clears the commands, navigates to the second layer of the device
     * if opened from there, otherwise to the main navigation, and finishes the current coordinator.
     */
    protected open fun finishPath() {
        // Both maps are emptied so later reads of allCommands, isSceneSelected or
        // selectedDevicesIds see no leftover selection.
        analytics?.onFinishPath()
        initialCommandsMapByIds = HashMap()
        commandsMapByIds = HashMap()

        // sometimes, after configuration path is finished, we don't want to navigate anywhere
        if (MainCoordinator.shouldNavigateAfterPathFinished()) {
            navigateToAfterFinishPath()
        }
        // The coordinator is finished whether or not navigation happened.
        MainCoordinator.finishCurrentCoordinator()
    }

    private fun navigateToAfterFinishPath() {
        if (secondLayerDeviceId != null) {
            // go to second layer of the rule-target device
            val bundle = Bundle()
            // Same "DEVICE_ID" key as used for the action screen.
            bundle.putString("DEVICE_ID", secondLayerDeviceId)
            NavigationUtils.changeActivityClearTop(DeviceControlActivity::class.java, bundle)
        } else {
            NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java)
        }
    }

    @JvmOverloads
    fun navigateToNewSceneView(isOpenedFromRule: Boolean = false) {
        // Starts a ScenesCoordinator as a child; the second flag says whether this coordinator
        // came from a device second layer. returnFromChildCoordinator then selects the created
        // scene.
        MainCoordinator.startCoordinatorFromCurrentCoordinator(ScenesCoordinator.createNewConfig(isOpenedFromRule, secondLayerDeviceId != null))
    }

    private fun navigateToRulesSecondLayer() {
        NavigationUtils.changeActivityClearTop(AutomationMainTestActionsActivity::class.java)
    }

    open val gridTitle: String?
        get() {
            var gridTitle: String? = null
            // Screens other than these three get a null grid title.
            when (currentType) {
                AutomationScreenType.TEST_ACTIONS -> gridTitle = AppHolder.getString(R.string.AdjustDeviceSettingsRule)
                AutomationScreenType.SELECT_TARGETS -> gridTitle = gridTitleForSelectDevices()
                AutomationScreenType.DEVICE_TO_TRIGGER -> gridTitle = AppHolder.getString(R.string.WhichDeviceShouldTriggerRule)
                else -> {
                }
            }
            return gridTitle
        }

    protected open fun gridTitleForSelectDevices(): String = AppHolder.getString(R.string.SelectDevicesOrAScene)

    /**
     * Types without a case fall back to a fixed placeholder string.
     */
    fun getScreenTitle(): String = when (currentType) {
        AutomationScreenType.SELECT_TARGETS -> screenTitleForSelectTargets()
        AutomationScreenType.TEST_ACTIONS -> screenTitleForTestActions()
        AutomationScreenType.MAIN_SCREEN -> screenTitleForMainScreen()
        AutomationScreenType.SETTINGS -> screenTitleForSettings()
        AutomationScreenType.DEVICE_TO_TRIGGER -> screenTitleForDeviceToTrigger()
        AutomationScreenType.SENSOR_SETTINGS -> screenTitleForSensorSettings()
        AutomationScreenType.HOURS_RANGE -> screenTitleForHoursRange()
        AutomationScreenType.DAYS -> screenTitleForSelectDays()
        AutomationScreenType.HOUR -> screenTitleForSelectHour()
        AutomationScreenType.TIME_DURATION -> AppHolder.getString(R.string.Duration)
        AutomationScreenType.BRIGHTNESS_TRIGGER -> AppHolder.getString(R.string.Brightness)
        AutomationScreenType.HOMEAPP_USERS -> AppHolder.getString(R.string.HomeAppUserUsers)
        AutomationScreenType.ACTION_TYPE -> AppHolder.getString(R.string.ActionActions)
        AutomationScreenType.PUSH_MESSAGE -> AppHolder.getString(R.string.PushMessage)
        else -> "Not set title"
    }

    private fun screenTitleForSelectDays() = AppHolder.getString(R.string.TimeBasedRuleDaysTitle)

    private fun screenTitleForSelectHour() = AppHolder.getString(R.string.TimeBasedRuleTimeTitle)

    protected open fun screenTitleForHoursRange() = AppHolder.getString(R.string.TimeBasedRuleTimeTitle)

    protected open fun screenTitleForSensorSettings() = ""

    protected open fun screenTitleForSettings() = AppHolder.getString(if (config.isNew) R.string.NewRuleTitle else R.string.Settings)

    /**
     * An existing rule shows its own name as the title.
     */
    protected open fun screenTitleForTestActions() = if (config.isNew) AppHolder.getString(R.string.NewRuleTitle) else config.automationInterface.name

    /**
     * New configurations take precedence; otherwise the scenes flag picks between scene and device
     * wording.
     */
    protected open fun screenTitleForSelectTargets() = AppHolder.getString(
            if (config.isNew) R.string.NewRuleTitle
            else if (scenesOptionSelectedForSelectTargets) R.string.SelectScene
            else R.string.SelectDevices
    )

    private fun screenTitleForDeviceToTrigger(): String {
        // When the edited interface is not a Rule the condition is null and is passed on as null.
        val condition = (config.automationInterface as? Rule)?.condition

        return RulesUtils.getSensorRuleDescriptionFromCondition(condition)
    }

    open fun screenTitleForMainScreen() = if (config.isNew) AppHolder.getString(R.string.NewRuleTitle) else config.automationInterface.name

    private fun grabValuesFromSelectActionsScreen() {
        // Both the list and the device id must be present before anything is stored.
        val selectedActionsList: List<ICommand>? = currentScreen?.grabSelectedActionsList()
        val deviceIdOfTriggeredActions: String? = currentScreen?.deviceIdOfTriggeredActions
        if (selectedActionsList != null && deviceIdOfTriggeredActions != null) updateCommandsForTarget(deviceIdOfTriggeredActions, selectedActionsList)
        // Sonos resolution reads commandsMapByIds for the edited device, so it must run after the
        // fresh list is stored.
        if (isSonosGroupingAllowed()) tryToResolveSonosGroupContextActions()
    }

    open fun onSensorSettingsButtonClick() = analytics?.handleSelectSensorSettingsButtonAction()

    open fun onRuleActivateSwitchClick(isOn: Boolean) {
        analytics?.onRuleActivateAction(isOn)
        // For a new configuration only the analytics event is sent and nothing is stored.
        if (!config.isNew) {
            config.automationInterface.setActive(isOn)
            save()
        }
    }

    open fun isRuleActivationNotPossible(): Boolean {
        return false
    }

    fun testAllCommands() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_TestDevices))
        var commandsToTest: Map<String, List<ICommand>> = commandsMapByIds
        // Only AS_GROUP swaps in the group context actions for testing; AS_SINGLE is tested with
        // the simple actions, unlike the save path.
        when (config.sonosRuleTriggerInfo) {
            AS_GROUP -> commandsToTest = sonosRuleGroupingHandler.getGroupContextActionOrNonSonosActions(commandsMapByIds, IBAppHolder.getHAEngineController())
            else -> {
            }
        }
        // Each command is sent to the device keyed by the map entry; when the lookup yields null
        // the entry's commands are skipped.
        commandsToTest.forEach { entry ->
            val actionDevice: ActionDevice? = IBAppHolder.getHAEngineController().getDeviceByID(entry.key) as ActionDevice?
            entry.value.forEach { command ->
                actionDevice?.sendCommand(command.name, ActionCommands.getJSONCommandArgsFromCommand(command))
            }
        }
    }

    fun onDurationActivateSwitchClick(isOn: Boolean) = analytics?.onRuleActivateAction(isOn)

    fun onPushMessageActivateSwitchClick(isOn: Boolean) = analytics?.onPushMessageActivateAction(isOn)

    fun onSensorTriggerValueChanged() = analytics?.onTriggerValueChangeAction()

    /**
     * Requires engine support and a device selection; a scene selection never permits duration.
     */
    protected fun isDurationPermitted() = isDurationSupported() && !isSceneSelected

    private fun isDurationSupported() = IBAppHolder.getHAEngineController().isRuleDurationFeatureSupported

    open fun getRuleActiveSwitchState() = config.automationInterface.isActive

    private val isTimeRangeValid get(): Boolean {
        var validTimeRange = true
        // A whole-day range is valid regardless of its from and to values.
        if (config.timeRange != null && config.timeRange!!.isWholeDay()) {
            return true
        }
        // Only hour and minute in the default time zone are compared, so the date part is ignored.
        val timeFrom = Calendar.getInstance()
        timeFrom.timeInMillis = config.timeRange?.timeFromAsLong ?: 0L
        val timeTo = Calendar.getInstance()
        timeTo.timeInMillis = config.timeRange?.timeToAsLong ?: 0L
        // From equal to To is invalid; e.g. 08:30 to 08:30 fails, 08:30 to 08:31 passes. A null
        // range gives 0 for both ends and is therefore invalid.
        if (timeFrom.get(Calendar.HOUR_OF_DAY) == timeTo.get(Calendar.HOUR_OF_DAY) &&
                timeFrom.get(Calendar.MINUTE) == timeTo.get(Calendar.MINUTE)) {
            validTimeRange = false
        }
        return validTimeRange
    }

    /**
     * True only when opened from a device second layer and that device is also the configured
     * trigger device.
     */
    val isOpenedFromDeviceSecondLayer get() = secondLayerDeviceId != null && config.deviceId == secondLayerDeviceId

    @Suppress("UNUSED_PARAMETER")
    open fun onHolidayModeDevicesReady() {

    }

    @Suppress("UNUSED_PARAMETER")
    open fun onHolidayModeNoDevices() {

    }

    fun isSonosGroupingAllowed() = IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported

    enum class CoordinatorType {
        UNDEFINED, BUTTON, SCENES, TIMEBASED, HOLIDAY, GIGASET, SENSOR
    }

    /**
     * Generates millisecond-based string ids that do not repeat within the process.
     */
    companion object {
        private val generatedIds: MutableList<String> = ArrayList()
        private var lastUidMillis: Long = 0

        @JvmStatic
        fun getNewUid(): String? {
            val millis = System.currentTimeMillis()
            // The list is cleared only when the clock has passed the highest id issued;
            // lastUidMillis can run ahead of the clock, and then the list is kept so collisions
            // are still seen.
            if (lastUidMillis < millis) {
                lastUidMillis = millis
                generatedIds.clear()
            }
            // on collision the following milliseconds are tried
            repeat(900) { i ->
                val proposedId = "${millis.plus(i)}"
                if (!generatedIds.contains(proposedId)) {
                    generatedIds.add(proposedId)
                    // E.g. three calls at millis 1000: "1000", then "1001" (lastUidMillis becomes
                    // 1001), then "1002"; a call at 1001 keeps the list, finds "1001" taken and
                    // returns "1002" or the next free value.
                    if (millis.plus(i) > lastUidMillis) lastUidMillis = millis.plus(i)
                    return proposedId
                }
            }
            // Null is returned when all 900 candidates starting at the current millisecond are
            // already taken.
            return null
        }
    }
}
