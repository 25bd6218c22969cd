/*
 * Handles the remote NAS's reply to an expired-password change. It queues a State call whose
 * prepare step is ChangeExpiredPasswordPrepare. Both the success and the error path replace the
 * callback with the no-op and then pass the boolean status to the controller.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.State
import com.weldenor.commonclient.RemoteNAS

class ChangeExpiredPasswordCallbackImpl(private val parent: ChangeExpiredPasswordInvoke) :
    RemoteNAS.ChangeExpiredPasswordCallback {

    override fun call(status: Boolean) {

        State.QueuedCall("change expired password callback")
            .onPrepare(ChangeExpiredPasswordPrepare)
            .onSuccess {
                // The callback is swapped before the controller is told, so any further reply goes
                // to the no-op instead of re-queuing a call.
                parent.controller.remoteNAS.setChangeExpiredPasswordCallback(
                    ChangeExpiredPasswordCallbackNoop
                )
                parent.controller.changeExpiredPasswordCallback(status)
            }
            .onError {
                parent.controller.remoteNAS.setChangeExpiredPasswordCallback(
                    ChangeExpiredPasswordCallbackNoop
                )
                parent.controller.changeExpiredPasswordCallback(status)
            }
            .push()
    }
}
