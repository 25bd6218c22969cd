/*
 * Models a robot vacuum whose state is read from Redis hash values and whose commands go either
 * through an optional RoombaCommandsController or through the base device's sendCommand. The
 * constructor and handleValueChange parse the phase, bin state, cleaning time and room selection
 * into fields, and the state getter combines these with battery and online status into one State
 * that drives toggle, isToggleEnabled and isOn. Each user action passes a shared two-second
 * throttle, sends its command, then writes a short-lived simulated phase to Redis so the expected
 * result shows before the device reports its real phase. When those keys are reported deleted,
 * handleValueDeleted clears the simulation and the reported phase applies again.
 */
package com.weldenor.redisconnectionlibrary.models.devices

import com.google.gson.annotations.SerializedName
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityjava.utils.NumberUtils
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType
import com.weldenor.redisconnectionlibrary.utils.RedisUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class DeviceRoomba : ActionDevice {

    companion object {
        /**
         * Window in which a second throttled command is dropped; one timestamp is shared by start,
         * pause, resume, stop and dock.
         */
        private const val MINIMAL_INTERVAL_FOR_SENDING_COMMANDS_IN_MILLIS = 2000L
        /**
         * Wait between a "stop" pre-command and the real command it prepares.
         */
        private const val DELAY_AFTER_PRE_COMMAND_IN_SECONDS = 5L

        /**
         * Time to live of the simulated phase key; after it expires the reported phase is used
         * again.
         */
        private const val PHASE_SIMULATED_DELAY_IN_SECONDS = 30
        private const val NO_ONGOING_CLEANING_SIMULATED_TIME_IN_SECONDS = 180

        /**
         * Below this level the state can become LOW_BATTERY and toggling while CHARGING is
         * blocked.
         */
        private const val BATTERY_LEVEL_LOW = 20
        /**
         * A charging or returning robot below this level is shown as CHARGING or
         * RETURNING_TO_BASE_WITH_CLEANING.
         */
        private const val BATTERY_LEVEL_MINIMUM_TO_CLEAN = 50
        private const val BATTERY_LEVEL_FULLY_CHARGED = 100
    }

    enum class UserAction {
        CLEAN,
        PAUSE,
        RESUME,
        RETURN_TO_BASE,
        STOP
    }

    enum class State {
        READY_TO_CLEAN,
        READY_TO_CLEAN_FULLY_CHARGED,
        CLEANING,
        RETURNING_TO_BASE,
        RETURNING_TO_BASE_WITH_CLEANING,
        CHARGING,
        CHARGING_WITH_CLEANING,
        STUCK_OR_ERROR,
        PAUSED,
        LOW_BATTERY,
        BIN_FULL,
        NO_CONNECTION
    }

    enum class BinState {
        PRESENT,
        MISSING,
        FULL
    }

    /**
     * Every sub-object of Phase is nullable, so a phase missing a section reads as false in all
     * the is* checks below.
     */
    data class Dock(var inside: Boolean = false, var onWay: Boolean = false)
    data class Cleaning(var ongoing: Boolean = false, var running: Boolean = false)
    data class Charge(var error: Boolean = false, var ongoing: Boolean = false)
    data class Phase(
        var charge: Charge? = null, var cleaning: Cleaning? = null,
        var dock: Dock? = null, var stuck: Boolean = false
    )

    inner class Region {
        var name: String? = null
        var id: String? = null
    }

    inner class RoomSelection {
        /**
         * Maps the snake_case keys of the stored JSON onto these properties.
         */
        @SerializedName("map_id")
        var mapId: String? = null

        @SerializedName("map_name")
        var mapName: String? = null

        @SerializedName("map_version_id")
        var mapVersionId: String? = null
        var regions: List<Region?>? = null
    }


    constructor(id: String, values: Map<String, String?>) : super(id) {
        deviceType = DeviceType.ROOMBA

        // The bin value is matched case-insensitively against BinState names; a missing or unknown
        // value leaves bin null, which isBinFull treats as not full.
        val optBin = values["state:bin"]
        bin = BinState.values().firstOrNull {
            it.name.equals(optBin, true)
        }
        noOngoingCleaningSimulated = values["state:no_ongoing_cleaning_simulated"]?.toBoolean() ?: false
        phase = RedisUtils.getObjectFromJSONString(values["state:phase"], Phase::class.java)
        phaseSimulated = RedisUtils.getObjectFromJSONString(values["state:phase_simulated"], Phase::class.java)
        cleaningTime = NumberUtils.safeParseInt(values["state:cleaning_time"])
        cleanedArea = NumberUtils.safeParseInt(values["state:cleaned_area"])
        lastRoomSelection = RedisUtils.getObjectFromJSONString(values["state:last_room_selection"], RoomSelection::class.java)

        // Registers the three push rule types this device can raise.
        supportedPushRuleTypes.add(PushRuleType.IROBOT_FINISHED)
        supportedPushRuleTypes.add(PushRuleType.IROBOT_STUCK)
        supportedPushRuleTypes.add(PushRuleType.IROBOT_BIN_FULL)
    }

    // Predicts the phase following a user action and stores it in redis for a short time,
    // until the device reports its real phase.
    private fun setSimulatedStateForUserAction(userAction: UserAction) {
        // With no reported phase nothing is simulated or written. Fresh Charge, Cleaning and Dock
        // objects are built so the edits below change only the simulated copy, never phase itself.
        phase?.let { refPhase ->
            val phaseSimulated = Phase(
                Charge(refPhase.charge?.error ?: false, refPhase.charge?.ongoing ?: false),
                Cleaning(refPhase.cleaning?.ongoing ?: false, refPhase.cleaning?.running ?: false),
                Dock(refPhase.dock?.inside ?: false, refPhase.dock?.onWay ?: false),
                refPhase.stuck
            ).also { this.phaseSimulated = it }

            // Each case edits only the fields that action is expected to change and keeps the rest
            // as reported. For example, a reported docked, charging phase given CLEAN becomes
            // running, ongoing, not inside, not on the way and not charging.
            when (userAction) {
                UserAction.CLEAN -> phaseSimulated.run {
                    cleaning?.running = true
                    cleaning?.ongoing = true
                    dock?.onWay = false
                    dock?.inside = false
                    charge?.ongoing = false
                }
                UserAction.PAUSE -> phaseSimulated.run {
                    cleaning?.running = false
                    dock?.onWay = false
                }
                UserAction.RETURN_TO_BASE -> phaseSimulated.run {
                    cleaning?.ongoing = false
                    dock?.onWay = true
                }
                UserAction.RESUME -> phaseSimulated.run {
                    cleaning?.running = true
                }
                UserAction.STOP -> phaseSimulated.run {
                    cleaning?.running = false
                    cleaning?.ongoing = false
                    dock?.onWay = false
                }
            }

            // Stores the simulated phase as JSON under a key that expires after
            // PHASE_SIMULATED_DELAY_IN_SECONDS. The field is already set above, so the state
            // getter uses it before Redis echoes the change back.
            executeScript(
                String.format(
                    "EVAL/local ret=redis.call('SETEX', 'device:%s:state:phase_simulated', %d, '%s') return ret/0",
                    id,
                    PHASE_SIMULATED_DELAY_IN_SECONDS,
                    RedisUtils.getJSONStringFromObject(phaseSimulated)
                )
            )

            // Reads the simulated phase just assigned, so this is true after RETURN_TO_BASE, and
            // also after PAUSE's opposite cases like RESUME when the reported phase was already on
            // the way. The 180-second flag makes isCleaningOngoing return false so the state stops
            // reporting an ongoing clean while the robot heads home.
            if (isReturningToBase()) {
                executeScript(
                    String.format(
                        "EVAL/local ret=redis.call('SETEX', 'device:%s:state:no_ongoing_cleaning_simulated', %d, '%s') return ret/0",
                        id,
                        NO_ONGOING_CLEANING_SIMULATED_TIME_IN_SECONDS,
                        true
                    )
                )
            }
        }
    }

    /**
     * Toggling is blocked in states where no command makes sense, and in CHARGING only while the
     * battery is under 20.
     */
    override fun isToggleEnabled(): Boolean {
        return when (state) {
            State.NO_CONNECTION,
            State.STUCK_OR_ERROR,
            State.LOW_BATTERY,
            State.BIN_FULL -> false
            State.CHARGING -> {
                !isBatteryBelowLevelLow()
            }
            else -> true
        }
    }

    override fun toggle() {
        when (state) {
            // A stop pre-command is sent first only when a controller is set and the robot is away
            // from its dock.
            State.READY_TO_CLEAN, State.READY_TO_CLEAN_FULLY_CHARGED -> {
                start(shouldUsePreCommand() && !isDocked())
            }
            State.CLEANING -> {
                dock()
            }
            State.PAUSED -> {
                resume()
            }
            State.CHARGING -> {
                if (!isBatteryBelowLevelLow()) {
                    start()
                }
            }
            // Every return or charge state is toggled with stop, which clears the simulated
            // cleaning flags.
            State.RETURNING_TO_BASE, State.RETURNING_TO_BASE_WITH_CLEANING, State.CHARGING_WITH_CLEANING -> {
                stop()
            }
            else -> {
            }
        }
    }

    /**
     * A controller being present is the only condition for using the stop-then-command sequence.
     */
    private fun shouldUsePreCommand(): Boolean {
        return roombaCommandsController != null
    }

    /**
     * A null name sends nothing; otherwise the controller handles it, falling back to the base
     * device when the controller call yields null.
     */
    override fun sendCommand(commandName: String?) {
        commandName?.let {
            roombaCommandsController?.sendCommand(this, it) ?: super.sendCommand(it)
        }
    }

    /**
     * The final command is scheduled DELAY_AFTER_PRE_COMMAND_IN_SECONDS later on the single-thread
     * worker. With a controller the delay starts inside its callback; when the controller call
     * yields null the base device sends the pre-command and the delay starts at once.
     */
    private fun sendCommandWithPreCommand(preCommandName: String, finalCommandName: String) {
        val sendFinalCommandDelayed = {
            worker?.schedule(
                {
                    sendCommand(finalCommandName)
                },
                DELAY_AFTER_PRE_COMMAND_IN_SECONDS, TimeUnit.SECONDS
            )
        }

        roombaCommandsController?.sendCommand(this@DeviceRoomba, preCommandName) {
            sendFinalCommandDelayed()
        } ?: super.sendCommand(preCommandName).also {
            sendFinalCommandDelayed()
        }
    }

    /**
     * The timestamp moves only on success, so rejected calls do not extend the window. Example:
     * last send at 10000 ms, a call at 11500 gives 1500 ≤ 2000 and is rejected; a call at 12001
     * gives 2001, passes and stores 12001. The first call passes because the stored time starts at
     * 0.
     */
    private fun isTimeIntervalEnoughToSendCommand(): Boolean {
        val now = System.currentTimeMillis()
        val result =
            if (now - lastSendingCommandTime <= MINIMAL_INTERVAL_FOR_SENDING_COMMANDS_IN_MILLIS) {
                false
            } else {
                lastSendingCommandTime = now
                true
            }
        return result
    }

    private fun checkAndRunIfPossible(commandToRun: () -> Unit) {
        if (isTimeIntervalEnoughToSendCommand()) {
            commandToRun()
        } else {
            Log.d(this, "command ignored")
        }
    }

    /**
     * The command goes out before the simulated phase is written, and both happen only after the
     * throttle check in the caller.
     */
    private fun performSimpleCommandForUserAction(commandName: String, userAction: UserAction) {
        sendCommand(commandName)
        setSimulatedStateForUserAction(userAction)
    }

    fun pause() {
        // While returning to base there is no cleaning to pause, so the return is cancelled with
        // stop instead.
        if (state == State.RETURNING_TO_BASE || state == State.RETURNING_TO_BASE_WITH_CLEANING) {
            stop()
        } else {
            checkAndRunSimpleCommandIfPossible("pause", UserAction.PAUSE)
        }
    }

    private fun checkAndRunSimpleCommandIfPossible(commandName: String, userAction: UserAction) {
        checkAndRunIfPossible {
            performSimpleCommandForUserAction(commandName, userAction)
        }
    }

    fun resume() {
        checkAndRunSimpleCommandIfPossible("resume", UserAction.RESUME)
    }

    /**
     * A saved room selection takes priority and starts a map-based clean; otherwise a plain start
     * is sent, optionally after a stop. Any pending no-ongoing-cleaning flag is cleared locally
     * and in Redis so the new clean is reported as ongoing, and the cleaning time is reset to 0 in
     * both places.
     */
    fun start(withStopPreCommand: Boolean = false) {
        checkAndRunIfPossible {
            lastRoomSelection?.let {
                sendStartWithMap(it, withStopPreCommand)
            } ?: run {
                if (withStopPreCommand) {
                    sendCommandWithPreCommand("stop", "start")
                } else {
                    sendCommand("start")
                }
            }

            if (noOngoingCleaningSimulated) {
                noOngoingCleaningSimulated = false
                deleteKey("DEL/device:%s:state:no_ongoing_cleaning_simulated")
            }

            setSimulatedStateForUserAction(UserAction.CLEAN)
            cleaningTime = 0
            setKey("SET/device:%s:state:cleaning_time/%s", 0.toString())
            redisRefreshIRobot()
        }
    }

    private fun redisRefreshIRobot() {
        getRedis()?.refreshIRobot(id)
    }

    /**
     * With a controller the start request goes through its own map method; when that yields null,
     * a JSON payload is built instead. Example: map id "m1" with regions of ids "3" and "7" gives
     * {"pmap_id":"m1","regions":["3","7"]}, and an empty or null region list omits "regions".
     */
    private fun sendStartWithMap(roomSelection: RoomSelection, withStopPreCommand: Boolean = false) {
        val sendFinalCommand = {
            roombaCommandsController?.sendStartWithMap(
                this@DeviceRoomba,
                roomSelection.mapId,
                roomSelection.regions
            )
                ?: JSONObject().apply {
                    put("pmap_id", roomSelection.mapId)
                    if (!roomSelection.regions.isNullOrEmpty()) {
                        put("regions", JSONArray(roomSelection.regions?.map { it?.id }))
                    }
                }.also {
                    sendCommand("start", it)
                }
        }

        // Same stop-then-wait sequence as sendCommandWithPreCommand, but the final step is the
        // map-based start.
        if (withStopPreCommand) {
            val sendFinalCommandDelayed = {
                worker?.schedule(
                    Runnable {
                        sendFinalCommand()
                    },
                    DELAY_AFTER_PRE_COMMAND_IN_SECONDS, TimeUnit.SECONDS
                )
            }

            roombaCommandsController?.sendCommand(this@DeviceRoomba, "stop") {
                sendFinalCommandDelayed()
            } ?: super.sendCommand("stop").also {
                sendFinalCommandDelayed()
            }
        } else {
            sendFinalCommand()
        }
    }

    var state: State = State.READY_TO_CLEAN
        get() {
            return if (!isOnline) {
                State.NO_CONNECTION
            } else if (isStuckOrError()) {
                State.STUCK_OR_ERROR
            } else if (isCleaningOngoing()) {
                if (isReturningToBase()) {
                    if (battery != null && battery!! < BATTERY_LEVEL_MINIMUM_TO_CLEAN) {
                        State.RETURNING_TO_BASE_WITH_CLEANING
                    } else {
                        State.RETURNING_TO_BASE
                    }
                } else if (isCharging()) {
                    State.CHARGING_WITH_CLEANING
                } else if (isCleaningRunning()) {
                    State.CLEANING
                } else {
                    State.PAUSED
                }
            } else if (!isReturningToBase() && !isDocked() && isBatteryBelowLevelLow()) {
                State.LOW_BATTERY
            } else if (!isReturningToBase() && !isCleaningRunning() && isBinFull()) {
                State.BIN_FULL
            } else if (isReturningToBase()) {
                State.RETURNING_TO_BASE
            } else if (isCharging() && battery != null && battery!! < BATTERY_LEVEL_MINIMUM_TO_CLEAN) {
                State.CHARGING
            } else if (isBatteryBelowLevelLow()) {
                State.LOW_BATTERY
            } else if (battery != null && battery == BATTERY_LEVEL_FULLY_CHARGED) {
                State.READY_TO_CLEAN_FULLY_CHARGED
            } else {
                State.READY_TO_CLEAN
            }
        }

    fun stop() {
        checkAndRunSimpleCommandIfPossible("stop", UserAction.STOP)
    }

    /**
     * Sends dock, preceded by stop when a controller is set, then simulates a return to base,
     * which also starts the 180-second no-ongoing-cleaning flag.
     */
    fun dock() {
        checkAndRunIfPossible {
            if (shouldUsePreCommand()) {
                sendCommandWithPreCommand("stop", "dock")
            } else {
                sendCommand("dock")
            }
            setSimulatedStateForUserAction(UserAction.RETURN_TO_BASE)
        }
    }

    /**
     * The simulated phase, while present, overrides the reported one for every phase-based check
     * below.
     */
    private val currentPhase: Phase?
        get() {
            return phaseSimulated ?: phase
        }


    /**
     * An unknown battery level never counts as low.
     */
    fun isBatteryBelowLevelLow(): Boolean {
        return battery?.toInt()?.let {
            it < BATTERY_LEVEL_LOW
        } ?: false
    }

    private fun isCleaningRunning(): Boolean {
        return currentPhase?.cleaning?.running ?: false
    }

    private fun isCleaningOngoing(): Boolean {
        // The simulated flag overrides the phase, so a just-docked robot is not shown as still
        // cleaning.
        return if (noOngoingCleaningSimulated) {
            false
        } else {
            currentPhase?.cleaning?.ongoing ?: false
        }
    }

    private fun isCharging(): Boolean {
        return currentPhase?.charge?.ongoing ?: false
    }

    private fun isReturningToBase(): Boolean {
        return currentPhase?.dock?.onWay ?: false
    }

    fun isDocked(): Boolean {
        return currentPhase?.dock?.inside ?: false
    }

    /**
     * Both FULL and MISSING count as full; only a null or PRESENT bin does not.
     */
    fun isBinFull(): Boolean {
        return bin != null && BinState.PRESENT != bin
    }

    /**
     * A robot that is stuck or reports a charging error is treated as STUCK_OR_ERROR.
     */
    private fun isStuckOrError(): Boolean {
        return currentPhase?.stuck ?: false
                || currentPhase?.charge?.error ?: false
    }

    /**
     * True only when the capabilities collection contains "maps".
     */
    fun isMapsSupported(): Boolean {
        return capabilities != null && capabilities!!.contains("maps")
    }

    /**
     * Updated only by start and by a "state:cleaning_time" value change.
     */
    var cleaningTime: Int = 0
        get() {
            return field
        }
        private set

    private var lastSendingCommandTime = 0L
    /**
     * Single thread that runs delayed final commands after a pre-command.
     */
    private var worker: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    /**
     * When set, commands, map starts and the online check go through this controller.
     */
    var roombaCommandsController: RoombaCommandsController? = null
    private var bin: BinState? = null
    private var phase: Phase? = null
    private var phaseSimulated: Phase? = null
    private var noOngoingCleaningSimulated = false
    private var cleanedArea = 0
    var lastRoomSelection: RoomSelection? = null

    constructor(other: DeviceRoomba) : super(other)

    override fun clone(): Device {
        return DeviceRoomba(this)
    }

    /**
     * The simulated-cleaning flag is copied along with the other state values.
     */
    override fun copyData(other: Device) {
        // The parent's values are copied first, then every field this class parses from Redis.
        super.copyData(other)
        val device = other as DeviceRoomba
        bin = device.bin
        phase = device.phase
        phaseSimulated = device.phaseSimulated
        noOngoingCleaningSimulated = device.noOngoingCleaningSimulated
        cleaningTime = device.cleaningTime
        cleanedArea = device.cleanedArea
        lastRoomSelection = device.lastRoomSelection
    }

    override fun handleValueDeleted(name: String?): Boolean {
        // The parent gets the first chance to consume the name; true means the deletion was
        // handled here or there.
        if (super.handleValueDeleted(name)) {
            return true
        }
        return when (name) {
            "state:phase_simulated" -> {
                // Clearing the simulation makes currentPhase fall back to the reported phase.
                phaseSimulated = null
                true
            }
            "state:no_ongoing_cleaning_simulated" -> {
                noOngoingCleaningSimulated = false
                true
            }
            else -> false
        }
    }

    /**
     * Returns true when the name is one of the keys parsed here, after the parent has declined it;
     * unknown names return false.
     */
    override fun handleValueChange(name: String, value: String?): Boolean {
        if (super.handleValueChange(name, value)) {
            return true
        }
        return when (name) {
            "state:bin" -> {
                // Same case-insensitive parsing as the constructor; an unrecognised value makes
                // bin null.
                bin = BinState.values().firstOrNull {
                    it.name.equals(value, true)
                }
                true
            }
            "state:phase" -> {
                phase = RedisUtils.getObjectFromJSONString(value, Phase::class.java)
                true
            }
            "state:phase_simulated" -> {
                phaseSimulated = RedisUtils.getObjectFromJSONString(value, Phase::class.java)
                true
            }
            "state:no_ongoing_cleaning_simulated" -> {
                noOngoingCleaningSimulated = value?.toBoolean() ?: false
                true
            }
            "state:cleaning_time" -> {
                cleaningTime = NumberUtils.safeParseInt(value)
                true
            }
            "state:cleaned_area" -> {
                cleanedArea = NumberUtils.safeParseInt(value)
                true
            }
            "state:last_room_selection" -> {
                lastRoomSelection = RedisUtils.getObjectFromJSONString(value, RoomSelection::class.java)
                true
            }
            else -> false
        }
    }

    /**
     * Counts as on only while a clean is in progress, including returning home or charging
     * mid-clean.
     */
    override fun isOn(): Boolean =
        when (state) {
            State.CLEANING,
            State.RETURNING_TO_BASE_WITH_CLEANING,
            State.CHARGING_WITH_CLEANING -> {
                true
            }
            else -> false
        }

    /**
     * A controller reporting its server down forces the device offline; without a controller only
     * the base device's status counts.
     */
    override fun isOnline(): Boolean =
        roombaCommandsController?.isServerDown()?.not() ?: true && super.isOnline()
}
