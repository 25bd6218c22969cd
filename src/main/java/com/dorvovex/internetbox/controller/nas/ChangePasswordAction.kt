/*
 * Sends a password change to the controller's remote NAS when invoked; the phase argument is
 * ignored.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

internal class ChangePasswordAction(
    val controller: NASLibraryController,
    private val newPassword: String,
    private val oldPassword: String): (Phase) -> Unit {

    override fun invoke(it: Phase) {
        // Set before the request so the handler that will receive its answer is already in place.
        controller.remoteNAS.setChangePasswordCallback(ChangePasswordCallback(this))
        controller.remoteNAS.changePassword(newPassword, oldPassword)
    }
}
