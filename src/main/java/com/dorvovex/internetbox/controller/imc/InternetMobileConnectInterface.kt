/*
 * Declares the contract for fetching, cancelling and observing IMC status data from the box, and
 * derives a type and mode from the IMCFeatureStatus that getIMCStatus returns. Every default
 * method reads getIMCStatus again on each call, so the results follow whatever values the
 * implementation currently holds there. getIMCMode is built on top of getIMCType.
 */
package com.dorvovex.internetbox.controller.imc

import com.dorvovex.internetbox.http.responses.BackupStatus
import com.dorvovex.internetbox.http.responses.ConnectionStatus
import java.util.Observer

/**
 * <p>
 * Internet Mobile Connect Interface
 * </p>
 *
 */
interface InternetMobileConnectInterface {

    /**
     * Supported modes for refreshing base IMC data. To be passed as parameter to fetchBaseIMCStatusData
     *
     */
    enum class FetchMode { ONLY_ONCE, IN_LOOP }


    fun fetchBaseIMCStatusData(fetchMode: FetchMode)

    fun cancelIMCStatusDataRequest()

    fun fetchConnectionProblemData(
        fetchMode: FetchMode = FetchMode.ONLY_ONCE
    )

    fun cancelConnectionProblemDataRequest()

    fun addObserver(observer: Observer?)

    fun deleteObserver(observer: Observer?)

    fun setGatewayTetheringFunctionalityEnabled(isEnabled: Boolean)

    /**
     * Backup status decides first: Utdata gives MOBILE whatever the connection status is.
     * Otherwise, Connected or Disconnected gives STICK, and any other value, null included, gives
     * TYPE_UNDEFINED.
     */
    fun getIMCType(): IMCType {
        return when (getIMCStatus().backupStatus) {
            BackupStatus.Utdata -> {
                IMCType.MOBILE
            }
            else -> {
                when (getIMCStatus().connectionStatus) {
                    ConnectionStatus.Connected, ConnectionStatus.Disconnected -> IMCType.STICK
                    else -> IMCType.TYPE_UNDEFINED
                }
            }
        }
    }

    fun getIMCMode(): IMCMode {
        return when (getIMCType()) {
            IMCType.MOBILE -> {
                when {
                    getIMCStatus().backupStatus == BackupStatus.Utdata ->
                        IMCMode.ACTIVE
                    getIMCStatus().isTetheringEnabled ->
                        IMCMode.UNCONFIGURED
                    else ->
                        IMCMode.MODE_UNDEFINED
                }
            }
            IMCType.STICK -> {
                // For a stick, Connected maps to ACTIVE and Disconnected to STANDBY.
                when (getIMCStatus().connectionStatus) {
                    ConnectionStatus.Connected -> IMCMode.ACTIVE
                    ConnectionStatus.Disconnected -> IMCMode.STANDBY
                    else -> IMCMode.MODE_UNDEFINED
                }
            }
            else -> {
                // Example: backup status null and connection status Unconfigured make getIMCType
                // return TYPE_UNDEFINED, and this branch then returns UNCONFIGURED.
                if (getIMCStatus().connectionStatus == ConnectionStatus.Unconfigured)
                {
                    IMCMode.UNCONFIGURED
                }else{
                    IMCMode.MODE_UNDEFINED
                }
            }
        }
    }

    fun setIMCSupported(supported: Boolean) {
        // Writes straight into the shared status object, so later getIMCStatus reads see the new
        // flag.
        getIMCStatus().isIMCSupported = supported
    }

    /**
     * True for Disconnected, Unconfigured or Connected; false for any other value, including null.
     */
    fun is4GStickConnectedToSG(): Boolean {
        return when (getIMCStatus().connectionStatus) {
            ConnectionStatus.Disconnected -> true
            ConnectionStatus.Unconfigured -> true
            ConnectionStatus.Connected -> true
            else -> false
        }
    }

    /** Obtain the relevant IMC status information from the Internet Box*/
    fun getIMCStatus(): IMCFeatureStatus

    /** This event occurs when user moves application to background
     * (e.g. move to home screen, open another app, lock screen, etc).*/
    fun onApplicationMovedToBackground()
}
