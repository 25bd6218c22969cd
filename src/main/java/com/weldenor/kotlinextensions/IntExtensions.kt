/*
 * Conditional increment and null-to-zero helpers for Int values.
 */
package com.weldenor.kotlinextensions

inline fun Int.incIf(shouldIncrement: Boolean): Int {
    return if (shouldIncrement) this + 1 else this
}

fun Int?.zeroIfNull(): Int {
    return this ?: 0
}
