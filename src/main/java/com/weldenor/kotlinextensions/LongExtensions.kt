/*
 * Adds one to a Long only when the flag is true.
 */
package com.weldenor.kotlinextensions

inline fun Long.incIf(shouldIncrement: Boolean): Long {
    return if (shouldIncrement) this + 1 else this
}
