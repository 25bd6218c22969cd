/*
 * Supplies the encryption types offered for a WLAN setting and their localized names, picking one
 * of two lists by DeviceInfo.isPairedWithStargateV3. Index lookups and name arrays are chosen by
 * the same check, so a position in the names array maps back to its type through
 * getEncryptionTypeByIndex. The name arrays are built once, when the object is initialized.
 */
package com.dorvovex.internetbox.utils

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.model.EncryptionType
import com.weldenor.commonutilityandroid.app.AppHolder

import kotlin.jvm.JvmStatic

object EncryptionTypeUtils {
    private val IB3_ENCRYPTION_TYPE_OPTIONS: List<EncryptionType> = listOf(EncryptionType.WPA3, EncryptionType.WPA2WPA3, EncryptionType.WPA2, EncryptionType.WPAWPA2, EncryptionType.NONE)
    /**
     * Must stay declared above the name arrays, since building them reads this value during
     * initialization.
     */
    private val IB3_DEFAULT_ENCRYPTION = EncryptionType.WPA2WPA3

    private val OTHER_ENCRYPTION_TYPE_OPTIONS: List<EncryptionType> = listOf(EncryptionType.WPA2, EncryptionType.WPAWPA2, EncryptionType.NONE)

    private var OTHER_ENCRYPTION_TYPE_OPTIONS_UP_NAMES: Array<String?> =
        encryptionTypeOptionsNamesFromEncryptionTypes(OTHER_ENCRYPTION_TYPE_OPTIONS, false)
    private var IB3_ENCRYPTION_TYPE_OPTIONS_NAMES: Array<String?> =
        encryptionTypeOptionsNamesFromEncryptionTypes(IB3_ENCRYPTION_TYPE_OPTIONS, false)
    private var IB3_ENCRYPTION_TYPE_OPTIONS_NAMES_WITH_DEFAULT: Array<String?> =
        encryptionTypeOptionsNamesFromEncryptionTypes(IB3_ENCRYPTION_TYPE_OPTIONS, true)

    /*
        Fills an array with the localized names of the given encryption types.
        If withDefault is true, the default type (WPA2WPA3) gets its own "default" label
     */
    private fun encryptionTypeOptionsNamesFromEncryptionTypes(
        encryptionTypes: List<EncryptionType>,
        withDefault:Boolean,
    ): Array<String?> {
        val names = arrayOfNulls<String>(encryptionTypes.size)
        var i = 0
        for (e in encryptionTypes) {
            // Types are compared by their string form; in the IB3 list only WPA2WPA3 at index 1
            // gets the default label.
            if (withDefault && IB3_DEFAULT_ENCRYPTION.toString() == e.toString()) {
                names[i] = AppHolder.getString(R.string.WlanEncryptionWPA2WPA3Default)
            } else {
                names[i] = e.getLocalisedString()
            }
            i++
        }
        return names
    }

    @JvmStatic
    fun getEncryptionTypeIndex(encryptionType: EncryptionType): Int {
        // Returns -1 when the type is not in the current list, for example WPA3 when not paired
        // with a V3 device.
        return getEncryptionTypesList().indexOf(encryptionType)
    }

    private fun getEncryptionTypesList(): List<EncryptionType> {
        return if (DeviceInfo.isPairedWithStargateV3()) {
            IB3_ENCRYPTION_TYPE_OPTIONS
        } else {
            OTHER_ENCRYPTION_TYPE_OPTIONS
        }
    }

    @JvmStatic
    fun getEncryptionTypeByIndex(index: Int): EncryptionType {
        // An index outside the current list throws; index 3 is WPAWPA2 in the five-entry IB3 list
        // but out of range in the three-entry other list.
        return getEncryptionTypesList()[index]
    }

    @JvmStatic
    fun getEncryptionTypesLocalizedNamesArray(withDefault: Boolean): Array<String?> {
        return if (DeviceInfo.isPairedWithStargateV3()) {
            if (withDefault) IB3_ENCRYPTION_TYPE_OPTIONS_NAMES_WITH_DEFAULT
            else IB3_ENCRYPTION_TYPE_OPTIONS_NAMES
        } else {
            // The withDefault flag is ignored here, since the other list has no default entry.
            OTHER_ENCRYPTION_TYPE_OPTIONS_UP_NAMES
        }
    }
}
