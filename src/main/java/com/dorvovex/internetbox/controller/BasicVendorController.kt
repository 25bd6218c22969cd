/*
 * Base vendor controller holding an account-removal flag that decides whether new devices may be
 * shown.
 */
package com.dorvovex.internetbox.controller

import com.dorvovex.internetbox.utils.IBAppHolder

abstract class BasicVendorController : VendorController {

    private var isAccountRemoving = false

    override fun setAccountRemoving(accountRemoving: Boolean) {
        isAccountRemoving = accountRemoving
    }

    /**
     * New devices show unless removal is underway; during removal, the vendor's third-party terms
     * must be accepted first.
     */
    override val isReadyToShowNewDevices: Boolean
        get() = !isAccountRemoving || IBAppHolder.getHAEngineController().isThirdPartyGTCAccepted(vendor)

    override val isDevicesRemovingHandledByHAE: Boolean
        get() = true

}
