/*
 * Base vendor controller that tracks an account-removing flag; while it is set, new devices show
 * only if isThirdPartyGTCAccepted is true for this vendor, and otherwise always.
 */
package com.dorvovex.internetbox.controller.vendor

import com.dorvovex.internetbox.utils.IBAppHolder

abstract class BasicVendorController : VendorController {

    private var isAccountRemoving: Boolean = false

    override fun setAccountRemoving(value: Boolean) {
        isAccountRemoving = value
    }

    override fun isReadyToShowNewDevices(): Boolean {
       return !isAccountRemoving || IBAppHolder.getHAEngineController().isThirdPartyGTCAccepted(getVendor())
    }

    override fun isDevicesRemovingHandledByHAE() = true

}
