/*
 * Holds a per-device alias and three timestamps, and writes changes to Redis keys whose format
 * strings are filled with smartVoiceId. The parse methods load fields from strings without
 * touching Redis. The save methods send a value only when it is non-null and differs from the
 * field, and then store it in the field. When RedisConnection.getInstanceIfConnected returns null,
 * nothing is sent but the field is still updated. The label methods fall back to the UnknownUser
 * string when no alias is set.
 */
package com.weldenor.redisconnectionlibrary.models.data

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.NumberUtils.toLongOrNullWithLogs
import com.weldenor.redisconnectionlibrary.R
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway
import com.weldenor.redisconnectionlibrary.redis.RedisConnection

data class FriendlyName(val smartVoiceId: String) {
    var alias: String? = null
    var lastActivityTime: Long? = null
    var aliasChangeTime: Long? = null
    var loggedOutTime: Long? = null

    // an unparsable value leaves the current one untouched
    fun parseAliasChangeTime(stringVal: String?) {
        // A null input sets the field to null, while the elvis return exits before the assignment
        // when parsing fails.
        aliasChangeTime = if (stringVal != null) {
            toLongOrNullWithLogs(stringVal) ?: return
        } else {
            null
        }
    }

    /**
     * Follows the same null and unparsable rules as parseAliasChangeTime.
     */
    fun parseLastActivityTime(stringVal: String?) {
        lastActivityTime = if (stringVal != null) {
            toLongOrNullWithLogs(stringVal) ?: return
        } else {
            null
        }
    }

    /**
     * Follows the same null and unparsable rules as parseAliasChangeTime.
     */
    fun parseLoggedOutTime(stringVal: String?) {
        loggedOutTime = if (stringVal != null) {
            toLongOrNullWithLogs(stringVal) ?: return
        } else {
            null
        }
    }

    // region save redis keys
    fun saveAlias(newAlias: String?) {
        saveSmartVoiceKeyToRedisIfHasChanged(
            "/SET/device:123-1:meta:geofencing:friendly_name_alias:%s",
            alias,
            newAlias
        )

        // The field is replaced after the send so that the comparison sees the old value, and a
        // null argument never clears the field.
        if (newAlias != null) {
            alias = newAlias
        }
    }

    fun saveAliasChangeTime(newChangeTime: Long?) {
        saveSmartVoiceKeyToRedisIfHasChanged(
            "/SET/device:123-1:meta:geofencing:custom_alias_change_time:%s",
            aliasChangeTime,
            newChangeTime
        )

        if (newChangeTime != null) {
            aliasChangeTime = newChangeTime
        }
    }

    fun saveLastActivityTime(newActivityTime: Long?) {
        saveSmartVoiceKeyToRedisIfHasChanged(
            "/SET/device:123-1:meta:geofencing:last_activity_time:%s",
            lastActivityTime,
            newActivityTime
        )

        if (newActivityTime != null) {
            lastActivityTime = newActivityTime
        }
    }

    fun saveLoggedOutTime(newLoggedOutTime: Long?) {
        val keySave = "/SET/device:123-1:meta:geofencing:logged_out_time:%s"
        val keyDelete = "DEL/device:123-1:meta:geofencing:logged_out_time:%s"

        // A null value removes the key through executeScript instead of sending a value, and the
        // stored field is only replaced by a non-null value.
        when (newLoggedOutTime) {
            null -> {
                deleteSmartVoiceKeyFromRedis(keyDelete)
            }
            else -> {
                saveSmartVoiceKeyToRedisIfHasChanged(
                    keySave,
                    loggedOutTime,
                    newLoggedOutTime
                )
            }
        }

        if (newLoggedOutTime != null) {
            loggedOutTime = newLoggedOutTime
        }
    }
    // endregion

    // region utility methods
    fun getLabelWithLoggedOutUserOption(): String {
        val format = AppHolder.getString(R.string.LoggedOutUser)

        // With no alias the result is the formatted UnknownUser string, whether or not
        // loggedOutTime is set.
        val alias = alias ?: return String.format(
            format,
            AppHolder.getString(R.string.UnknownUser)
        )

        // A set loggedOutTime wraps the alias in the LoggedOutUser format, and otherwise the bare
        // alias is returned.
        return if (loggedOutTime != null) {
            String.format(
                format,
                alias
            )
        } else {
            alias
        }
    }

    fun getAliasOrUnknownUser(): String {
        return alias ?: AppHolder.getString(R.string.UnknownUser)
    }
    // endregion

    // region private methods
    private fun deleteSmartVoiceKeyFromRedis(keyFormat: String) {
        // The key format is filled with smartVoiceId and run as a script rather than sent as a
        // command with a value.
        RedisConnection.getInstanceIfConnected()?.executeScript(
            String.format(
                keyFormat,
                smartVoiceId
            )
        )
    }

    /**
     * For example, old 5 and new 5 sends nothing, old null and new 7 sends "7", and a null new
     * value never sends. The value goes out as its toString under DeviceGateway.ID.
     */
    private fun saveSmartVoiceKeyToRedisIfHasChanged(
        keyFormat: String,
        oldValue: Any?,
        newValue: Any?
    ) {
        (oldValue != newValue).takeIf { it && newValue != null } ?: return

        RedisConnection.getInstanceIfConnected()?.sendCommand(
            DeviceGateway.ID,
            String.format(
                keyFormat,
                smartVoiceId
            ),
            newValue.toString()
        )
    }
    // endregion
}
