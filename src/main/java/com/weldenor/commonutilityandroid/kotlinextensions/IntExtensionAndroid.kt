package com.weldenor.commonutilityandroid.kotlinextensions

import android.text.Html

import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Get string from resource ID.
 * Warning: if used before AppHolder is set up then result can be "".
 *
 * @return the string data associated with the specified package resource ID (0 = "")
 */
fun Int.resToString() : String = if (this != 0) AppHolder.getString(this) else ""

/**
 * Get html text (with <br /> instead of \n) from resource ID.
 * Warning: if used before AppHolder is set up then result can be "".
 *
 * @return the string data associated with the specified package resource ID ("" for 0) as [CharSequence]
 */
fun Int.resToHtmlText() : CharSequence {
    // Resource id 0 gives an empty string without a resource lookup.
    val html = if (this != 0) AppHolder.getString(this) else ""
    // Html.fromHtml treats newlines as whitespace, so they become <br /> tags to keep the line
    // breaks.
    val htmlFixed = html.replace("\n", "<br />", false)
    return Html.fromHtml(htmlFixed)
}
