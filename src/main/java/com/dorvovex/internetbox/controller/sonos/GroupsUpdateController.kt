/*
 * Regroups Sonos speakers by stepping through a fixed sequence of phases. First, newly selected
 * speakers leave their old groups. Next, deselected slaves leave, new speakers join the master, a
 * removed master leaves, and every selected speaker rejoins if a stereo pair is involved. Each
 * phase sends join or unjoin commands and counts them, registering this object as a
 * java.util.Observer on each device. Every "state:zone_topology" notification decrements the
 * count, and at zero the next phase by enum ordinal starts. A phase that sends nothing advances at
 * once, and the last phase waits, refreshes groups, then after a further delay closes dialogs and
 * notifies the handler.
 */
package com.dorvovex.internetbox.controller.sonos

import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Observer
import java.util.concurrent.TimeUnit

class GroupsUpdateController(private val groupsControllerHandler: GroupsControllerHandler?) : Observer {

    /**
     * Declaration order is the execution order, because runNextPhase picks the constant at ordinal
     * + 1, so reordering constants changes the regrouping sequence.
     */
    enum class SonosGroupPhase {
        UNJOIN_SELECTED_FROM_OTHER_GROUPS,
        UNJOIN_ALL_DESELECTED_SLAVES,
        JOIN_SELECTED,
        UNJOIN_MASTER,
        JOIN_STEREOPAIR_IF_NEEDED,
        UPDATE_TOPOLOGY_DELAY
    }

    /**
     * Target membership. It is compared against initiallySelectedDevicesIds to find which speakers
     * were added or removed.
     */
    var selectedDevicesIds: MutableList<String> = mutableListOf()
    var initiallySelectedDevicesIds: MutableList<String> = mutableListOf()
    /**
     * When null at performJoinOrUnjoin, it is filled from justSelectedDeviceId or the first
     * selected id.
     */
    var masterId: String? = null
    var justSelectedDeviceId: String? = null

    /**
     * Number of commands whose topology notification has not yet arrived. moveToPhase returns
     * without doing anything while it is non-zero.
     */
    private var counter: Int = 0
    /**
     * Gates update(), so notifications arriving outside a run, or after clear(), are ignored.
     */
    private var isInProgress: Boolean = false
    /**
     * Recomputed by checkIfUnjoinIsNeededForNewSpeakers; it decides whether a run starts at
     * UNJOIN_SELECTED_FROM_OTHER_GROUPS or skips to JOIN_SELECTED.
     */
    private var isUnjoinNeeded: Boolean = true
    private var currentSonosGroupPhase: SonosGroupPhase? = null

    private var updateTopologyDelay: Disposable? = null
    private var dispatchOperationCompleteDelay: Disposable? = null

    private val haEngineController: HAEngineController

    init {
        haEngineController = IBAppHolder.getHAEngineController()
    }

    // ********
    // * Main *
    // ********

    fun clear() {
        // Cancelling both timers prevents the final topology refresh and the handler callback from
        // firing after clear.
        DisposableUtils.dispose(updateTopologyDelay)
        DisposableUtils.dispose(dispatchOperationCompleteDelay)
        isInProgress = false
        isUnjoinNeeded = false
    }

    /**
     * Example: for master A with slaves B and C, unjoining C gives initial [A, B, C] and selected
     * [A, B]. Only UNJOIN_ALL_DESELECTED_SLAVES then sends a command, to C. If A itself is
     * unjoined, UNJOIN_MASTER unjoins A instead, since getDeselectedSpeakersWithoutMaster excludes
     * the master.
     */
    fun unjoinSpeakerFromGroup(speakerToUnjoinFromGroup: DeviceSonos, hisGroupMasterSpeaker: DeviceSonos) {
        initiallySelectedDevicesIds = ArrayList()

        var group = speakerToUnjoinFromGroup.group

        val masterId = group.masterId
        initiallySelectedDevicesIds.add(masterId)
        initiallySelectedDevicesIds.addAll(speakerToUnjoinFromGroup.group.slavesIds)

        selectedDevicesIds = ArrayList(initiallySelectedDevicesIds)
        this.masterId = hisGroupMasterSpeaker.id
        selectedDevicesIds.remove(speakerToUnjoinFromGroup.id)
        performJoinOrUnjoin()
    }

    fun performJoinOrUnjoin() {
        IBAppHolder.getDialogAPI().showPleaseWaitProgress()

        // If selectedDevicesIds is empty and no master is set, selectedDevicesIds[0] throws
        // IndexOutOfBoundsException.
        if (masterId == null) {
            if (selectedDevicesIds.contains(justSelectedDeviceId)) {
                masterId = justSelectedDeviceId
            } else {
                masterId = selectedDevicesIds[0]
            }
        }

        // The counter is reset before the first phase, because moveToPhase only proceeds when it
        // is zero.
        counter = 0
        isInProgress = true
        checkIfUnjoinIsNeededForNewSpeakers()
        if (isUnjoinNeeded) {
            moveToPhase(SonosGroupPhase.UNJOIN_SELECTED_FROM_OTHER_GROUPS)
        } else {
            moveToPhase(SonosGroupPhase.JOIN_SELECTED)
        }
    }

    private fun moveToPhase(sonosGroupPhase: SonosGroupPhase) {
        if (counter != 0) {
            Log.d(this, "Counter shouldn't be 0 when moveToPhase")
            return
        }

        this.currentSonosGroupPhase = sonosGroupPhase

        // When true, the phase's completion is driven by observer callbacks; when false, the next
        // phase starts synchronously at the end of this method.
        var isLoopPerformed = false
        when (sonosGroupPhase) {
            SonosGroupPhase.UNJOIN_SELECTED_FROM_OTHER_GROUPS -> {
                for (devId in getNewlySelectedSpeakers()) {
                    isLoopPerformed = true

                    val deviceSonos = haEngineController.getDeviceByID(devId) as? DeviceSonos
                    deviceSonos?.let {
                        unjoinIncreaseCounterAndObserveOn(it)
                    }
                }
            }
            SonosGroupPhase.UNJOIN_ALL_DESELECTED_SLAVES -> {
                for (devId in getDeselectedSpeakersWithoutMaster()) {
                    isLoopPerformed = true

                    val deviceSonos = haEngineController.getDeviceByID(devId) as? DeviceSonos
                    deviceSonos?.let {
                        unjoinIncreaseCounterAndObserveOn(it)
                    }
                }
            }
            SonosGroupPhase.JOIN_SELECTED -> {
                for (devId in getNewlySelectedSpeakers()) {
                    isLoopPerformed = true

                    val deviceSonos = haEngineController.getDeviceByID(devId) as? DeviceSonos
                    deviceSonos?.let {

                        joinIncreaseCounterAndObserveOn(it)
                    }
                }
            }
            SonosGroupPhase.UNJOIN_MASTER -> {
                // The master is only unjoined when it has been dropped from the selection, and
                // this runs after the join phase.
                val wasMasterRemoved = !selectedDevicesIds.contains(masterId)
                if (wasMasterRemoved) {
                    isLoopPerformed = true

                    val masterSonos = haEngineController.getDeviceByID(masterId) as? DeviceSonos
                    masterSonos?.let {
                        unjoinIncreaseCounterAndObserveOn(it)
                    }
                }
            }

            GroupsUpdateController.SonosGroupPhase.JOIN_STEREOPAIR_IF_NEEDED -> {
                // Set if any selected device is in a stereo pair. The rejoin below then sends
                // joinGroup(masterId) to every selected speaker, the master included.
                var isSonosBelongsToStereoPair = false
                // check if any selected speaker is part of a stereo pair
                for (devId in selectedDevicesIds) {
                    val deviceSonos = haEngineController.getDeviceByID(devId) as? DeviceSonos
                    if (deviceSonos != null && DeviceUtils.isSonosPartOfStereoPair(deviceSonos)) {
                        isSonosBelongsToStereoPair = true
                    }
                }
                if (selectedDevicesIds.size > 1 && isSonosBelongsToStereoPair) {
                    for (devId in selectedDevicesIds) {
                        isLoopPerformed = true
                        val deviceSonos = haEngineController.getDeviceByID(devId) as? DeviceSonos
                        deviceSonos?.let {
                            joinIncreaseCounterAndObserveOn(it)
                        }
                    }
                }
            }

            // This returns without runNextPhase because it is the final phase;
            // waitForTopologyUpdate continues the flow through its timer instead.
            GroupsUpdateController.SonosGroupPhase.UPDATE_TOPOLOGY_DELAY -> {
                waitForTopologyUpdate()
                return
            }
        }
        if (!isLoopPerformed) {
            runNextPhase()
        }
    }

    private fun waitForTopologyUpdate() {
        // After 6000 ms on the main thread, this refreshes Sonos groups, updates automation items
        // when supported, and then schedules the completion notice.
        updateTopologyDelay = Observable.just(this)
                .delay(UPDATE_TOPOLOGY_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Updating groups
                    haEngineController.updateSonosGroupsIfNeeded()

                    // Updating items if support exists
                    if (IBAppHolder.getHAEngineController().isGroupingInSonosRulesSupported) {
                        haEngineController.updateAutomationItemsAfterSonosGrouping()
                    }
                    afterDelay()
                }) { error -> Log.d(this, "Topology update problem: " + error.message) }
    }

    private fun joinIncreaseCounterAndObserveOn(deviceSonos: DeviceSonos) {
        // The count and the observer are registered before the command is sent, so a topology
        // notification triggered by the command is matched against the pending count.
        counter++
        deviceSonos.addObserver(this)
        deviceSonos.joinGroup(masterId)
    }

    private fun unjoinIncreaseCounterAndObserveOn(deviceSonos: DeviceSonos) {
        counter++
        deviceSonos.addObserver(this)

        // Without stereo-pair map support, a paired speaker leaves its pair before leaving its
        // group.
        if (!haEngineController.isSonosStereoPairMapSupported && DeviceUtils.isSonosPartOfStereoPair(deviceSonos)) {
            deviceSonos.unjoinStereoPair()
        }

        deviceSonos.unjoinGroup()
    }

    override fun update(o: java.util.Observable, arg: Any) {
        // Other notification arguments are ignored. The observable is cast to DeviceSonos without
        // a check.
        if (arg == "state:zone_topology" && isInProgress) {
            handleDeviceTopologyUpdated(o as DeviceSonos)

            if (counter == 0) {
                runNextPhase()
            }
        }
    }

    private fun runNextPhase() {
        currentSonosGroupPhase?.let {
            // No phase follows the last constant, so the chain stops there.
            if (it.ordinal < SonosGroupPhase.values().size - 1) {
                val nextPhase = SonosGroupPhase.values()[it.ordinal + 1]
                moveToPhase(nextPhase)
            }
        }
    }

    private fun afterDelay() {
        // Any pending completion notice is cancelled first, so only the latest one dismisses the
        // dialogs and calls handleFinished.
        DisposableUtils.dispose(dispatchOperationCompleteDelay)
        dispatchOperationCompleteDelay = Observable.just(this)
                .delay(NOTIFY_SUCCESS_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
                    groupsControllerHandler?.handleFinished()
                }) { error -> Log.d(this, error) }
    }

    private fun handleDeviceTopologyUpdated(deviceSonos: DeviceSonos) {
        // Removing the observer stops a repeated notification from the same device decrementing
        // the count again.
        counter--
        deviceSonos.deleteObserver(this)
    }

    // *************
    // * Utilities *
    // *************

    private fun getNewlySelectedSpeakers(): List<String> {
        // Example: initial [A, B] and selected [A, C, D] give [C, D].
        return selectedDevicesIds.filter { !initiallySelectedDevicesIds.contains(it) }
    }

    private fun getDeselectedSpeakersWithoutMaster(): List<String> {
        // Example: initial [A, B, C], selected [A], master A gives [B, C].
        return initiallySelectedDevicesIds.filter  { !selectedDevicesIds.contains(it) }
                .filter { it != masterId }
    }

    /**
     * True when no speaker is newly selected; otherwise true only if at least one new speaker
     * found on the engine is currently grouped.
     */
    private fun checkIfUnjoinIsNeededForNewSpeakers() {
        isUnjoinNeeded = true

        val newSpeakers = getNewlySelectedSpeakers()
        if (newSpeakers.isNotEmpty()) {
            isUnjoinNeeded = false
            for (devId in getNewlySelectedSpeakers()) {
                val deviceSonos = haEngineController.getDeviceByID(devId) as? DeviceSonos
                deviceSonos?.let {
                    isUnjoinNeeded = isUnjoinNeeded || deviceSonos.isGrouped
                }
            }
        }
    }

    companion object {
        // Wait to grouping changes will take place in sonoses
        const val UPDATE_TOPOLOGY_DELAY = 6000L
        // Delay before dismissing the dialogs and notifying the handler
        const val NOTIFY_SUCCESS_DELAY = 3000L

        /**
         * This returns the speaker if it is itself a master. Otherwise it returns the first added
         * master whose group lists the speaker as a slave, or null when no such master exists.
         */
        @JvmStatic
        fun findHisMasterSpeakerOrHimselfIfIsMaster(speaker: DeviceSonos): DeviceSonos? {
            if (speaker.isMaster) {
                return speaker
            }
            return IBAppHolder.getHAEngineController().addedDevices.values
                    .filterIsInstance<DeviceSonos>()
                    .filter { it.isMaster }
                    .firstOrNull { speaker.id in it.group.slavesIds }
        }
    }
}
