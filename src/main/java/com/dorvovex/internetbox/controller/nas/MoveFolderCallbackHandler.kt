/*
 * Queues a move-folder result, with MoveFolderDonePrepare taking the phase from
 * MoveFolderInProgress back to ConfigurationPresent. On success or error, the handler is first
 * replaced by the no-op reset and then the status goes to the controller.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.State
import com.weldenor.commonclient.RemoteNAS

internal class MoveFolderCallbackHandler(private val action: MoveFolderAction): RemoteNAS.MoveFolderCallback {
    override fun call(status: Boolean) =
        State.QueuedCall("move folder callback")
            .onPrepare(MoveFolderDonePrepare)
            .onSuccess {
                action.controller.remoteNAS.setMoveFolderCallback(MoveFolderCallbackReset)
                action.controller.moveFolderCallback(status) }
            .onError {
                action.controller.remoteNAS.setMoveFolderCallback(MoveFolderCallbackReset)
                action.controller.moveFolderCallback(status) }
            .push()
}
