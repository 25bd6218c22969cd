/*
 * Starts LAN device activation and ignores the phase it is given. It registers a callback bound to
 * this object before sending the activation code to the remote NAS.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

class ActivateLanDeviceInvoke(
    val controller: NASLibraryController,
    private val activationCode: String
) : (Phase) -> Unit {

    override fun invoke(it: Phase) {
        controller.remoteNAS.setActivateLanDeviceCallback(ActivateLanDeviceCallbackImpl(this))
        controller.remoteNAS.activateLanDevice(
            activationCode
        )
    }

}
