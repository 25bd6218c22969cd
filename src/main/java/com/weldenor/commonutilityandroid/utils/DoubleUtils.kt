/*
 * Rounds a double by formatting it with a DecimalFormat pattern and parsing the string back. The
 * dot-separated variant forces '.' as the decimal separator, '0' as the zero digit and '-' as the
 * minus sign, so that Double.valueOf can parse the output; for example, 3.14159 with the pattern
 * "0.00" gives 3.14.
 */
package com.weldenor.commonutilityandroid.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.jvm.JvmStatic

object DoubleUtils {

    @JvmStatic
    fun cutDoubleToOptimalValueDotSeparated(db: Double, pattern: String): Double {
        val decimalFormat = DecimalFormatSymbols.getInstance()
        decimalFormat.decimalSeparator = '.'
        decimalFormat.zeroDigit = '0'
        decimalFormat.minusSign = '-'
        return cutDoubleToOptimalValue(db, decimalFormat, pattern)
    }

    @JvmStatic
    fun cutDoubleToOptimalValue(db: Double?, decimalFormat: DecimalFormatSymbols, pattern: String): Double {
        val converted = DecimalFormat(pattern, decimalFormat)
        val convertedStringFormat = converted.format(db)
        return java.lang.Double.valueOf(convertedStringFormat)
    }
}
