package com.weldenor.kotlinextensions

/**
 * Converts String to Enum in case it contains the enum value
 * Example: "ENum_one".asEnumOrNull<ENum>() - if ENum has ENum_one as value - it would be converted, if not - null will be returned
 */
inline fun <reified T : Enum<*>> String.asEnumOrNull(): T? {
    // Matching ignores case; enumConstants returns null when T is not an enum class.
    return T::class.java.enumConstants?.find { it.name.equals(this, true) }
}

/**
 * The default is returned only when no name matches, and may itself be null.
 */
inline fun <reified T : Enum<T>> String.asEnumOrDefault(defaultValue: T? = null): T? {
    val allValues = enumValues<T>()
    return allValues.find { it.name.equals(this, true) } ?: defaultValue
}

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? {
    val allValues = enumValues<T>()
    return allValues.find { it.name.equals(name, true) }
}

/**
 * Same lookup as asEnumOrNull, taking the name as an argument.
 */
inline fun <reified T : Enum<*>> enumValueOrNull(name: String): T? {
    return T::class.java.enumConstants?.find { it.name.equals(name, true) }
}
