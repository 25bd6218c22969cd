package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.LoginResult
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State
import com.weldenor.commonclient.RemoteNAS

internal class ChangePasswordCallback(private val action: ChangePasswordAction): RemoteNAS.ChangePasswordCallback {

    /**
     * Both success and error install the no-op reset callback, so this handler processes at most
     * one result; the outcome reaches the controller through loginCallback, as Success or Failure.
     */
    override fun call(status: Boolean, message: String?) =
        State.QueuedCall("change password callback")
            .onPrepare(ChangePasswordPrepare)
            .onSuccess {
                action.controller.remoteNAS.setChangePasswordCallback(ChangePasswordCallbackReset)
                action.controller.loginCallback(if (status) LoginResult.Success.value else LoginResult.Failure.value, null) }
            .onError {
                action.controller.remoteNAS.setChangePasswordCallback(ChangePasswordCallbackReset)
                action.controller.loginCallback(if (status) LoginResult.Success.value else LoginResult.Failure.value, null) }
            .push()
}
