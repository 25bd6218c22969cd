/*
 * Handles the remote NAS's reply to a LAN device activation. It queues a State call whose prepare
 * step is ActivateLanDevicePrepare. On success and on error alike, it swaps in the no-op callback
 * and hands the raw status to the controller.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.State
import com.weldenor.commonclient.RemoteNAS

class ActivateLanDeviceCallbackImpl(private val parent: ActivateLanDeviceInvoke) :
    RemoteNAS.ActivateLanDeviceCallback {

    override fun call(status: Int) {

        State.QueuedCall("activate lan device callback")
            .onPrepare(ActivateLanDevicePrepare)
            .onSuccess {
                // Installing the no-op before reporting means any later reply reaches only the
                // no-op.
                parent.controller.remoteNAS.setActivateLanDeviceCallback(ActivateLanDeviceCallbackNoop)
                parent.controller.activateLanDeviceCallback(status)
            }
            .onError {
                parent.controller.remoteNAS.setActivateLanDeviceCallback(ActivateLanDeviceCallbackNoop)
                parent.controller.activateLanDeviceCallback(status)
            }
            .push()
    }
}
