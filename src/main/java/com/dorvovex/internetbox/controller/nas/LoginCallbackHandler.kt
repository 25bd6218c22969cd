/*
 * Turns a login result into a queued state call. LoginResultPrepare picks the next phase from the
 * status. Both the success and error branches turn off further login results and then pass the
 * status and cookie to the controller.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.State
import com.weldenor.commonclient.RemoteNAS

internal class LoginCallbackHandler(private val action: LoginAction): RemoteNAS.LoginCallback {
    override fun call(status: Int, rememberMeCookie: String?) =
        State.QueuedCall("user login callback")
            .onPrepare(LoginResultPrepare(status))
            .onSuccess {
                // The reset is installed first, so this handler acts on at most one result.
                action.controller.remoteNAS.setLoginCallback(LoginCallbackReset)
                action.controller.loginCallback(status, rememberMeCookie) }
            .onError {
                action.controller.remoteNAS.setLoginCallback(LoginCallbackReset)
                action.controller.loginCallback(status, rememberMeCookie) }
            .push()
}
