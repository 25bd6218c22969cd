/*
 * Extends the AppCompat text view so a string resource can be shown as formatted HTML, with the
 * text fetched through AppHolder and parsed by Html.fromHtml.
 */
package com.dorvovex.internetbox.views.widgets

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.weldenor.commonutilityandroid.app.AppHolder

open class HTMLTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Suppress("DEPRECATION")
    fun setHtml(@StringRes stringRes: Int) {
        // API 24 (N) and newer get the overload that takes a mode flag, here legacy mode. Older
        // releases only have the one-argument form, which is why the deprecation warning is
        // suppressed.
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(AppHolder.getString(stringRes), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(AppHolder.getString(stringRes))
        }
    }
}
