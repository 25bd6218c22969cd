/*
 * Removes the current user through the controller's remoteNAS, with the same flow as registration.
 * A callback is installed first and removeUser is then called. The result goes into a queued
 * "remove user callback" call, which moves the phase from RemoveUserInProgress back to LogInDone.
 * On success and on error alike, it installs a no-op callback and passes success and message to
 * controller.removeUserCallback.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

class RemoveUserPhaseHandler(
    val controller: NASLibraryController) : (NASLibraryController.Phase) -> Unit {

    override fun invoke(p1: NASLibraryController.Phase)
    {
        val self = controller

        self.remoteNAS.setRemoveUserCallback(object : RemoteNAS.RemoveUserCallback {
            override fun call(success: Boolean, message: String) {

                // The queued call runs later, but success and message are captured from this
                // invocation.
                NASLibraryController.State.QueuedCall("remove user callback")
                    .onPrepare({ phase -> NASLibraryController.State.PhaseMutationIf(phase == NASLibraryController.Phase.RemoveUserInProgress).to(NASLibraryController.Phase.LogInDone) })
                    .onSuccess({
                                   // Replace the callback with a no-op once the result has been handled
                                   self.remoteNAS.setRemoveUserCallback({ success, msg -> })
                                   self.removeUserCallback(success, message)
                               })
                    .onError({
                                 self.remoteNAS.setRemoveUserCallback({ success, msg -> })
                                 self.removeUserCallback(success, message)
                             })
                    .push()

            }

        })
        self.remoteNAS.removeUser()
    }
}
