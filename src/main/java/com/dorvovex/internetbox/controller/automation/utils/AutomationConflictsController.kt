package com.dorvovex.internetbox.controller.automation.utils

import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.scenes.Scene
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler
import java.util.Observable
import java.util.Observer
import org.json.JSONObject

class AutomationConflictsController {

    enum class ConflictType {
        NO_CONFLICT,
        TO_BE_MARKED_AS_CONFLICT,
        ALREADY_MARKED_AS_CONFLICT,
        DURATION_NEEDS_TO_BE_REMOVED
    }

    private val eventsToReactTo = mutableListOf(
            HAEngineController.EventType.SCHEDULER_LOADED,
            HAEngineController.EventType.SCENES_LOADED,
            HAEngineController.EventType.DEVICES_LOADED
    )

    /**
     * Searches all the automations (schedules, button rules, scenes and non-button rules) for conflicting Sonos actions.
     * If any conflict is found, the conflicting actions and the delay action (if any) are disabled.
     * For schedules and non-button rules the delay action is removed when it has to be.
     *
     *  @param shouldSaveAutomationsInRedis Indicates whether the automations need to be saved after this method is finished executing or not.
     */
    fun startSonosAutomationsMigration(shouldSaveAutomationsInRedis: Boolean = false) {
        // By default nothing is saved, so changes stay on the in-memory automation objects until a
        // caller saves them.
        searchAllAutomationsForActionConflictsAndResolveThem(shouldSaveAutomationsInRedis)
    }

    /**
     * Search through all automations for conflicting sonos actions and Resolve the conflicts.
     * See [startSonosAutomationsMigration] for detailed behaviour.
     *
     * @param shouldSaveAutomations Indicates whether the automations need to be saved after this method is finished executing or not.
     */
    private fun searchAllAutomationsForActionConflictsAndResolveThem(shouldSaveAutomations: Boolean) {
        val addedDevices = IBAppHolder.getHAEngineController()
            .getAddedDevices()
        val schedules = IBAppHolder.getHAEngineController()
            .getSchedules()

        // Schedules, button rules, scenes and non-button rules are handled one after another. Each
        // kind is saved inside its own step when saving is requested.
        searchAndResolveSchedulersConflicts(schedules, shouldSaveAutomations)

        // Devices are split by type, so each device is processed by exactly one of the button or
        // non-button paths.
        val relatedButtonDevices = addedDevices.values
            .filterIsInstance<DeviceWifiButton>()
        searchAndResolveButtonsConflicts(relatedButtonDevices, shouldSaveAutomations)

        val relatedScenes = IBAppHolder.getHAEngineController()
            .getScenes()
        searchAndResolveScenesConflicts(relatedScenes, shouldSaveAutomations)

        val relatedNonButtonDevices = addedDevices.values
            .filterNot { it is DeviceWifiButton }
        searchAndResolveDevicesRules(relatedNonButtonDevices, shouldSaveAutomations)
    }

    /**
     * Search and resolve conflicts in the list of schedules. See [startSonosAutomationsMigration] for detailed behaviour.
     *
     * @param schedules The list of current schedules.
     * @param shouldSave Indicates whether the automations need to be saved after this method is finished executing or not.
     */
    private fun searchAndResolveSchedulersConflicts(schedules: MutableList<Scheduler>, shouldSave: Boolean = false) {
        for (schedule in schedules) {
            val scheduleActions = schedule.commands
            val conflictsInfo = getAutomationActionsConflictInfo(scheduleActions, false)
            if (conflictsInfo.shouldDisableActions) {
                // Device actions are disabled before the delay, and the delay check below runs on
                // every schedule whether or not anything was disabled.
                disableAllDeviceRelatedActionsInAutomation(conflictsInfo, schedule)
                disableDelayActionAndFillInvertedDisabledActions(schedule)
            }
            // Runs after the disabling step, so a delay that was just renamed to "disabled_action"
            // may no longer match isDelayAction and may stay in the list.
            removeDelayActionIfNeeded(conflictsInfo, schedule)
        }
        if (shouldSave) {
            IBAppHolder.getHAEngineController()
                .saveSchedule()
        }
    }

    private fun removeDelayActionIfNeeded(
        conflictsInfo: AutomationActionsConflictInfo,
        automation: AutomationInterface
    ) {
        if (conflictsInfo.shouldRemoveDelayAction) {
            val commands = automation.commands
            // This replaces the commands list with a filtered copy instead of changing the old
            // list in place.
            automation.commands = commands.filterNot { CommandUtils.isDelayAction(it) }
        }
    }

    /**
     * Search and resolve conflicts in the list of button devices. See [startSonosAutomationsMigration] for detailed behaviour.
     *
     * @param buttonDevices The list of current button devices.
     * @param shouldSave Indicates whether the automations need to be saved after this method is finished executing or not.
     */
    private fun searchAndResolveButtonsConflicts(
        buttonDevices: List<DeviceWifiButton>,
        shouldSave: Boolean
    ) {
        for (button in buttonDevices) {
            val buttonRules = button.rules
            for (rule in buttonRules) {
                val ruleActions = rule.commands
                val conflictsInfo = getAutomationActionsConflictInfo(ruleActions, true)
                if (conflictsInfo.shouldDisableActions) {
                    disableAllDeviceRelatedActionsInAutomation(conflictsInfo, rule)
                    disableDelayActionAndFillInvertedDisabledActions(rule)
                }
            }

            // Rules are saved once per button, after all of its rules have been processed.
            if (shouldSave) {
                AutomationUtils.saveDeviceRules(button)
            }
        }
    }

    /**
     * Search and resolve conflicts in the list of scenes. See [startSonosAutomationsMigration] for detailed behaviour.
     *
     * @param scenes The list of current scenes.
     * @param shouldSave Indicates whether the automations need to be saved after this method is finished executing or not.
     */
    private fun searchAndResolveScenesConflicts(
        scenes: List<Scene>,
        shouldSave: Boolean
    ) {
        for (scene in scenes) {
            val sceneActions = scene.commands
            val conflictsInfo = getAutomationActionsConflictInfo(sceneActions, false)
            if (conflictsInfo.shouldDisableActions) {
                disableAllDeviceRelatedActionsInAutomation(conflictsInfo, scene)
                disableDelayActionAndFillInvertedDisabledActions(scene)
            }

            // Each scene is saved on its own right after it is processed.
            if (shouldSave) {
                AutomationUtils.updateScene(scene)
            }
        }
    }

    /**
     * Search and resolve conflicts in the list of non-button devices. See [startSonosAutomationsMigration] for detailed behaviour.
     *
     * @param devices The list of non-button devices to be processed.
     * @param shouldSave Indicates whether the automations need to be saved after this method is finished executing or not.
     */
    private fun searchAndResolveDevicesRules(
        devices: List<Device>,
        shouldSave: Boolean
    ) {
        for (device in devices) {
            val commonDeviceRules = device.rules
            for (rule in commonDeviceRules) {
                // Rule types outside the listed ones keep this empty info, so they are neither
                // disabled nor stripped of their delay.
                var conflictsInfo = AutomationActionsConflictInfo()
                when (rule.ruleType) {
                    RuleType.GEOFENCING_IN,
                    RuleType.GEOFENCING_OUT,
                    RuleType.SENSOR_RULE,
                    RuleType.GIGASET_ALARM -> {
                        val ruleActions = rule.commands
                        conflictsInfo = getAutomationActionsConflictInfo(ruleActions, false)
                    }
                    else -> {
                        /*DO NOTHING*/
                    }
                }
                if (conflictsInfo.shouldDisableActions) {
                    disableAllDeviceRelatedActionsInAutomation(conflictsInfo, rule)
                    disableDelayActionAndFillInvertedDisabledActions(rule)
                }

                // Scenes and button rules never reach this step; only schedules and these
                // non-button rules can lose their delay action.
                removeDelayActionIfNeeded(conflictsInfo, rule)
            }

            // The device's rules are saved once per device, even when none of them changed.
            if (shouldSave) {
                AutomationUtils.saveDeviceRules(device)
            }
        }
    }

    /**
     * Disables all actions in [automationCopy] which have their target_id present in [conflictsInfo]
     *
     * @param conflictsInfo Contains information about the conflicts present in the [automationCopy]
     * @param automationCopy The automation to be processed and updated.
     */
    private fun disableAllDeviceRelatedActionsInAutomation(
        conflictsInfo: AutomationActionsConflictInfo,
        automationCopy: AutomationInterface?
    ) {
        // A null id set means there is nothing to disable, so the automation stays unchanged.
        val conflictingActionDeviceIds = conflictsInfo.conflictingActionDeviceIds ?: return
        for (conflictingActionId in conflictingActionDeviceIds) {
            // All actions with a conflicting target are disabled, not just the ones that caused
            // the conflict.
            val actions = automationCopy?.commands
                ?.filter { it.targetId == conflictingActionId }
            actions?.let { disableActions(it) }
        }
    }

    /**
     * Disables the first delay action in [automationCopy], if there is one.
     *
     * @param automationCopy The automation to be processed and updated.
     */
    private fun disableDelayActionAndFillInvertedDisabledActions(automationCopy: AutomationInterface?) {
        val commandsList = automationCopy?.commands ?: return

        // Only the first delay is disabled; any further delay actions keep their names.
        val delayCommand = commandsList.firstOrNull { CommandUtils.isDelayAction(it) }
        delayCommand?.let { disableAction(it) }
    }

    /**
     * Calculate conflicts found in a list of [inputActions].
     *
     * @param inputActions The input list of actions that need to be searched for conflicts.
     * @param isButtonActions Whether or not these actions are button rule actions.
     * @return The output object which contains all the conflict information about that specific action list provided.
     */
    fun getAutomationActionsConflictInfo(
            inputActions: List<ICommand>,
            isButtonActions: Boolean,
    ): AutomationActionsConflictInfo {
        val conflictsInfo = AutomationActionsConflictInfo()
        val haEngineController = IBAppHolder.getHAEngineController()
        // When Sonos rule grouping is off or unsupported, this returns an empty info object, so
        // every caller sees no conflicts and changes nothing.
        if (!haEngineController.isSonosRuleGroupingEnabledAndSupported()) {
            return conflictsInfo
        }

        // Actions without a targetId are dropped here, so they can never be marked or disabled by
        // this check.
        val actionsMapPerDeviceId = inputActions
                .filter { it.targetId != null }
                .groupBy { it.targetId!! }
        // This checks every action in the automation, not only the Sonos ones, so a delay anywhere
        // counts for each Sonos device group.
        val hasDelayAction = inputActions.any { it.name == "delay" }

        for ((deviceId, actions) in actionsMapPerDeviceId) {
            // Only Sonos targets are evaluated. Actions on other devices, or on ids the controller
            // cannot resolve, are left untouched.
            if (IBAppHolder.getHAEngineController().getDeviceByID(deviceId) !is DeviceSonos) {
                continue
            }

            conflictsInfo.resolveActionDeviceConflictType(
                    deviceId,
                    getSonosActionsConflictType(actions, isButtonActions, hasDelayAction)
            )
        }
        return conflictsInfo
    }

    /**
     * Check if the provided list of sonos actions have internal conflicts that need to be resolved.
     * Note: The [sonosActions] param must contain actions linked with the same device id.
     *
     *  @param sonosActions The actions which target the same sonos device.
     *  @return The [ConflictType] of the list of actions provided.
     */
    private fun getSonosActionsConflictType(sonosActions: List<ICommand>,
                                            isButtonActions: Boolean,
                                            hasDurationAction: Boolean): ConflictType {
        var hasPauseAction = false
        var hasFadeOutAction = false
        var hasConflictingAction = false
        var alreadyDisabledNoActionNeeded = false
        for (sonosAction in sonosActions) {

            // Only the action name decides the category; any name not listed here (for example
            // "delay" or "stop") leaves all four flags unchanged.
            when (sonosAction.name) {
                "fadeout" -> hasFadeOutAction = true
                "pause" -> hasPauseAction = true
                "disabled_action" -> alreadyDisabledNoActionNeeded = true
                "play", "fadein" -> {

                    // A "play" or "fadein" with null args is never counted as conflicting. With
                    // args present, optString yields an empty string for a missing key, so the
                    // action conflicts only when both "meta" and "uri" are absent or empty.
                    sonosAction.args?.let {
                        val argsObject = JSONObject(it)
                        val hasMeta = argsObject.optString("meta").isNotEmpty()
                        val hasUri = argsObject.optString("uri").isNotEmpty()
                        // Once set, the flag stays true for the rest of the loop, so one bad
                        // action marks the whole device group.
                        hasConflictingAction = hasConflictingAction || !hasMeta && !hasUri
                    }
                }
                "next", "prev", "toggle" ->  {
                    //if the rule was triggered from a wifi-button, these actions are not a conflict
                    hasConflictingAction = hasConflictingAction || !isButtonActions
                }
            }
        }
        // The order of the branches sets the precedence. A conflicting action wins over a
        // removable duration, which wins over an already disabled action. For example, a group
        // with "pause" and an earlier "disabled_action", in an automation with a delay, gives
        // DURATION_NEEDS_TO_BE_REMOVED.
        val conflictType = when {
            hasConflictingAction -> {
                ConflictType.TO_BE_MARKED_AS_CONFLICT
            }
            (hasPauseAction || hasFadeOutAction) && hasDurationAction -> {
                ConflictType.DURATION_NEEDS_TO_BE_REMOVED
            }
            alreadyDisabledNoActionNeeded -> {
                ConflictType.ALREADY_MARKED_AS_CONFLICT
            }
            else -> {
                ConflictType.NO_CONFLICT
            }
        }
        return conflictType
    }

    /**
     * Disable a list of [actions] provided
     *
     * @param actions The list of actions to be disabled.
     */
    private fun disableActions(actions: List<ICommand>) {
        for (action in actions) {
            disableAction(action)
        }
    }


    fun disableAction(action: ICommand) {
        // This makes disabling idempotent. An action that is already disabled keeps the
        // originalName it got the first time, instead of having it overwritten with
        // "disabled_action".
        if (action.name != "disabled_action") {
            val originalActionName = action.name
            action.name = "disabled_action"
            action.originalName = originalActionName
        }
    }

    /**
     * Re-runs the migration in memory, without saving, whenever schedules, scenes or devices
     * finish loading. This only happens while Sonos rule grouping is enabled and supported.
     */
    private val haeObserver = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            if (o is HAEngineController && eventsToReactTo.contains(arg) &&
                    IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported()) {
                startSonosAutomationsMigration(false)
            }
        }
    }

    /**
     * Registering twice depends on Observable's handling of duplicates; disconnect removes the
     * same observer instance.
     */
    fun connect() {
        IBAppHolder.getHAEngineController().addObserver(haeObserver)
    }

    fun disconnect() {
        IBAppHolder.getHAEngineController().deleteObserver(haeObserver)
    }

    fun hasNonButtonRulesOrSchedulesConflicts(): Boolean {
        return hasSchedulerConflicts() || hasNonButtonRulesConflicts()
    }

    private fun hasSchedulerConflicts(): Boolean {
        val haeController = IBAppHolder.getHAEngineController()
        val allSchedules = haeController.getSchedules()
        // This returns as soon as the first schedule with disabled actions is found.
        allSchedules?.forEach {
            val info = getAutomationActionsConflictInfo(it.commands,false)
            if (info.hasDisabledActions) {
                return true
            }
        }
        return false
    }

    private fun hasNonButtonRulesConflicts(): Boolean {
        val haeController = IBAppHolder.getHAEngineController()

        val deviceNonButtonDeviceRules = haeController.getAddedDevices().values
                .filterNot { it is DeviceWifiButton }
        val deviceRules = deviceNonButtonDeviceRules.flatMap { it.getRules() }
        val relatedRules = deviceRules
                .filter {
                    // Rules with a null type are skipped. The listed types match the ones that
                    // searchAndResolveDevicesRules processes.
                    val ruleType = it.ruleType ?: return@filter false
                    ruleType == RuleType.SENSOR_RULE || ruleType == RuleType.GEOFENCING_IN || ruleType == RuleType.GEOFENCING_OUT || ruleType == RuleType.GIGASET_ALARM
                }

        for (rule in relatedRules) {
            val info = getAutomationActionsConflictInfo(rule.commands,false)
            if (info.hasDisabledActions) {
                return true
            }
        }

        return false
    }


    fun hasScenesConflicts(): Boolean {
        val haeController = IBAppHolder.getHAEngineController()

        val scenes = haeController.getScenes()

        for (scene in scenes) {
            val info = getAutomationActionsConflictInfo(scene.commands,false)
            if (info.hasDisabledActions) {
                return true
            }
        }

        return false
    }

    fun hasButtonConflicts(): Boolean {
        val haeController = IBAppHolder.getHAEngineController()
        val buttonDevices = haeController.getAddedDevices().values
                .filterIsInstance<DeviceWifiButton>()

        for (buttonDevice in buttonDevices) {
            // Button rules are checked with isButtonActions set to true, so "next", "prev" and
            // "toggle" do not count as conflicts here.
            if (isAtLeastOneConflictInAnyRule(buttonDevice.rules, true)) {
                return true
            }
        }

        return false
    }

    /**
     * Every rule is evaluated even after a conflict is found, because the flag is combined with a
     * non-short-circuit result on each pass.
     */
    fun isAtLeastOneConflictInAnyRule(rules: List<Rule>, isButtonActions: Boolean): Boolean {
        var atLeastOneRuleHasConflicts = false
        for (rule in rules) {
            val tempActionsInfo = getAutomationActionsConflictInfo(rule.commands,isButtonActions)
            atLeastOneRuleHasConflicts = atLeastOneRuleHasConflicts || tempActionsInfo.hasDisabledActions
        }

        return atLeastOneRuleHasConflicts
    }
}
