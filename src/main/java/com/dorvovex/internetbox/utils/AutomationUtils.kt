/*
 * Cleans up automations when a device or scene is about to be deleted, and reports whether any
 * automation targets a given id or an offline device. The three update methods follow the same
 * path. Each looks up the target, lets the Sonos helper rewrite group-related commands, then
 * filters out commands aimed at the id. An automation is dropped when no command with a non-empty
 * target id remains; otherwise it keeps the filtered list. All state is read from and written back
 * through the controller held by IBAppHolder, so callers must run these before the target leaves
 * that controller.
 */
package com.dorvovex.internetbox.utils

import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceBaseAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofencePushAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

object AutomationUtilsKt {

    /**
     * Walks every added device's rule list and strips commands aimed at the id. A rule left
     * without any targeted command is deleted, unless it holds a GeofencePushAction or is hidden;
     * those are kept with the reduced list. Rules with another geofence action have their
     * home-address keys cleaned before deletion. Each device is saved only when a command list
     * shrank.
     */
    @JvmStatic
    @JvmOverloads
    fun updateIftttRulesBeforeTargetHasBeenDeleted(idOfTargetToBeRemoved: String, invokedAfterSonosGrouping: Boolean = false) {
        val haEngineController = IBAppHolder.getHAEngineController()
        val devices = haEngineController.addedDevices

        val deviceToBeRemoved = haEngineController.getAddedDeviceByID(idOfTargetToBeRemoved)
        // Returns early when the id matches neither an added device nor a scene, so calling this
        // after the target is gone does nothing.
        if (deviceToBeRemoved == null && haEngineController.getSceneBySceneId(idOfTargetToBeRemoved) == null) return

        devices.forEach { entry ->
            val device = entry.value

            val rules = device.rules
            rules?.let {
                // An explicit iterator lets rules be removed during the loop without a concurrent
                // modification error.
                val iterator = rules.iterator()
                var hasBeenUpdated = false
                while (iterator.hasNext()) {
                    val rule = iterator.next()
                    rule.commands?.let { cmds ->
                        var actions = cmds
                        // The Sonos rewrite only applies when the id belongs to a device; for a
                        // scene id the commands are filtered unchanged.
                        deviceToBeRemoved?.let {
                            // Handling case of group removal and then rule removing
                            actions = modifyActionsIfSonosGroupActionsArePresentOrNotInvokedAfterSonosGrouping(deviceToBeRemoved, cmds, invokedAfterSonosGrouping)
                        }
                        val allActionsWithoutThoseTargetingDeviceToBeRemoved = actions.filter {
                            // After a grouping change, the group context action is kept even if it
                            // targets the removed id, so the group setup survives.
                            if (it is GroupContextAction && invokedAfterSonosGrouping)
                                return@filter true
                            else
                                it.targetId != idOfTargetToBeRemoved
                        }

                        // Speaker placeholder names on wifi button rules are restored before the
                        // emptiness check; that check only looks at target ids.
                        if (device is DeviceWifiButton) {
                            handleGroupingPlaceholder(allActionsWithoutThoseTargetingDeviceToBeRemoved)
                        }
                        // Commands with a null or empty target id do not count toward keeping the
                        // rule.
                        val finalActionsTargetingDevices = allActionsWithoutThoseTargetingDeviceToBeRemoved.filter { !it.targetId.isNullOrEmpty() }
                        if (finalActionsTargetingDevices.isEmpty()) {
                            // Both geofence checks read the list before target filtering, so a
                            // geofence command that was just filtered out still picks the branch.
                            val hasGeofencePushAction = actions.any { it is GeofencePushAction }
                            val hasGeofenceActon = actions.any { it is GeofenceBaseAction }

                            when {
                                // For example, a rule with a GeofencePushAction that has no target
                                // id and a switch command on X keeps only the push command once X
                                // is removed.
                                hasGeofencePushAction || rule.isHidden -> rule.commands = allActionsWithoutThoseTargetingDeviceToBeRemoved
                                hasGeofenceActon -> {
                                    IBAppHolder.getHomeAddressController().cleanUpRuleRelatedKeys(rule)
                                    iterator.remove()
                                }
                                else -> {
                                    iterator.remove()
                                }
                            }
                        } else {
                            rule.commands = allActionsWithoutThoseTargetingDeviceToBeRemoved
                        }
                        // A change is flagged when either the target filter or the Sonos rewrite
                        // dropped commands; the flag only ever turns on.
                        hasBeenUpdated = hasBeenUpdated || (actions.size != allActionsWithoutThoseTargetingDeviceToBeRemoved.size) || (cmds.size != actions.size)
                    }
                }
                // Runs after the loop, so a rule whose paired partner was just deleted is also
                // removed.
                removeRulesWithLoneGroupId(rules)
                if (hasBeenUpdated) AutomationUtils.saveDeviceRules(device)
            }
        }
    }


    /**
     * Restores the first speaker command's original name only when every Sonos-targeted command is
     * named "grouping_placeholder". For example, two such placeholders make the first one get its
     * originalName back, while one differently named speaker command leaves all names as they are.
     * The command is changed in place, so the caller's filtered list sees it.
     */
    private fun handleGroupingPlaceholder(actions: List<ICommand>) {
        val speakersActions = actions.filter {
            if (it.targetId == null) return@filter false
            IBAppHolder.getHAEngineController().getDeviceByID(it.targetId) is DeviceSonos
        }

        val groupingPlaceholders = speakersActions.filter {
            it.name == "grouping_placeholder"
        }
        if (groupingPlaceholders.size == speakersActions.size && groupingPlaceholders.isNotEmpty()) {
            speakersActions.first().let {
                val originalName = it.originalName
                if (originalName != null) {
                    it.name = originalName
                }
            }
        }
    }

    /**
     * Deletes each rule whose non-empty groupId no other rule in the list shares. For example,
     * groupIds a, a, b remove only the b rule. Each check scans the live list, so it already
     * reflects earlier removals.
     */
    private fun removeRulesWithLoneGroupId(rules: MutableList<Rule>) {
        val iterator = rules.iterator()
        while (iterator.hasNext()) {
            val rule = iterator.next()
            // An empty groupId means the rule is not paired and stays.
            if (rule.groupId.isEmpty()) continue
            val sameGroup = rules.filter { rule.groupId == it.groupId }
            if (sameGroup.size == 1) {
                iterator.remove()
            }
        }
    }

    /**
     * For each group id, removes the device's visible rule and its hidden partner; only the
     * visible one gets its home-address keys cleaned. It saves once at the end if anything was
     * removed, and does nothing for an unknown device id.
     */
    @JvmStatic
    fun removeAutomationsWithGroupId(deviceId: String, groupIdsToRemove: List<String>) {
        val device = IBAppHolder.getHAEngineController().getDeviceByID(deviceId) ?: return

        var anyChangeInRules = false
        groupIdsToRemove.forEach { id ->
            val firstRule = getGeofencingRule(deviceId, id, false)
            val secondRule = getGeofencingRule(deviceId, id, true)

            firstRule?.let {
                IBAppHolder.getHomeAddressController().cleanUpRuleRelatedKeys(it)
                AutomationUtils.removeIftttFromDevice(device, it)
                anyChangeInRules = true
            }
            secondRule?.let {
                AutomationUtils.removeIftttFromDevice(device, it)
                anyChangeInRules = true
            }
        }
        if (anyChangeInRules) AutomationUtils.saveDeviceRules(device)
    }

    /**
     * Picks the first rule on the device with the matching groupId and hidden flag; null when
     * either the device or the rule is missing.
     */
    private fun getGeofencingRule(deviceId: String, ruleGroupId: String, isSecondRule: Boolean = false): Rule? {
        val device = IBAppHolder.getHAEngineController().getDeviceByID(deviceId) ?: return null
        val rules = device.rules
        return rules.firstOrNull { it.groupId == ruleGroupId && it.isHidden == isSecondRule }
    }

    /**
     * Applies the same filtering to the global schedule list. A schedule is removed as soon as no
     * targeted command remains, with no geofence or hidden exceptions. Schedules are saved
     * whenever the list exists and the target was found, even if nothing changed.
     */
    @JvmStatic
    @JvmOverloads
    fun updateSchedulesBeforeTargetHasBeenDeleted(idOfTargetToBeRemoved: String, invokedAfterSonosGrouping: Boolean = false) {
        val haEngineController = IBAppHolder.getHAEngineController()
        val schedules = haEngineController.schedules
        schedules?.let {
            val iterator = it.iterator()
            val deviceToBeRemoved = haEngineController.getAddedDeviceByID(idOfTargetToBeRemoved)
            // The existence check sits inside the let, so a null schedule list skips both the
            // check and the save.
            if (deviceToBeRemoved == null && haEngineController.getSceneBySceneId(idOfTargetToBeRemoved) == null) return
            while (iterator.hasNext()) {
                val schedule = iterator.next()
                schedule.commands?.let { cmds ->
                    var actions = cmds

                    deviceToBeRemoved?.let {
                        // Handling case of group removal and then rule removing
                        actions = modifyActionsIfSonosGroupActionsArePresentOrNotInvokedAfterSonosGrouping(deviceToBeRemoved, cmds, invokedAfterSonosGrouping)
                    }

                    val allActionsWithoutThoseTargetingDevicesOrScenesToBeRemoved = actions.filter {
                        if (it is GroupContextAction && invokedAfterSonosGrouping)
                            return@filter true
                        else
                            it.targetId != idOfTargetToBeRemoved
                    }
                    val finalActionsTargetingDevices = allActionsWithoutThoseTargetingDevicesOrScenesToBeRemoved.filter { !it.targetId.isNullOrEmpty() }
                    if (finalActionsTargetingDevices.isEmpty()) {
                        iterator.remove()
                    } else {
                        schedule.commands = allActionsWithoutThoseTargetingDevicesOrScenesToBeRemoved
                    }
                }
            }
            haEngineController.saveSchedule()
        }
    }

    /*
    * If the device to be removed is a sonos one with some group actions registered in the list of actions,
    * that means we may have removed a speaker from an existing group and now we've to update all those actions targeting
    * the device that has been removed related ones.
    */
    private fun modifyActionsIfSonosGroupActionsArePresentOrNotInvokedAfterSonosGrouping(deviceToBeRemoved: Device, actions: List<ICommand>, invokedAfterSonosGrouping: Boolean): List<ICommand> {
        // Non-Sonos devices leave the list untouched, so only speakers trigger group handling.
        if (deviceToBeRemoved !is DeviceSonos) return actions

        // Example: a context action with leader L and followers F1 and F2 drops the plain commands
        // for L, F1 and F2 but keeps the context action itself.
        if (invokedAfterSonosGrouping) {
            /* Remove direct related actions:
            *
            * Remove simple actions linked to a speaker removed from a group known previously */
            // find context actions
            val groupContextAction = actions.firstOrNull { it is GroupContextAction } as? GroupContextAction
            // Only the first GroupContextAction is used; without one, or with a null groupIdList,
            // the list comes back unchanged.
            groupContextAction?.groupIdList?.let { groupIdList ->
                val simpleActionIdsToRemove = mutableListOf<String?>(groupContextAction.targetId) // The first id should correspond to speaker
                simpleActionIdsToRemove.addAll(groupIdList) // list of followers to delete too
                return actions.filter { !(simpleActionIdsToRemove.contains(it.targetId) && it !is GroupContextAction) }
            }
        } else {
            var thereIsGroupContextCommandAndGroupSizeChanged = false
            var idsOfCommandsToBeRemoved = mutableListOf<String?>()
            actions.forEach {
                if (it is GroupContextAction) {
                    // The ids are copied before
                    // handleSpeakerHasBeenRemovedFromRuleGroupAndConfirmIt runs, so they reflect
                    // the group before that call. With several context actions, the last one sets
                    // both the ids and the flag.
                    idsOfCommandsToBeRemoved = it.groupIdList?.toMutableList() ?: mutableListOf()
                    it.targetId?.let {
                        idsOfCommandsToBeRemoved.add(it)
                    }
                    thereIsGroupContextCommandAndGroupSizeChanged = it.handleSpeakerHasBeenRemovedFromRuleGroupAndConfirmIt(deviceToBeRemoved.id)
                }
            }

            /* remove on the fly all related simple actions */
            if (thereIsGroupContextCommandAndGroupSizeChanged) {
                // Plain commands are filtered only when the context action reports that the group
                // changed.
                return actions.filter { !(idsOfCommandsToBeRemoved.contains(it.targetId) && it !is GroupContextAction) }
            }
        }
        return actions
    }

    /**
     * Handles only device ids; a scene id returns at once. Scenes left without targeted commands
     * are gathered and removed after the loop, so removeScene never alters the list being walked.
     * Every other scene is updated one at a time with its filtered commands.
     */
    @JvmStatic
    @JvmOverloads
    fun updateScenesBeforeDeviceHasBeenDeleted(idOfTargetToBeRemoved: String, invokedAfterSonosGrouping: Boolean = false) {
        val haEngineController = IBAppHolder.getHAEngineController()
        val scenes = haEngineController.scenes
        scenes?.let {
            val scenesToRemove = ArrayList<Scene>()
            // return@let leaves only the let block, which ends the method.
            val deviceToBeRemoved = haEngineController.getAddedDeviceByID(idOfTargetToBeRemoved) ?: return@let
            scenes.forEach { scene ->
                scene.commands?.let { cmds ->
                    val actions = modifyActionsIfSonosGroupActionsArePresentOrNotInvokedAfterSonosGrouping(deviceToBeRemoved, cmds, invokedAfterSonosGrouping)
                    val allActionsWithoutThoseTargetingDeviceToBeRemoved = actions.filter {
                        if (it is GroupContextAction && invokedAfterSonosGrouping)
                            return@filter true
                        else
                            it.targetId != idOfTargetToBeRemoved
                    }
                    val finalActionsTargetingDevices = allActionsWithoutThoseTargetingDeviceToBeRemoved.filter { !it.targetId.isNullOrEmpty() }
                    if (finalActionsTargetingDevices.isEmpty()) {
                        scenesToRemove.add(scene)
                    } else {
                        scene.commands = allActionsWithoutThoseTargetingDeviceToBeRemoved
                        AutomationUtils.updateScene(scene)
                    }
                }
            }
            scenesToRemove.forEach {
                IBAppHolder.getHAEngineController().removeScene(it)
            }
        }
    }

    /**
     * All three lookups run before the results are combined.
     */
    @JvmStatic
    fun hasAnyAutomationWithTarget(idOfTarget: String): Boolean {
        val hasIftttRules = hasIftttRulesWithTarget(idOfTarget)
        val hasScene = hasSceneWithTarget(idOfTarget)
        val hasSchedule = hasScheduleWithTarget(idOfTarget)
        return hasIftttRules || hasScene || hasSchedule
    }

    /**
     * Returns true at the first device whose rules hold a command targeting the id; a null device
     * map gives false.
     */
    @JvmStatic
    fun hasIftttRulesWithTarget(idOfTarget: String): Boolean {
        val haEngineController = IBAppHolder.getHAEngineController()
        val devices = haEngineController.addedDevices
        if (devices != null) {
            devices.forEach { entry ->
                val device = entry.value
                if (hasAutomationWithTarget(idOfTarget, device.rules))
                    return true
            }
        } else {
            return false
        }
        return false
    }

    @JvmStatic
    fun hasScheduleWithTarget(idOfTarget: String): Boolean {
        val haEngineController = IBAppHolder.getHAEngineController()
        val schedules = haEngineController.schedules
        return hasAutomationWithTarget(idOfTarget, schedules)
    }

    @JvmStatic
    fun hasSceneWithTarget(idOfTarget: String): Boolean {
        val haEngineController = IBAppHolder.getHAEngineController()
        val scenes = haEngineController.scenes
        return hasAutomationWithTarget(idOfTarget, scenes)
    }

    /**
     * Matching is by exact targetId. Each element is cast to AutomationInterface, so a list of any
     * other type throws ClassCastException.
     */
    @JvmStatic
    fun hasAutomationWithTarget(idOfTarget: String, list: List<*>?): Boolean {
        list?.let {
            list.forEach {
                (it as AutomationInterface).commands?.let { actions ->
                    if (actions.filter { it.targetId == idOfTarget }.isNotEmpty()) return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isAnyOfflineDevicePresentInAutomation(automation: AutomationInterface, haeController: HAEngineController): Boolean {
        // Inactive automations never count as offline.
        if (automation.isActive) {
            // A RedisApp depends only on the holiday device's state, not on its commands.
            if (automation is RedisApp) {
                return DeviceUtils.isHolidayDeviceOffline()
            }
            return isAnyActionTargetInOfflineState(automation.commands, haeController)
        }
        return false
    }

    /**
     * Deduplicating by target id means three commands on one device D cost one lookup.
     */
    private fun isAnyActionTargetInOfflineState(actions: List<ICommand>, haeController: HAEngineController): Boolean {
        return actions.filter {
            it.targetId?.isNotEmpty() == true
        }.distinctBy {
            it.targetId
        }.any {
            isActionTargetInOfflineState(it, haeController)
        }
    }

    /**
     * A device target counts as offline only if the controller knows it and it is not online, so
     * an unknown id gives false. A scene target is checked through its own commands, recursively.
     */
    private fun isActionTargetInOfflineState(action: ICommand, hae: HAEngineController): Boolean {
        return when (action.target) {
            "device" -> {
                val targetDevice = hae.getAddedDeviceByID(action.targetId)
                targetDevice != null && !targetDevice.isOnline
            }
            "scene" -> {
                val targetScene = hae.getSceneBySceneId(action.targetId) ?: return false
                isAnyActionTargetInOfflineState(targetScene.commands, hae)
            }
            else -> false
        }
    }
}
