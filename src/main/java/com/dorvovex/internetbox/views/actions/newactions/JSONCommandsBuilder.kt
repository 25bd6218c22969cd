/*
 * Builds rule commands that target a single device. Each public factory picks a command name, an
 * args key and a value, then calls createDeviceCommand. That helper gets a base Command from
 * createSimpleAction and writes the one key/value pair into its JSON args through ActionCommands.
 * A null device gives null all the way through, and so does a null value in the factories that
 * check it. Colour commands first set the colour's brightness, then choose the name and key from
 * the device type and colour type.
 */
package com.dorvovex.internetbox.views.actions.newactions

import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import org.json.JSONObject

class JSONCommandsBuilder {

    companion object {
        /**
         * Returns null when the device is null. Otherwise it returns a fresh Command aimed at
         * "device" with the device id, and its args hold an empty JSON object string that the
         * keyed helpers fill in later.
         */
        fun createSimpleAction(actionName: String, device: Device?): ICommand? {
            return device?.let {
                Command().apply {
                    this.name = actionName
                    this.args = JSONObject().toString()
                    this.target = "device"
                    this.targetId = it.id
                }
            }
        }

        /**
         * Picks an overload from the runtime type: an Int or String value goes to the typed
         * overloads, and any other value, including null, gives null and no command.
         */
        private fun createDeviceCommand(device: Device?, name: String, key: String, actionKeyValue: Any?): ICommand? {
            return when(actionKeyValue) {
                is Int -> createDeviceCommand(device, name, key, actionKeyValue)
                is String -> createDeviceCommand(device, name, key, actionKeyValue)
                else -> null
            }
        }

        /**
         * Builds the base command and stores the String under key in its args. The let block
         * returns that same command, so the caller gets the updated instance, or null when the
         * device is null.
         */
        private fun createDeviceCommand(device: Device?, name: String, key: String, actionKeyValue: String?): ICommand? {
            return createSimpleAction(name, device)?.let {
                ActionCommands.setValueToArgsCommandUsingKey(it, key, actionKeyValue)
                it
            }
        }

        /**
         * This is the Int twin of the overload above, so the value is written to args as a number
         * rather than a string.
         */
        private fun createDeviceCommand(device: Device?, name: String, key: String, actionKeyValue: Int?): ICommand? {
            return createSimpleAction(name, device)?.let {
                ActionCommands.setValueToArgsCommandUsingKey(it, key, actionKeyValue)
                it
            }
        }

        /**
         * JvmStatic lets Java callers reach this without going through Companion.
         */
        @JvmStatic
        fun createShuffleAction(device: Device?): ICommand? {
            return createDeviceCommand(device, "set_mode", "mode", "SHUFFLE_NOREPEAT")
        }

        /**
         * A null transitionTime gives no command. Otherwise the Int goes under "transition_time"
         * with the caller's command name.
         */
        fun createFadeAction(actionName: String, device: Device?, transitionTime: Int?): ICommand? {
            if (transitionTime != null)
                return createDeviceCommand(device, actionName, "transition_time", transitionTime)
            else
                return null
        }

        fun createBulbColorCommand(device: Device?, bulbColor: BulbColor?, brightness: Double? = null): ICommand? {
            var colorCommand: ICommand? = null

            if (bulbColor != null) {
                val color = bulbColor

                // An explicit brightness wins. Without one, a DeviceBulb passes on its current
                // brightness, and any other device leaves the colour's brightness unchanged. The
                // caller's BulbColor is changed here, because color is the same reference.
                brightness?.let { brightness ->
                    color.setBrightness(brightness)
                } ?: run {
                    (device as? DeviceBulb)?.let { bulb ->
                        color.setBrightness(bulb.brightness)
                    }
                }

                when {
                    // On Hue bulbs, HSV maps to "color"/"hsv" and Kelvin maps to "mono"/"temp".
                    // Any other colour type, such as XYZColor, leaves the result null.
                    device is DeviceHueBulb -> {
                        when (color) {
                            is HSVColor -> colorCommand = createDeviceCommand(
                                device = device,
                                name = "color",
                                key = "hsv",
                                actionKeyValue = color.parseColorToString()
                            )
                            is KelvinColor -> colorCommand = createDeviceCommand(
                                device = device,
                                name = "mono",
                                key = "temp",
                                actionKeyValue = color.getTemp()
                            )
                        }
                    }
                    else -> {
                        // On other devices, an explicit brightness turns the HSV and Kelvin
                        // command names into "all". XYZ always uses "xyz" for both the name and
                        // the key.
                        when (color) {
                            is HSVColor -> colorCommand = createDeviceCommand(
                                device = device,
                                name = if (brightness != null) "all" else "color",
                                key = "hsv",
                                actionKeyValue = color.parseColorToString()
                            )
                            is XYZColor -> colorCommand = createDeviceCommand(
                                device = device,
                                name = "xyz",
                                key = "xyz",
                                actionKeyValue = color.parseColorToString()
                            )
                            is KelvinColor -> colorCommand = createDeviceCommand(
                                device = device,
                                name = if (brightness != null) "all" else "mono",
                                key = "temp",
                                actionKeyValue = color.getTemp()
                            )
                        }

                        // A Kelvin command with an explicit brightness also gets "bri", which is
                        // that brightness passed through BulbColor.convertPercentBrightnessToInt.
                        // HSV and XYZ commands get no separate "bri" key here.
                        colorCommand?.let {
                            if (bulbColor is KelvinColor) {
                                brightness?.let { brightness ->
                                    ActionCommands.setValueToArgsCommandUsingKey(
                                        it,
                                        "bri",
                                        BulbColor.convertPercentBrightnessToInt(brightness)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // This is still null when bulbColor is null or the device and colour pair matched no
            // branch.
            return colorCommand
        }

        fun createBulbBrightnessCommand(device: Device?, brightness: Int?): ICommand? {
            // The Int brightness is stored as a number under "bri", and "bri" is also the command
            // name.
            if (brightness != null) return createDeviceCommand(device, "bri", "bri", brightness)
            else return null
        }

        @JvmStatic
        fun createVolumeConvertedToStringCommand(device: Device?, volume: Int?): ICommand? {
            // The volume is sent as text through the String overload, so 30 is stored under
            // "volume" as "30".
            if (volume != null) return createDeviceCommand(device, "set_volume", "volume", volume.toString())
            else return null
        }

        /**
         * The state string goes into args unchanged, and the same holds for the factories below.
         */
        fun createSwitchCommand(device: Device?, actionKeyValue: String): ICommand? {
            return createDeviceCommand(device, "relay", "state", actionKeyValue)
        }

        fun createGigasetCommand(device: Device?, actionKeyValue: String): ICommand? {
            return createDeviceCommand(device, "configure_intrusion_mode", "currentMode", actionKeyValue)
        }

        /**
         * The motion sensor and bulb switch factories build the same "on"/"state" command and
         * differ only in the device passed in.
         */
        fun createMotionSensorCommand(device: Device?, actionKeyValue: String): ICommand? {
            return createDeviceCommand(device, "on", "state", actionKeyValue)
        }

        fun createBulbSwitchCommand(device: Device?, actionKeyValue: String): ICommand? {
            return createDeviceCommand(device, "on", "state", actionKeyValue)
        }

        fun createCameraCommand(device: Device?, actionKeyValue: String): ICommand? {
            return createDeviceCommand(device, "motion", "enable", actionKeyValue)
        }
    }
}
