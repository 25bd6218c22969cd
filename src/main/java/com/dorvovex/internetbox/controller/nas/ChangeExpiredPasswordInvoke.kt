/*
 * Starts an expired-password change and ignores the phase it is given. It registers a callback
 * bound to this object before calling the remote NAS.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

class ChangeExpiredPasswordInvoke(
    val controller: NASLibraryController,
    private val username: String,
    private val newPassword: String,
    private val oldPassword: String
) : (Phase) -> Unit {

    override fun invoke(it: Phase) {
        controller.remoteNAS.setChangeExpiredPasswordCallback(ChangeExpiredPasswordCallbackImpl(this))
        // The arguments go in the order username, new password, old password, matching the
        // constructor's order.
        controller.remoteNAS.changeExpiredPassword(
            username, newPassword, oldPassword
        )
    }

}
