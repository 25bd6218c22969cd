/*
 * Tracks one bridge of a given vendor while it is being added: a bridge the engine controller
 * already reports as added wins over a newly detected one, which updateBridge stores in newBridge.
 * startAddingBridge hands work to the AddBridgeTask only once some bridge is known.
 * continueAddingBridge sets the task's addBridge flag, and stop kills the task. Readiness differs
 * by vendor: IKEA needs credentials, and others must not need a relogin.
 */
package com.dorvovex.internetbox.controller.devicebridge

import com.dorvovex.internetbox.activities.wizards.AddBridgeTask
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

class DeviceBridgeController(private val vendor: Vendor, private val addBridgeTask: AddBridgeTask) {

    /**
     * Set only by updateBridge, and kept at its last value when a later scan finds nothing.
     */
    var newBridge: NewDevice? = null
    /**
     * True only when an added bridge exists, reports online and passes the vendor check, for which
     * it is cast to DeviceBridge.
     */
    fun isBridgeAddedAndOnline(): Boolean = getAddedBridge().let { it?.isOnline == true && isBridgeAddedCorrectly(it as DeviceBridge) }
    val newBridgeDetectedAndOnline: Boolean get() = newBridge?.isOnline == true
    private fun isBridgeReadyToAdd(): Boolean = getBridge() != null

    /**
     * For IKEA both psk and identity must be non-null and non-empty; any other vendor passes
     * unless isReloginNeeded is true.
     */
    private fun isBridgeAddedCorrectly(bridge: DeviceBridge): Boolean {
        return if (vendor == Vendor.IKEA) {
            bridge.psk?.isNotEmpty() == true && bridge.identity?.isNotEmpty() == true
        } else {
            !isReloginNeeded(bridge)
        }
    }

    private fun getAddedBridge(): Device? {
        val bridges = IBAppHolder.getHAEngineController().addedDeviceForType(DeviceType.BRIDGE.deviceClass, vendor.deviceVendorName)
        // Only the first match is used when several are added; an empty list gives null.
        return if (bridges.isNotEmpty()) bridges[0] else null
    }

    /**
     * The added bridge takes precedence, so newBridge matters only until the engine reports one as
     * added.
     */
    fun getBridge(): Device? = getAddedBridge() ?: newBridge

    val reloginNeeded: Boolean get() = isReloginNeeded(getBridge())

    fun startAddingBridge(timeDelay: Long) {
        // Does nothing while no bridge is known; timeDelay goes unchanged to resetAndRun.
        if (isBridgeReadyToAdd()) {
            addBridgeTask.resetAndRun(timeDelay)
        }
    }

    protected fun clearAddingBridge() {

    }

    fun updateBridge() {
        val bridges = IBAppHolder.getHAEngineController().newDevicesForType(DeviceType.BRIDGE.deviceClass, vendor.deviceVendorName, "")
        // An empty scan leaves the previous newBridge in place.
        if (bridges.isNotEmpty()) {
            newBridge = bridges[0]
        }
    }

    fun continueAddingBridge() {
        addBridgeTask.addBridge = true
    }

    fun stop() {
        addBridgeTask.kill()
    }

    companion object {
        @JvmStatic
        fun isReloginNeeded(bridge: Device?): Boolean {
            // A null bridge gives false here, because equals against a null vendor fails; a
            // non-DeviceBridge Philips device counts as unauthorized.
            return Vendor.PHILIPS.name.equals(bridge?.vendor, true)
                    && IBAppHolder.getHAEngineController().isHueBridgeReauthorizationSupported
                    && (bridge as? DeviceBridge)?.authorized != true
        }
    }
}
