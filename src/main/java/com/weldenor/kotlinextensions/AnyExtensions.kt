/*
 * Null-safe string conversion: null becomes empty, other values use toString.
 */
package com.weldenor.kotlinextensions

fun Any?.toStringOrEmpty(): String {
    return this?.run { toString() }.orEmpty()
}
