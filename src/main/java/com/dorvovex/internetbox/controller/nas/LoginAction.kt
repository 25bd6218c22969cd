/*
 * Starts a login on the controller's remote NAS with the stored username, password and remember-me
 * flag; the phase argument is ignored.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

internal class LoginAction(
    val controller: NASLibraryController,
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean): (Phase) -> Unit {

    override fun invoke(it: Phase) {
        controller.remoteNAS.setLoginCallback(LoginCallbackHandler(this))
        controller.remoteNAS.login(username, password, rememberMe)
    }

}
