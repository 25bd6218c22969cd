/*
 * Maps the Gson-parsed WWAN fields to typed values: a case-insensitive match on BackupType yields
 * a BackupStatus or null, and the tethering flag is exposed read-only.
 */
package com.dorvovex.internetbox.http.responses

import com.google.gson.annotations.SerializedName

data class WWANStatus(
    @SerializedName("BackupType")
    private val backupType: String = "",
    @SerializedName("EnableTethering")
    private val enableTethering: Boolean = false
) {
    val backupStatus: BackupStatus?
        get() = when (backupType.lowercase()) {
            "utdata" -> BackupStatus.Utdata
            else -> null
        }

    val isTetheringEnabled: Boolean
        get() = enableTethering
}
