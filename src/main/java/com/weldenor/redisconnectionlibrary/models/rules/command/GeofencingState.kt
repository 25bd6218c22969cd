/*
 * Holds the two geofencing states whose "IN"/"OUT" strings are the stored state values. fromString
 * returns null for any other text, and fromRuleType treats every rule type except GEOFENCING_IN as
 * OUT.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.weldenor.redisconnectionlibrary.models.rules.RuleType

enum class GeofencingState {
    IN,
    OUT;

    override fun toString(): String = when (this) {
        IN -> "IN"
        OUT -> "OUT"
    }

    companion object {
        fun fromString(value: String?): GeofencingState? = when (value) {
            "IN" -> IN
            "OUT" -> OUT
            else -> null
        }

        fun fromRuleType(ruleType: RuleType): GeofencingState = when (ruleType) {
            RuleType.GEOFENCING_IN -> IN
            else -> OUT
        }
    }

    val oposite: GeofencingState
        get() = when (this) {
            IN -> OUT
            OUT -> IN
        }
}
