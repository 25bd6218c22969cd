/*
 * Deserializes a JSON array of voice-assistant devices directly into this list. Each entry can be
 * converted into the NewDevice model. The conversion turns the MAC into two forms and fills in a
 * display name.
 */
package com.dorvovex.internetbox.http.responses

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice
import java.util.Locale

class VoiceAssistantDevicesResponse : ArrayList<VoiceAssistantDevicesResponse.VoiceAssistantDevice>() {

    inner class VoiceAssistantDevice {
        @SerializedName("identifier")
        val identifier: String? = null

        @SerializedName("macAddress")
        val macAddress: String? = null

        @SerializedName("manufacturer")
        val manufacturer: String? = null

        @SerializedName("model")
        val model: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("revision")
        val revision: String? = null

        @SerializedName("wifiMacAddress")
        val wifiMacAddress: String? = null

        fun toNewDevice(): NewDevice {
            // Uppercasing uses the default locale, and the colon-free form becomes the device
            // address. For example, "aa:bb:cc" becomes macAddress "AA:BB:CC" and address "AABBCC".
            // Both stay null when no MAC was sent.
            val upperMacAddress = macAddress?.uppercase(Locale.getDefault())
            val address = upperMacAddress?.replace(":", "")
            return NewDevice(address).apply {
                this.identifier = this@VoiceAssistantDevice.identifier
                this.address = address
                this.macAddress = upperMacAddress
                this.wifiMac = this@VoiceAssistantDevice.wifiMacAddress
                // TextUtils.isEmpty covers both null and "", so the non-null assertion runs only
                // when a name exists. Otherwise the localized VoiceAssistant string is used, while
                // remoteName below keeps the raw value, possibly null.
                this.name = if (TextUtils.isEmpty(this@VoiceAssistantDevice.name)) AppHolder.getString(R.string.VoiceAssistant) else this@VoiceAssistantDevice.name!!
                this.remoteName = this@VoiceAssistantDevice.name
                this.className = DeviceType.VOICE_ASSISTANT.deviceClass
                this.vendor = this@VoiceAssistantDevice.manufacturer
                this.model = this@VoiceAssistantDevice.model
            }
        }
    }
}
