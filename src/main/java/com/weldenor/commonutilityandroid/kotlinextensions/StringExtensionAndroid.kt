package com.weldenor.commonutilityandroid.kotlinextensions

import android.text.Html

/**
 * Get html text (with <br /> instead of \n) from this string.
 *
 * @return this string parsed as html as [CharSequence]
 */
fun String.toHtmlText() : CharSequence {
    // Newlines become <br /> tags, because fromHtml would otherwise collapse them into spaces.
    val htmlFixed = replace("\n", "<br />", false)
    return Html.fromHtml(htmlFixed)
}
