/*
 * Builds and holds one process-wide User-Agent header of the form appName/versionName
 * Android/release dev. Callers reach the single instance through instance and must call init
 * before getUserAgentHeader, because the header is lateinit and reading it earlier throws.
 */
package com.weldenor.homeapi.providers

import android.os.Build

class HomeUserAgentProvider private constructor() {
    private var appName: String? = null
    private var versionName: String? = null

    fun getUserAgentHeader(): String {
        return userAgentHeader
    }


    private lateinit var userAgentHeader: String

    fun init(appName: String, versionName: String) {
        this.appName = appName
        this.versionName = versionName

        val userAgentBuilder = StringBuilder()
        userAgentBuilder.append(appName)
        userAgentBuilder.append("/")
        userAgentBuilder.append(versionName)
        userAgentBuilder.append(" ")
        userAgentBuilder.append("Android")
        userAgentBuilder.append("/")
        // Falls back to the numeric SDK level when the release string is empty, e.g. "app/1.2
        // Android/34 dev".
        userAgentBuilder.append(if (Build.VERSION.RELEASE.isEmpty())
            Build.VERSION.SDK_INT
        else
            Build.VERSION.RELEASE)
        userAgentBuilder.append(" ")
        userAgentBuilder.append("dev")

        userAgentHeader = userAgentBuilder.toString()
    }

    private object Holder {
        val INSTANCE = HomeUserAgentProvider()
    }

    companion object {

        @JvmStatic
        val instance: HomeUserAgentProvider by lazy {
            Holder.INSTANCE
        }
    }

}
