package com.dorvovex.internetbox.controller.automation.utils

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationConfig
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.model.actions.RVDeviceAction
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

class SonosRuleGroupingHandler {

    /**
     * Represents the user's choice of whether sonos actions form a group or not.<br></br>
     * <br></br>
     * Also may represent a 'fake' group - group action for each device separately.<br></br>
     * Also may be 'undefined'.
     */
    enum class SonosRuleTriggerInfo {
        AS_GROUP, AS_FAKE_GROUP, AS_SINGLE, UNDEFINED
    }

    private val oldCommands = listOf("toggle", "prev", "next")

    private fun createOrUpdateDoInGroupBasedOnSimpleActions(
        commandsMapByIds: MutableMap<String, List<ICommand>>,
        haeController: HAEngineController,
    ): MutableMap<String, List<ICommand>> {

        // Iterates in ascending id order; only the first Sonos entry holding simple actions
        // (non-empty, no GroupContextAction) is used, and the method returns from inside the loop
        // on that entry without visiting the rest.
        val allDeviceActionsSorted = commandsMapByIds.toSortedMap()
        allDeviceActionsSorted.entries.forEachIndexed { index, entry ->
            val hasGroupContextAction = entry.value.any { it is GroupContextAction }
            val hasSimpleActions = hasGroupContextAction.not() && entry.value.isNotEmpty()
            if (haeController.getDeviceByID(entry.key) !is DeviceSonos || hasSimpleActions.not())
                return@forEachIndexed

            // The lookup by the same key always finds the entry, so the result is the overload
            // built from that speaker's simple actions; the fallback to the unchanged map only
            // covers a null entry value.
            return allDeviceActionsSorted[entry.key]?.let { groupContextActionMap ->
                createOrUpdateDoInGroupBasedOnSimpleActions(
                    commandsMapByIds,
                    groupContextActionMap,
                    haeController
                )
            } ?: commandsMapByIds
        }

        // Reached when no Sonos entry has simple actions, in which case the input map is returned
        // unchanged.
        return commandsMapByIds

    }

    /**
     * Returns a new commands map, in which there is only one speaker's action list with GroupContextAction
     * (one speaker per one group of speakers)<br></br>
     * Other speakers, if they have actions, if not standalone,
     * will have actions from [speakerSimpleActions] attached to themselves
     *
     * @param commandsMapByIds the map of device ids -> commands lists to be updated... or not if conditions are not met
     * @param speakerSimpleActions speaker simple actions, according to which group action will be formed
     * @param haeController haeController
     * @return a new commands map
     */
    fun createOrUpdateDoInGroupBasedOnSimpleActions(
        commandsMapByIds: MutableMap<String, List<ICommand>>,
        speakerSimpleActions: List<ICommand>,
        haeController: HAEngineController,
    ): MutableMap<String, List<ICommand>> {

        // Removing GroupContextActions, replacing by simple actions
        val allDeviceActionsSorted = commandsMapByIds.toSortedMap()
        // The lowest id in sorted order among Sonos devices becomes the group owner, so with ids
        // "a" and "b" the action lives on "a" regardless of map insertion order.
        val oldestSpeakerKey = allDeviceActionsSorted.keys.firstOrNull {
            haeController.getDeviceByID(it) is DeviceSonos
        }
        // With no Sonos device in the map there is nothing to group, so the input is returned as
        // is.
        oldestSpeakerKey ?: return commandsMapByIds
        // Every other Sonos id in the map joins the group, including speakers whose action lists
        // are currently empty.
        val groupIds = commandsMapByIds.keys.filter { id ->
            haeController.getDeviceByID(id) is DeviceSonos && id != oldestSpeakerKey
        }.toMutableList()

        val groupAction = GroupContextAction.createDoInGroupFromAnotherSpeakerActions(
            oldestSpeakerKey,
            groupIds,
            speakerSimpleActions
        )

        // If the group action or its split-out per-device list is null, the whole operation is
        // abandoned and the original map is returned untouched. The !! assumes every split-out
        // action carries a target id.
        val groupSlaveSpeakersActionsMap =
            groupAction?.let { groupContextAction ->
                groupContextAction.extractListOfAllSeparateActionsForIdsFromGroupList()
                    ?.groupByTo(HashMap()) { action -> action.targetId!! }
            } ?: return commandsMapByIds

        // Replace actions for the first speaker, deleting for each one the previous one
        allDeviceActionsSorted[oldestSpeakerKey] = mutableListOf(groupAction)

        // Assign actions to slaves in the map
        groupSlaveSpeakersActionsMap.entries.forEach {
            // Slave lists are overwritten with the split-out actions; a Sonos id that gets no
            // split-out action keeps whatever list it had.
            allDeviceActionsSorted[it.key] = it.value
        }

        // The result is the sorted copy, not the caller's map, so callers must use the return
        // value.
        return allDeviceActionsSorted
    }

    /**
     * Returns a new commands map, in which there is only standalone speaker's actions list with GroupContextAction
     * (one speaker in own group)<br></br>
     * Other speakers, if they have actions, will have their actions attached to themselves
     *
     * @param commandsMapByIds the map of device ids -> commands lists to be updated... or not if conditions are not met
     * @param deviceId                       Device ID for which we need to check if simple actions can be transformed to standalone
     * @param haeController                  HAEngine controller
     * @return updated commands map
     */
    fun transformSpeakerSimpleActionsToDoStandaloneIfPossible(
        commandsMapByIds: MutableMap<String, List<ICommand>>,
        deviceId: String,
        haeController: HAEngineController
    ): MutableMap<String, List<ICommand>> {

        // This reads the global controller rather than the haeController argument.
        if (!IBAppHolder.getHAEngineController()
                .isSonosRuleGroupingEnabledAndSupported()
        ) return commandsMapByIds

        val sonosDevice = haeController.getDeviceByID(deviceId)
        // An id with no known device still passes; only a device known to be non-Sonos is
        // rejected.
        if (sonosDevice != null && sonosDevice !is DeviceSonos) return commandsMapByIds

        val listToConvertFrom = commandsMapByIds[deviceId] ?: return commandsMapByIds
        // Already grouped lists are left alone, so calling this twice does not wrap a group action
        // again.
        if (listToConvertFrom.any { it is GroupContextAction })
            return commandsMapByIds
        val standaloneGroupAction =
            GroupContextAction.createDoStandaloneFromAnotherSpeakerActions(listToConvertFrom)
        standaloneGroupAction ?: return commandsMapByIds
        // Unlike the grouping overload, this writes into the caller's map in place.
        commandsMapByIds[deviceId] = mutableListOf(standaloneGroupAction)
        return commandsMapByIds

    }

    /**
     * Based on actual speakers selection, either updates content, or clears it
     * @param config AutomationConfig
     * @param userWantsToGroupSpeakers Flag of user's intention to group several speakers or not
     * @param commandsMapByIds Current selected actions, could be updated or cleared if needed
     * @param haeController HAEngine Controller
     */
    fun resolveCurrentSpeakersSelection(
        config: AutomationConfig,
        userWantsToGroupSpeakers: Boolean,
        commandsMapByIds: MutableMap<String, List<ICommand>>,
        haeController: HAEngineController
    ): MutableMap<String, List<ICommand>> {

        // Captured before the overwrite below, so the comparison sees the old choice. valueOf on
        // the string form throws if the stored value is not one of the enum names.
        val previousSonosTriggerState =
            SonosRuleTriggerInfo.valueOf(config.sonosRuleTriggerInfo.toString())
        config.sonosRuleTriggerInfo =
            if (userWantsToGroupSpeakers) SonosRuleTriggerInfo.AS_GROUP else SonosRuleTriggerInfo.AS_SINGLE

        // Any change of choice, including from AS_FAKE_GROUP or UNDEFINED, discards all Sonos
        // actions, because actions built for one mode do not fit the other; non-Sonos actions are
        // kept.
        if (previousSonosTriggerState != config.sonosRuleTriggerInfo) {
            // If switching between AS_GROUP and AS_SINGLE - only sonos actions clear
            commandsMapByIds.entries.forEach {
                if (haeController.getDeviceByID(it.key) is DeviceSonos)
                    it.setValue(mutableListOf())
            }

        } else {
            when (config.sonosRuleTriggerInfo) {
                // We check if simple actions are still compatible with triggers
                SonosRuleTriggerInfo.AS_GROUP -> {
                    // If also AS_GROUP, update speakers actions according to new speakers list
                    val allExistingSonosGroupCommand =
                        commandsMapByIds.values.flatten().firstOrNull {
                            // The first Sonos group action found supplies the simple actions that
                            // are rebuilt over the current speaker set, so adding or removing
                            // speakers reshapes the group.
                            it is GroupContextAction && haeController.getDeviceByID(it.targetId) is DeviceSonos
                        } as GroupContextAction?
                    allExistingSonosGroupCommand?.let {
                        val simpleActions =
                            it.extractSimpleActions(null)
                        return createOrUpdateDoInGroupBasedOnSimpleActions(
                            commandsMapByIds,
                            simpleActions,
                            haeController
                        )
                    }
                    ?: return createOrUpdateDoInGroupBasedOnSimpleActions(commandsMapByIds, haeController)

                }
                else -> {}
            }
        }
        return commandsMapByIds
    }

    /**
     * Generates placeholder entities for grouping actions for all Sonos devices except the one
     * with original action on it
     * @param deviceIdOfNonPlaceholderAction
     * Decides for which speaker not to generate placeholder, but to generate real GroupContextAction.
     * If null, first found device becomes the one with GroupContextAction
     * @param commandsMapByIds Map of commands by device IDs, updated if needed
     * @param config Current automation config
     */
    fun generateGroupingPlaceholderActionsFromOriginalAction(
        deviceIdOfNonPlaceholderAction: String?,
        commandsMapByIds: MutableMap<String, List<ICommand>>,
        config: AutomationConfig,
    ) {

        val hae = IBAppHolder.getHAEngineController()
        val isSingleSpeakerSelected = commandsMapByIds.keys.size == 1

        // An explicit id wins; otherwise a carrier is picked only in fake-group mode with more
        // than one device, and stays null in any other case, which makes the method do nothing.
        val validDeviceIdOfNonGroupingPlaceholderAction =
            deviceIdOfNonPlaceholderAction ?: if (config.sonosRuleTriggerInfo == SonosRuleTriggerInfo.AS_FAKE_GROUP
                    && !isSingleSpeakerSelected
            ) {
                val firstFoundSonos = commandsMapByIds.values.flatten().firstOrNull {
                    BaseDeviceUtils.isSonosDevice(IBAppHolder.getHAEngineController().getDeviceByID(it.targetId))
                }
                // The chosen carrier gets its real name back in case it was a placeholder from an
                // earlier pass.
                firstFoundSonos?.apply {
                    name = originalName ?: name
                }
                firstFoundSonos?.targetId
            } else null


        commandsMapByIds[validDeviceIdOfNonGroupingPlaceholderAction]?.let { speakerSimpleActions ->

            val hasOldCommands =
                speakerSimpleActions.firstOrNull {
                    // These commands cannot be expressed as a real group action, so the group is
                    // imitated by copying them to each speaker.
                    oldCommands.contains(it.name) || oldCommands.contains(it.originalName)
                } != null
            if (hasOldCommands) {

                if (config.sonosRuleTriggerInfo == SonosRuleTriggerInfo.AS_GROUP
                    || config.sonosRuleTriggerInfo == SonosRuleTriggerInfo.AS_FAKE_GROUP
                ) {
                    commandsMapByIds.entries.forEach { (deviceId, _) ->
                        if (hae.getDeviceByID(deviceId) !is DeviceSonos)
                            return@forEach
                        // Each speaker gets its own copies so later edits to one speaker's actions
                        // do not leak to another.
                        var speakerSimpleActionsCopy = mutableListOf<ICommand>()
                        speakerSimpleActions.forEach {
                            val copiedAction =
                                it.copy()
                            speakerSimpleActionsCopy.add(copiedAction)
                            copiedAction.targetId = deviceId
                            copiedAction.name = copiedAction.originalName ?: copiedAction.name
                            // Only the carrier keeps the real command name; the others become
                            // placeholders remembering the real name in originalName, which the
                            // carrier-selection step above restores.
                            if (deviceId != validDeviceIdOfNonGroupingPlaceholderAction) {
                                copiedAction.originalName = copiedAction.name
                                copiedAction.name = "grouping_placeholder"
                            }
                        }
                        commandsMapByIds[deviceId] = speakerSimpleActionsCopy

                    }
                    config.sonosRuleTriggerInfo = SonosRuleTriggerInfo.AS_FAKE_GROUP
                } else {
                    // Old commands with a single-speaker choice cannot be reconciled, so the
                    // choice is reset.
                    config.sonosRuleTriggerInfo = SonosRuleTriggerInfo.UNDEFINED
                }
                return
            }

            // Without old commands a fake group reverts to a real group, and a single selected
            // device implies AS_SINGLE.
            if (config.sonosRuleTriggerInfo == SonosRuleTriggerInfo.AS_FAKE_GROUP) {
                config.sonosRuleTriggerInfo = SonosRuleTriggerInfo.AS_GROUP
            } else if (isSingleSpeakerSelected) {
                config.sonosRuleTriggerInfo = SonosRuleTriggerInfo.AS_SINGLE
            }
            return
        }

    }

    /**
     * Changes DeviceSonos items' group label according to speaker grouping choice
     * @param deviceItems DeviceSonos actions to be treated
     * @param triggerInfo Speakers grouping choice
     */
    fun addSpeakersDeviceGroupLabelIfGroupOptionIsChosen(
        deviceItems: ArrayList<AbstractRecyclerItem>,
        triggerInfo: SonosRuleTriggerInfo
    ) {

        val sonosActions = deviceItems.filterIsInstance<RVDeviceAction>().filter {
            it.device is DeviceSonos
        }

        sonosActions.forEach {
            if (triggerInfo == SonosRuleTriggerInfo.AS_GROUP ||
                triggerInfo == SonosRuleTriggerInfo.AS_FAKE_GROUP
            ) {
                // Labels are only added, never cleared, so items already labelled keep the label
                // under AS_SINGLE.
                it.groupLabel = AppHolder.getString(R.string.Group)
            }

        }

    }

    /**
     * Returns map with all AS_GROUP actions and non-Sonos actions, without any simple SONOS actions
     * @param commandsMapByIds Map of commands by device IDs
     * @param haeController HAEngineController
     */
    fun getGroupContextActionOrNonSonosActions(
        commandsMapByIds: Map<String, List<ICommand>>,
        haeController: HAEngineController
    ): MutableMap<String, List<ICommand>> {

        return commandsMapByIds.mapNotNull {
            val device = haeController.getDeviceByID(it.key)
            // An id with no known device is treated like Sonos, so its simple actions are dropped
            // as well.
            val isDeviceSonos = device == null || device is DeviceSonos
            val containsGroupContextAction = it.value.any { it is GroupContextAction }
            if (isDeviceSonos && containsGroupContextAction.not()) {
                null
            } else {
                it.toPair()
            }
        }.toMap().toMutableMap()

    }

}
