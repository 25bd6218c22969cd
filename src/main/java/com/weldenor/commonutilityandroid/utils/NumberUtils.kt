/*
 * Tests whether text is a plain signed decimal number and converts strings to numbers, logging
 * each parse failure while staying silent on null input.
 */
package com.weldenor.commonutilityandroid.utils

import com.weldenor.commonutilityandroid.log.Log

object NumberUtils {

    /**
     * Examples: "-12.5" and "7" match, while "+3", ".5", "12." and "1e3" do not.
     */
    val REGEX_NUMBER_WITH_OPTIONAL_DASH_AND_DECIMAL = Regex("-?\\d+(\\.\\d+)?")

    /**
     * Using regexp to detect if string is number with optional dash and decimals
     * same as String.isDigit() - just with support of decimals and optional dash in the beginning
     */
    fun isNumeric(str: String): Boolean {
        // matches needs the whole string to fit, so "12a" is rejected.
        return REGEX_NUMBER_WITH_OPTIONAL_DASH_AND_DECIMAL.matches(str)
    }

    fun toDoubleOrNullWithLogs(stringValue: String?): Double? {
        if (stringValue != null) {
            val convertedToDouble = stringValue.toDoubleOrNull()
            // Kotlin's parser accepts forms the regex rejects, such as "1e3", which gives 1000.0.
            if (convertedToDouble == null) {
                Log.e(this, "Can't parse $stringValue to Double")
            }

            return convertedToDouble
        }
        return null
    }

    fun toFloatOrNullWithLogs(stringValue: String?): Float? {
        if (stringValue != null) {
            val convertedToFloat = stringValue.toFloatOrNull()
            if (convertedToFloat == null) {
                Log.e(this, "Can't parse $stringValue to Float")
            }

            return convertedToFloat
        }
        return null
    }

    fun toIntOrNullWithLogs(stringValue: String?): Int? {
        if (stringValue != null) {
            val convertedToInt = stringValue.toIntOrNull()
            // Overflow also yields null, so "3000000000" is logged as unparsable.
            if (convertedToInt == null) {
                Log.e(this, "Can't parse $stringValue to Int")
            }

            return convertedToInt
        }
        return null
    }

    fun toLongOrNullWithLogs(stringValue: String?): Long? {
        if (stringValue != null) {
            // "12.5" fails here too, since only whole numbers parse.
            val convertedToLong = stringValue.toLongOrNull()
            if (convertedToLong == null) {
                Log.e(this, "Can't parse $stringValue to Long")
            }

            return convertedToLong
        }
        return null
    }

}
