/*
 * Answers platform-version questions by comparing Build.VERSION.SDK_INT with version codes, read
 * fresh on each access. isLowerThanOreo is the negation of isOreoOrHigher, and
 * isActivityStartStopAssured reports whether the device runs Nougat or higher.
 */
package com.dorvovex.internetbox.utils

import android.os.Build

object AndroidVersionUtil {
    @JvmStatic
    val isLowerThanOreo: Boolean
        get() = !isOreoOrHigher
    @JvmStatic
    val isActivityStartStopAssured: Boolean
        get() = isNougatOrHigher

    @JvmStatic
    val isNougatOrHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    val isPieOrHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    val isMarshmallowOrHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    val isQOrHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    val isOreoOrHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
