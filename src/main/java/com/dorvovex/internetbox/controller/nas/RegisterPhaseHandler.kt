/*
 * Registers a user on the controller's remoteNAS: it installs a register callback and then starts
 * the request, and it ignores the phase it is given. When the result arrives, it queues a
 * "register user callback" call whose prepare step moves the phase from RegisterInProgress to
 * Loaded, and does so only in that phase. On success and on error alike, it swaps in a no-op
 * callback and hands status and username to controller.registerCallback.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

class RegisterPhaseHandler(
    val controller: NASLibraryController,
    private val firstname: String,
    private val lastname: String,
    private val email: String,
    private val password: String) : (NASLibraryController.Phase) -> Unit {

    override fun invoke(p1: NASLibraryController.Phase)
    {
        val self = controller

        // The callback is installed before register is called, so a result delivered right after
        // the request is still caught.
        self.remoteNAS.setRegisterCallback(object : RemoteNAS.RegisterCallback {
            override fun call(status: Int, username: String) {
                NASLibraryController.State.QueuedCall("register user callback")
                    .onPrepare({ phase -> NASLibraryController.State.PhaseMutationIf(phase == NASLibraryController.Phase.RegisterInProgress).to(NASLibraryController.Phase.Loaded) })
                    .onSuccess({
                                   // Replace the callback with a no-op once the result has been handled
                                   self.remoteNAS.setRegisterCallback(
                                           { status, username -> })
                                   self.registerCallback(status, username)
                               })
                    .onError({
                                 // The error path repeats the success path, so the controller
                                 // learns the outcome even if the queued call fails.
                                 self.remoteNAS.setRegisterCallback(
                                         { status, username -> })
                                 self.registerCallback(status, username)
                             })
                    .push()
            }
        })

        self.remoteNAS.register(firstname, lastname, email, password)
    }

}
