/*
 * Lists the WLAN encryption modes, each with a name used for matching and printing, a localised
 * label and a QR code token.
 */
package com.dorvovex.internetbox.model

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

enum class EncryptionType(private val typeName: String, @StringRes private val localisedStringId: Int, val qrCode: String) {
    WPA3("WPA3-Personal", R.string.WlanEncryptionWPA3, "WPA3"),
    WPA2WPA3("WPA2-WPA3-Personal", R.string.WlanEncryptionWPA2WPA3, "WPA2WPA3"),
    WPA2("WPA2-Personal", R.string.wlan_encryption_wpa2, "WPA2"),
    WPAWPA2("WPA-WPA2-Personal", R.string.wlan_encryption_wpa_wpa2, "WPA"),
    NONE("None", R.string.wlan_encryption_none, "nopass");

    fun getLocalisedString(): String = AppHolder.getString(localisedStringId)

    /**
     * Printing a value gives its name, for example "WPA2-Personal" rather than WPA2.
     */
    override fun toString(): String {
        return typeName
    }

    companion object {
        @JvmStatic
        fun getEncryptionTypeByName(typeName: String): EncryptionType? {
            // This is a linear, case-sensitive match on the name, so "WPA2" on its own matches
            // nothing and the method returns null.
            for (encryptionType in values()) {
                if (encryptionType.typeName == typeName) {
                    return encryptionType
                }
            }
            return null
        }
    }
}
