/*
 * Maps devices and discovered device types to string resource ids used as analytics labels.
 * getName resolves a Device through DeviceUtils.getCompleteType to one fixed label per complete
 * type, and getNameAsString turns that id into text through AppHolder. getDeviceFoundDescription
 * picks a singular or plural "found" label from a DeviceType and a multiple flag. Every path ends
 * in a resource id: unmapped input falls back to analytics_undefined, and a null type or flag in
 * getDeviceFoundDescription gives analytics_DeviceNotFound, so callers always receive some label.
 */
package com.dorvovex.internetbox.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.utils.devices.DeviceUtils.DeviceCompleteType
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType

object DeviceAnalytics {
    @JvmStatic
    fun getNameAsString(device: Device?): String? {
        // A null or unmapped device still resolves, through getName, to the text of
        // analytics_undefined.
        return AppHolder.getString(getName(device))
    }

    @JvmStatic
    fun getName(device: Device?): Int {
        // A null result skips the when and falls through to the fallback return at the end.
        val type = DeviceUtils.getCompleteType(device)
        if (type != null) {
            // Each variant of a brand gets its own label, for example the three IKEA Tradfri
            // types, so analytics can tell the models apart.
            return when (type) {
                DeviceCompleteType.GIGASET_BASE_STATION -> R.string.analytics_GigasetBaseStation
                DeviceCompleteType.IKEA_TRADFRI_AMBIENCE -> R.string.analytics_IkeaTradfriAmbience
                DeviceCompleteType.IKEA_TRADFRI_COLOR -> R.string.analytics_IkeaTradfriColor
                DeviceCompleteType.IKEA_TRADFRI_WHITE -> R.string.analytics_IkeaTradfriWhite
                DeviceCompleteType.LOGI_CIRCLE -> R.string.analytics_LogiCircle
                DeviceCompleteType.LOGI_CIRCLE_2 -> R.string.analytics_LogiCircle2
                DeviceCompleteType.MYSTROM_BULB -> R.string.analytics_myStromBulb
                DeviceCompleteType.MYSTROM_BUTTON_LIGHT -> R.string.analytics_myStromButtonLight
                DeviceCompleteType.MYSTROM_BUTTON_PLUS -> R.string.analytics_myStromButtonPlus
                DeviceCompleteType.MYSTROM_SWITCH -> R.string.analytics_myStromSwitch
                DeviceCompleteType.MYSTROM_MOTION_SENSOR -> R.string.analytics_myStromMotionSensor
                DeviceCompleteType.NETATMO_BASE_STATION -> R.string.analytics_Netatmo_BaseStation
                DeviceCompleteType.NETATMO_OPTIONAL_INDOOR -> R.string.analytics_Netatmo_OptionalIndoorModule
                DeviceCompleteType.NETATMO_OUTDOOR -> R.string.analytics_Netatmo_OutdoorModule
                DeviceCompleteType.PHILIPS_HUE_AMBIENCE -> R.string.analytics_PhilipsHueAmbiance
                DeviceCompleteType.PHILIPS_HUE_WHITE -> R.string.analytics_PhilipsHueWhite
                DeviceCompleteType.PHILIPS_HUE_COLOR -> R.string.analytics_PhilipsHueColor
                // The new-device Hue type, whose model is not yet known, maps to the plain Philips
                // Hue label.
                DeviceCompleteType.PHILIPS_HUE_NEW_DEVICE -> R.string.analytics_PhilipsHue
                DeviceCompleteType.QBEE -> R.string.analytics_QbeeCamera
                DeviceCompleteType.SONOS -> R.string.analytics_Sonos
                DeviceCompleteType.DORVOVEX_VOICE_ASSISTANT -> R.string.analytics_VoiceAssistant
                DeviceCompleteType.ROOMBA -> R.string.analytics_Roomba
                DeviceCompleteType.DORVOVEX_SWITCH -> R.string.analytics_DorvovexSwitch
                // HUE_SWITCH maps to the smart-plug label, not to a switch label.
                DeviceCompleteType.HUE_SWITCH -> R.string.analytics_HueSmartPlug
                else -> R.string.analytics_undefined
            }
        }
        // Reached only when getCompleteType returned null, because the when above already covers
        // unmapped types with its else branch.
        return R.string.analytics_undefined
    }

    @JvmStatic
    fun getDeviceFoundDescription(
        deviceType: DeviceType?,
        multiple: Boolean? = false
    ): Int {
        // A caller that passes multiple = null explicitly gets the not-found label, the same as
        // for a null type, even though the default is false.
        if (deviceType == null || multiple == null) {
            return R.string.analytics_DeviceNotFound
        }
        return when (deviceType) {
            // Different vendors share one label per kind of device: HUE_BULB with multiple = true
            // gives analytics_BulbsFound, and IKEA_BULB gives the same.
            DeviceType.HUE_BULB,
            DeviceType.MYSTROM_BULB,
            DeviceType.IKEA_BULB -> if (multiple) R.string.analytics_BulbsFound else R.string.analytics_BulbFound
            DeviceType.HUE_SWITCH,
            DeviceType.MYSTROM_SWITCH,
            DeviceType.DORVOVEX_SWITCH -> if (multiple) R.string.analytics_SwitchesFound else R.string.analytics_SwitchFound
            DeviceType.BUTTON -> if (multiple) R.string.analytics_ButtonsFound else R.string.analytics_ButtonFound
            DeviceType.LOGITECH_CAMERA,
            DeviceType.QBEE_CAMERA -> if (multiple) R.string.analytics_CamerasFound else R.string.analytics_CameraFound
            DeviceType.SONOS -> if (multiple) R.string.analytics_SpeakersFound else R.string.analytics_SpeakerFound
            DeviceType.NETATMO -> if (multiple) R.string.analytics_Netatmo_ModulesFound else R.string.analytics_Netatmo_ModuleFound
            // GIGASET ignores multiple and always returns the plural main-stations label.
            DeviceType.GIGASET -> R.string.analytics_GigasetMainStationsFound
            DeviceType.MOTION_SENSOR -> if (multiple) R.string.analytics_SensorsFound else R.string.analytics_SensorFound
            DeviceType.VOICE_ASSISTANT -> if (multiple) R.string.analytics_VoiceAssistantsFound else R.string.analytics_VoiceAssistantFound
            DeviceType.ROOMBA -> if (multiple) R.string.analytics_RoombasFound else R.string.analytics_RoombaFound
            else -> R.string.analytics_undefined
        }
    }
}
