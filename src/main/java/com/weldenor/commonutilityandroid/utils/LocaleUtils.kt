/*
 * Reads the current locale and loads string resources in a chosen locale, with English as the
 * default.
 */
package com.weldenor.commonutilityandroid.utils

import android.content.res.Configuration
import android.os.Build

import com.weldenor.commonutilityandroid.app.AppHolder

import java.util.Locale

object LocaleUtils {

    @JvmStatic
    val currentLocale: Locale
        get() {
            val locale: Locale
            // From Android N the configuration holds a locale list, and its first entry is the
            // preferred one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val app = AppHolder.resources
                val config = app.configuration
                locale = config.locales.get(0)
            } else {
                locale = AppHolder.resources.configuration.locale
            }
            return locale
        }


    @JvmStatic
    fun getDefaultString(resId: Int): String {
        return getLocaleString(Locale.ENGLISH, resId)
    }

    @JvmStatic
    fun getLocaleString(locale: Locale, resId: Int): String {
        // The configuration is copied so the app's own resources keep their locale.
        val config = Configuration(AppHolder.resources.configuration)
        config.setLocale(locale)
        return AppHolder.context.createConfigurationContext(config).getText(resId).toString()
    }
}
