/*
 * Holds the bulb action editor's choices (brightness, colour, fade-in and fade-out times) and
 * converts between them and saved rule commands in both directions. Selecting an advanced item
 * seeds a default value, and isItemSelected reports an item as selected whenever its field is
 * non-null. getConvertedViewsToCommands reads the checkable item chosen on screenInterface and
 * builds switch, fade, brightness and colour commands through JSONCommandsBuilder.
 * convertCommandsToViewAndReturnSelectedCheckableItemId does the reverse: it reads the commands
 * stored for the device through MainCoordinator, fills the same fields and returns the checkable
 * item to select.
 */
package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.JSONCommandsBuilder
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * Class that stores data for the bulb action view
 *
 * The class converts the input from the action views to commands to be saved
 * and converts a group of commands to a filled action view
 */
class BulbActionsDataAdapter : BaseActionsDataAdapter() {

    var mixedColors: List<BulbColor> = listOf()
    /**
     * Transition time in the same unit as DEFAULT_TRANSITION_TIME, which is milliseconds since
     * getFadeInValue divides it by MILLIS_PER_MINUTE; null means fade-in is not chosen.
     */
    var fadeInValueInt : Int? = null
    var fadeOutValueInt : Int? = null
    var bulbColor: BulbColor? = null
    /**
     * The setter is private, so code outside this class changes brightness only through
     * setBrightness.
     */
    var brightnessInfo: BrightnessInfo? = null
        private set

    /**
     * Selecting an item seeds its default, and deselecting sets the field back to null, which both
     * isItemSelected and command building treat as not chosen.
     */
    override fun handleAdvancedItemSelectedByUserAction(actionItemView: ActionItemView, selected: Boolean) {
        when (actionItemView.actionItemId) {
            ItemActionId.BRIGHTNESS -> this.brightnessInfo = if (selected) { BrightnessInfo(DEFAULT_BULB_BRIGHTNESS) } else { null }
            ItemActionId.COLOUR -> this.bulbColor = if (selected) { createDefaulColor() } else { null }
            ItemActionId.FADE_IN ->  this.fadeInValueInt = if (selected) { DEFAULT_TRANSITION_TIME } else { null }
            ItemActionId.FADE_OUT ->  this.fadeOutValueInt = if (selected) { DEFAULT_TRANSITION_TIME } else { null }
            else -> {}
        }
    }

    /**
     * Selection is derived only from the fields, so it stays consistent after
     * convertCommandsToViewAndReturnSelectedCheckableItemId fills them from saved commands.
     */
    override fun isItemSelected(actionItemView: ActionItemView): Boolean {
        return when (actionItemView.actionItemId) {
            ItemActionId.COLOUR -> this.bulbColor != null
            ItemActionId.FADE_IN ->  this.fadeInValueInt != null
            ItemActionId.FADE_OUT ->  this.fadeOutValueInt != null
            ItemActionId.BRIGHTNESS ->  this.brightnessInfo != null
            else -> false
        }
    }

    /**
     * Converts the current data from this class into commands to be saved.
     */
    override fun getConvertedViewsToCommands(): List<ICommand>? {
        // Returns null rather than an empty list when no checkable item is selected.
        val actionType = screenInterface.getCurrentSelectedCheckableItem() ?: return null
        val commandsToSave = mutableListOf<ICommand>()
        // The three commands are collected separately so they can be appended in a fixed order at
        // the end.
        var checkableCommand : ICommand? = null
        var briCommand : ICommand? = null
        var colorCommand : ICommand? = null
        when (actionType) {
            ItemActionId.SWITCH_ON -> {
                // Without a fade-in, an "on" switch command is built, plus separate brightness and
                // colour commands where those are set.
                if (this.fadeInValueInt == null) {
                    val commands = prepareCommandsForAction(colorCommand , briCommand, "on")
                    briCommand  = commands.first
                    colorCommand  = commands.second
                    checkableCommand  = commands.third
                } else {
                    // With a fade-in, a single fadein command carries the target brightness under
                    // "desired_value" and the colour parameters, so no separate brightness or
                    // colour command is produced; if the builder returns null, nothing is saved
                    // for the switch.
                    checkableCommand = JSONCommandsBuilder.createFadeAction(
                        "fadein",
                        deviceBulb,
                        this.fadeInValueInt
                    )?.also {
                        ActionCommands.setValueToArgsCommandUsingKey(it, "desired_value", this.brightnessInfo?.brightness)
                        bulbColor?.let { bulbColor-> addBulbColorParametersToCommand(it, bulbColor) }
                    }
                }
            }
            ItemActionId.SWITCH_OFF -> {
                // Switching off never adds brightness or colour; the fade-out time alone chooses
                // between a plain "off" command and a fadeout command.
                checkableCommand = if(this.fadeOutValueInt == null) {
                    JSONCommandsBuilder.createBulbSwitchCommand(deviceBulb, "off")
                } else {
                    JSONCommandsBuilder.createFadeAction(
                        "fadeout",
                        deviceBulb,
                        this.fadeOutValueInt
                    )
                }
            }
            // Toggle builds its commands the same way as switching on without a fade.
            ItemActionId.TOGGLE_ON_OFF -> {
                val commands = prepareCommandsForAction(colorCommand , briCommand, "toggle")
                briCommand  = commands.first
                colorCommand  = commands.second
                checkableCommand  = commands.third    }
            else -> { }
        }

        // Saved order is switch or fade command first, then brightness, then colour. Any other
        // checkable item yields an empty list.
        checkableCommand?.let { commandsToSave.add(it) }
        briCommand?.let { commandsToSave.add(it) }
        colorCommand?.let { commandsToSave.add(it) }

        return commandsToSave
    }

    /**
     * The triple is ordered (brightness, colour, switch), and callers destructure it in that
     * order.
     */
    private fun prepareCommandsForAction(colorCommand: ICommand?, briCommand: ICommand?, action: String): Triple<ICommand?, ICommand?, ICommand?> {
        var newColorCommand: ICommand? = colorCommand
        var newBriCommand: ICommand? = briCommand
        val checkableCommand = JSONCommandsBuilder.createBulbSwitchCommand(deviceBulb, action)
        // The colour command receives the brightness as a percentage, so brightness can travel
        // inside the colour command instead of in its own command.
        val brightness = this.brightnessInfo?.percentBrightnessInfo
        this.bulbColor?.let { newColorCommand = JSONCommandsBuilder.createBulbColorCommand(deviceBulb, it, brightness) }
        // A separate brightness command is made only when the colour is XYZ or no colour is set;
        // HSV and Kelvin colours rely on the brightness carried in the colour command.
        if (this.bulbColor is XYZColor || this.bulbColor == null) {
            this.brightnessInfo?.let { newBriCommand = JSONCommandsBuilder.createBulbBrightnessCommand(deviceBulb, it.brightness) }
        }
        // Hue bulbs get a separate brightness command whenever brightness is set, whatever the
        // colour type.
        if (this.deviceBulb is DeviceHueBulb) {
            this.brightnessInfo?.let { brightnessInfo ->
                this.brightnessInfo?.let { newBriCommand = JSONCommandsBuilder.createBulbBrightnessCommand(deviceBulb, brightnessInfo.brightness) }
            }
        }
        return Triple(newBriCommand, newColorCommand, checkableCommand)
    }

    /**
     * Fills in the data for this class from a list of saved commands.
     */
    override fun convertCommandsToViewAndReturnSelectedCheckableItemId(): ItemActionId? {
        // When there is no device or no current coordinator, commands is null, every lookup below
        // is null, and the method returns null without changing any field.
        val device = screenInterface.getDevice()
        val commands = device?.let {
            MainCoordinator.currentCoordinator()?.getCommandsForTarget(it.id)
        }
        // Only the first command with each name is used.
        val onCommand = commands?.firstOrNull { it.name == "on" }
        val monoCommand = commands?.firstOrNull { it.name == "mono" }
        val colorCommand = commands?.firstOrNull { it.name == "color" }
        val xyzCommand = commands?.firstOrNull { it.name == "xyz" }
        val briCommand = commands?.firstOrNull { it.name == "bri" }
        val bulbCommand = commands?.firstOrNull { it.name == "all" }
        val fadeInCommand = commands?.firstOrNull { it.name == "fadein" }
        val fadeOutCommand = commands?.firstOrNull { it.name == "fadeout" }

        // The blocks below run in a fixed order, and each later block overwrites bulbColor. For
        // example, if both "color" and "xyz" commands exist, the XYZ colour wins.
        briCommand?.let {
            val brightness = ActionCommands.getValueByKeyFromJsonCommand(it, "bri") as? Int
            setBrightness(brightness)
        }

        colorCommand?.let {
            val hsvColorString = ActionCommands.getValueByKeyFromJsonCommand(it, "hsv") as? String
            hsvColorString?.let { bulbColor = HSVColor(it)}
        }

        xyzCommand?.let {
            val xyzColorString = ActionCommands.getValueByKeyFromJsonCommand(it, "xyz") as? String
            xyzColorString?.let { bulbColor = XYZColor(it) }
        }

        // A Kelvin colour is restored only when the device is a bulb, because the IKEA flag is
        // needed to build it.
        monoCommand?.let {
            (ActionCommands.getValueByKeyFromJsonCommand(it, "temp") as? Int)?.let { kelvinTemp ->
                deviceBulb?.run {
                    bulbColor = KelvinColor.createFromTemp(kelvinTemp, isIkea)
                }
            }
        }

        // A fadein command restores the fade time, the brightness from "desired_value" and any
        // colour stored in its arguments.
        fadeInCommand?.let {
            fadeInValueInt = ActionCommands.getValueByKeyFromJsonCommand(it, "transition_time") as Int?
            setBrightness(ActionCommands.getValueByKeyFromJsonCommand(it, "desired_value") as Int?)
            createOrFillBulbColorFromObjectIfValid(it)
        }

        fadeOutCommand?.let {
            fadeOutValueInt = ActionCommands.getValueByKeyFromJsonCommand(it, "transition_time") as Int?
        }

        // For an "all" command with HSV, the brightness is taken from the colour itself and
        // converted back to the integer scale.
        bulbCommand?.let {
            val hsvColorString = ActionCommands.getValueByKeyFromJsonCommand(it, "hsv") as? String
            hsvColorString?.let {hueColor ->
                bulbColor = HSVColor(hueColor)
                bulbColor?.let {setBrightness(BulbColor.convertPercentBrightnessToInt(it.brigthness))}
            }
            //setting its own brightness 'bri' if kelvin colour
            (ActionCommands.getValueByKeyFromJsonCommand(it, "temp") as? Int)?.let { kelvinTemp ->
                deviceBulb?.run {
                    bulbColor = KelvinColor.createFromTemp(kelvinTemp, isIkea)
                    (ActionCommands.getValueByKeyFromJsonCommand(it, "bri") as? Int)?.let { bri ->
                        setBrightness(bri)
                    }
                }
            }
        }

        // If an "on" command exists, its state alone decides the result. An unknown state returns
        // null even when fade commands exist.
        onCommand?.let { ActionCommands.getValueByKeyFromJsonCommand(it, "state") }?.let { state ->
            return when (state) {
                "on" -> ItemActionId.SWITCH_ON
                "off" -> ItemActionId.SWITCH_OFF
                "toggle" -> ItemActionId.TOGGLE_ON_OFF
                else -> null
            }
        }
        // Without an "on" command, a fade command alone implies the matching switch direction.
        if (fadeInCommand != null) {
            return ItemActionId.SWITCH_ON
        } else if(fadeOutCommand != null) {
            return ItemActionId.SWITCH_OFF
        }
        return null
    }

    /**
     * A null brightness is ignored. Otherwise a BrightnessInfo is created if absent, or the
     * existing one is updated in place.
     */
    fun setBrightness(brightness: Int?) {
        brightness?.let {
            if (this.brightnessInfo == null) {
                brightnessInfo = BrightnessInfo(it)
            }
            brightnessInfo?.let {brightnessInfo->
                brightnessInfo.brightness = brightness
            }
        }
    }

    /**
     * Converts to whole minutes using long division, which truncates. The default 900000 ms gives
     * 15, and 90000 ms gives 1. The result is never null.
     */
    fun getFadeInValue(): Int? {
        val value = this.fadeInValueInt ?: DEFAULT_TRANSITION_TIME

        return (value/MILLIS_PER_MINUTE).toInt()
    }

    /**
     * Same conversion as getFadeInValue, applied to the fade-out time.
     */
    fun getFadeOutValue(): Int? {
        val value = this.fadeOutValueInt ?: DEFAULT_TRANSITION_TIME

        return (value/MILLIS_PER_MINUTE).toInt()
    }

    /**
     * Keys are read in the order xyz, hsv, then temp or mono, so a later match replaces an earlier
     * one. "mono" is the key addBulbColorParametersToCommand writes for Kelvin colours, so the
     * colour survives a round trip.
     */
    private fun createOrFillBulbColorFromObjectIfValid(fadeInCommand: ICommand) {
        (ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "xyz") as? String)?.let {xyzColor->
            bulbColor = XYZColor(xyzColor)
        }
        (ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "hsv") as? String)?.let { hueColor ->
            bulbColor =  HSVColor(hueColor)
        }

        (ActionCommands.getValueByKeyFromJsonCommand(
            fadeInCommand,
            "temp"
        ) as? Int
                ?: ActionCommands.getValueByKeyFromJsonCommand(
                    fadeInCommand,
                    "mono"
                ) as? Int)?.let {
            // With no bulb device, the colour is built as non-IKEA.
            val ikeaBulb =  deviceBulb
            bulbColor = KelvinColor.createFromTemp(it, ikeaBulb?.isIkea ?: false)
        }
    }

    /**
     * Stores brightness on the integer scale. percentBrightnessInfo converts it on each read, so
     * it always follows the current brightness.
     */
    data class BrightnessInfo(var brightness: Int) {
        val percentBrightnessInfo: Double
            get() = BulbColor.convertIntBrightnessToPercent(brightness)
    }

    /**
     * With no bulb, the capability defaults to BRI and the colour to HSV(0,0,0). Only TEMP_BRI
     * bulbs get a neutral white Kelvin colour at integer brightness 100.
     */
    private fun createDefaulColor(): BulbColor {
        return when (deviceBulb?.capability ?: DeviceBulb.Capability.BRI) {
            DeviceBulb.Capability.TEMP_BRI -> {
                KelvinColor.createFromTempAndBri(
                    KelvinColor.NEUTRAL_WHITE_TEMP,
                    BulbColor.convertIntBrightnessToPercent(100),
                    deviceBulb?.isIkea?:false
                )
            }
            else -> {
                HSVColor(0.0,0.0,0.0)
            }
        }
    }

    /**
     * The key is chosen by colour subtype. For any other BulbColor subtype, key stays null and the
     * command is left unchanged.
     */
    private fun addBulbColorParametersToCommand(command: ICommand, bulbColor: BulbColor) {
        var key: String? = null
        var value: Any? = null
        if (bulbColor is HSVColor) {
            key = "hsv"
            value = bulbColor.parseColorToString()
        } else if (bulbColor is XYZColor) {
            key = "xyz"
            value = bulbColor.parseColorToString()
        } else if (bulbColor is KelvinColor) {
            key = "mono"
            value = bulbColor.temp
        }

        key?.let {
            ActionCommands.setValueToArgsCommandUsingKey(command, it, value)
        }
    }

    /**
     * Recomputed from screenInterface on each access, and null when the current device is not a
     * DeviceBulb.
     */
    val deviceBulb: DeviceBulb?
        get() = screenInterface.getDevice() as? DeviceBulb

    /**
     * Falls back to BRI when there is no bulb, the same fallback createDefaulColor uses.
     */
    val capability: DeviceBulb.Capability
        get() = deviceBulb?.capability ?: DeviceBulb.Capability.BRI

    companion object {
        const val MILLIS_PER_MINUTE = 60000L
        /**
         * 15 minutes in milliseconds: 15 × 60000 = 900000.
         */
        const val DEFAULT_TRANSITION_TIME = 15 * MILLIS_PER_MINUTE.toInt()
        /**
         * On the same integer brightness scale that BrightnessInfo stores.
         */
        const val DEFAULT_BULB_BRIGHTNESS = 100
    }

}
