/*
 * Exposes build flags and the application's pairing state; every getter re-reads the application
 * or AppDataManager on each access.
 */
package com.dorvovex.internetbox.injection.singleton

import com.dorvovex.internetbox.BuildConfig
import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.model.DeviceInfo

class ApplicationHolder(private val application: InternetBoxApplication) {
    val isDebug: Boolean = BuildConfig.DEBUG
    val speedTestLogLevel: String = "INFO"

    /**
     * Null unless paired over the box Wi-Fi, even when the application holds a provider.
     */
    val internetProvider: DeviceInfo?
        get() = if (application.isPairedInternetBoxWifi) application.internetProvider else null

    /**
     * Unlike internetProvider, this skips the Wi-Fi pairing check.
     */
    val pairedProvider: DeviceInfo?
        get() = AppDataManager.getInstance().provider

    val isPairedInternetBoxWifi: Boolean
        get() = application.isPairedInternetBoxWifi

    val isRemoteAccess: Boolean
        get() = application.isRemoteAccess
}
