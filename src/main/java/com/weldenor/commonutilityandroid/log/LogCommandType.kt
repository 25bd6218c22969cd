/*
 * Kinds of work the Log queue runs: write, open, clear.
 */
package com.weldenor.commonutilityandroid.log

enum class LogCommandType {
    MESSAGE,
    OPEN,
    CLEAR
}
