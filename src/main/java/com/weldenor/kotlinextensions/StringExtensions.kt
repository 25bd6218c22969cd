package com.weldenor.kotlinextensions

/**
 * Converts null String to blank ("")
 */
fun String?.blankIfNull(): String {
    // A non-null receiver is returned unchanged.
    return this ?: ""
}
