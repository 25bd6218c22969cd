/*
 * Pairs a command type with the message or file name it carries.
 */
package com.weldenor.commonutilityandroid.log

open class LogCommand @JvmOverloads constructor(
        val type: LogCommandType,
        val message: LogMessage? = null
)
