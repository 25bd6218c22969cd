package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.State
import com.weldenor.commonclient.RemoteNAS

internal class ChangePasswordCallback(private val action: ChangePasswordAction): RemoteNAS.ChangePasswordCallback {

    /**
     * Both success and error install the no-op reset callback, so this handler processes at most
     * one result.
     */
    override fun call(status: Boolean, message: String?) =
        State.QueuedCall("change password callback")
            .onPrepare(ChangePasswordPrepare)
            .onSuccess {
                action.controller.remoteNAS.setChangePasswordCallback(ChangePasswordCallbackReset) }
            .onError {
                action.controller.remoteNAS.setChangePasswordCallback(ChangePasswordCallbackReset) }
            .push()
}
