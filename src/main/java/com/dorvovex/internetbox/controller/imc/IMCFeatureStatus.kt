package com.dorvovex.internetbox.controller.imc

import com.dorvovex.internetbox.http.InternetConnectionController
import com.dorvovex.internetbox.http.responses.BackupStatus
import com.dorvovex.internetbox.http.responses.ConnectionStatus
import com.dorvovex.internetbox.http.responses.NMCResponse
import com.dorvovex.internetbox.http.responses.WANInfoResponse
import com.weldenor.commonutilityandroid.log.Log

/**
 * IMCStatus is class used for holding current data status provided from various internet-box endpoints
 * related to internet mobile backup.
 *
 */
class IMCFeatureStatus(
    var isIMCSupported: Boolean,
    var connectionStatus: ConnectionStatus? = null,
    var backupStatus: BackupStatus? = null,
    var factoryResetInProgress: Boolean = false,
    var isTetheringEnabled: Boolean = false,
    var shouldShowIMCNoInternetScreen: Boolean = false
) {

    companion object {
        private const val PROVISIONING_STATE_IS_DONE = "done"
    }

    /**
     * Determines whether internet connection is available and no Stargate internet connection problem is reported.
     *
     */
    fun isInternetConnectionAvailable(): Boolean =
        InternetConnectionController.getInstance().isConnected && !shouldShowIMCNoInternetScreen


    /**
     * Indicates that we are factory resetting the device.
     *
     * @return TRUE if the provisioning state is not done
     */
    fun isFactoryResetInProgress(): Boolean =
        factoryResetInProgress

    /**
     * Update IMCStatus from received data (from various internet-box endpoints) relevant to internet mobile backup,
     * and writes status logs when IMCStatus changed.
     *
     * @param baseIMCData data from wanInfo, wwan, nmc and intf endpoints grouped in BaseIMCData
     *
     * @return true when any field in IMCStatus has been updated
     */
    fun setFieldsFromBaseIMCDataResponse(baseIMCData: BaseIMCData): Boolean {
        // A missing intf branch becomes ConnectionStatus.Undefined rather than null, so an absent
        // intf and an explicit Undefined compare equal and do not count as a change.
        val newConnectionStatus = baseIMCData.intf?.status?.wwanMain?.wwan?.connectionStatus_2
            ?: ConnectionStatus.Undefined
        // Unlike connection status, a missing backup status stays null, and null versus a previous
        // value does count as a change.
        val newBackupStatus = baseIMCData.wwan.status?.backupStatus
        val newIsTetheringEnabled = baseIMCData.wwan.status?.isTetheringEnabled ?: false

        // Both helpers run before the comparison because they assign their own fields as they go;
        // only their returned flags carry the change into hasChanged.
        val nmcFieldsChanged = setFieldsFromNMCResponse(baseIMCData.nmc)
        val wanInfoFieldsChanged = setFieldsFromWanInfoResponse(baseIMCData.wanInfo)

        // Compare current status with the newly created status and write logs if something changed.
        val hasChanged =
            newConnectionStatus != connectionStatus || newBackupStatus != backupStatus || newIsTetheringEnabled != isTetheringEnabled
                    || nmcFieldsChanged
                    || wanInfoFieldsChanged

        // Fields are overwritten only after hasChanged is computed; assigning earlier would make
        // every comparison equal and suppress the log.
        connectionStatus = newConnectionStatus
        backupStatus = newBackupStatus
        isTetheringEnabled = newIsTetheringEnabled

        if (hasChanged) {
            writeStatusLogs()
        }

        return hasChanged
    }

    private fun setFieldsFromNMCResponse(nmcResponse: NMCResponse?): Boolean {
        var hasChanged = false

        // A null NMC response leaves factoryResetInProgress untouched and reports no change, so
        // the last known value survives a failed request.
        nmcResponse?.let {
            val newIsFactoryResetInProgressState =
                nmcResponse.status.provisioningState != PROVISIONING_STATE_IS_DONE
            if (newIsFactoryResetInProgressState != factoryResetInProgress) {
                hasChanged = true
            }
            factoryResetInProgress = newIsFactoryResetInProgressState
        }
        return hasChanged
    }

    fun setFieldsFromWanInfoResponse(wanInfoResponse: WANInfoResponse?): Boolean {
        var hasChanged = false

        // A null WAN info response keeps the previous no-internet flag and reports no change.
        wanInfoResponse?.let {
            val newShouldShowIMCNoInternetScreenState =
                hasStargateInternetConnectionProblem(wanInfoResponse)
            if (newShouldShowIMCNoInternetScreenState != shouldShowIMCNoInternetScreen) {
                hasChanged = true
            }
            shouldShowIMCNoInternetScreen = newShouldShowIMCNoInternetScreenState
        }
        return hasChanged
    }

    /**
     * <p>
     * Designed special for integrated4G feature <br>
     * </p>
     *
     * @param response WAN Information Response
     *
     * @return TRUE when a Stargate Internet Connection problem occurs, FALSE otherwise<br>
     * A Stargate Internet connection problem occurs if the connection state is not in bound, renewing (dhcp)
     * or connected state OR the link state is not up OR the IP address is a generic IP
     *
     */
    private fun hasStargateInternetConnectionProblem(response: WANInfoResponse): Boolean {
        val isBound = ("Bound" == response.connectionState)
        val isRenewing = ("Renewing" == response.connectionState)
                && "dhcp" == response.protocol
        val isConnected = ("Connected" == response.connectionState)
        val hasSGInternetConnection: Boolean =
            (isBound || isRenewing || isConnected) && "up" == response.linkState && ("0.0.0.0" != response.ipAddress)

        return !hasSGInternetConnection
    }


    private fun writeStatusLogs() {
        val msg = buildString {
            append("\n\n\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7 IMCStatus changed \u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\u21a7\n")

            append("\nTethering enabled : ${if (isTetheringEnabled) "✅" else "❌"}")
            // The check mark is inverted here because the flag is true when there is a problem.
            append("\nInternet is on Stargate : ${if (shouldShowIMCNoInternetScreen) "❌" else "✅"}")
            append("\nFactory reset is in progress : ${if (factoryResetInProgress) "⏳" else "❌"}")
            append("\nConnection status : ${connectionStatus.toString()}")
            append("\nBackup status : ${backupStatus.toString()}")

            append("\n\n\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5\u21a5")
            append("\n\n")
        }
        writeLog(msg)
    }

    /**
     * Public so all status logging goes through one tag source.
     */
    fun writeLog(msg: String) {
        Log.d(this, msg)
    }
}
